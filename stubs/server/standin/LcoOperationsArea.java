/* The backend stand-in's routes for LCO operations, online registration and password. The real
 * backend sends force-tune and force-message commands to every box of the operator through the
 * conditional-access system; this one records each command in the table lco_commands (with the
 * cards it reached) and marks the cards as the boxes would then be: a forced message sets the
 * force_msg of the operator's cards of that CAS (which the card details show), and its delete
 * clears it. The cancelled-subscription report reads the seeded earlier cancellations (table
 * cancellations) and the CANCEL rows of card_transactions (the cancellations that
 * CardPackagesArea records, which name no days). An online-payment registration is kept in the
 * table registrations; a new password replaces the operator's in operators. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Backend.DAY;
import static standin.Backend.fullName;
import static standin.Backend.within;

class LcoOperationsArea implements Backend.Area {

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("/RSMS/lcowiseforcetuning.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator credentials";
            }
            record(operator, "force_tune", cards(operator, null), form);
            return "Force Tuned Successfully";
        });
        backend.route("/RSMS/lcomessagetoall.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator credentials";
            }
            List<JsonObject> cards = cards(operator, form.get("castype"));
            if (Boolean.parseBoolean(form.get("force_msg"))) {
                for (JsonObject card : cards) {
                    card.addProperty("force_msg", true);
                }
            }
            record(operator, "message", cards, form);
            return "Message Send Success";
        });
        backend.route("/RSMS/lcowisedeleteforcemessage.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator credentials";
            }
            List<JsonObject> cleared = new ArrayList<>();
            for (JsonObject card : cards(operator, form.get("castype"))) {
                if (card.has("force_msg") && card.get("force_msg").getAsBoolean()) {
                    card.addProperty("force_msg", false);
                    cleared.add(card);
                }
            }
            if (cleared.isEmpty()) {
                return "No force message to delete on this CAS";
            }
            record(operator, "delete_force_message", cleared, form);
            return "Force Message Deleted Successfully";
        });
        backend.route("/RSMS/lco_cancel_subscription_report.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            LocalDate from = LocalDate.parse(form.get("from_date"), DAY);
            LocalDate to = LocalDate.parse(form.get("to_date"), DAY);
            List<JsonObject> cancels = new ArrayList<>(backend.table("cancellations"));
            cancels.addAll(backend.where("card_transactions", "type", "CANCEL"));
            for (JsonObject cancel : cancels) {
                LocalDate date = LocalDate.parse(cancel.get("date").getAsString().substring(0, 10));
                if (cancel.get("operator_id").getAsString().equals(operator.get("operator_id").getAsString())
                        && within(date, from, to)) {
                    rows.add(cancellation(cancel));
                }
            }
            return rows;
        });
        // RegisterFragment sends the operator's id as "opetrator_id" and its login as op_username.
        backend.route("/RSMS/online_payment_register.do", form -> {
            JsonObject operator = backend.find("operators", "operator_id", form.get("opetrator_id"));
            if (operator == null || !operator.get("user").getAsString().equals(form.get("op_username"))
                    || !operator.get("password").getAsString().equals(form.get("op_password"))) {
                return "Invalid operator credentials";
            }
            if (backend.find("registrations", "operator_id", operator.get("operator_id")) != null) {
                return "Already registered for online payment";
            }
            JsonObject registration = new JsonObject();
            registration.add("operator_id", operator.get("operator_id"));
            for (String key : new String[]{"email_id", "mobile_number", "pan_number", "aadhar_number",
                    "bank_account_number", "account_holder_name", "ifsc_code", "bank_branch", "bank_name",
                    "account_type"}) {
                registration.addProperty(key, form.get(key));
            }
            registration.addProperty("date", LocalDate.now().toString());
            backend.table("registrations").add(registration);
            return "registration success";
        });
        // NewPassWordDialog sends the stored password as old_password.
        backend.route("/RSMS/lcochangepassword.do", form -> {
            JsonObject operator = backend.find("operators", "operator_id", form.get("operator_id"));
            if (operator == null || !operator.get("password").getAsString().equals(form.get("old_password"))) {
                return "Old password is wrong";
            }
            if (!form.get("new_password").equals(form.get("confirm_password"))) {
                return "Passwords do not match";
            }
            operator.addProperty("password", form.get("new_password"));
            return "password updated successfully";
        });
    }

    /** The operator's cards, all of them or those of one CAS. */
    private List<JsonObject> cards(JsonObject operator, String casId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : backend.where("smartcards", "operator_id", operator.get("operator_id"))) {
            if (casId == null || card.get("cas_id").getAsString().equals(casId)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** Records a command sent to the boxes of the given cards. */
    private void record(JsonObject operator, String command, List<JsonObject> cards, Map<String, String> form) {
        JsonObject row = new JsonObject();
        row.addProperty("id", backend.table("lco_commands").size() + 1);
        row.add("operator_id", operator.get("operator_id"));
        row.addProperty("command", command);
        for (String key : new String[]{"castype", "message", "force_msg", "no_of_time", "duration", "time_gap"}) {
            if (form.containsKey(key)) {
                row.addProperty(key, form.get(key));
            }
        }
        JsonArray reached = new JsonArray();
        for (JsonObject card : cards) {
            reached.add(card.get("smartcard"));
        }
        row.add("smartcards", reached);
        row.addProperty("date", LocalDate.now().toString());
        backend.table("lco_commands").add(row);
    }

    /** A cancellation as OperatorCancelSubscription reads it. */
    private JsonObject cancellation(JsonObject cancel) {
        JsonObject card = backend.find("smartcards", "smartcard", cancel.get("smartcard").getAsString());
        JsonObject subscriber = card == null ? null : backend.find("subscribers", "id", card.get("subscriber_id"));
        String packages = cancel.get("products").getAsString();
        if (packages.isEmpty() && card != null) {
            List<String> names = new ArrayList<>();
            for (JsonObject held : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
                if ("Cancelled".equals(held.get("status").getAsString())) {
                    names.add(backend.find("packages", "package_id", held.get("package_id")).get("package_name").getAsString());
                }
            }
            packages = String.join(",", names);
        }
        JsonObject row = new JsonObject();
        row.addProperty("customer_name", subscriber == null ? "" : fullName(subscriber));
        row.addProperty("package_name", packages);
        row.add("smartcard", cancel.get("smartcard"));
        row.add("expiry_date", card == null ? cancel.get("date") : card.get("expiry_date"));
        row.addProperty("no_of_days", cancel.has("days") ? cancel.get("days").getAsInt() : 0);
        row.addProperty("refund_amout", -cancel.get("amount").getAsDouble());
        row.addProperty("transaction_date", cancel.get("date").getAsString());
        return row;
    }
}

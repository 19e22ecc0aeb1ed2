/* The backend stand-in's routes for: Smartcards: suspend, resume, PIN, PVR, chip id, message (and
 * its forced message's delete), force-tune, transfer and discount. The real backend sends each of
 * these commands to the set-top box through the conditional-access system; this one records each
 * command in the table card_commands and changes the card's row in smartcards as the box would then
 * be: suspended (with the days it had left), resumed (its expiry moved on by those days), its PIN,
 * PVR flag, chip id, pending forced message (set, or cleared by its delete) and subscriber; a
 * force-tune changes nothing on the card. (A card's discount, its own package prices, is
 * PackagesArea's.) */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Backend.fullName;
import static standin.Backend.round;

class CardCommandsArea implements Backend.Area {

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("/RSMS/suspend_calculation.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            if (card != null) {
                JsonObject row = new JsonObject();
                row.addProperty("card_balance", balance(card, remainingDays(card)));
                row.addProperty("remaining_days", remainingDays(card));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/suspend_6_0.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return refusal(form);
            }
            if (!"Active".equals(card.get("status").getAsString()) || suspended(card)) {
                return "Smartcard is not active";
            }
            card.addProperty("suspended", true);
            card.addProperty("suspended_days", remainingDays(card));
            record(form, "suspend", card).addProperty("remarks", form.get("remarks"));
            return "success";
        });
        backend.route("/RSMS/resume_calculation", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            if (card != null && suspended(card)) {
                int days = daysKept(card);
                JsonObject row = new JsonObject();
                row.addProperty("card_balance", balance(card, days));
                row.addProperty("remaining_days", days);
                row.addProperty("Expiry_date", LocalDate.now().plusDays(days).toString());
                JsonArray products = new JsonArray();
                for (JsonObject held : active(card)) {
                    JsonObject pack = backend.find("packages", "package_id", held.get("package_id"));
                    JsonObject product = new JsonObject();
                    product.add("product_name", pack.get("package_name"));
                    product.add("cas_product_id", pack.get("cas_product_id"));
                    product.add("product_type", pack.get("product_type_name"));
                    products.add(product);
                }
                row.add("product_details", products);
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/Resume_6_0.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return refusal(form);
            }
            if (!suspended(card)) {
                return "Smartcard is not suspended";
            }
            String expiry = LocalDate.now().plusDays(daysKept(card)).toString();
            card.addProperty("suspended", false);
            card.remove("suspended_days");
            card.addProperty("expiry_date", expiry);
            for (JsonObject held : active(card)) {
                held.addProperty("expiry_date", expiry);
            }
            record(form, "resume", card);
            return "success";
        });
        backend.route("/RSMS/lcochangesmartcardpinno.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return refusal(form);
            }
            card.addProperty("pin", form.get("pin_number"));
            record(form, "pin", card).addProperty("pin_number", form.get("pin_number"));
            return "smartcard pin change success";
        });
        backend.route("/RSMS/lcochangesmartcardpvr.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return refusal(form);
            }
            card.addProperty("pvr", Boolean.parseBoolean(form.get("pvr_support")));
            record(form, "pvr", card).addProperty("pvr_support", form.get("pvr_support"));
            return "smartcard pvr changes success";
        });
        backend.route("/RSMS/update_chipid.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return refusal(form);
            }
            JsonObject other = backend.find("smartcards", "chip_id", form.get("chip_id"));
            if (other != null && other != card) {
                return "Chip id already allotted to " + other.get("smartcard").getAsString();
            }
            card.addProperty("chip_id", form.get("chip_id"));
            record(form, "chip_id", card).addProperty("chip_id", form.get("chip_id"));
            return "success";
        });
        backend.route("/RSMS/lcosendsmartcardmessage.do", form -> {
            JsonObject card = find(form, form.get("id"));
            if (card == null) {
                return refusal(form);
            }
            boolean force = Boolean.parseBoolean(form.get("force_msg"));
            if (force) {
                card.addProperty("force_msg", true);
            }
            JsonObject command = record(form, "message", card);
            for (String key : new String[]{"message", "no_of_time", "duration", "time_gap", "force_msg", "intend_to"}) {
                command.addProperty(key, form.get(key));
            }
            return "message send success";
        });
        backend.route("/RSMS/lcosmartcardforcetuning.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return refusal(form);
            }
            record(form, "force_tune", card);
            return "Success";
        });
        backend.route("/RSMS/lcodeletesmartcardforcemessage.do", form -> {
            JsonObject card = find(form, form.get("id"));
            if (card == null) {
                return refusal(form);
            }
            if (!card.has("force_msg") || !card.get("force_msg").getAsBoolean()) {
                return "No force message to delete";
            }
            card.addProperty("force_msg", false);
            record(form, "delete_force_message", card);
            return "force message deleted success";
        });
        backend.route("/RSMS/lcotransafer_smartcard_tosubscriber.do", form -> {
            JsonObject card = card(form);
            JsonObject subscriber = backend.find("subscribers", "id", form.get("sub_id"));
            if (card == null || subscriber == null
                    || !subscriber.get("operator_id").getAsString().equals(form.get("operator_id"))) {
                return refusal(form);
            }
            if (subscriber.get("id").getAsString().equals(card.get("subscriber_id").getAsString())) {
                return "Smartcard already belongs to this subscriber";
            }
            card.addProperty("subscriber_id", subscriber.get("id").getAsInt());
            record(form, "transfer", card).addProperty("sub_id", form.get("sub_id"));
            return "smartcard transfer successfully";
        });
        backend.route("/RSMS/lcogetallsubscriberlist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) == null) {
                return rows;
            }
            for (JsonObject subscriber : backend.where("subscribers", "operator_id", form.get("operator_id"))) {
                JsonObject row = new JsonObject();
                row.add("sub_id", subscriber.get("id"));
                row.addProperty("customer_name", fullName(subscriber));
                row.add("mobile_no", subscriber.get("mobile_no"));
                row.add("address", subscriber.get("install_address"));
                row.add("operator_id", subscriber.get("operator_id"));
                row.addProperty("username", SubscribersArea.portalUser(subscriber));
                row.addProperty("password", SubscribersArea.portalPassword(subscriber));
                for (JsonObject card : backend.where("smartcards", "subscriber_id", subscriber.get("id"))) {
                    row.add("smartcard", card.get("smartcard"));
                    row.add("box_id", card.get("box_id"));
                    row.add("cas_name", card.get("cas_name"));
                    break;
                }
                rows.add(row);
            }
            return rows;
        });
    }

    /** The card a request names by its smartcard, when the operator's credentials hold and the card is his. */
    private JsonObject card(Map<String, String> form) {
        return find(form, form.get("smartcard"));
    }

    private JsonObject find(Map<String, String> form, String smartcard) {
        JsonObject operator = backend.operator(form);
        JsonObject card = backend.find("smartcards", "smartcard", smartcard);
        if (operator == null || card == null
                || !card.get("operator_id").getAsString().equals(operator.get("operator_id").getAsString())) {
            return null;
        }
        return card;
    }

    private String refusal(Map<String, String> form) {
        return backend.operator(form) == null ? "Invalid operator" : "Invalid smartcard";
    }

    private static boolean suspended(JsonObject card) {
        return card.has("suspended") && card.get("suspended").getAsBoolean();
    }

    /** The days a suspended card had left when it was suspended. */
    private static int daysKept(JsonObject card) {
        return card.has("suspended_days") ? card.get("suspended_days").getAsInt() : remainingDays(card);
    }

    /** Days from today to the card's expiry, none when it has none or is past it. */
    private static int remainingDays(JsonObject card) {
        String expiry = card.get("expiry_date").getAsString();
        if (expiry.isEmpty()) {
            return 0;
        }
        return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry)));
    }

    /** What the card's packages are worth for the given days, at their daily customer price. */
    private double balance(JsonObject card, int days) {
        double balance = 0;
        for (JsonObject held : active(card)) {
            JsonObject pack = backend.find("packages", "package_id", held.get("package_id"));
            balance += pack.get("customer_amount").getAsDouble() / pack.get("days").getAsInt() * days;
        }
        return round(balance);
    }

    /** The card's packages that are running (not expired, removed or changed). */
    private List<JsonObject> active(JsonObject card) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject held : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            if (held.get("status").getAsString().equals("Active")) {
                rows.add(held);
            }
        }
        return rows;
    }

    /** Records a command sent to the card's box. */
    private JsonObject record(Map<String, String> form, String command, JsonObject card) {
        JsonObject row = new JsonObject();
        row.add("smartcard", card.get("smartcard"));
        row.addProperty("operator_id", Integer.parseInt(form.get("operator_id")));
        row.addProperty("command", command);
        backend.table("card_commands").add(row);
        return row;
    }
}

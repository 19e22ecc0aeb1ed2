/* The backend stand-in's routes for bill collection: the operator's bills (table "bills": one bill
 * of a customer per row, with its customer type 2 LCO-wise, 4 sub-LCO-wise or 5 subscriber-wise)
 * listed by customer type, paid status and due date with their totals, and the payments recorded
 * against a bill (table "payments"), which move the bill's paid amount, balance and excess. */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Backend.DAY;
import static standin.Backend.copy;
import static standin.Backend.within;

class BillsArea implements Backend.Area {

    private static final String[] AMOUNTS = {"due_amount", "old_balance", "paid_amount", "new_balance", "extra_amount"};

    @Override
    public void register(Backend backend) {
        // PartialCollection's list and its PDF/XLS exports: bill_type 0 all, 1 paid (nothing
        // left to pay), 2 unpaid (a balance left), 3 cash balance (an excess paid); the range
        // is of the bills' due dates.
        backend.route("/RSMS/lcogetbill_colloection_list.do", form -> {
            List<Object> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            LocalDate from = LocalDate.parse(form.get("startdate"), DAY);
            LocalDate to = LocalDate.parse(form.get("enddate"), DAY);
            int billType = Integer.parseInt(form.get("bill_type"));
            double recharge = 0, paid = 0, unpaid = 0, excess = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bill : backend.where("bills", "operator_id", operator.get("operator_id"))) {
                LocalDate due = LocalDate.parse(bill.get("due_date").getAsString(), DAY);
                double balance = bill.get("new_balance").getAsDouble();
                boolean kept = billType == 0
                        || billType == 1 && balance == 0
                        || billType == 2 && balance > 0
                        || billType == 3 && bill.get("extra_amount").getAsDouble() > 0;
                if (kept && bill.get("customer_type").getAsString().equals(form.get("customer_type"))
                        && within(due, from, to)) {
                    rows.add(row(bill));
                    recharge += bill.get("due_amount").getAsDouble();
                    paid += bill.get("paid_amount").getAsDouble();
                    unpaid += balance;
                    excess += bill.get("extra_amount").getAsDouble();
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("total_recharge", amount(recharge));
            report.addProperty("total_paid", amount(paid));
            report.addProperty("total_unpaid", amount(unpaid));
            report.addProperty("total_excess", amount(excess));
            report.add("list", Backend.GSON.toJsonTree(rows));
            reply.add(report);
            return reply;
        });
        // PaidEditDialog: the bill as it stands, before a payment.
        backend.route("/RSMS/getsmartcard_last_bill_details.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject bill = bill(backend, form);
            if (bill != null) {
                reply.add(row(bill));
            }
            return reply;
        });
        // PaidEditDialog's confirm: status 1 paid in full, 3 in part, 4 more than the balance.
        backend.route("/RSMS/update_smartcard_bill.do", form -> {
            if (backend.operator(form) == null) {
                return "Invalid operator credentials";
            }
            JsonObject bill = bill(backend, form);
            if (bill == null) {
                return "No such bill for this smartcard";
            }
            double amount = Double.parseDouble(form.get("paid_amount"));
            double balance = bill.get("new_balance").getAsDouble();
            bill.addProperty("paid_amount", bill.get("paid_amount").getAsDouble() + amount);
            bill.addProperty("new_balance", Math.max(0, balance - amount));
            bill.addProperty("extra_amount", bill.get("extra_amount").getAsDouble() + Math.max(0, amount - balance));
            bill.addProperty("collection_date", LocalDate.now().toString());
            JsonObject payment = new JsonObject();
            payment.addProperty("id", backend.table("payments").size() + 1);
            payment.add("bill_id", bill.get("id"));
            payment.add("smartcard", bill.get("smartcard"));
            payment.addProperty("operator_id", Integer.parseInt(form.get("operator_id")));
            payment.addProperty("amount", amount);
            payment.addProperty("status", Integer.parseInt(form.get("status")));
            payment.addProperty("date", LocalDate.now().toString());
            backend.table("payments").add(payment);
            return "success";
        });
    }

    /** The operator's bill that the request names by its id and smartcard, or null. */
    private static JsonObject bill(Backend backend, Map<String, String> form) {
        JsonObject operator = backend.operator(form);
        JsonObject bill = backend.find("bills", "id", form.get("id"));
        if (operator == null || bill == null || !bill.get("smartcard").getAsString().equals(form.get("smartcard"))
                || bill.get("operator_id").getAsInt() != operator.get("operator_id").getAsInt()) {
            return null;
        }
        return bill;
    }

    /** A bill as the app reads it (Billcollectionvalue.MDList, Singlesmartcardpayment.content). */
    private static JsonObject row(JsonObject bill) {
        JsonObject row = copy(bill, "id", "smartcard", "customer_name", "packages", "due_date",
                "collection_date", "expiry_date", "expiry_status");
        for (String key : AMOUNTS) {
            row.addProperty(key, amount(bill.get(key).getAsDouble()));
        }
        return row;
    }

    /** An amount as text, without a fraction when it has none ("350", "0", "12.5"). */
    private static String amount(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}

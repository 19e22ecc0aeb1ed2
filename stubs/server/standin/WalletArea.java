/* The backend stand-in's routes for: Wallet top-up, local channels and bulk recharge.
 * Wallet top-up: the gateway settings and terms of the operator's gateway (payment_gateways); an
 * online recharge request or a Razorpay order opens a row in online_payments ("created"); the
 * payment result that the app logs closes it: paid ("success", the amount goes onto the
 * operator's balance) only when the gateway reported it paid (AgreePay: response_code 0 in the
 * gateway's response; Razorpay: status true with a signature that matches the order and payment
 * under the gateway's key_secret), otherwise "failed" with the gateway's message. The history
 * lists those rows; an unpaid row offers a status check (AgreePay) or a new checkout of its
 * order (Razorpay).
 * Local channels: the MSO's local channels (local_channels, price per 30 days plus tax) with the
 * operator's expiry (local_channel_subscriptions); a payment by plan or up to a date takes the
 * price of its days off the operator's balance and moves the expiry.
 * Bulk recharge: the operator's cards expiring in a date range (optionally on one base package);
 * a bulk request adds one pending row per card to bulk_requests; a pending row can be deleted;
 * nothing here carries the requests out (the real service does that later). */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static standin.Backend.STAMP;
import static standin.Backend.amount;
import static standin.Backend.copy;
import static standin.Backend.expired;
import static standin.Backend.fullName;
import static standin.Backend.round;
import static standin.Backend.withinText;

class WalletArea implements Backend.Area {

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        // Wallet top-up through the operator's gateway.
        backend.route("/RSMS/LcoOnlinePaymentTermsConditions.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                rows.add(copy(gateway(operator), "terms&condition", "privacy_policy", "refund_policy",
                        "cancelpolicy", "minimum_online", "key"));
            }
            return rows;
        });
        backend.route("/RSMS/lco_online_recharge_request.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null || amount(form, "amount") < gateway(operator).get("minimum_online").getAsDouble()) {
                return rows;
            }
            JsonObject order = order(operator, "AGP", amount(form, "amount"));
            JsonObject row = payer(operator, order);
            row.add("merchant_transaction_id", order.get("order_id"));
            row.addProperty("description", "LCO wallet recharge");
            rows.add(row);
            return rows;
        });
        backend.route("/RSMS/LcoOnlinePayementLog.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject order = backend.find("online_payments", "order_id", form.get("transactionid"));
            if (operator == null || order == null || !order.get("operator_id").equals(operator.get("operator_id"))) {
                return "INVALID TRANSACTION";
            }
            boolean paid;
            try {
                paid = new com.google.gson.JsonParser().parse(form.get("response")).getAsJsonObject().get("response_code").getAsInt() == 0;
            } catch (RuntimeException notJson) {
                paid = false;
            }
            return close(operator, order, paid, form.get("msg"), form.get("transactionid"));
        });
        backend.route("/RSMS/order_intiative.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            JsonObject gateway = gateway(operator);
            double minimum = gateway.get("minimum_online").getAsDouble();
            if (amount(form, "amount") < minimum) {
                JsonObject row = new JsonObject();
                row.addProperty("order_status", false);
                row.addProperty("order_response", "PLEASE ENTER AMOUNT ABOVE " + minimum);
                rows.add(row);
                return rows;
            }
            rows.add(checkout(operator, order(operator, "order_RZP", amount(form, "amount"))));
            return rows;
        });
        backend.route("/RSMS/order_received_after_payment.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject order = backend.find("online_payments", "order_id", form.get("rsms_order_id"));
            if (operator == null || order == null || !order.get("operator_id").equals(operator.get("operator_id"))) {
                return "INVALID TRANSACTION";
            }
            boolean paid = "true".equals(form.get("status"))
                    && order.get("order_id").getAsString().equals(form.get("order_id"))
                    && signature(gateway(operator), form.get("order_id"), form.get("payment_id")).equals(form.get("signature"));
            order.addProperty("payment_id", form.getOrDefault("payment_id", ""));
            return close(operator, order, paid, paid ? "Transaction successful" : form.get("signature"), form.get("payment_id"));
        });
        backend.route("/RSMS/LcoRechargeHistory.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject order : backend.where("online_payments", "operator_id", operator.get("operator_id"))) {
                String day = order.get("transaction_date").getAsString().substring(0, 10);
                if (withinText(day, form.get("from_date"), form.get("to_date"))) {
                    JsonObject row = new JsonObject();
                    row.add("transaction_date", order.get("transaction_date"));
                    row.add("amount", order.get("amount"));
                    row.add("remarks", order.get("remarks"));
                    row.add("transaction_id", order.get("transaction_id"));
                    row.add("order_id", order.get("order_id"));
                    row.addProperty("razorpay_refresh", order.get("status").getAsString().equals("success") ? 0 : 1);
                    row.addProperty("packagename", "WALLET RECHARGE");
                    rows.add(row);
                }
            }
            return rows;
        });
        backend.route("/RSMS/lco_online_payment_get_status.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject order = backend.find("online_payments", "transaction_id", form.get("transaction_id"));
            if (operator == null || order == null || !order.get("operator_id").equals(operator.get("operator_id"))) {
                return "INVALID TRANSACTION";
            }
            // The gateway's status of the payment is what the stand-in recorded of it.
            return order.get("status").getAsString().equals("success") ? "success" : order.get("remarks").getAsString();
        });
        backend.route("/RSMS/order_details.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            JsonObject order = backend.find("online_payments", "order_id", form.get("order_id"));
            if (operator == null || order == null || !order.get("operator_id").equals(operator.get("operator_id"))) {
                return rows;
            }
            if (order.get("status").getAsString().equals("success")) {
                JsonObject row = new JsonObject();
                row.addProperty("order_status", false);
                row.addProperty("order_response", "PAYMENT ALREADY RECEIVED");
                rows.add(row);
            } else {
                rows.add(checkout(operator, order));
            }
            return rows;
        });

        // Local channels.
        backend.route("/RSMS/get_payment_localchannel.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject channel : backend.table("local_channels")) {
                String expiry = expiry(operator, channel);
                JsonObject row = new JsonObject();
                row.add("service_id", channel.get("service_id"));
                row.add("channel_name", channel.get("channel_name"));
                row.add("channelrate", channel.get("channelrate"));
                row.add("tax", channel.get("tax"));
                row.addProperty("selling_price", price(channel));
                row.addProperty("expiry_date", expiry.isEmpty() ? "" : expiry + " 23:59:59");
                row.addProperty("expiry_status", expired(expiry) ? "Expired" : "Not Expired");
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/recharge_local_channel_calc.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            JsonObject channel = backend.find("local_channels", "service_id", form.get("service_id_list"));
            if (operator == null || channel == null) {
                return rows;
            }
            LocalPlan plan = localPlan(operator, channel, form);
            double balance = operator.get("balance").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("old_expiry_date", expiry(operator, channel));
            row.addProperty("new_expiry_date", plan.end.toString());
            row.addProperty("days", plan.days);
            row.add("channel_name", channel.get("channel_name"));
            row.addProperty("channel_price", price(channel));
            row.addProperty("Amount", plan.amount);
            row.addProperty("lco_balance", balance);
            row.addProperty("new_balance", round(balance - plan.amount));
            row.addProperty("lco_amount_status", plan.days > 0
                    && balance + operator.get("credit_limit").getAsDouble() >= plan.amount);
            rows.add(row);
            return rows;
        });
        backend.route("/RSMS/recharge_local_channel.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject channel = backend.find("local_channels", "service_id", form.get("service_id"));
            if (operator == null || channel == null) {
                return "INVALID REQUEST";
            }
            LocalPlan plan = localPlan(operator, channel, form);
            double balance = operator.get("balance").getAsDouble();
            if (plan.days <= 0) {
                return "INVALID PLAN";
            }
            if (balance + operator.get("credit_limit").getAsDouble() < plan.amount) {
                return "INSUFFICIENT BALANCE";
            }
            operator.addProperty("balance", round(balance - plan.amount));
            JsonObject subscription = subscription(operator, channel);
            if (subscription == null) {
                subscription = new JsonObject();
                subscription.add("operator_id", operator.get("operator_id"));
                subscription.add("service_id", channel.get("service_id"));
                backend.table("local_channel_subscriptions").add(subscription);
            }
            subscription.addProperty("expiry_date", plan.end.toString());
            JsonObject payment = new JsonObject();
            payment.add("operator_id", operator.get("operator_id"));
            payment.add("service_id", channel.get("service_id"));
            payment.addProperty("plantype", form.get("plantype"));
            payment.addProperty("plan", form.get("plan"));
            payment.addProperty("days", plan.days);
            payment.addProperty("amount", plan.amount);
            payment.addProperty("transaction_date", LocalDateTime.now().format(STAMP));
            backend.table("local_channel_payments").add(payment);
            return "success";
        });

        // Bulk recharge.
        backend.route("/RSMS/lco_get_expiry_list_by_package.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject card : backend.where("smartcards", "operator_id", operator.get("operator_id"))) {
                String expiry = card.get("expiry_date").getAsString();
                JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
                JsonObject base = PackagesArea.heldPackage(backend, card, 1);
                if (expiry.isEmpty() || subscriber == null || !withinText(expiry, form.get("from_date"), form.get("to_date"))
                        || !form.get("order_id").equals("0") && (base == null
                        || !base.get("package_id").getAsString().equals(form.get("order_id")))) {
                    continue;
                }
                JsonObject row = CardActivationArea.expiryRow(card, subscriber, base, expiry);
                row.addProperty("addon_count", String.valueOf(count(card, 2)));
                row.addProperty("alacarte_count", String.valueOf(count(card, 3)));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/insert_bulk_operation.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "INVALID REQUEST";
            }
            if (backend.find("plans", "plan_id", form.get("planid")) == null) {
                return "PLEASE SELECT PLAN";
            }
            List<JsonObject> cards = new ArrayList<>();
            for (String smartcard : form.getOrDefault("smartcard_list", "").split(",")) {
                JsonObject card = backend.find("smartcards", "smartcard", smartcard.trim());
                if (card == null || !card.get("operator_id").equals(operator.get("operator_id"))) {
                    return "INVALID SMARTCARD " + smartcard.trim();
                }
                cards.add(card);
            }
            for (JsonObject card : cards) {
                JsonObject base = PackagesArea.heldPackage(backend, card, 1);
                JsonObject request = new JsonObject();
                request.addProperty("id", backend.nextId("bulk_requests", "id"));
                request.add("operator_id", operator.get("operator_id"));
                request.add("smartcard", card.get("smartcard"));
                request.addProperty("package_id", form.get("package_id").equals("0") && base != null
                        ? base.get("package_id").getAsInt() : Integer.parseInt(form.get("package_id")));
                request.addProperty("plan_id", Integer.parseInt(form.get("planid")));
                request.addProperty("addstatus", Boolean.parseBoolean(form.get("addstatus")));
                request.addProperty("status", "0");
                request.addProperty("cas_response", "PENDING");
                request.addProperty("created_date", LocalDateTime.now().format(STAMP));
                request.addProperty("expiry_date", card.get("expiry_date").getAsString() + " 00:00:00");
                backend.table("bulk_requests").add(request);
            }
            return "service started successfully";
        });
        backend.route("/RSMS/lcoget_bulk_pending_list.do", form -> bulk(form, true));
        backend.route("/RSMS/lcoget_bulk_archive_list.do", form -> bulk(form, false));
        backend.route("/RSMS/pending_request_delete.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject request = backend.find("bulk_requests", "id", form.get("id"));
            if (operator == null || request == null || !request.get("status").getAsString().equals("0")
                    || !request.get("operator_id").equals(operator.get("operator_id"))
                    || !request.get("smartcard").getAsString().equals(form.get("smartcard"))) {
                return "REQUEST NOT FOUND";
            }
            backend.table("bulk_requests").remove(request);
            return "deleted success";
        });
    }

    // Wallet top-up.

    private JsonObject gateway(JsonObject operator) {
        return backend.find("payment_gateways", "gatewayname", operator.get("gatewayname").getAsString());
    }

    /** A new order of the operator for the amount the request names, not yet paid. */
    private JsonObject order(JsonObject operator, String prefix, double amount) {
        int number = 1001 + backend.table("online_payments").size();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", prefix + number);
        order.add("operator_id", operator.get("operator_id"));
        order.add("gatewayname", operator.get("gatewayname"));
        order.addProperty("amount", round(amount));
        order.addProperty("status", "created");
        order.addProperty("transaction_id", prefix.startsWith("order_") ? "" : prefix + number);
        order.addProperty("payment_id", "");
        order.addProperty("remarks", "Payment pending");
        order.addProperty("transaction_date", LocalDateTime.now().format(STAMP));
        backend.table("online_payments").add(order);
        return order;
    }

    /** The payer and gateway fields that both gateways' replies carry. */
    private JsonObject payer(JsonObject operator, JsonObject order) {
        JsonObject row = copy(gateway(operator), "merchant_code", "scheme_code", "key", "iv", "locator_url",
                "currency", "country", "admin_logo");
        row.add("name", operator.get("operator_name"));
        row.add("mail", operator.get("email"));
        row.add("contact", operator.get("contactnumber1"));
        row.add("area", operator.get("city"));
        row.add("state", operator.get("state"));
        row.add("pincode", operator.get("pincode"));
        row.add("add1", operator.get("city"));
        row.add("add2", operator.get("state"));
        return row;
    }

    /** A Razorpay checkout of an unpaid order. */
    private JsonObject checkout(JsonObject operator, JsonObject order) {
        JsonObject row = payer(operator, order);
        row.addProperty("order_status", true);
        row.addProperty("order_response", "");
        row.add("orderid", order.get("order_id"));
        row.add("merchant_transaction_id", order.get("order_id"));
        return row;
    }

    /** Razorpay's payment signature: HMAC-SHA256 of "order_id|payment_id" under the key secret. */
    static String signature(JsonObject gateway, String orderId, String paymentId) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(gateway.get("key_secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal((orderId + "|" + paymentId).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Records the payment's result; a paid order, once, moves its amount onto the balance. */
    private String close(JsonObject operator, JsonObject order, boolean paid, String message, String transactionId) {
        if (order.get("status").getAsString().equals("success")) {
            return "PAYMENT ALREADY RECEIVED";
        }
        if (transactionId != null && !transactionId.isEmpty()) {
            order.addProperty("transaction_id", transactionId);
        }
        order.addProperty("transaction_date", LocalDateTime.now().format(STAMP));
        if (!paid) {
            order.addProperty("status", "failed");
            order.addProperty("remarks", message == null || message.isEmpty() ? "Transaction failed" : message);
            return order.get("remarks").getAsString();
        }
        order.addProperty("status", "success");
        order.addProperty("remarks", "Transaction successful");
        operator.addProperty("balance", round(operator.get("balance").getAsDouble() + order.get("amount").getAsDouble()));
        return "success";
    }

    // Local channels.

    private static final class LocalPlan {
        long days;
        LocalDate end;
        double amount;
    }

    private JsonObject subscription(JsonObject operator, JsonObject channel) {
        for (JsonObject row : backend.where("local_channel_subscriptions", "operator_id", operator.get("operator_id"))) {
            if (row.get("service_id").equals(channel.get("service_id"))) {
                return row;
            }
        }
        return null;
    }

    private String expiry(JsonObject operator, JsonObject channel) {
        JsonObject subscription = subscription(operator, channel);
        return subscription == null ? "" : subscription.get("expiry_date").getAsString();
    }

    /** The price of 30 days with tax. */
    private static double price(JsonObject channel) {
        return round(channel.get("channelrate").getAsDouble() * (1 + channel.get("tax").getAsDouble() / 100));
    }

    /**
     * Plan type 1 buys a plan's days, 2 the days up to a date (yyyy-MM-dd); both from the
     * channel's expiry, or from today when it has expired.
     */
    private LocalPlan localPlan(JsonObject operator, JsonObject channel, Map<String, String> form) {
        String expiry = expiry(operator, channel);
        LocalDate start = expired(expiry) ? LocalDate.now() : LocalDate.parse(expiry);
        LocalPlan plan = new LocalPlan();
        if ("1".equals(form.get("plantype"))) {
            JsonObject row = backend.find("plans", "plan_id", form.get("plan"));
            plan.days = row == null ? 0 : row.get("days").getAsInt();
        } else if ("2".equals(form.get("plantype"))) {
            plan.days = ChronoUnit.DAYS.between(start, LocalDate.parse(form.get("plan").trim()));
        }
        plan.days = Math.max(0, plan.days);
        plan.end = start.plusDays(plan.days);
        plan.amount = round(price(channel) * plan.days / 30);
        return plan;
    }

    // Bulk recharge.

    private int count(JsonObject card, int type) {
        int count = 0;
        for (JsonObject cardPackage : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            JsonObject pack = backend.find("packages", "package_id", cardPackage.get("package_id"));
            if (pack != null && pack.get("product_type").getAsInt() == type
                    && !expired(cardPackage.get("expiry_date").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /** The operator's pending (status "0") or finished requests made in the date range. */
    private List<JsonObject> bulk(Map<String, String> form, boolean pending) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject operator = backend.operator(form);
        if (operator == null) {
            return rows;
        }
        for (JsonObject request : backend.where("bulk_requests", "operator_id", operator.get("operator_id"))) {
            String day = request.get("created_date").getAsString().substring(0, 10);
            if (request.get("status").getAsString().equals("0") != pending
                    || !withinText(day, form.get("from_date"), form.get("to_date"))) {
                continue;
            }
            JsonObject card = backend.find("smartcards", "smartcard", request.get("smartcard").getAsString());
            JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
            JsonObject pack = backend.find("packages", "package_id", request.get("package_id"));
            JsonObject row = new JsonObject();
            row.add("id", request.get("id"));
            row.add("smartcard", request.get("smartcard"));
            row.add("box_id", card.get("box_id"));
            row.addProperty("customer_name", fullName(subscriber));
            row.add("created_date", request.get("created_date"));
            row.add("expiry_date", request.get("expiry_date"));
            row.add("cas_response", request.get("cas_response"));
            row.add("status", request.get("status"));
            row.add("package_name", pack == null ? null : pack.get("package_name"));
            row.add("casname", card.get("cas_name"));
            rows.add(row);
        }
        return rows;
    }
}

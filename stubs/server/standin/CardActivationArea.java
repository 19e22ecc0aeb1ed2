/* The backend stand-in's routes for: Smartcards: activate, recharge and renew.
 * A card's products are its rows in card_packages (joined with packages); its expiry and status
 * are in smartcards. Every recharge (first-time activation, reactivation, base change while
 * expired, manage-package, renewal from history, recharge by amount) is priced from the
 * packages' LCO and customer amounts per 30 days over the days the plan gives (plans: by plan,
 * by date, by amount, or to the end of the month for FIXED DATE), takes the MSO amount off the
 * operator's balance, moves the card's and its products' expiry, and appends a row to
 * card_recharges, which the card's and the subscriber's recharge histories read. A payment
 * collected from the subscriber (bill_type 1-4) moves the subscriber's bill_old_balance /
 * bill_extra_balance. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Backend.DAY;
import static standin.Backend.STAMP;
import static standin.Backend.amount;
import static standin.Backend.bill;
import static standin.Backend.copy;
import static standin.Backend.expired;
import static standin.Backend.fullName;
import static standin.Backend.round;
import static standin.Backend.within;
import static standin.Backend.withinText;

/**
 * Routes registered by register() store the Backend in a field that the instance helpers read, so
 * register must run before any route is called. Quote routes and command routes share plan(): a
 * quote only builds a reply row from it and changes no table, while a command goes through
 * recharge(), which refuses a missing operator, card or package list, an expired card without a
 * base package, or a plan of no days, marks the card's other base packages Changed when a base is
 * chosen, and then calls apply(), which checks balance plus credit limit before charging. The
 * recharge by amount skips recharge()'s checks and passes the card's current packages straight to
 * plan() and apply(). A card product counts as current when it is not Removed, Cancelled or
 * Changed and its expiry is not before the card's, while the history list takes those that are
 * gone or expired.
 */
class CardActivationArea implements Backend.Area {

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("/RSMS/lco_check_previous_recharge_type.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) == null) {
                return rows;
            }
            int plantype = 1;
            for (JsonObject recharge : backend.where("card_recharges", "smartcard", form.get("smartcard"))) {
                if (recharge.get("plantype").getAsInt() > 0) {
                    plantype = recharge.get("plantype").getAsInt();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("plantype", plantype);
            rows.add(row);
            return rows;
        });
        backend.route("/RSMS/lcogetallpackagelist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) == null) {
                return rows;
            }
            for (JsonObject pack : backend.where("packages", "product_type", 1)) {
                JsonObject row = new JsonObject();
                row.add("id", pack.get("package_id"));
                row.add("order_id", pack.get("package_id"));
                row.add("package_name", pack.get("package_name"));
                row.add("product_name", pack.get("package_name"));
                row.add("package_rate", pack.get("customer_amount"));
                row.add("lco_amount", pack.get("lco_amount"));
                row.add("customer_amount", pack.get("customer_amount"));
                row.addProperty("lco_commission", pack.get("customer_amount").getAsDouble() - pack.get("lco_amount").getAsDouble());
                row.add("tax", pack.get("tax"));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/lcogetallpackageplanlist.do", form ->
                backend.operator(form) == null ? new ArrayList<>() : backend.table("plans"));
        backend.route("/RSMS/getcurrentproduct_listbysmartcardnew.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            if (backend.operator(form) != null && card != null) {
                for (JsonObject cardPackage : backend.where("card_packages", "smartcard", form.get("smartcard"))) {
                    if (current(card, cardPackage)) {
                        rows.add(product(cardPackage));
                    }
                }
                rows.sort((a, b) -> a.get("product_type").getAsString().compareTo(b.get("product_type").getAsString()));
            }
            return rows;
        });
        backend.route("/RSMS/gethistoryproductforsmartcard.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) != null) {
                for (JsonObject cardPackage : backend.where("card_packages", "smartcard", form.get("smartcard"))) {
                    if (gone(cardPackage) || expired(cardPackage.get("expiry_date").getAsString())) {
                        rows.add(product(cardPackage));
                    }
                }
            }
            return rows;
        });

        // Quotes: what a recharge would cost and give, in GetChangeBaseInfo's keys.
        backend.route("/RSMS/firsttime_activation_calculation.do", form ->
                quote(form, List.of(Integer.parseInt(form.get("package_id"))), true));
        backend.route("/RSMS/managepackage_calculationnew.do", form -> quote(form, ids(form), false));
        backend.route("/RSMS/historyaddproduct_calclution.do", form -> quote(form, ids(form), false));

        // Commands.
        backend.route("/RSMS/firsttime_activation_6_0.do", form -> {
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            if (card != null && !card.get("status").getAsString().equals("New")) {
                return "Smartcard already activated";
            }
            return recharge(form, List.of(Integer.parseInt(form.get("package_id"))), true, "FIRST TIME ACTIVATION");
        });
        backend.route("/RSMS/smartcard_reactivation.do", form ->
                recharge(form, List.of(Integer.parseInt(form.get("package_id"))), true, "REACTIVATION"));
        backend.route("/RSMS/changebaseexpirystatus.do", form -> {
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            if (card != null && !expired(card.get("expiry_date").getAsString())) {
                return "Smartcard not expired";
            }
            return recharge(form, List.of(Integer.parseInt(form.get("package_id"))), true, "CHANGE BASE");
        });
        backend.route("/RSMS/manage_package_6_0new.do", form -> recharge(form, ids(form), false, "RENEWAL"));
        backend.route("/RSMS/historyaddproduct.do", form -> recharge(form, ids(form), false, "HISTORY RENEWAL"));

        // Recharge by amount: the quote, then the recharge (which shares its path with the
        // subscriber-portal login edit and is told apart by its recharge_amount field).
        backend.route("/RSMS/amount_calculation_products.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            if (backend.operator(form) == null || card == null) {
                return rows;
            }
            Plan plan = plan(card, current(card), false, 3, form.get("product_amount"));
            JsonObject row = new JsonObject();
            row.addProperty("new_expiry_date", plan.end.toString());
            row.addProperty("new_viewable_days", plan.viewable);
            row.addProperty("old_remaining_days", Math.max(0, ChronoUnit.DAYS.between(today(), plan.start)));
            row.addProperty("recharge_amount", Double.parseDouble(form.get("product_amount")));
            row.addProperty("old_day_per_view", round(plan.lco / 30));
            row.addProperty("new_day_per_view", round(plan.lco / 30));
            rows.add(row);
            return rows;
        });

        backend.route("/RSMS/lco_edit_sub_portal_active.do", form -> {
            // The login edit (changeloginsub: sub_id, password, is_lock) shares this path, and a
            // second registration would replace this one: its calls, without recharge_amount, go on
            // to SubscribersArea, which keeps the portal login.
            if (!form.containsKey("recharge_amount")) {
                return SubscribersArea.editPortalLogin(backend, form);
            }
            return rechargeByAmount(form);
        });

        backend.route("/RSMS/lcogeexpirysmartcardlistbydate_area_5_3_1.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            LocalDate from = LocalDate.parse(form.get("from_date"));
            LocalDate to = LocalDate.parse(form.get("to_date"));
            for (JsonObject card : backend.where("smartcards", "operator_id", operator.get("operator_id"))) {
                String expiry = card.get("expiry_date").getAsString();
                JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
                if (expiry.isEmpty() || subscriber == null || !within(LocalDate.parse(expiry), from, to)
                        || !form.get("area_id").equals("0") && !subscriber.get("area_id").getAsString().equals(form.get("area_id"))
                        || !form.get("street_id").equals("0") && !subscriber.get("street_id").getAsString().equals(form.get("street_id"))) {
                    continue;
                }
                rows.add(expiryRow(card, subscriber, base(card), expiry));
            }
            return rows;
        });
        backend.route("/RSMS/lcogetallstreetlistbyareaid.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) == null) {
                return rows;
            }
            for (JsonObject street : backend.where("streets", "area_id", form.get("area_id"))) {
                rows.add(copy(street, "street_id", "street_name"));
            }
            return rows;
        });

        backend.route("/RSMS/lcogetrecgargedetailsbysmartcard.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) == null) {
                return rows;
            }
            double total = 0;
            for (JsonObject recharge : backend.where("card_recharges", "smartcard", form.get("smartcard"))) {
                String day = recharge.get("transaction_date").getAsString().substring(0, 10);
                if (withinText(day, form.get("from_date"), form.get("to_date"))) {
                    rows.add(recharge.deepCopy());
                    total += recharge.get("amount").getAsDouble();
                }
            }
            for (JsonObject row : rows) {
                row.addProperty("total", round(total));
            }
            return rows;
        });
        // A subscriber's recharges: a row per card with recharges from_date..to_date (an empty
        // date sets no bound), with those recharges as its products and their sums; every row
        // carries the subscriber's totals.
        backend.route("/RSMS/lcogetsubscriberwiserechargereport.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject sub = SubscribersArea.subscriber(backend, form);
            if (sub == null) {
                return rows;
            }
            String from = form.get("from_date"), to = form.get("to_date");
            double base = 0, addon = 0, alacarte = 0, total = 0;
            for (JsonObject card : backend.where("smartcards", "subscriber_id", sub.get("id"))) {
                JsonArray products = new JsonArray();
                double customer = 0, tax = 0, mrp = 0;
                for (JsonObject recharge : backend.where("card_recharges", "smartcard", card.get("smartcard").getAsString())) {
                    LocalDate day = LocalDate.parse(recharge.get("transaction_date").getAsString().substring(0, 10));
                    if (!from.isEmpty() && day.isBefore(LocalDate.parse(from, DAY))
                            || !to.isEmpty() && day.isAfter(LocalDate.parse(to, DAY))) {
                        continue;
                    }
                    products.add(recharge.deepCopy());
                    customer += amount(recharge, "customer_amount");
                    tax += amount(recharge, "tax");
                    mrp += amount(recharge, "mrp");
                    base += amount(recharge, "base_amount");
                    addon += amount(recharge, "addon_amount");
                    alacarte += amount(recharge, "alacarte_amount");
                    total += amount(recharge, "amount");
                }
                if (products.size() > 0) {
                    JsonObject row = new JsonObject();
                    row.add("smartcard", card.get("smartcard"));
                    row.addProperty("customer_name", fullName(sub));
                    row.addProperty("sum_customer", round(customer));
                    row.addProperty("sum_tax", round(tax));
                    row.addProperty("sum_mrp", round(mrp));
                    row.add("product", products);
                    rows.add(row);
                }
            }
            for (JsonObject row : rows) {
                row.addProperty("base", round(base));
                row.addProperty("addon", round(addon));
                row.addProperty("alacarte", round(alacarte));
                row.addProperty("total", round(total));
            }
            return rows;
        });
    }

    /** A card of the expiring-cards lists (here and WalletArea's bulk recharge), with its base package. */
    static JsonObject expiryRow(JsonObject card, JsonObject subscriber, JsonObject base, String expiry) {
        JsonObject row = new JsonObject();
        row.addProperty("customer_name", fullName(subscriber));
        row.add("smartcard", card.get("smartcard"));
        row.add("boxid", card.get("box_id"));
        row.add("packagename", base == null ? null : base.get("package_name"));
        row.add("package_id", base == null ? null : base.get("package_id"));
        row.addProperty("expirydate", expiry);
        row.addProperty("expiry", expiry);
        row.addProperty("is_renewel", true);
        row.addProperty("expiry_status", expired(expiry) ? "Expired" : "Not Expired");
        row.add("address", subscriber.get("install_address"));
        row.add("mobile_no", subscriber.get("mobile_no"));
        row.add("sub_id", subscriber.get("id"));
        row.add("cas_id", card.get("cas_id"));
        return row;
    }

    /** The recharge by amount, at the path it shares with the subscriber-portal login edit. */
    String rechargeByAmount(Map<String, String> form) {
        JsonObject operator = backend.operator(form);
        JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
        if (operator == null || card == null) {
            return "Invalid request";
        }
        List<JsonObject> products = current(card);
        Plan plan = plan(card, products, false, 3, form.get("recharge_amount"));
        return apply(operator, card, products, plan, form, "AMOUNT RECHARGE").equals("success")
                ? "Recharge Success" : "INSUFFICIENT BALANCE";
    }

    private static final class Plan {
        LocalDate start;
        LocalDate end;
        long days;
        long viewable;
        double lco;
        double customer;
        int plantype;
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static List<Integer> ids(Map<String, String> form) {
        List<Integer> ids = new ArrayList<>();
        for (String id : form.getOrDefault("package_list", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    /** The packages rows of the given ids. */
    private List<JsonObject> packages(List<Integer> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject pack = backend.find("packages", "package_id", id);
            if (pack != null) {
                rows.add(pack);
            }
        }
        return rows;
    }

    /** Products removed, cancelled or replaced by a base change (CardPackagesArea) are gone. */
    private static boolean gone(JsonObject cardPackage) {
        return cardPackage.get("status").getAsString().matches("Removed|Cancelled|Changed");
    }

    /** Whether a card's product runs with the card: one that ran out before it is history. */
    private static boolean current(JsonObject card, JsonObject cardPackage) {
        String expiry = card.get("expiry_date").getAsString();
        return !gone(cardPackage)
                && (expiry.isEmpty() || cardPackage.get("expiry_date").getAsString().compareTo(expiry) >= 0);
    }

    /** The packages the card holds now. */
    private List<JsonObject> current(JsonObject card) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject cardPackage : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            if (current(card, cardPackage)) {
                ids.add(cardPackage.get("package_id").getAsInt());
            }
        }
        return packages(ids);
    }

    private JsonObject base(JsonObject card) {
        for (JsonObject pack : current(card)) {
            if (pack.get("product_type").getAsInt() == 1) {
                return pack;
            }
        }
        return null;
    }

    /** A card product row in Getallpackagelistbysmartcard's keys. */
    private JsonObject product(JsonObject cardPackage) {
        JsonObject pack = backend.find("packages", "package_id", cardPackage.get("package_id"));
        String expiry = cardPackage.get("expiry_date").getAsString();
        JsonObject row = new JsonObject();
        row.add("package_id", pack.get("package_id"));
        row.add("product_name", pack.get("package_name"));
        row.add("cas_product_id", pack.get("cas_product_id"));
        row.addProperty("product_type", pack.get("product_type").getAsString());
        row.add("product_type_name", pack.get("product_type_name"));
        row.add("product_rate", pack.get("customer_amount"));
        row.add("lco_amount", pack.get("lco_amount"));
        row.add("customer_amount", pack.get("customer_amount"));
        row.add("tax", pack.get("tax"));
        row.addProperty("expiry_date", expiry);
        row.addProperty("expiry_status", expired(expiry) ? "Expired" : "Not Expired");
        row.add("package_status", cardPackage.get("status"));
        row.add("status", cardPackage.get("status"));
        row.addProperty("remainingdays", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today(), LocalDate.parse(expiry)))));
        row.addProperty("refund_mso_price", 0.0);
        row.addProperty("is_recuring", false);
        return row;
    }

    /**
     * The period and price of a recharge of these products. A fresh start (activation, base
     * change) or an expired card starts today; otherwise the recharge extends the card's expiry.
     * Plan type 1 is a plan (its days), 2 a date (yyyy-MM-dd), 3 an amount (the LCO's price per 30
     * days buys the days), 4 a fixed date (the end of the month); 0 (products added to a card
     * that has not expired) runs to the card's expiry.
     */
    private Plan plan(JsonObject card, List<JsonObject> products, boolean fresh, int plantype, String item) {
        Plan plan = new Plan();
        String expiry = card.get("expiry_date").getAsString();
        plan.plantype = plantype;
        plan.start = fresh || expired(expiry) ? today() : LocalDate.parse(expiry);
        for (JsonObject pack : products) {
            plan.lco += pack.get("lco_amount").getAsDouble();
            plan.customer += pack.get("customer_amount").getAsDouble();
        }
        if (plantype == 1) {
            JsonObject row = backend.find("plans", "plan_id", item);
            plan.days = row == null ? 0 : row.get("days").getAsInt();
        } else if (plantype == 2) {
            plan.days = ChronoUnit.DAYS.between(plan.start, LocalDate.parse(item.trim()));
        } else if (plantype == 3) {
            plan.days = plan.lco == 0 ? 0 : (long) Math.floor(Double.parseDouble(item) * 30 / plan.lco);
        } else if (plantype == 4) {
            LocalDate end = plan.start.withDayOfMonth(plan.start.lengthOfMonth());
            plan.days = ChronoUnit.DAYS.between(plan.start, end.equals(plan.start) ? end.plusMonths(1) : end);
        } else {
            plan.start = today();
            plan.days = expired(expiry) ? 0 : ChronoUnit.DAYS.between(today(), LocalDate.parse(expiry));
        }
        plan.days = Math.max(0, plan.days);
        plan.end = plan.start.plusDays(plan.days);
        plan.viewable = ChronoUnit.DAYS.between(today(), plan.end);
        plan.lco = plantype == 3 ? Double.parseDouble(item) : round(plan.lco * plan.days / 30);
        plan.customer = round(plan.customer * plan.days / 30);
        return plan;
    }

    private static int plantype(Map<String, String> form) {
        return Integer.parseInt(form.getOrDefault("plantype", "0"));
    }

    private boolean fresh(boolean base, JsonObject card) {
        return base && (card.get("status").getAsString().equals("New") || expired(card.get("expiry_date").getAsString()));
    }

    /** A quote, in GetChangeBaseInfo's keys. */
    private Object quote(Map<String, String> form, List<Integer> ids, boolean base) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject operator = backend.operator(form);
        JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
        if (operator == null || card == null) {
            return rows;
        }
        List<JsonObject> products = packages(ids);
        Plan plan = plan(card, products, fresh(base, card), plantype(form), form.getOrDefault("plan", "0"));
        JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
        double balance = operator.get("balance").getAsDouble();
        boolean hasBase = products.stream().anyMatch(pack -> pack.get("product_type").getAsInt() == 1);
        JsonObject row = new JsonObject();
        row.addProperty("warning", expired(card.get("expiry_date").getAsString()) && !hasBase);
        row.addProperty("old_expiry_date", card.get("expiry_date").getAsString());
        row.addProperty("new_expiry_date", plan.end.toString());
        row.addProperty("new_viewable_days", plan.viewable);
        row.addProperty("new_view_days", plan.days);
        row.addProperty("old_day_per_view", 0.0);
        row.addProperty("new_day_per_view", plan.days == 0 ? 0 : round(plan.lco / plan.days));
        row.addProperty("lco_balance", balance);
        row.addProperty("op_balance", balance);
        row.addProperty("lco_amount_status", balance + operator.get("credit_limit").getAsDouble() >= plan.lco);
        row.addProperty("mso_amount", plan.lco);
        row.addProperty("mso_paid", String.valueOf(plan.lco));
        row.addProperty("customer_amount", plan.customer);
        row.addProperty("total_customer_amount", plan.customer);
        row.addProperty("refund_to_lco", 0.0);
        row.addProperty("bill_old_balance", bill(subscriber, "bill_old_balance"));
        row.addProperty("bill_extra_balance", bill(subscriber, "bill_extra_balance"));
        JsonArray details = new JsonArray();
        for (JsonObject pack : products) {
            JsonObject detail = new JsonObject();
            detail.add("product_name", pack.get("package_name"));
            detail.addProperty("days", String.valueOf(plan.days));
            detail.addProperty("customer_amount", round(pack.get("customer_amount").getAsDouble() * plan.days / 30));
            detail.addProperty("mso_amount", round(pack.get("lco_amount").getAsDouble() * plan.days / 30));
            details.add(detail);
        }
        row.add("product_details", details);
        rows.add(row);
        return rows;
    }

    /** A recharge command: "success", or the reason it is refused. */
    private String recharge(Map<String, String> form, List<Integer> ids, boolean base, String type) {
        JsonObject operator = backend.operator(form);
        JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
        if (operator == null) {
            return "Invalid operator";
        }
        if (card == null || ids.isEmpty()) {
            return "Invalid smartcard or package";
        }
        List<JsonObject> products = packages(ids);
        if (expired(card.get("expiry_date").getAsString())
                && products.stream().noneMatch(pack -> pack.get("product_type").getAsInt() == 1)) {
            return "Must Select Base Package";
        }
        Plan plan = plan(card, products, fresh(base, card), plantype(form), form.getOrDefault("plan", "0"));
        if (plan.days <= 0) {
            return "Invalid plan";
        }
        if (base) {
            // The chosen base replaces the card's other base package.
            for (JsonObject cardPackage : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
                JsonObject pack = backend.find("packages", "package_id", cardPackage.get("package_id"));
                if (pack.get("product_type").getAsInt() == 1 && pack.get("package_id").getAsInt() != ids.get(0)) {
                    cardPackage.addProperty("status", "Changed");
                }
            }
        }
        return apply(operator, card, products, plan, form, type);
    }

    /** Charges the operator and moves the card's and its products' expiry. */
    private String apply(JsonObject operator, JsonObject card, List<JsonObject> products, Plan plan,
                         Map<String, String> form, String type) {
        double balance = operator.get("balance").getAsDouble();
        if (balance + operator.get("credit_limit").getAsDouble() < plan.lco) {
            return "INSUFFICIENT BALANCE";
        }
        operator.addProperty("balance", round(balance - plan.lco));
        card.addProperty("status", "Active");
        card.addProperty("expiry_date", plan.end.toString());
        if (card.get("activation_date").getAsString().isEmpty()) {
            card.addProperty("activation_date", today().toString());
        }
        StringBuilder names = new StringBuilder();
        double[] amounts = new double[4];
        for (JsonObject pack : products) {
            JsonObject held = null;
            for (JsonObject cardPackage : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
                if (cardPackage.get("package_id").getAsInt() == pack.get("package_id").getAsInt()) {
                    held = cardPackage;
                }
            }
            if (held == null) {
                held = new JsonObject();
                held.add("smartcard", card.get("smartcard"));
                held.add("package_id", pack.get("package_id"));
                held.addProperty("order_id", "ORD-" + (backend.table("card_packages").size() + 1));
                backend.table("card_packages").add(held);
            }
            if (!held.has("start_date") || gone(held) || expired(held.get("expiry_date").getAsString())) {
                held.addProperty("start_date", plan.start.toString());
            }
            held.addProperty("expiry_date", plan.end.toString());
            held.addProperty("status", "Active");
            names.append(names.length() == 0 ? "" : ",").append(pack.get("package_name").getAsString());
            amounts[Math.min(pack.get("product_type").getAsInt(), 3)] += round(pack.get("lco_amount").getAsDouble() * plan.days / 30);
        }
        JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
        int billType = Integer.parseInt(form.getOrDefault("bill_type", "0"));
        if (billType != 0 && subscriber != null) {
            double net = bill(subscriber, "bill_old_balance") - bill(subscriber, "bill_extra_balance")
                    + plan.customer - Double.parseDouble(form.getOrDefault("paid_amount", "0"));
            subscriber.addProperty("bill_old_balance", round(Math.max(0, net)));
            subscriber.addProperty("bill_extra_balance", round(Math.max(0, -net)));
        }
        JsonObject row = new JsonObject();
        row.add("smartcard", card.get("smartcard"));
        row.add("operator_id", operator.get("operator_id"));
        row.addProperty("transaction_date", LocalDateTime.now().format(STAMP));
        row.addProperty("package_type", type);
        row.addProperty("packagename", names.toString());
        row.addProperty("plantype", plan.plantype);
        row.addProperty("days", String.valueOf(plan.days));
        row.addProperty("amount", plan.lco);
        row.addProperty("mrp", plan.customer);
        row.addProperty("tax", 0.0);
        row.addProperty("customer_amount", plan.customer);
        row.addProperty("base_amount", amounts[1]);
        row.addProperty("addon_amount", amounts[2]);
        row.addProperty("alacarte_amount", amounts[3]);
        row.addProperty("old_balance", balance);
        row.addProperty("current_balnce", operator.get("balance").getAsDouble());
        row.addProperty("customer_name", subscriber == null ? "" : subscriber.get("customer_name").getAsString());
        row.add("mobile_no", subscriber == null ? null : subscriber.get("mobile_no"));
        row.add("boxid", card.get("box_id"));
        row.add("cas_name", card.get("cas_name"));
        row.addProperty("bill_type", billType);
        row.addProperty("due_amount", Double.parseDouble(form.getOrDefault("due_amount", "0")));
        row.addProperty("paid_amount", Double.parseDouble(form.getOrDefault("paid_amount", "0")));
        row.addProperty("status", "SUCCESS");
        backend.table("card_recharges").add(row);
        return "success";
    }
}

/* The backend stand-in's routes for a card's products beyond activation and recharge: its active
 * packages and channels, add-on packages and à-la-carte channels (quote and add, extend, re-add
 * expired ones), a change of base package, the removal of add-ons and à-la-carte channels, and the
 * cancellation of the card's subscription. The card's products are the rows of card_packages; an
 * à-la-carte channel is an à-la-carte package (product type 3) of one channel. A product added or a
 * base changed runs to the card's base expiry and costs the package's lco_amount per 30 days for
 * the days left; a removal or cancellation refunds the same for the days left. The operator's
 * balance moves by these amounts (refused when balance plus credit limit does not cover them), and
 * each command leaves a row in card_transactions; a collection recorded with it (bill_type 1-4)
 * moves the subscriber's bill_old_balance / bill_extra_balance as CardActivationArea does. The
 * card's product list and the plans are CardActivationArea's routes; remarks (table remarks) are
 * read as they are. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Backend.amount;
import static standin.Backend.bill;
import static standin.Backend.round;

class CardPackagesArea implements Backend.Area {

    private static final int BASE = 1;
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        // A card's active products (RemoveManagePackage, CancelSubscriptionDialog).
        Backend.Route active = form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            if (card != null) {
                for (JsonObject product : active(card)) {
                    rows.add(productRow(product));
                }
            }
            return rows;
        };
        backend.route("/RSMS/getactiveproductlist.do", active);

        // The channels of a card's active products (Totalchannellist from SmartCardDetails).
        backend.route("/RSMS/lcogetallchannellistbysmartcard_5_3.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            if (card != null) {
                for (JsonObject product : active(card)) {
                    JsonObject pack = pack(product);
                    for (JsonObject channel : backend.where("channels", "package_id", pack.get("package_id"))) {
                        JsonObject row = new JsonObject();
                        row.add("channel_name", channel.get("channel_name"));
                        row.add("rate", channel.get("rate"));
                        row.add("Type", pack.get("product_type_name"));
                        rows.add(row);
                    }
                }
            }
            return rows;
        });

        backend.route("/RSMS/lcogetremraks_list.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (operator(form) != null) {
                for (JsonObject remark : backend.where("remarks", "type", form.get("type"))) {
                    JsonObject row = new JsonObject();
                    row.add("name", remark.get("name"));
                    rows.add(row);
                }
            }
            return rows;
        });

        // Whether a card may have its base changed, its products removed or its subscription
        // cancelled.
        backend.route("/RSMS/check_validation_remove.do", form -> {
            JsonObject card = card(form);
            if (card == null) {
                return "Invalid smartcard";
            }
            if (base(card) == null) {
                return "Smartcard has no active base package";
            }
            if ("REMOVE".equals(form.get("type")) && active(card).size() < 2) {
                return "No products to remove";
            }
            return "success";
        });

        backend.route("/RSMS/lcoget_broadcaster_list.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (operator(form) == null) {
                return rows;
            }
            rows.add(broadcaster(0, "Select All"));
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject channel : backend.table("channels")) {
                names.add(channel.get("broadcaster").getAsString());
            }
            int id = 1;
            for (String name : names) {
                rows.add(broadcaster(id++, name));
            }
            return rows;
        });

        backend.route("/RSMS/getchanneltype_list.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (operator(form) == null) {
                return rows;
            }
            Set<String> genres = new LinkedHashSet<>();
            for (JsonObject channel : backend.table("channels")) {
                genres.add(channel.get("genre").getAsString());
            }
            int id = 1;
            for (String genre : genres) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id++);
                row.addProperty("name", genre);
                rows.add(row);
            }
            return rows;
        });

        // The add-on packages a card does not have (AddonPackageDialog). The app sends this path
        // with a trailing space.
        backend.route("/RSMS/lcogetalladdonpackagelistbysmartcard.do ", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            if (card == null) {
                return rows;
            }
            for (JsonObject pack : available(card, 2)) {
                JsonObject row = new JsonObject();
                row.add("id", pack.get("package_id"));
                row.add("addon_package_name", pack.get("package_name"));
                row.addProperty("broadcaster_name", broadcasterOf(pack));
                row.add("order_id", pack.get("package_id"));
                row.add("tax", pack.get("tax"));
                row.add("customer_amount", pack.get("customer_amount"));
                row.add("addon_package_rate", pack.get("customer_amount"));
                row.add("lco_amount", pack.get("lco_amount"));
                row.addProperty("lco_commission", amount(pack, "customer_amount") - amount(pack, "lco_amount"));
                rows.add(row);
            }
            return rows;
        });

        // The à-la-carte channels a card does not have (NewAllocate).
        backend.route("/RSMS/lcogetavailablealacartebysmartcard.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            if (card != null) {
                for (JsonObject pack : available(card, 3)) {
                    rows.add(alacarteRow(pack, null));
                }
            }
            return rows;
        });
        // A card's active à-la-carte channels (ExistAlacarte) and its expired ones (ArchiveFragment).
        backend.route("/RSMS/lcogetusedalacartechannelsbysmartcard.do", form -> alacarteOf(form, true));
        backend.route("/RSMS/lcogetexpiredalcartebysmartcard.do", form -> alacarteOf(form, false));

        // The quote for add-on (packagetype 2) or à-la-carte (3) products up to the base expiry.
        backend.route("/RSMS/productadd_calculation.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            JsonObject base = card == null ? null : base(card);
            if (base == null) {
                return rows;
            }
            JsonObject quote = quote(card, base);
            long days = daysLeft(base);
            double mso = 0, customer = 0;
            JsonArray details = new JsonArray();
            for (JsonObject pack : packs(form.get("package_list"))) {
                details.add(detail(pack, days));
                mso += perDays(pack, "lco_amount", days);
                customer += perDays(pack, "customer_amount", days);
            }
            fill(quote, operator(form), mso, customer, 0, details);
            quote.addProperty("new_expiry_date", base.get("expiry_date").getAsString());
            rows.add(quote);
            return rows;
        });
        backend.route("/RSMS/product_add_6_0.do", form -> {
            JsonObject card = card(form);
            JsonObject base = card == null ? null : base(card);
            if (base == null) {
                return "Invalid smartcard";
            }
            List<JsonObject> packs = packs(form.get("package_list"));
            double cost = 0;
            for (JsonObject pack : packs) {
                cost += perDays(pack, "lco_amount", daysLeft(base));
            }
            JsonObject operator = operator(form);
            if (!covers(operator, cost)) {
                return "Insufficient Balance";
            }
            for (JsonObject pack : packs) {
                addProduct(card, pack, LocalDate.now(), LocalDate.parse(base.get("expiry_date").getAsString()));
            }
            pay(operator, cost);
            record(form, card, "ADD", form.get("package_list"), cost);
            return "success";
        });

        // Extends an active à-la-carte channel by a plan (ExtendchannelDialog; product_id is the
        // channel's id).
        backend.route("/RSMS/lcoupdatealacartebysmartcard.do", form -> {
            JsonObject card = card(form);
            JsonObject plan = backend.find("plans", "plan_id", form.get("plan_id"));
            JsonObject pack = channelPack(form.get("product_id"));
            JsonObject product = null;
            for (JsonObject row : card == null || pack == null ? new ArrayList<JsonObject>() : active(card)) {
                if (row.get("package_id").getAsInt() == pack.get("package_id").getAsInt()) {
                    product = row;
                }
            }
            if (product == null || plan == null) {
                return "Channel not active on this smartcard";
            }
            int days = plan.get("days").getAsInt();
            double cost = perDays(pack, "lco_amount", days);
            JsonObject operator = operator(form);
            if (!covers(operator, cost)) {
                return "Insufficient Balance";
            }
            product.addProperty("expiry_date", LocalDate.parse(product.get("expiry_date").getAsString()).plusDays(days).toString());
            pay(operator, cost);
            record(form, card, "EXTEND", form.get("product_id"), cost);
            return "alacarte added successfully";
        });
        // Re-adds an expired à-la-carte channel for a plan (ArchiveAlacarteRechargeDetails through
        // NetworkTask; product_id is the channel's id).
        backend.route("/RSMS/lcoaddAlacartebysmartcard.do", form -> {
            JsonObject card = card(form);
            JsonObject plan = backend.find("plans", "plan_id", form.get("plan_id"));
            JsonObject pack = channelPack(form.get("product_id"));
            if (card == null || plan == null || pack == null) {
                return "Invalid request";
            }
            int days = plan.get("days").getAsInt();
            double cost = perDays(pack, "lco_amount", days);
            JsonObject operator = operator(form);
            if (!covers(operator, cost)) {
                return "Insufficient Balance";
            }
            addProduct(card, pack, LocalDate.now(), LocalDate.now().plusDays(days))
                    .addProperty("is_recuring", Boolean.parseBoolean(form.get("is_recuring")));
            pay(operator, cost);
            record(form, card, "READD", form.get("product_id"), cost);
            return "alacarte added successfully";
        });

        // The quote and the command for a change of base package, up to the current expiry.
        backend.route("/RSMS/lcochangebaseamountcalculation.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            JsonObject base = card == null ? null : base(card);
            JsonObject pack = backend.find("packages", "package_id", form.get("package_id"));
            if (base == null || pack == null) {
                return rows;
            }
            long days = daysLeft(base);
            JsonArray details = new JsonArray();
            details.add(detail(pack, days));
            JsonObject quote = quote(card, base);
            fill(quote, operator(form), perDays(pack, "lco_amount", days),
                    perDays(pack, "customer_amount", days), perDays(pack(base), "lco_amount", days), details);
            quote.addProperty("new_expiry_date", base.get("expiry_date").getAsString());
            rows.add(quote);
            return rows;
        });
        backend.route("/RSMS/lcochangebase.do", form -> {
            JsonObject card = card(form);
            JsonObject base = card == null ? null : base(card);
            JsonObject pack = backend.find("packages", "package_id", form.get("package_id"));
            if (base == null || pack == null) {
                return "Invalid request";
            }
            long days = daysLeft(base);
            double cost = perDays(pack, "lco_amount", days) - perDays(pack(base), "lco_amount", days);
            JsonObject operator = operator(form);
            if (!covers(operator, cost)) {
                return "Insufficient Balance";
            }
            base.addProperty("status", "Changed");
            addProduct(card, pack, LocalDate.now(), LocalDate.parse(base.get("expiry_date").getAsString()));
            pay(operator, cost);
            record(form, card, "CHANGEBASE", form.get("package_id"), cost);
            return "success";
        });

        // The refund quote and the command for removing products (package ids).
        backend.route("/RSMS/removeproductscalculation.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            JsonObject base = card == null ? null : base(card);
            if (base == null) {
                return rows;
            }
            double refund = 0;
            JsonArray details = new JsonArray();
            for (JsonObject product : chosen(card, form.get("productidlist"))) {
                details.add(detail(pack(product), daysLeft(product)));
                refund += perDays(pack(product), "lco_amount", daysLeft(product));
            }
            JsonObject quote = quote(card, base);
            fill(quote, operator(form), 0, 0, refund, details);
            quote.addProperty("new_expiry_date", base.get("expiry_date").getAsString());
            rows.add(quote);
            return rows;
        });
        backend.route("/RSMS/removeproducts.do", form -> {
            JsonObject card = card(form);
            List<JsonObject> products = card == null ? new ArrayList<>() : chosen(card, form.get("productidlist"));
            if (products.isEmpty()) {
                return "No products to remove";
            }
            double refund = 0;
            for (JsonObject product : products) {
                refund += perDays(pack(product), "lco_amount", daysLeft(product));
                product.addProperty("status", "Removed");
            }
            pay(operator(form), -refund);
            record(form, card, "REMOVE", form.get("productidlist"), -refund);
            return "success";
        });

        // The refund quote and the command for cancelling a card's subscription.
        backend.route("/RSMS/cancel_supscription_calculation", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject card = card(form);
            JsonObject base = card == null ? null : base(card);
            JsonObject operator = operator(form);
            if (base == null) {
                return rows;
            }
            double refund = 0;
            JsonArray details = new JsonArray();
            for (JsonObject product : active(card)) {
                details.add(detail(pack(product), daysLeft(product)));
                refund += perDays(pack(product), "lco_amount", daysLeft(product));
            }
            JsonObject quote = quote(card, base);
            fill(quote, operator, 0, 0, refund, details);
            quote.addProperty("lco_balance", amount(operator, "balance"));
            quote.addProperty("new_expiry_date", LocalDate.now().toString());
            rows.add(quote);
            return rows;
        });
        backend.route("/RSMS/cancel_subscription_6_0.do", form -> {
            JsonObject card = card(form);
            if (card == null || base(card) == null) {
                return "Smartcard has no active subscription";
            }
            double refund = 0;
            for (JsonObject product : active(card)) {
                refund += perDays(pack(product), "lco_amount", daysLeft(product));
                product.addProperty("status", "Cancelled");
            }
            card.addProperty("status", "Deactive");
            card.addProperty("expiry_date", LocalDate.now().toString());
            pay(operator(form), -refund);
            record(form, card, "CANCEL", "", -refund);
            return "success";
        });
    }

    /** The operator a request names (by operator_id, or op_id), with its password checked. */
    private JsonObject operator(Map<String, String> form) {
        if (!form.containsKey("operator_id") && form.containsKey("op_id")) {
            form.put("operator_id", form.get("op_id"));
        }
        return backend.operator(form);
    }

    /** The request's smartcard, when it belongs to the requesting operator. */
    private JsonObject card(Map<String, String> form) {
        JsonObject operator = operator(form);
        JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
        if (operator == null || card == null
                || card.get("operator_id").getAsInt() != operator.get("operator_id").getAsInt()) {
            return null;
        }
        return card;
    }

    /** A card's active products (status Active, not past their expiry), base first. */
    private List<JsonObject> active(JsonObject card) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            if ("Active".equals(row.get("status").getAsString()) && daysLeft(row) >= 0) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.compare(pack(a).get("product_type").getAsInt(), pack(b).get("product_type").getAsInt()));
        return rows;
    }

    private JsonObject base(JsonObject card) {
        for (JsonObject row : active(card)) {
            if (pack(row).get("product_type").getAsInt() == BASE) {
                return row;
            }
        }
        return null;
    }

    /** The packages of a product type that the card has no active product of. */
    private List<JsonObject> available(JsonObject card, int type) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject pack : backend.where("packages", "product_type", type)) {
            boolean has = false;
            for (JsonObject row : active(card)) {
                has |= row.get("package_id").getAsInt() == pack.get("package_id").getAsInt();
            }
            if (!has) {
                packs.add(pack);
            }
        }
        return packs;
    }

    /** The active (or expired, and not since re-added) à-la-carte channels of a card. */
    private List<JsonObject> alacarteOf(Map<String, String> form, boolean activeOnes) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject card = card(form);
        if (card == null) {
            return rows;
        }
        List<JsonObject> current = active(card);
        for (JsonObject row : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            JsonObject pack = pack(row);
            if (pack.get("product_type").getAsInt() != 3) {
                continue;
            }
            boolean isActive = current.contains(row);
            boolean expired = "Expired".equals(row.get("status").getAsString()) || daysLeft(row) < 0;
            boolean readded = false;
            for (JsonObject other : current) {
                readded |= other.get("package_id").getAsInt() == pack.get("package_id").getAsInt();
            }
            if (activeOnes ? isActive : expired && !readded) {
                JsonObject out = alacarteRow(pack, row);
                if (activeOnes) {
                    // ExistAlacarte's ExtendchannelDialog shows and charges channel_rate as the
                    // LCO rate per 30 days.
                    out.add("channel_rate", pack.get("lco_amount"));
                }
                rows.add(out);
            }
        }
        return rows;
    }

    private JsonObject alacarteRow(JsonObject pack, JsonObject product) {
        JsonObject channel = backend.find("channels", "package_id", pack.get("package_id"));
        JsonObject row = new JsonObject();
        row.add("channel_id", channel.get("channel_id"));
        row.add("channel_name", channel.get("channel_name"));
        row.add("product_id", pack.get("package_id"));
        row.add("pid", pack.get("package_id"));
        row.add("service_id", channel.get("channel_id"));
        row.add("ts_ide", pack.get("cas_product_id"));
        row.add("channel_rate", pack.get("customer_amount"));
        row.add("customer_amount", pack.get("customer_amount"));
        row.add("lco_amount", pack.get("lco_amount"));
        row.add("tax", pack.get("tax"));
        row.add("broadcaster_name", channel.get("broadcaster"));
        row.addProperty("broadcaster_id", 0);
        row.addProperty("category_id", 0);
        row.add("category_name", channel.get("genre"));
        row.add("channel_type_name", channel.get("genre"));
        if (product != null) {
            row.add("expiry_date", product.get("expiry_date"));
            row.add("created_date", product.get("start_date"));
        }
        return row;
    }

    /** A product in the form of Getallpackagelistbysmartcard. */
    private JsonObject productRow(JsonObject product) {
        JsonObject pack = pack(product);
        long days = daysLeft(product);
        JsonObject row = new JsonObject();
        row.add("product_name", pack.get("package_name"));
        row.add("package_id", pack.get("package_id"));
        row.add("expiry_date", product.get("expiry_date"));
        row.add("product_rate", pack.get("customer_amount"));
        row.add("cas_product_id", pack.get("cas_product_id"));
        row.addProperty("is_recuring", product.has("is_recuring") && product.get("is_recuring").getAsBoolean());
        row.add("tax", pack.get("tax"));
        row.add("lco_amount", pack.get("lco_amount"));
        row.add("customer_amount", pack.get("customer_amount"));
        row.add("package_status", product.get("status"));
        row.addProperty("expiry_status", days >= 0 ? "Not Expired" : "Expired");
        row.addProperty("product_type", pack.get("product_type").getAsString());
        row.add("product_type_name", pack.get("product_type_name"));
        row.addProperty("remainingdays", String.valueOf(days));
        row.addProperty("refund_mso_price", perDays(pack, "lco_amount", days));
        row.add("status", product.get("status"));
        return row;
    }

    /** The fields that every quote (GetChangeBaseInfo, GetCancelData) shares. */
    private JsonObject quote(JsonObject card, JsonObject base) {
        JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
        JsonObject quote = new JsonObject();
        quote.add("old_expiry_date", base.get("expiry_date"));
        quote.addProperty("bill_old_balance", bill(subscriber, "bill_old_balance"));
        quote.addProperty("bill_extra_balance", bill(subscriber, "bill_extra_balance"));
        quote.addProperty("warning", false);
        return quote;
    }

    private void fill(JsonObject quote, JsonObject operator, double mso, double customer, double refund, JsonArray details) {
        double balance = amount(operator, "balance");
        quote.addProperty("op_balance", balance);
        quote.addProperty("lco_balance", balance);
        quote.addProperty("mso_amount", round(mso));
        quote.addProperty("customer_amount", round(customer));
        quote.addProperty("total_customer_amount", round(customer));
        quote.addProperty("refund_to_lco", round(refund));
        quote.addProperty("lco_amount_status", covers(operator, mso - refund));
        int days = 0;
        for (int i = 0; i < details.size(); i++) {
            days = Math.max(days, Integer.parseInt(details.get(i).getAsJsonObject().get("days").getAsString()));
        }
        quote.addProperty("new_view_days", days);
        quote.addProperty("new_viewable_days", days);
        quote.addProperty("new_day_per_view", 0.0);
        quote.addProperty("old_day_per_view", 0.0);
        quote.add("product_details", details);
    }

    private JsonObject detail(JsonObject pack, long days) {
        JsonObject row = new JsonObject();
        row.add("product_name", pack.get("package_name"));
        row.addProperty("days", String.valueOf(days));
        row.addProperty("customer_amount", perDays(pack, "customer_amount", days));
        row.addProperty("mso_amount", perDays(pack, "lco_amount", days));
        return row;
    }

    private JsonObject addProduct(JsonObject card, JsonObject pack, LocalDate start, LocalDate expiry) {
        JsonObject row = new JsonObject();
        row.add("smartcard", card.get("smartcard"));
        row.add("package_id", pack.get("package_id"));
        row.addProperty("order_id", "ORD-" + (backend.table("card_packages").size() + 1));
        row.addProperty("start_date", start.toString());
        row.addProperty("expiry_date", expiry.toString());
        row.addProperty("status", "Active");
        backend.table("card_packages").add(row);
        return row;
    }

    /** The products of a card that a comma-joined list of package ids names. */
    private List<JsonObject> chosen(JsonObject card, String ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pack : packs(ids)) {
            for (JsonObject row : active(card)) {
                if (row.get("package_id").getAsInt() == pack.get("package_id").getAsInt()
                        && pack.get("product_type").getAsInt() != BASE) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private List<JsonObject> packs(String ids) {
        List<JsonObject> packs = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject pack = backend.find("packages", "package_id", id.trim());
            if (pack != null) {
                packs.add(pack);
            }
        }
        return packs;
    }

    /** The à-la-carte package whose channel has the given id. */
    private JsonObject channelPack(String channelId) {
        JsonObject channel = backend.find("channels", "channel_id", channelId);
        return channel == null ? null : backend.find("packages", "package_id", channel.get("package_id"));
    }

    private String broadcasterOf(JsonObject pack) {
        JsonObject channel = backend.find("channels", "package_id", pack.get("package_id"));
        return channel == null ? "" : channel.get("broadcaster").getAsString();
    }

    private static JsonObject broadcaster(int id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("broadcaster_name", name);
        return row;
    }

    private JsonObject pack(JsonObject product) {
        return backend.find("packages", "package_id", product.get("package_id"));
    }

    private static long daysLeft(JsonObject product) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(product.get("expiry_date").getAsString()));
    }

    private static double perDays(JsonObject pack, String key, long days) {
        return round(amount(pack, key) / 30 * Math.max(days, 0));
    }

    private static boolean covers(JsonObject operator, double cost) {
        return operator != null && amount(operator, "balance") + amount(operator, "credit_limit") >= cost;
    }

    private static void pay(JsonObject operator, double cost) {
        operator.addProperty("balance", round(amount(operator, "balance") - cost));
    }

    private void record(Map<String, String> form, JsonObject card, String type, String products, double amount) {
        JsonObject row = new JsonObject();
        row.add("smartcard", card.get("smartcard"));
        row.addProperty("operator_id", form.get("operator_id"));
        row.addProperty("type", type);
        row.addProperty("products", products);
        row.addProperty("amount", round(amount));
        for (String key : new String[]{"bill_type", "due_amount", "paid_amount", "type", "plan_id"}) {
            if (form.containsKey(key)) {
                row.addProperty(key.equals("type") ? "remark" : key, form.get(key));
            }
        }
        row.addProperty("date", LocalDate.now().toString());
        backend.table("card_transactions").add(row);
        // A collection recorded with the command moves what the subscriber owes by due less paid.
        JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
        if (subscriber != null && form.containsKey("bill_type") && !"0".equals(form.get("bill_type"))) {
            double net = bill(subscriber, "bill_old_balance") - bill(subscriber, "bill_extra_balance")
                    + Double.parseDouble(form.get("due_amount")) - Double.parseDouble(form.get("paid_amount"));
            subscriber.addProperty("bill_old_balance", round(Math.max(0, net)));
            subscriber.addProperty("bill_extra_balance", round(Math.max(0, -net)));
        }
    }
}

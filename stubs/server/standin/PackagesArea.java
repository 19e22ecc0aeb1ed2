/* The backend stand-in's routes for the package list and the discounts: the packages (base,
 * add-on, à-la-carte, FTA) of the packages table with their channels and rates, a base package's
 * discount per plan duration (table package_discounts), and the customer price an operator sets
 * on a package for all its areas, for one area, or for one smart card (table
 * subscriber_discounts). A package's order id is its package_id. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Backend.amount;
import static standin.Backend.copy;
import static standin.Backend.fullName;

class PackagesArea implements Backend.Area {

    static final int BASE = 1, ADDON = 2, ALACARTE = 3, FTA = 4;
    /** The plan durations (months) that PackagediscountsettingDialog shows. */
    static final int[] PLANS = {1, 2, 3, 6, 9, 12};

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        backend.route("/RSMS/lcogetallbasepackagelist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pack : packages(form, BASE)) {
                JsonObject row = new JsonObject();
                row.add("id", pack.get("package_id"));
                row.add("order_id", pack.get("package_id"));
                row.add("package_name", pack.get("package_name"));
                row.add("package_rate", pack.get("customer_amount"));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/lcogetalladdonpackagelist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pack : packages(form, ADDON)) {
                JsonObject row = new JsonObject();
                row.add("Addon_id", pack.get("package_id"));
                row.add("order_id", pack.get("package_id"));
                row.add("Addonpackage_name", pack.get("package_name"));
                row.add("addon_rate", pack.get("customer_amount"));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/lcogetpackagechannellist.do", form -> channelsOf(form, true));
        backend.route("/RSMS/lcogetaddonpackagechannellist.do", form -> channelsOf(form, false));
        backend.route("/RSMS/lcogetallpaychannellist.do", form -> singleChannels(form, ALACARTE));
        backend.route("/RSMS/lcogetftachannellist.do", form -> singleChannels(form, FTA));

        // Plan-wise discounts of base packages (PackagewiseDiscountfixActivity and its dialog).
        backend.route("/RSMS/lco_getallbasepackage_details.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pack : packages(form, BASE)) {
                JsonObject row = new JsonObject();
                row.add("package_name", pack.get("package_name"));
                row.add("order_id", pack.get("package_id"));
                row.addProperty("customer_amount", String.valueOf(amount(pack, "customer_amount")));
                row.addProperty("lco_commission", commission(pack));
                row.add("mso_amount", pack.get("lco_amount"));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/getPlanwise_packagediscount_details.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject pack = backend.find("packages", "package_id", form.get("order_id"));
            if (backend.operator(form) == null || pack == null) {
                return rows;
            }
            for (int plan : PLANS) {
                double actual = amount(pack, "customer_amount") * plan;
                double discount = planDiscount(form.get("operator_id"), pack, plan);
                JsonObject content = new JsonObject();
                content.addProperty("dicount_amount", discount);
                content.addProperty("customer_amount", String.valueOf(actual));
                content.addProperty("lco_commission", commission(pack) * plan);
                content.addProperty("current_cus_amt", String.valueOf(actual - discount));
                content.addProperty("plan", String.valueOf(plan));
                JsonObject row = new JsonObject();
                row.addProperty("plan", String.valueOf(plan));
                JsonArray contents = new JsonArray();
                contents.add(content);
                row.add("content", contents);
                rows.add(row);
            }
            return rows;
        });
        // planwise_discount: "1-10.0,2-0.0,3-25,6-0.0,9-0.0,12-0.0"; a duration left empty or
        // never returned ("9-" or "9-null") keeps its discount.
        backend.route("/RSMS/lco_update_package_discount.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject pack = backend.find("packages", "package_id", form.get("order_id"));
            if (operator == null) {
                return "Invalid operator";
            }
            if (pack == null) {
                return "No such package";
            }
            List<double[]> changes = new ArrayList<>();
            for (String pair : form.getOrDefault("planwise_discount", "").split(",")) {
                String[] parts = pair.split("-", 2);
                if (parts.length < 2 || !parts[1].trim().matches("\\d+(\\.\\d*)?|\\.\\d+")) {
                    continue;
                }
                int plan = Integer.parseInt(parts[0].trim());
                double discount = Double.parseDouble(parts[1].trim());
                if (discount > commission(pack) * plan) {
                    return "Discount for " + plan + " month plan exceeds the commission";
                }
                changes.add(new double[]{plan, discount});
            }
            for (double[] change : changes) {
                JsonObject row = planDiscountRow(form.get("operator_id"), pack, (int) change[0]);
                if (row == null) {
                    row = new JsonObject();
                    row.add("operator_id", operator.get("operator_id"));
                    row.add("package_id", pack.get("package_id"));
                    row.addProperty("plan", (int) change[0]);
                    backend.table("package_discounts").add(row);
                }
                row.addProperty("discount", change[1]);
            }
            return "success";
        });

        // Customer prices per package: all areas (area 0), one area, or one smart card.
        backend.route("/RSMS/lcogetallarealist_5_5.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject area : backend.where("areas", "operator_id", form.get("operator_id"))) {
                rows.add(areaRow(area, operator));
            }
            return rows;
        });
        backend.route("/RSMS/lcogetall_discount_details.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            if (backend.operator(form) == null) {
                return rows;
            }
            String card = form.getOrDefault("smartcard", "");
            int areaId = Integer.parseInt(form.getOrDefault("area_id", "0"));
            if (!card.isEmpty()) {
                JsonObject smartcard = backend.find("smartcards", "smartcard", card);
                JsonObject subscriber = smartcard == null ? null
                        : backend.find("subscribers", "id", smartcard.get("subscriber_id"));
                areaId = subscriber == null ? 0 : subscriber.get("area_id").getAsInt();
            }
            for (JsonObject pack : backend.table("packages")) {
                if (pack.get("product_type").getAsInt() == FTA || !offered(pack, form)) {
                    continue;
                }
                double mrp = amount(pack, "customer_amount");
                double mso = amount(pack, "lco_amount");
                double price = price(form.get("operator_id"), pack, areaId, card);
                JsonObject row = new JsonObject();
                row.add("package_id", pack.get("package_id"));
                row.add("package_name", pack.get("package_name"));
                row.addProperty("MRP", mrp);
                row.addProperty("package_rate", price);
                row.addProperty("mso_amount", mso);
                row.addProperty("discount value", mrp - price);
                row.addProperty("lco_commission", mrp - mso);
                row.addProperty("new_commission_value", price - mso);
                row.addProperty("cus_amt_with_tax", price + price * amount(pack, "tax") / 100);
                row.addProperty("cus_amt_without_tax", price);
                row.addProperty("cus_sel_price", price);
                row.addProperty("ispercentage", false);
                rows.add(row);
            }
            return rows;
        });
        // DiscountEditDialog sends the smart card as "null" from the operator's own list.
        backend.route("/RSMS/lcoupdate_subscriber_discount.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject pack = backend.find("packages", "package_id", form.get("package_id"));
            if (operator == null) {
                return "Invalid operator";
            }
            if (pack == null) {
                return "No such package";
            }
            double price = Double.parseDouble(form.get("new_cus_amount"));
            if (price < amount(pack, "lco_amount") || price > amount(pack, "customer_amount")) {
                return "Price must lie between the MSO amount and the MRP";
            }
            String card = form.getOrDefault("smartcard", "");
            card = card.equals("null") ? "" : card;
            int areaId = card.isEmpty() ? Integer.parseInt(form.getOrDefault("area_id", "0")) : 0;
            JsonObject row = discountRow(form.get("operator_id"), pack, areaId, card);
            if (row == null) {
                row = new JsonObject();
                row.add("operator_id", operator.get("operator_id"));
                row.addProperty("area_id", areaId);
                row.addProperty("smartcard", card);
                row.add("package_id", pack.get("package_id"));
                backend.table("subscriber_discounts").add(row);
            }
            row.addProperty("customer_price", price);
            return "Success";
        });
        backend.route("/RSMS/lco_getSmatcardlist_fordiscount.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject card : backend.where("smartcards", "operator_id", form.get("operator_id"))) {
                JsonObject subscriber = backend.find("subscribers", "id", card.get("subscriber_id"));
                JsonObject area = subscriber == null ? null : backend.find("areas", "area_id", subscriber.get("area_id"));
                JsonObject row = new JsonObject();
                row.add("sub_id", card.get("subscriber_id"));
                row.add("smartcard", card.get("smartcard"));
                row.add("box_id", card.get("box_id"));
                row.add("cas_name", card.get("cas_name"));
                row.add("status", card.get("status"));
                row.add("expiry_date", card.get("expiry_date"));
                row.add("expiry", card.get("expiry_date"));
                row.add("operator_id", operator.get("operator_id"));
                row.add("operator_name", operator.get("operator_name"));
                row.addProperty("customer_name", subscriber == null ? "" : fullName(subscriber));
                row.addProperty("mobile_no", subscriber == null ? "" : subscriber.get("mobile_no").getAsString());
                row.addProperty("address", subscriber == null ? "" : subscriber.get("install_address").getAsString());
                row.addProperty("area", area == null ? "" : area.get("area_name").getAsString());
                row.addProperty("package_name", basePackageName(backend, card));
                rows.add(row);
            }
            return rows;
        });
    }

    /** The packages of a type that the requesting operator is offered; none without credentials. */
    private List<JsonObject> packages(Map<String, String> form, int type) {
        List<JsonObject> rows = new ArrayList<>();
        if (backend.operator(form) == null) {
            return rows;
        }
        for (JsonObject pack : backend.where("packages", "product_type", type)) {
            if (offered(pack, form)) {
                rows.add(pack);
            }
        }
        return rows;
    }

    /** A package with operator_id 0 is offered to every operator. */
    private static boolean offered(JsonObject pack, Map<String, String> form) {
        String owner = pack.get("operator_id").getAsString();
        return owner.equals("0") || owner.equals(form.get("operator_id"));
    }

    /** The channels of the package whose order id the form names (Newbasechannellist or Newaddonchannellist). */
    private List<JsonObject> channelsOf(Map<String, String> form, boolean withType) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject pack = backend.find("packages", "package_id", form.get("order_id"));
        if (backend.operator(form) == null || pack == null) {
            return rows;
        }
        for (JsonObject channel : backend.where("channels", "package_id", pack.get("package_id"))) {
            JsonObject row = new JsonObject();
            row.add("channel_id", channel.get("channel_id"));
            row.add("channel_name", channel.get("channel_name"));
            row.addProperty("product_id", pack.get("cas_product_id").getAsString());
            row.add("channel_rate", channel.get("rate"));
            if (withType) {
                row.add("channel_type", channel.get("genre"));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The channels of the à-la-carte or FTA packages, one row each, priced as their package. */
    private List<JsonObject> singleChannels(Map<String, String> form, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pack : packages(form, type)) {
            for (JsonObject channel : backend.where("channels", "package_id", pack.get("package_id"))) {
                JsonObject row = new JsonObject();
                row.add("product_id", pack.get("package_id"));
                row.add("channel_id", channel.get("channel_id"));
                row.add("service_id", channel.get("channel_id"));
                row.add("channel_name", channel.get("channel_name"));
                row.add("channel_rate", pack.get("customer_amount"));
                row.add("ts_ide", pack.get("cas_product_id"));
                if (type == ALACARTE) {
                    row.add("customer_amount", pack.get("customer_amount"));
                    row.add("lco_amount", pack.get("lco_amount"));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The operator's commission on one month of a package: its price less what the MSO takes. */
    private static double commission(JsonObject pack) {
        return amount(pack, "customer_amount") - amount(pack, "lco_amount");
    }

    private JsonObject planDiscountRow(String operatorId, JsonObject pack, int plan) {
        for (JsonObject row : backend.where("package_discounts", "operator_id", operatorId)) {
            if (row.get("package_id").getAsInt() == pack.get("package_id").getAsInt()
                    && row.get("plan").getAsInt() == plan) {
                return row;
            }
        }
        return null;
    }

    private double planDiscount(String operatorId, JsonObject pack, int plan) {
        JsonObject row = planDiscountRow(operatorId, pack, plan);
        return row == null ? 0.0 : row.get("discount").getAsDouble();
    }

    private JsonObject discountRow(String operatorId, JsonObject pack, int areaId, String card) {
        for (JsonObject row : backend.where("subscriber_discounts", "operator_id", operatorId)) {
            if (row.get("package_id").getAsInt() == pack.get("package_id").getAsInt()
                    && row.get("area_id").getAsInt() == areaId
                    && row.get("smartcard").getAsString().equals(card)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The customer price of a package: the smart card's own price, else its area's, else the
     * price for all areas, else the MRP.
     */
    private double price(String operatorId, JsonObject pack, int areaId, String card) {
        JsonObject row = card.isEmpty() ? null : discountRow(operatorId, pack, 0, card);
        if (row == null && areaId != 0) {
            row = discountRow(operatorId, pack, areaId, "");
        }
        if (row == null) {
            row = discountRow(operatorId, pack, 0, "");
        }
        return row == null ? amount(pack, "customer_amount") : row.get("customer_price").getAsDouble();
    }

    /** An area of the operator's, as the area lists read it (here and SubLcoArea's). */
    static JsonObject areaRow(JsonObject area, JsonObject operator) {
        JsonObject row = copy(area, "area_id", "area_name", "pincode", "is_delete");
        row.add("operator_name", operator.get("operator_name"));
        return row;
    }

    /** The first package of a type (1 base) among a card's products, whatever their status; or null. */
    static JsonObject heldPackage(Backend backend, JsonObject card, int type) {
        for (JsonObject held : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            JsonObject pack = backend.find("packages", "package_id", held.get("package_id"));
            if (pack != null && pack.get("product_type").getAsInt() == type) {
                return pack;
            }
        }
        return null;
    }

    /** The name of a card's base package, "" when it has none. */
    static String basePackageName(Backend backend, JsonObject card) {
        JsonObject base = heldPackage(backend, card, BASE);
        return base == null ? "" : base.get("package_name").getAsString();
    }
}

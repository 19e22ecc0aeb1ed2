/* The backend stand-in's routes for: Master settings: areas, streets, discount mode and language.
 * It keeps the operator's areas (table areas), streets (streets) and discount switch and mode
 * (discount_settings). The area list starts with a placeholder entry, which the settings dialogs
 * drop and the new-subscriber form shows as its prompt. */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class SettingsArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
        backend.route("/RSMS/lcogetallarealist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            rows.add(area(0, "Select Area", 0, ""));
            for (JsonObject area : backend.where("areas", "operator_id", operator.get("operator_id"))) {
                if (!area.get("is_delete").getAsBoolean()) {
                    rows.add(area(area.get("area_id").getAsInt(), area.get("area_name").getAsString(),
                            area.get("pincode").getAsInt(), operator.get("operator_name").getAsString()));
                }
            }
            return rows;
        });
        backend.route("/RSMS/lcoaddarea.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator";
            }
            String name = form.getOrDefault("area_name", "").trim();
            for (JsonObject area : backend.where("areas", "operator_id", operator.get("operator_id"))) {
                if (area.get("area_name").getAsString().equalsIgnoreCase(name)) {
                    return "Area name already exists";
                }
            }
            JsonObject area = new JsonObject();
            area.addProperty("area_id", backend.nextId("areas", "area_id"));
            area.addProperty("area_name", name);
            area.add("operator_id", operator.get("operator_id"));
            area.addProperty("pincode", Integer.parseInt(form.get("pincode")));
            area.addProperty("is_delete", false);
            backend.table("areas").add(area);
            return "Area added successfully";
        });
        backend.route("/RSMS/lcogetallstreetlist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject street : backend.where("streets", "operator_id", operator.get("operator_id"))) {
                JsonObject area = backend.find("areas", "area_id", street.get("area_id"));
                JsonObject row = new JsonObject();
                row.add("street_id", street.get("street_id"));
                row.add("street_name", street.get("street_name"));
                row.add("area_id", street.get("area_id"));
                row.add("area_name", area == null ? null : area.get("area_name"));
                row.add("is_delete", street.get("is_delete"));
                rows.add(row);
            }
            return rows;
        });
        backend.route("/RSMS/lcoaddstreet.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator";
            }
            JsonObject area = backend.find("areas", "area_id", form.get("area_id"));
            if (area == null || area.get("operator_id").getAsInt() != operator.get("operator_id").getAsInt()) {
                return "Invalid area";
            }
            JsonObject street = new JsonObject();
            street.addProperty("street_id", backend.nextId("streets", "street_id"));
            street.addProperty("street_name", form.getOrDefault("street_name", "").trim());
            street.add("area_id", area.get("area_id"));
            street.add("operator_id", operator.get("operator_id"));
            street.addProperty("is_delete", false);
            backend.table("streets").add(street);
            return "Street added successfully";
        });
        backend.route("/RSMS/lco_update_subdiscount_type.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator";
            }
            JsonObject setting = backend.find("discount_settings", "operator_id", operator.get("operator_id"));
            if (setting == null) {
                setting = new JsonObject();
                setting.add("operator_id", operator.get("operator_id"));
                setting.addProperty("is_discount", false);
                setting.addProperty("sub_discount_type", 0);
                backend.table("discount_settings").add(setting);
            }
            if (form.containsKey("is_discount")) {
                setting.addProperty("is_discount", Boolean.parseBoolean(form.get("is_discount")));
            }
            if (form.containsKey("sub_discount_type")) {
                setting.addProperty("sub_discount_type", Integer.parseInt(form.get("sub_discount_type")));
            }
            return "success";
        });
    }

    private static JsonObject area(int id, String name, int pincode, String operatorName) {
        JsonObject row = new JsonObject();
        row.addProperty("area_id", id);
        row.addProperty("area_name", name);
        row.addProperty("pincode", pincode);
        row.addProperty("is_delete", false);
        row.addProperty("operator_name", operatorName);
        return row;
    }
}

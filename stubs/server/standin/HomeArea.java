/* The backend stand-in's routes for the home screen and the screens around it: the operator's
 * balance, the login notice and an MSO's operators. */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Backend.copy;

class HomeArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
        backend.route("/RSMS/lcogetbalance.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                rows.add(copy(operator, "balance", "credit_limit", "today_recharge_amount",
                        "tdy_cus_recharge", "tdy_mso_recharge"));
            }
            return rows;
        });
        backend.route("/rlco/lcogetnotification.do", form -> {
            StringBuilder html = new StringBuilder();
            for (JsonObject notice : backend.table("notices")) {
                int to = notice.get("operator_id").getAsInt();
                if (to == 0 || String.valueOf(to).equals(form.get("operator_id"))) {
                    html.append(notice.get("html").getAsString());
                }
            }
            return html.toString();
        });
        backend.route("/RSMS/lcogetalloperatorlist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject mso = backend.operator(form);
            if (mso == null) {
                return rows;
            }
            for (JsonObject operator : backend.table("operators")) {
                if (operator.get("parent_id").getAsInt() == mso.get("operator_id").getAsInt()) {
                    JsonObject row = new JsonObject();
                    row.add("operator_id", operator.get("operator_id"));
                    row.add("operator_name", operator.get("operator_name"));
                    row.add("balance", operator.get("balance"));
                    row.addProperty("count", backend.count("subscribers", "operator_id", operator.get("operator_id")));
                    rows.add(row);
                }
            }
            return rows;
        });
    }
}

/* The backend stand-in's routes for: Sub-LCOs (retailers) and the MSO's operators.
 * A sub-LCO is a row of operators whose parent_id is the LCO (the same rows are the MSO's operators
 * that HomeArea lists): its name, login (user, password), contactnumber1/2, address, status
 * ("Active" or "Inactive") and balance, which is its wallet. Its areas are rows of sublco_areas
 * (retailer_id, area_id, drawn from the LCO's areas); its offline wallet recharges are rows of
 * sublco_wallet (seeded days_ago before today; a refund marks the row is_deduction and takes the
 * amount back off the wallet); its recharges of customers' cards are rows of sublco_recharges
 * (shared with SubscribersArea, which serves the one-sub-LCO range report). An MSO's top-up of one
 * of its operators moves the amount from the MSO's balance to the operator's and is logged in
 * operator_recharges. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Backend.DAY;
import static standin.Backend.amount;
import static standin.Backend.copy;

class SubLcoArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
        for (JsonObject log : backend.table("sublco_wallet")) {
            if (log.has("days_ago")) {
                log.addProperty("recharge_date",
                        LocalDate.now().minusDays(log.get("days_ago").getAsInt()) + " 10:30:00");
            }
        }

        // SublcoCreationActivity: the LCO's sub-LCOs.
        backend.route("/RSMS/getallsub_lco.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject retailer : retailers(backend, operator)) {
                    rows.add(listRow(retailer));
                }
            }
            return rows;
        });
        // NewSubLcoCreationDialog.
        backend.route("/RSMS/sublcocreation.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator";
            }
            for (JsonObject retailer : retailers(backend, operator)) {
                if (retailer.get("contactnumber1").getAsString().equals(form.get("comtactnumber_1"))) {
                    return "Mobile number already exists";
                }
            }
            int id = backend.nextId("operators", "operator_id");
            JsonObject retailer = new JsonObject();
            retailer.addProperty("operator_id", id);
            retailer.addProperty("operator_name", form.get("sublco_name"));
            retailer.addProperty("user", "sublco" + id);
            retailer.addProperty("password", form.get("password"));
            retailer.add("mso_id", operator.get("mso_id"));
            retailer.add("parent_id", operator.get("operator_id"));
            retailer.add("gatewayname", operator.get("gatewayname"));
            retailer.addProperty("contactnumber1", form.get("comtactnumber_1"));
            retailer.addProperty("contactnumber2", form.get("comtactnumber_2"));
            retailer.addProperty("address", form.get("address"));
            retailer.addProperty("status", "Active");
            for (String key : new String[]{"balance", "credit_limit", "today_recharge_amount",
                    "tdy_cus_recharge", "tdy_mso_recharge"}) {
                retailer.addProperty(key, 0.0);
            }
            backend.table("operators").add(retailer);
            return "Retailed created successfully";
        });
        // SubLcoEditInfoDialog: one sub-LCO, then its changes.
        backend.route("/RSMS/getretailer_detail_byretailer_id.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject retailer = retailer(backend, form);
            if (retailer != null) {
                rows.add(listRow(retailer));
            }
            return rows;
        });
        backend.route("/RSMS/sublco_edit.do", form -> {
            JsonObject retailer = retailer(backend, form);
            if (retailer == null) {
                return "Invalid retailer";
            }
            retailer.addProperty("operator_name", form.get("retailer_name"));
            retailer.addProperty("contactnumber1", form.get("contact_no1"));
            retailer.addProperty("contactnumber2", form.get("contact_no2"));
            retailer.addProperty("address", form.get("address"));
            retailer.addProperty("password", form.get("password"));
            retailer.addProperty("status", Boolean.parseBoolean(form.get("isactive")) ? "Active" : "Inactive");
            return "Sublco details edited successfully";
        });

        // SublcoWalletRecharge: the active sub-LCOs, then a recharge of one's wallet.
        backend.route("/RSMS/lco_getretailer_list.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject retailer : retailers(backend, operator)) {
                    if (retailer.get("status").getAsString().equals("Active")) {
                        JsonObject row = new JsonObject();
                        row.add("id", retailer.get("operator_id"));
                        row.add("name", retailer.get("operator_name"));
                        rows.add(row);
                    }
                }
            }
            return rows;
        });
        backend.route("/RSMS/lco_offline_recharge.do", form -> {
            JsonObject retailer = retailer(backend, form);
            if (retailer == null) {
                return "Invalid retailer";
            }
            double amount = amount(form, "amount");
            if (amount <= 0) {
                return "Invalid amount";
            }
            retailer.addProperty("balance", retailer.get("balance").getAsDouble() + amount);
            JsonObject log = new JsonObject();
            log.addProperty("log_id", backend.nextId("sublco_wallet", "log_id"));
            log.add("retailer_id", retailer.get("operator_id"));
            log.add("operator_id", retailer.get("parent_id"));
            log.addProperty("amount", amount);
            log.addProperty("payment_type", form.get("payment_type"));
            log.addProperty("recharge_date", LocalDate.now() + " " + java.time.LocalTime.now().withNano(0));
            log.addProperty("is_deduction", false);
            log.addProperty("remark", "");
            backend.table("sublco_wallet").add(log);
            return "success";
        });
        // OfflineRechargeHistoryDialog: the wallet recharges from..to (an empty date: no bound).
        backend.route("/RSMS/get_sublco_wallet_recharge_history.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            for (JsonObject log : backend.where("sublco_wallet", "operator_id", operator.get("operator_id"))) {
                if (within(log.get("recharge_date").getAsString(), form.get("from_date"), form.get("to_date"))) {
                    JsonObject retailer = backend.find("operators", "operator_id", log.get("retailer_id"));
                    JsonObject row = new JsonObject();
                    row.add("log_id", log.get("log_id"));
                    row.add("retailer_id", log.get("retailer_id"));
                    row.add("retailer_name", retailer.get("operator_name"));
                    row.add("recharge_date", log.get("recharge_date"));
                    row.add("amount", log.get("amount"));
                    row.add("payment_type", log.get("payment_type"));
                    row.add("is_deduction", log.get("is_deduction"));
                    rows.add(row);
                }
            }
            return rows;
        });
        // RefundDialog: takes a recharge (or part of it) back off the sub-LCO's wallet.
        backend.route("/RSMS/detect_sublco_wallet.do", form -> {
            JsonObject retailer = retailer(backend, form);
            JsonObject log = backend.find("sublco_wallet", "log_id", form.get("log_id"));
            if (retailer == null || log == null || !log.get("retailer_id").equals(retailer.get("operator_id"))) {
                return "Invalid transaction";
            }
            if (log.get("is_deduction").getAsBoolean()) {
                return "Transaction already deducted";
            }
            double amount = amount(form, "amount");
            if (amount <= 0 || amount > log.get("amount").getAsDouble()) {
                return "Amount exceeds the transaction";
            }
            retailer.addProperty("balance", retailer.get("balance").getAsDouble() - amount);
            log.addProperty("is_deduction", true);
            log.addProperty("deducted_amount", amount);
            log.addProperty("remark", form.getOrDefault("remark", ""));
            return "Success";
        });

        // SubLco_NotAllocated_Arealist / SubLco_Allocated_Area_list.
        backend.route("/RSMS/sublcogetall_area_list.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject retailer = retailer(backend, form);
            if (retailer == null) {
                return rows;
            }
            JsonObject operator = backend.operator(form);
            for (JsonObject area : backend.where("areas", "operator_id", operator.get("operator_id"))) {
                if (!area.get("is_delete").getAsBoolean() && allocation(backend, retailer, area.get("area_id").getAsInt()) == null) {
                    rows.add(PackagesArea.areaRow(area, operator));
                }
            }
            return rows;
        });
        backend.route("/RSMS/getareabysublco.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject retailer = retailer(backend, form);
            if (retailer == null) {
                return rows;
            }
            for (JsonObject allocated : backend.where("sublco_areas", "retailer_id", retailer.get("operator_id"))) {
                JsonObject area = backend.find("areas", "area_id", allocated.get("area_id"));
                rows.add(copy(area, "area_id", "area_name", "pincode"));
            }
            return rows;
        });
        backend.route("/RSMS/sublco_area_allocation.do", form -> {
            JsonObject retailer = retailer(backend, form);
            if (retailer == null) {
                return "Invalid retailer";
            }
            for (String id : form.getOrDefault("area_id", "").split(",")) {
                JsonObject area = backend.find("areas", "area_id", id.trim());
                if (area == null || !area.get("operator_id").equals(retailer.get("parent_id"))) {
                    return "Invalid area";
                }
            }
            for (String id : form.get("area_id").split(",")) {
                if (allocation(backend, retailer, Integer.parseInt(id.trim())) == null) {
                    JsonObject row = new JsonObject();
                    row.add("retailer_id", retailer.get("operator_id"));
                    row.addProperty("area_id", Integer.parseInt(id.trim()));
                    backend.table("sublco_areas").add(row);
                }
            }
            return "Area allocated success";
        });
        backend.route("/RSMS/sublco_remove_area.do", form -> {
            JsonObject retailer = retailer(backend, form);
            if (retailer == null) {
                return "Invalid retailer";
            }
            for (String id : form.getOrDefault("remove_area", "").split(",")) {
                JsonObject allocated = id.trim().isEmpty() ? null : allocation(backend, retailer, Integer.parseInt(id.trim()));
                if (allocated == null) {
                    return "Area not allocated";
                }
                backend.table("sublco_areas").remove(allocated);
            }
            return "success";
        });

        // SubLcoDetailsActivity: the sub-LCOs to pick from ("All" first, id 0) and the day-wise
        // totals of their recharges.
        backend.route("/RSMS/lcogetretailerlist5_4.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            JsonObject all = new JsonObject();
            all.addProperty("Retailer_id", 0);
            all.addProperty("Retailer_name", "All");
            rows.add(all);
            for (JsonObject retailer : retailers(backend, operator)) {
                rows.add(listRow(retailer));
            }
            return rows;
        });
        backend.route("/RSMS/geretailerconsolidatedreport.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            double grand = 0;
            for (JsonObject retailer : chosen(backend, operator, form.get("retailer_id"))) {
                Map<String, Double> days = new TreeMap<>();
                for (JsonObject recharge : backend.where("sublco_recharges", "retailer_id", retailer.get("operator_id"))) {
                    String day = recharge.get("transaction_date").getAsString().substring(0, 10);
                    if (within(day, form.get("from_date"), form.get("to_date"))) {
                        days.merge(day, recharge.get("customer_amount").getAsDouble(), Double::sum);
                    }
                }
                for (Map.Entry<String, Double> day : days.entrySet()) {
                    JsonObject row = new JsonObject();
                    row.add("retailer_name", retailer.get("operator_name"));
                    row.addProperty("transaction_date", day.getKey() + " 00:00:00");
                    row.addProperty("total_amount", day.getValue());
                    rows.add(row);
                    grand += day.getValue();
                }
            }
            JsonArray total = new JsonArray();
            JsonObject sum = new JsonObject();
            sum.addProperty("total_customer_amount", grand);
            total.add(sum);
            for (JsonObject row : rows) {
                row.add("total", total);
            }
            return rows;
        });
        // LcoRechageHistoryDialog ("sublcoreport"): one day's recharges by customer, of every
        // sub-LCO (retailer_id 0) or of one.
        backend.route("/RSMS/cosolidate_retailer_rechargereport_bydate.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            double grand = 0;
            for (JsonObject retailer : chosen(backend, operator, form.get("retailer_id"))) {
                JsonObject report = report(backend, retailer, form.get("from_date"));
                if (report != null) {
                    rows.add(report);
                    grand += report.get("sum_customer_amount").getAsDouble();
                }
            }
            for (JsonObject row : rows) {
                row.addProperty("total_customer_amount", grand);
            }
            return rows;
        });

        // RechargeDialog (from MsoFragment): the MSO tops up one of its operators. The call names
        // the operator to top up; the MSO is that operator's parent, whose password it sends.
        backend.route("/RSMS/lcorecharge_v_5_3_1.do", form -> {
            JsonObject target = backend.find("operators", "operator_id", form.get("operator_id"));
            JsonObject mso = target == null ? null : backend.find("operators", "operator_id", target.get("parent_id"));
            if (mso == null || !mso.get("password").getAsString().equals(form.get("op_password"))) {
                return "Invalid operator";
            }
            double amount = amount(form, "amount");
            if (amount <= 0) {
                return "Invalid amount";
            }
            if (amount > mso.get("balance").getAsDouble()) {
                return "Insufficient balance";
            }
            mso.addProperty("balance", mso.get("balance").getAsDouble() - amount);
            target.addProperty("balance", target.get("balance").getAsDouble() + amount);
            JsonObject log = new JsonObject();
            log.add("mso_id", mso.get("operator_id"));
            log.add("operator_id", target.get("operator_id"));
            log.addProperty("amount", amount);
            log.addProperty("remarks", form.get("remarks"));
            log.addProperty("recharge_date", LocalDate.now().toString());
            backend.table("operator_recharges").add(log);
            return "Recharge Success";
        });
    }

    /** The LCO's sub-LCOs. */
    static List<JsonObject> retailers(Backend backend, JsonObject operator) {
        return backend.where("operators", "parent_id", operator.get("operator_id"));
    }

    /** The sub-LCO that the request names by retailer_id, if it is the requesting LCO's; else null. */
    static JsonObject retailer(Backend backend, Map<String, String> form) {
        JsonObject operator = backend.operator(form);
        JsonObject retailer = backend.find("operators", "operator_id", form.get("retailer_id"));
        return operator == null || retailer == null
                || !retailer.get("parent_id").equals(operator.get("operator_id")) ? null : retailer;
    }

    /** Every sub-LCO of the LCO for retailer_id 0, else the one named (none if not the LCO's). */
    private static List<JsonObject> chosen(Backend backend, JsonObject operator, String retailerId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject retailer : retailers(backend, operator)) {
            if ("0".equals(retailerId) || retailer.get("operator_id").getAsString().equals(retailerId)) {
                rows.add(retailer);
            }
        }
        return rows;
    }

    private static JsonObject allocation(Backend backend, JsonObject retailer, int areaId) {
        for (JsonObject row : backend.where("sublco_areas", "retailer_id", retailer.get("operator_id"))) {
            if (row.get("area_id").getAsInt() == areaId) {
                return row;
            }
        }
        return null;
    }

    /** A row of the sub-LCO lists (SubLcoListResponse). */
    private static JsonObject listRow(JsonObject retailer) {
        JsonObject row = new JsonObject();
        row.add("Retailer_id", retailer.get("operator_id"));
        row.add("Retailer_name", retailer.get("operator_name"));
        row.add("contactnumber1", retailer.get("contactnumber1"));
        row.add("contactnumber2", retailer.get("contactnumber2"));
        row.add("address", retailer.get("address"));
        row.add("username", retailer.get("user"));
        row.add("password", retailer.get("password"));
        row.add("status", retailer.get("status"));
        row.add("wallet_balance", retailer.get("balance"));
        return row;
    }

    /** Whether a date (yyyy-MM-dd, maybe with a time) lies from..to; an empty bound is open. */
    private static boolean within(String date, String from, String to) {
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        return (from == null || from.isEmpty() || !day.isBefore(LocalDate.parse(from, DAY)))
                && (to == null || to.isEmpty() || !day.isAfter(LocalDate.parse(to, DAY)));
    }

    /** A date as the report lists read it: yyyy-MM-dd HH:mm:ss. */
    private static String stamp(String date) {
        return date.length() == 10 ? date + " 00:00:00" : date;
    }

    /** One sub-LCO's recharges of one day by customer (DatewiserechargeReportForSubLco), or null. */
    private static JsonObject report(Backend backend, JsonObject retailer, String day) {
        List<JsonObject> recharges = new ArrayList<>();
        for (JsonObject recharge : backend.where("sublco_recharges", "retailer_id", retailer.get("operator_id"))) {
            if (within(recharge.get("transaction_date").getAsString(), day, day)) {
                recharges.add(recharge);
            }
        }
        return report(retailer, recharges, false);
    }

    /**
     * A sub-LCO's recharges by customer (DatewiserechargeReportForSubLco), or null when there are
     * none. The one-sub-LCO range report (individual, SubscribersArea's) gives a product's time of
     * recharge and the end of its expiry day, and its own total; the day report dates both at
     * midnight, and its route adds the total of every sub-LCO.
     */
    static JsonObject report(JsonObject retailer, List<JsonObject> recharges, boolean individual) {
        Map<String, JsonObject> customers = new LinkedHashMap<>();
        double customerSum = 0, lcoSum = 0, commission = 0;
        for (JsonObject recharge : recharges) {
            JsonObject customer = customers.computeIfAbsent(recharge.get("smartcard").getAsString(), card -> {
                JsonObject row = copy(recharge, "customer_name", "box_id", "mobile_no", "address", "smartcard");
                row.addProperty("tcamount", 0.0);
                row.addProperty("tlamount", 0.0);
                row.add("product", new JsonArray());
                return row;
            });
            JsonObject product = new JsonObject();
            product.add("package_name", recharge.get("package_name"));
            product.add("package_type", recharge.get("package_type"));
            product.add("package_customer_amount", recharge.get("customer_amount"));
            product.add("lco_amount", recharge.get("lco_amount"));
            String date = recharge.get("transaction_date").getAsString();
            String expiry = recharge.get("expiry_date").getAsString();
            product.addProperty("transaction_date", individual ? date + " " + recharge.get("time").getAsString() : stamp(date));
            product.addProperty("expiry_date", individual ? expiry + " 23:59:59" : stamp(expiry));
            customer.getAsJsonArray("product").add(product);
            customer.addProperty("tcamount", customer.get("tcamount").getAsDouble() + recharge.get("customer_amount").getAsDouble());
            customer.addProperty("tlamount", customer.get("tlamount").getAsDouble() + recharge.get("lco_amount").getAsDouble());
            customerSum += recharge.get("customer_amount").getAsDouble();
            lcoSum += recharge.get("lco_amount").getAsDouble();
            commission += recharge.get("lco_commission").getAsDouble();
        }
        if (customers.isEmpty()) {
            return null;
        }
        JsonObject report = new JsonObject();
        report.add("Retailer_id", retailer.get("operator_id"));
        report.add("retailer_name", retailer.get("operator_name"));
        report.addProperty("sum_customer_amount", customerSum);
        report.addProperty("sum_lco_amount", lcoSum);
        report.addProperty("sum_lco_commission", commission);
        if (individual) {
            report.addProperty("total_customer_amount", customerSum);
        }
        JsonArray list = new JsonArray();
        customers.values().forEach(list::add);
        report.add("customer", list);
        return report;
    }
}

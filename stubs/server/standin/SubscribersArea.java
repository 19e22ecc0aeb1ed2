/* The backend stand-in's routes for: Subscribers: create, find, look at and edit them.
 * Subscribers are rows of the table subscribers (their area, street, ID and address proofs of the
 * tables id_proofs and address_proofs); a subscriber's smartcards are rows of smartcards (its
 * packages rows of card_packages), and cards not yet given to a subscriber are rows of card_stock,
 * by CAS (cas_types). The new-subscriber checks answer 2 for a value that is already taken, 1
 * otherwise. A card's status is "New", "Active", "Expired" or "Deactive" (with "suspended" true
 * while suspended). Sub-LCO recharges (sublco_recharges) are seeded only, dated days_ago before
 * today; the notification count is that of today's. The message page's address is the operator's
 * chat_url. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.DAY;
import static standin.Backend.copy;
import static standin.Backend.fullName;
import static standin.Backend.within;

class SubscribersArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
        for (JsonObject recharge : backend.table("sublco_recharges")) {
            if (recharge.has("days_ago")) {
                recharge.addProperty("transaction_date",
                        LocalDate.now().minusDays(recharge.get("days_ago").getAsInt()).toString());
            }
        }
        backend.route("/RSMS/lcogetallidproof.do", form -> backend.operator(form) == null
                ? new ArrayList<>() : backend.table("id_proofs"));
        backend.route("/RSMS/lcogetalladdressproof.do", form -> backend.operator(form) == null
                ? new ArrayList<>() : backend.table("address_proofs"));
        backend.route("/RSMS/lcogetallcastype.do", form -> backend.operator(form) == null
                ? new ArrayList<>() : backend.table("cas_types"));
        Backend.Route streets = form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            for (JsonObject street : backend.where("streets", "area_id", form.get("area_id"))) {
                if (operator != null && street.get("operator_id").equals(operator.get("operator_id"))
                        && !street.get("is_delete").getAsBoolean()) {
                    rows.add(copy(street, "street_id", "street_name"));
                }
            }
            return rows;
        };
        // (/RSMS/lcogetallstreetlistbyareaid.do, the same list for the forms, is CardActivationArea's.)
        backend.route("/RSMS/lcogetallstreetlistbyareaid_5_5.do", streets);

        backend.route("/RSMS/lcocheckmobileno.do", form -> taken(backend, form, "mobile_no", form.get("mobile_no"), null));
        backend.route("/RSMS/lcocheckmail.do", form -> taken(backend, form, "email", form.get("email"), null));
        backend.route("/RSMS/lcocheckformidno.do", form -> taken(backend, form, "cas_form_id", form.get("form_id"), null));
        backend.route("/RSMS/lcocheckmobilenobysubscriber.do",
                form -> taken(backend, form, "mobile_no", form.get("mobile_no"), form.get("sub_id")));

        backend.route("/RSMS/lcoaddsubscriber_5_3_1.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid operator credentials";
            }
            if (taken(backend, form, "mobile_no", form.get("mobile_no"), null) == 2) {
                return "Mobile number already exists";
            }
            int id = Math.max(5001, backend.nextId("subscribers", "id"));
            JsonObject sub = new JsonObject();
            sub.addProperty("id", id);
            sub.add("operator_id", operator.get("operator_id"));
            String[][] fields = {{"customer_name", "customer_name"}, {"customer_name_last", "customer_name_l"},
                    {"father_name", "father_name"}, {"date_of_birth", "date_of_birth"}, {"mobile_no", "mobile_no"},
                    {"landline_number", "landline_no"}, {"email", "email"}, {"cas_form_id", "casform_id"},
                    {"install_address", "install_address"}, {"billing_address", "address"},
                    {"id_proof_number", "id_proof"}, {"address_proof_number", "address_proof"},
                    {"form_submission_date", "form_submission_date"}};
            for (String[] field : fields) {
                sub.addProperty(field[0], form.getOrDefault(field[1], ""));
            }
            for (String key : new String[]{"area_id", "street_id", "id_proof_id", "address_proof_id"}) {
                sub.addProperty(key, Integer.parseInt(form.get(key)));
            }
            sub.addProperty("employee_name", "");
            sub.addProperty("photo", "");
            sub.addProperty("customer_type", "Residential");
            backend.table("subscribers").add(sub);
            return "Subscriber Added Successfully";
        });
        backend.route("/RSMS/Subscribereditdetails_5_3_1.do", form -> {
            JsonObject sub = subscriber(backend, form);
            if (sub == null) {
                return "Invalid subscriber";
            }
            if (taken(backend, form, "mobile_no", form.get("mobilenumber"), form.get("subscriberid")) == 2) {
                return "Mobile number already exists";
            }
            String[][] fields = {{"customer_name", "subscribername"}, {"customer_name_last", "subscriberlastname"},
                    {"father_name", "fathername"}, {"date_of_birth", "dateofbirth"},
                    {"billing_address", "billingaddress"}, {"mobile_no", "mobilenumber"},
                    {"form_submission_date", "formsubmissiondate"}, {"address_proof_number", "addressproofnumber"},
                    {"id_proof_number", "idproofnumber"}};
            for (String[] field : fields) {
                sub.addProperty(field[0], form.get(field[1]));
            }
            sub.addProperty("address_proof_id", Integer.parseInt(form.get("addressproofname")));
            sub.addProperty("id_proof_id", Integer.parseInt(form.get("idproofname")));
            sub.addProperty("area_id", Integer.parseInt(form.get("area_id")));
            sub.addProperty("street_id", Integer.parseInt(form.get("street_id")));
            return "Subscriber Details Update Success";
        });
        backend.route("/RSMS/lcogetsmartcardpersonaldetails.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject sub = subscriber(backend, form);
            if (sub != null) {
                JsonObject row = sub.deepCopy();
                row.add("area_name", name(backend, "areas", "area_id", sub.get("area_id"), "area_name"));
                row.add("street_name", name(backend, "streets", "street_id", sub.get("street_id"), "street_name"));
                row.add("id_proof_name", name(backend, "id_proofs", "id_proof_id", sub.get("id_proof_id"), "id_proof_name"));
                row.add("address_proof_name", name(backend, "address_proofs", "address_proof_id",
                        sub.get("address_proof_id"), "address_proof_name"));
                row.add("operator_name", backend.operator(form).get("operator_name"));
                row.addProperty("username", portalUser(sub));
                row.addProperty("password", portalPassword(sub));
                rows.add(row);
            }
            return rows;
        });

        // The subscriber lists (SmartCardTotalResponse): one row a subscriber, with its first card.
        backend.route("/RSMS/lcogetallsubscriberlistbysearchid.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            String text = form.getOrDefault("search_name", "").toLowerCase();
            if (operator != null) {
                for (JsonObject sub : backend.where("subscribers", "operator_id", operator.get("operator_id"))) {
                    JsonObject row = listRow(backend, sub, firstCard(backend, sub));
                    for (String key : new String[]{"customer_name", "mobile_no", "smartcard", "box_id"}) {
                        if (row.get(key).getAsString().toLowerCase().contains(text)) {
                            rows.add(row);
                            break;
                        }
                    }
                }
            }
            if (rows.isEmpty()) {
                // The backend's "none found": one row with sub_id 0.
                JsonObject none = new JsonObject();
                none.addProperty("sub_id", 0);
                rows.add(none);
            }
            return rows;
        });
        backend.route("/RSMS/lcogetsubscrierlist_byarea.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject sub : backend.where("subscribers", "operator_id", operator.get("operator_id"))) {
                    if (("0".equals(form.get("area_id")) || sub.get("area_id").getAsString().equals(form.get("area_id")))
                            && ("0".equals(form.get("street_id")) || sub.get("street_id").getAsString().equals(form.get("street_id")))) {
                        rows.add(listRow(backend, sub, firstCard(backend, sub)));
                    }
                }
            }
            return rows;
        });
        backend.route("/RSMS/lcogetproduct_count.do", form -> {
            Map<String, JsonObject> counts = new LinkedHashMap<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject card : backend.where("smartcards", "operator_id", operator.get("operator_id"))) {
                    for (JsonObject held : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
                        JsonObject pack = backend.find("packages", "package_id", held.get("package_id"));
                        JsonObject count = counts.computeIfAbsent(pack.get("package_id").getAsString(), id -> {
                            JsonObject row = new JsonObject();
                            row.addProperty("reference_id", id);
                            row.addProperty("package_id", id);
                            row.add("package_name", pack.get("package_name"));
                            row.addProperty("castype", card.get("cas_id").getAsString());
                            row.addProperty("active_count", "0");
                            row.addProperty("deactive_count", "0");
                            row.addProperty("totalcount", "0");
                            row.addProperty("notused_count", "0");
                            return row;
                        });
                        String key = "Active".equals(held.get("status").getAsString()) ? "active_count" : "deactive_count";
                        count.addProperty(key, String.valueOf(count.get(key).getAsInt() + 1));
                        count.addProperty("totalcount", String.valueOf(count.get("totalcount").getAsInt() + 1));
                    }
                }
            }
            return new ArrayList<>(counts.values());
        });
        backend.route("/RSMS/lcogetsublistby_pakcage_status_5_3.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            boolean active = "Active".equals(form.get("status"));
            for (JsonObject held : backend.where("card_packages", "package_id", form.get("reference_id"))) {
                JsonObject card = backend.find("smartcards", "smartcard", held.get("smartcard").getAsString());
                if (card != null && card.get("operator_id").equals(operator.get("operator_id"))
                        && "Active".equals(held.get("status").getAsString()) == active) {
                    JsonObject sub = backend.find("subscribers", "id", card.get("subscriber_id"));
                    if (sub != null) {
                        JsonObject row = listRow(backend, sub, card);
                        row.add("expiry_date", held.get("expiry_date"));
                        row.add("expiry", held.get("expiry_date"));
                        rows.add(row);
                    }
                }
            }
            return rows;
        });

        // SubscriberDetails: a subscriber's cards, and one card's details.
        backend.route("/RSMS/lcogetallsubscriberlistbysubid.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject sub = subscriber(backend, form);
            if (sub != null) {
                for (JsonObject card : backend.where("smartcards", "subscriber_id", sub.get("id"))) {
                    JsonObject row = new JsonObject();
                    row.add("smartcard", card.get("smartcard"));
                    rows.add(row);
                }
                if (rows.isEmpty()) {
                    // The backend's "no card": the card "0".
                    JsonObject none = new JsonObject();
                    none.addProperty("smartcard", "0");
                    rows.add(none);
                }
            }
            return rows;
        });
        backend.route("/RSMS/lcogetsmartcarddetails_6_0.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            if (operator == null || card == null || !card.get("operator_id").equals(operator.get("operator_id"))) {
                return rows;
            }
            rows.add(cardDetails(backend, operator, card));
            return rows;
        });

        // NewSmartCardDialogSubscriberList: the operator's cards in stock, and giving one out.
        backend.route("/RSMS/lcogetallsmartcardlistbyoperatorid.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject stock : backend.where("card_stock", "operator_id", operator.get("operator_id"))) {
                    if (stock.get("cas_id").getAsString().equals(form.get("castype"))) {
                        JsonObject row = new JsonObject();
                        row.add("smartcard", stock.get("smartcard"));
                        rows.add(row);
                    }
                }
            }
            return rows;
        });
        backend.route("/RSMS/lcogetboxidbysmartcard.do", form -> {
            JsonObject stock = backend.find("card_stock", "smartcard", form.get("smartcard"));
            return backend.operator(form) == null || stock == null ? "0" : stock.get("box_id").getAsString();
        });
        backend.route("/RSMS/lcoaddsmartcardtosubscriber.do", form -> {
            JsonObject sub = subscriber(backend, form);
            JsonObject stock = backend.find("card_stock", "smartcard", form.get("smartcard"));
            if (sub == null) {
                return "Invalid subscriber";
            }
            if (stock == null || !stock.get("operator_id").equals(sub.get("operator_id"))) {
                return "Smartcard not available";
            }
            backend.table("card_stock").remove(stock);
            JsonObject card = new JsonObject();
            card.add("smartcard", stock.get("smartcard"));
            card.add("subscriber_id", sub.get("id"));
            card.add("operator_id", sub.get("operator_id"));
            card.addProperty("box_id", form.get("box_id"));
            card.add("cas_id", stock.get("cas_id"));
            card.add("cas_name", stock.get("cas_name"));
            card.addProperty("status", "New");
            card.addProperty("pin", "0000");
            card.addProperty("pvr", false);
            card.addProperty("chip_id", "");
            card.addProperty("activation_date", "");
            card.addProperty("expiry_date", "");
            backend.table("smartcards").add(card);
            return "Smartcard Added Successfully";
        });

        // CashCollectionActivity: a card's bills (table bills, kept by BillsArea) due in a range; none: an empty list.
        backend.route("/RSMS/getsmartcard_bill_collection_list.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            LocalDate from = LocalDate.parse(form.get("from_date"), DAY);
            LocalDate to = LocalDate.parse(form.get("to_date"), DAY);
            double paid = 0, unpaid = 0, extra = 0;
            JsonArray content = new JsonArray();
            for (JsonObject bill : backend.where("bills", "smartcard", form.get("smartcard"))) {
                LocalDate due = LocalDate.parse(bill.get("due_date").getAsString(), DAY);
                if (bill.get("operator_id").equals(operator.get("operator_id")) && within(due, from, to)) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"due_date", "packages", "expiry_date", "collection_date",
                            "due_amount", "paid_amount", "old_balance", "new_balance", "extra_amount"}) {
                        row.addProperty(key, bill.get(key).getAsString());
                    }
                    content.add(row);
                    paid += bill.get("paid_amount").getAsDouble();
                    unpaid += bill.get("new_balance").getAsDouble();
                    extra += bill.get("extra_amount").getAsDouble();
                }
            }
            if (content.size() == 0) {
                return reply;
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("total_paid_amount", String.valueOf(paid));
            totals.addProperty("total_unpaid_amount", String.valueOf(unpaid));
            totals.addProperty("total_extra_amount", String.valueOf(extra));
            totals.add("content", content);
            reply.add(totals);
            return reply;
        });

        // DynamicReportActivity: the address of the operator's message page ("" when it has none).
        backend.route("/RSMS/lcogetchatapi.do", form -> {
            JsonObject operator = backend.operator(form);
            return operator == null || !operator.has("chat_url") ? "" : operator.get("chat_url").getAsString();
        });

        // NotificationCountDialog: today's recharges by the operator's sub-LCOs (none: an empty list).
        backend.route("/RSMS/lcogetconsolidate_report_sublco_5_3_1.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonObject retailer : SubLcoArea.retailers(backend, operator)) {
                List<JsonObject> recharges = recharges(backend, retailer, form.get("from_date"), form.get("to_date"));
                if (!recharges.isEmpty()) {
                    double sum = 0;
                    for (JsonObject recharge : recharges) {
                        sum += recharge.get("customer_amount").getAsDouble();
                    }
                    JsonObject row = new JsonObject();
                    row.add("retailer_id", retailer.get("operator_id"));
                    row.add("retailer_name", retailer.get("operator_name"));
                    row.addProperty("count", recharges.size());
                    row.addProperty("retailer_total", sum);
                    list.add(row);
                    total += recharges.size();
                }
            }
            if (total > 0) {
                JsonObject report = new JsonObject();
                report.addProperty("total_count", total);
                report.add("list", list);
                reply.add(report);
            }
            return reply;
        });
        // LcoRechageHistoryDialog ("sublcoindividualreport"): one sub-LCO's recharges in a range.
        backend.route("/RSMS/sublcogetrecharge_report_by_date.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject retailer = SubLcoArea.retailer(backend, form);
            if (retailer == null) {
                return reply;
            }
            JsonObject report = SubLcoArea.report(retailer,
                    recharges(backend, retailer, form.get("from_date"), form.get("to_date")), true);
            if (report != null) {
                reply.add(report);
            }
            return reply;
        });
    }

    /** 2 when another of the operator's subscribers (not the one named by exceptId) holds the value, else 1. */
    private static int taken(Backend backend, Map<String, String> form, String field, String value, String exceptId) {
        JsonObject operator = backend.operator(form);
        if (operator == null || value == null || value.isEmpty()) {
            return 1;
        }
        for (JsonObject sub : backend.where("subscribers", field, value)) {
            if (sub.get("operator_id").equals(operator.get("operator_id")) && !sub.get("id").getAsString().equals(exceptId)) {
                return 2;
            }
        }
        return 1;
    }

    /** The operator's subscriber that the request names (sub_id or subscriberid), or null. */
    static JsonObject subscriber(Backend backend, Map<String, String> form) {
        JsonObject operator = backend.operator(form);
        JsonObject sub = backend.find("subscribers", "id", form.getOrDefault("sub_id", form.get("subscriberid")));
        return operator == null || sub == null || !sub.get("operator_id").equals(operator.get("operator_id")) ? null : sub;
    }

    private static JsonElement name(Backend backend, String table, String key, JsonElement id, String field) {
        JsonObject row = backend.find(table, key, id);
        return row == null ? null : row.get(field);
    }

    private static JsonObject firstCard(Backend backend, JsonObject sub) {
        List<JsonObject> cards = backend.where("smartcards", "subscriber_id", sub.get("id"));
        return cards.isEmpty() ? null : cards.get(0);
    }

    /** The subscriber's login to the subscriber portal: its own, else its mobile number and "sub" + its id. */
    static String portalUser(JsonObject sub) {
        return sub.has("portal_username") ? sub.get("portal_username").getAsString() : sub.get("mobile_no").getAsString();
    }

    static String portalPassword(JsonObject sub) {
        return sub.has("portal_password") ? sub.get("portal_password").getAsString() : "sub" + sub.get("id").getAsString();
    }

    /**
     * The login edit of the subscriber lists (changeloginsub: sub_id, password, is_lock): sets the
     * portal password and its switch. Its path is CardActivationArea's recharge by amount's too,
     * whose route hands it the calls without recharge_amount.
     */
    static String editPortalLogin(Backend backend, Map<String, String> form) {
        JsonObject sub = subscriber(backend, form);
        if (sub == null) {
            return backend.operator(form) == null ? "Invalid operator" : "Invalid subscriber";
        }
        sub.addProperty("portal_password", form.get("password"));
        sub.addProperty("portal_lock", Boolean.parseBoolean(form.get("is_lock")));
        return "success";
    }

    /** A row of the subscriber lists (SmartCardTotalResponse); card may be null. */
    private static JsonObject listRow(Backend backend, JsonObject sub, JsonObject card) {
        JsonObject row = new JsonObject();
        row.add("sub_id", sub.get("id"));
        row.addProperty("customer_name", fullName(sub));
        row.add("mobile_no", sub.get("mobile_no"));
        row.add("address", sub.get("install_address"));
        row.add("operator_id", sub.get("operator_id"));
        row.add("operator_name", name(backend, "operators", "operator_id", sub.get("operator_id"), "operator_name"));
        row.add("area", name(backend, "areas", "area_id", sub.get("area_id"), "area_name"));
        row.addProperty("username", portalUser(sub));
        row.addProperty("password", portalPassword(sub));
        row.add("photo", sub.get("photo"));
        row.addProperty("is_lock", sub.has("portal_lock") && sub.get("portal_lock").getAsBoolean());
        String[] cardKeys = {"smartcard", "box_id", "cas_name", "status", "expiry_date"};
        for (String key : cardKeys) {
            row.addProperty(key, card == null || !card.has(key) ? "" : card.get(key).getAsString());
        }
        row.add("expiry", row.get("expiry_date"));
        row.addProperty("card_recuring", card != null && card.has("recurring") && card.get("recurring").getAsBoolean());
        row.addProperty("package_name", card == null ? "" : PackagesArea.basePackageName(backend, card));
        return row;
    }

    /** One card's details as SmartCardDetails reads them (SmartCardListResponse). */
    private static JsonObject cardDetails(Backend backend, JsonObject operator, JsonObject card) {
        JsonObject sub = backend.find("subscribers", "id", card.get("subscriber_id"));
        String status = card.get("status").getAsString();
        JsonObject row = new JsonObject();
        row.add("smartcard", card.get("smartcard"));
        row.add("box_id", card.get("box_id"));
        row.add("cas_id", card.get("cas_id"));
        row.add("cas_name", card.get("cas_name"));
        row.addProperty("status", status.equals("New") ? 0 : status.startsWith("Deactiv") ? 2 : 1);
        row.addProperty("expiry_status", status.equals("Expired") ? "Expired" : "Not Expired");
        row.addProperty("smartcard_status", String.valueOf(card.has("suspended") && card.get("suspended").getAsBoolean()));
        String expiry = card.get("expiry_date").getAsString();
        if (!expiry.isEmpty()) {
            row.addProperty("expiry_date", expiry);
            row.addProperty("expiry", expiry);
            row.addProperty("remaining_days", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry))));
        }
        row.add("pin_number", card.get("pin"));
        boolean pvr = card.has("pvr") && card.get("pvr").getAsBoolean();
        row.addProperty("pvr", pvr);
        row.addProperty("pvr_status", pvr ? "Enabled" : "Disabled");
        row.add("chip_id", card.get("chip_id"));
        row.addProperty("card_recuring", card.has("recurring") && card.get("recurring").getAsBoolean());
        boolean forceMsg = card.has("force_msg") && card.get("force_msg").getAsBoolean();
        row.addProperty("force_msg", forceMsg);
        for (String key : new String[]{"btn_send_msg", "btn_pin_change", "btn_force_tune", "btn_pvr_change", "edit_chip_iD"}) {
            row.addProperty(key, true);
        }
        row.addProperty("pin_reset", false);
        row.addProperty("logout", false);
        row.addProperty("alert_dlg", false);
        row.add("op_balance", operator.get("balance"));
        row.addProperty("package_id", 0); // a card without a base package (a new one)
        int addons = 0, alacarte = 0;
        for (JsonObject held : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            JsonObject pack = backend.find("packages", "package_id", held.get("package_id"));
            int type = pack.get("product_type").getAsInt();
            if (held.get("status").getAsString().matches("Removed|Cancelled|Changed")) {
                continue; // products that CardPackagesArea has ended
            }
            if (type == 1) {
                row.add("package_name", pack.get("package_name"));
                row.add("product_name", pack.get("package_name"));
                row.add("package_id", pack.get("package_id"));
                row.add("package_rate", pack.get("customer_amount"));
            } else if (type == 2) {
                addons++;
            } else if (type == 3) {
                alacarte++;
            }
        }
        row.addProperty("addon_count", String.valueOf(addons));
        row.addProperty("alacarte_count", String.valueOf(alacarte));
        if (sub != null) {
            row.add("subscriber_name", sub.get("customer_name"));
            row.add("subscriber_last_name", sub.get("customer_name_last"));
            row.add("mobile_no", sub.get("mobile_no"));
            row.add("email", sub.get("email"));
            row.add("address", sub.get("billing_address"));
            row.add("installation_address", sub.get("install_address"));
            row.add("date_of_birth", sub.get("date_of_birth"));
            row.add("father_name", sub.get("father_name"));
            row.add("area_id", sub.get("area_id"));
            row.add("street_id", sub.get("street_id"));
        }
        row.add("operator_id", operator.get("operator_id"));
        row.add("operator_name", operator.get("operator_name"));
        return row;
    }

    /** The sub-LCO's recharges dated from..to (yyyy-M-d; both empty: today). */
    private static List<JsonObject> recharges(Backend backend, JsonObject retailer, String from, String to) {
        LocalDate start = from == null || from.isEmpty() ? LocalDate.now() : LocalDate.parse(from, DAY);
        LocalDate end = to == null || to.isEmpty() ? LocalDate.now() : LocalDate.parse(to, DAY);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject recharge : backend.where("sublco_recharges", "retailer_id", retailer.get("operator_id"))) {
            LocalDate date = LocalDate.parse(recharge.get("transaction_date").getAsString());
            if (within(date, start, end)) {
                rows.add(recharge);
            }
        }
        return rows;
    }
}

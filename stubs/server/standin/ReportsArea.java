/* The backend stand-in's routes for: Dashboard, reports and accounts. Every report is computed
 * from the records for the dates and filters asked: the smartcards and subscribers (dashboard
 * counts and their lists, recurring), and the operator's wallet ledger in the table
 * "transactions" (WALLET top-ups and REFUNDs credit the wallet, RECHARGEs debit it; balances are
 * worked back from the operator's current balance). The server-defined reports are described in
 * "reports.json", the ledger's filters in "report_filters.json". */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Backend.DAY;
import static standin.Backend.copy;
import static standin.Backend.within;

class ReportsArea implements Backend.Area {

    /** Cards per page of the recurring list. */
    static final int RECURRING_PAGE_SIZE = 2;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        // Dashboard: status-wise counts, each the size of the list its tile opens.
        backend.route("/RSMS/lcoget_dashboardcount.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            int id = operator.get("operator_id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("active_subscription", String.valueOf(cardsOfReport(id, 1).size()));
            row.addProperty("expiered_subscription", String.valueOf(cardsOfReport(id, 2).size()));
            row.addProperty("suspend_count", String.valueOf(cardsOfReport(id, 3).size()));
            row.addProperty("total_smartcard", String.valueOf(connections(id, 1).size()));
            row.addProperty("today_expiry_count", String.valueOf(cardsOfReport(id, 5).size()));
            row.addProperty("tomorrow_expiry", String.valueOf(cardsOfReport(id, 6).size()));
            row.addProperty("yesterday_expiry_count", String.valueOf(cardsOfReport(id, 11).size()));
            row.addProperty("active_count", String.valueOf(cardsOfReport(id, 7).size()));
            row.addProperty("deactive_count", String.valueOf(cardsOfReport(id, 8).size()));
            row.addProperty("new_smartcard", String.valueOf(connections(id, 0).size()));
            row.addProperty("new_subscriber", String.valueOf(newSubscriberCards(id).size()));
            int notAllocated = 0;
            for (JsonObject card : backend.where("smartcards", "operator_id", id)) {
                if (subscriberOf(card) == null) {
                    notAllocated++;
                }
            }
            row.addProperty("not allocated_count", String.valueOf(notAllocated));
            row.addProperty("today_recharge_amount", sumToday(id, "RECHARGE", "customer_amount"));
            rows.add(row);
            return rows;
        });
        backend.route("/RSMS/get_subscriber_list_6_0.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject card : cardsOfReport(operator.get("operator_id").getAsInt(),
                        Integer.parseInt(form.getOrDefault("report_id", "0")))) {
                    rows.add(cardRow(card));
                }
            }
            return rows;
        });
        backend.route("/RSMS/lcogettotal_connection_report.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject card : connections(operator.get("operator_id").getAsInt(),
                        Integer.parseInt(form.getOrDefault("status", "1")))) {
                    rows.add(cardRow(card));
                }
            }
            return rows;
        });
        backend.route("/RSMS/newsubscriberlist.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator != null) {
                for (JsonObject card : newSubscriberCards(operator.get("operator_id").getAsInt())) {
                    rows.add(cardRow(card));
                }
            }
            return rows;
        });

        // Month-wise chart: this month's subscriptions (recharges), per package.
        backend.route("/RSMS/lco_getcurrentmonthsubscription_count.do", form -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return rows;
            }
            YearMonth month = YearMonth.now();
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonObject row : ledger(operator)) {
                if (type(row).equals("RECHARGE") && YearMonth.from(date(row)).equals(month)) {
                    counts.merge(row.get("package_id").getAsInt(), 1, Integer::sum);
                }
            }
            for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("month_year", month.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)));
                row.addProperty("package_id", count.getKey());
                row.addProperty("package_name", packageOf(count.getKey()).get("package_name").getAsString());
                row.addProperty("subscription_count", count.getValue());
                rows.add(row);
            }
            return rows;
        });

        // LCO recharge report: recharges and refunds of the range (empty dates: this month),
        // grouped by card.
        backend.route("/RSMS/lco_getlast_recharge_report_new.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            String from = form.getOrDefault("from_date", "");
            String to = form.getOrDefault("to_date", "");
            if (from.isEmpty() || to.isEmpty()) {
                from = YearMonth.now().atDay(1).toString();
                to = LocalDate.now().toString();
            }
            Map<String, JsonObject> customers = new LinkedHashMap<>();
            double customerTotal = 0;
            double msoTotal = 0;
            int count = 0;
            for (JsonObject row : inRange(ledger(operator), from, to)) {
                String type = type(row);
                if (!type.equals("RECHARGE") && !type.equals("REFUND")) {
                    continue;
                }
                boolean refund = type.equals("REFUND");
                String smartcard = row.get("smartcard").getAsString();
                JsonObject customer = customers.computeIfAbsent(smartcard, this::historyCustomer);
                JsonObject pack = packageOf(row.get("package_id").getAsInt());
                double customerAmount = row.get("customer_amount").getAsDouble();
                double lcoAmount = row.get("amount").getAsDouble();
                JsonObject product = new JsonObject();
                product.addProperty("packagename", pack.get("package_name").getAsString());
                product.addProperty("package_type", pack.get("product_type_name").getAsString());
                product.addProperty("customer_amount", customerAmount);
                product.addProperty("lco_amount", lcoAmount);
                product.addProperty("lco_commission", customerAmount - lcoAmount);
                product.addProperty("amount", customerAmount);
                product.addProperty("mrp", pack.get("customer_amount").getAsDouble());
                product.addProperty("tax", pack.get("tax").getAsDouble());
                product.addProperty("is_refund", refund);
                product.addProperty("transaction_date", row.get("date").getAsString());
                // The list reads both dates as "yyyy-MM-dd HH:mm:ss".
                product.addProperty("expiry_date", row.get("expiry_date").getAsString() + " 23:59:59");
                product.addProperty("current_balnce", row.get("balance_after").getAsDouble());
                customer.getAsJsonArray("product").add(product);
                customerTotal += refund ? -customerAmount : customerAmount;
                msoTotal += refund ? -lcoAmount : lcoAmount;
                count++;
            }
            if (count == 0) {
                return reply;
            }
            JsonObject report = new JsonObject();
            report.addProperty("cus_amt", customerTotal);
            report.addProperty("lco_amt", customerTotal - msoTotal);
            report.addProperty("mso_amt", msoTotal);
            report.addProperty("count", count);
            JsonArray content = new JsonArray();
            customers.values().forEach(content::add);
            report.add("content", content);
            reply.add(report);
            return reply;
        });
        // Refreshing a card sends its entitlements to the CAS again: the card notes when.
        backend.route("/RSMS/smartcard_refersh.do", form -> {
            JsonObject operator = backend.operator(form);
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            if (operator == null || card == null || card.get("operator_id").getAsInt() != operator.get("operator_id").getAsInt()) {
                return "Invalid Smartcard";
            }
            card.addProperty("last_refresh", LocalDateTime.now().withNano(0).toString());
            return "Success";
        });

        // Recurring (auto-renew): pages of cards, by search text and by the card's flag.
        backend.route("/RSMS/lcoget_recuring_pagecount.do", form -> pageCount(form, null));
        backend.route("/RSMS/lcoget_recuring_pagecount_by_status_5_3_1.do",
                form -> pageCount(form, form.get("recuring_status")));
        backend.route("/RSMS/lcogetresuringsubriberlist_5_3_1.do", form -> recurringPage(form, null));
        backend.route("/RSMS/lcogetsubscriberlist_byrecuringstatus_5_3_1.do",
                form -> recurringPage(form, form.get("recuring_status")));
        backend.route("/RSMS/lcoupdaterecuringforsmartcard.do", form -> {
            // Sends no operator_id: the card's operator must hold the password.
            JsonObject card = backend.find("smartcards", "smartcard", form.get("smartcard"));
            JsonObject operator = card == null ? null
                    : backend.find("operators", "operator_id", card.get("operator_id").getAsInt());
            if (operator == null || !operator.get("password").getAsString().equals(form.get("op_password"))) {
                return "Invalid Smartcard";
            }
            card.addProperty("card_recuring", Boolean.parseBoolean(form.get("is_recuring")));
            return "Success";
        });
        backend.route("/RSMS/lcoupdaterecuringobysmartcard.do", form -> {
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return "Invalid Operator";
            }
            for (JsonObject product : backend.where("card_packages", "smartcard", form.get("smartcard"))) {
                if (product.get("package_id").getAsString().equals(form.get("package_id"))) {
                    product.addProperty("is_recuring", Boolean.parseBoolean(form.get("is_recuring")));
                    return "Success";
                }
            }
            return "Package not found";
        });

        // Balance sheet: the month's summary, and the transactions of a date range.
        backend.route("/RSMS/monthwise_lco_report.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            YearMonth month = YearMonth.of(Integer.parseInt(form.get("year")), Integer.parseInt(form.get("month")));
            List<JsonObject> ledger = ledger(operator);
            double previous = balanceBefore(operator, ledger, month.atDay(1));
            double end = balanceBefore(operator, ledger, month.plusMonths(1).atDay(1));
            double added = 0, recharged = 0, refunded = 0, deducted = 0;
            double[] byType = new double[4];
            for (JsonObject row : ledger) {
                if (!YearMonth.from(date(row)).equals(month)) {
                    continue;
                }
                double amount = row.get("amount").getAsDouble();
                switch (type(row)) {
                    case "WALLET": added += amount; break;
                    case "REFUND": refunded += amount; break;
                    case "RECHARGE":
                        recharged += amount;
                        int productType = packageOf(row.get("package_id").getAsInt()).get("product_type").getAsInt();
                        if (productType >= 1 && productType <= 3) {
                            byType[productType] += amount;
                        }
                        break;
                    default: deducted += amount;
                }
            }
            JsonObject sheet = new JsonObject();
            sheet.addProperty("recharge_amount", recharged);
            sheet.addProperty("refund_amount", refunded);
            sheet.addProperty("baseamount", byType[1]);
            sheet.addProperty("addonamount", byType[2]);
            sheet.addProperty("alacarteamount", byType[3]);
            sheet.addProperty("previousbalance", previous);
            sheet.addProperty("newlyadded", added);
            sheet.addProperty("monthenbal", end);
            sheet.addProperty("detuction_amount", deducted);
            sheet.addProperty("today_balance", operator.get("balance").getAsDouble());
            sheet.addProperty("today_recharge_amount", sumToday(operator.get("operator_id").getAsInt(), "RECHARGE", "customer_amount"));
            sheet.addProperty("today_lco_amount", sumToday(operator.get("operator_id").getAsInt(), "RECHARGE", "amount"));
            sheet.addProperty("today_lco_commission", sumToday(operator.get("operator_id").getAsInt(), "RECHARGE", "customer_amount")
                    - sumToday(operator.get("operator_id").getAsInt(), "RECHARGE", "amount"));
            sheet.addProperty("today_refund", sumToday(operator.get("operator_id").getAsInt(), "REFUND", "amount"));
            reply.add(sheet);
            return reply;
        });
        backend.route("/RSMS/recharge_history_datewise_report.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            for (JsonObject row : inRange(ledger(operator), form.get("from_date"), form.get("to_date"))) {
                JsonObject card = backend.find("smartcards", "smartcard", row.get("smartcard").getAsString());
                JsonObject pack = backend.find("packages", "package_id", row.get("package_id").getAsInt());
                JsonObject out = new JsonObject();
                out.addProperty("cutomer_name", customerName(card));
                out.addProperty("smartcard", row.get("smartcard").getAsString());
                out.addProperty("transaction_type", groupName(row));
                out.addProperty("packagename", pack == null ? "" : pack.get("package_name").getAsString());
                out.addProperty("days", pack == null ? "" : pack.get("days").getAsString());
                out.addProperty("transaction_date", row.get("date").getAsString());
                out.addProperty("expirydate", row.get("expiry_date").getAsString());
                out.addProperty("beforebalance", money(row.get("balance_before").getAsDouble()));
                out.addProperty("amount", money(row.get("amount").getAsDouble()));
                out.addProperty("afterbalance", money(row.get("balance_after").getAsDouble()));
                out.addProperty("remarks1", row.get("remarks").getAsString());
                reply.add(out);
            }
            return reply;
        });

        // Accounts ledger: credit, debit and running balance by date and filter, and totals.
        backend.route("/RSMS/Lco_Accounts_Report.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            String only = "";
            for (JsonObject filter : backend.where("report_filters", "report_type", 0)) {
                if (filter.get("id").getAsString().equals(form.getOrDefault("spin_id", "0"))) {
                    only = filter.get("type").getAsString();
                }
            }
            JsonArray lines = new JsonArray();
            double credit = 0, debit = 0;
            for (JsonObject row : inRange(ledger(operator), form.get("from_date"), form.get("to_date"))) {
                if (!only.isEmpty() && !only.equals(type(row))) {
                    continue;
                }
                double amount = row.get("amount").getAsDouble();
                boolean credits = effect(row) > 0;
                JsonObject card = backend.find("smartcards", "smartcard", row.get("smartcard").getAsString());
                JsonObject line = new JsonObject();
                line.addProperty("Log date", row.get("date").getAsString());
                line.addProperty("Description", groupName(row));
                line.addProperty("Debit", credits ? "0.00" : money(amount));
                line.addProperty("Credit", credits ? money(amount) : "0.00");
                line.addProperty("Balance", money(row.get("balance_after").getAsDouble()));
                line.addProperty("Remarks", row.get("remarks").getAsString());
                line.addProperty("Smartcard", row.get("smartcard").getAsString());
                line.addProperty("Customer Name", customerName(card));
                lines.add(line);
                if (credits) {
                    credit += amount;
                } else {
                    debit += amount;
                }
            }
            JsonObject one = new JsonObject();
            one.add("lst1", lines);
            JsonObject total = new JsonObject();
            total.addProperty("Description", "TOTAL CREDIT");
            total.addProperty("Credit Amount", money(credit));
            total.addProperty("Description1", "TOTAL DEBIT");
            total.addProperty("Debit Amount", money(debit));
            JsonArray totals = new JsonArray();
            totals.add(total);
            JsonObject two = new JsonObject();
            two.add("lst2", totals);
            reply.add(one);
            reply.add(two);
            return reply;
        });
        // A report's filter list: the ledger's (report_type 0) or a server-defined report's.
        backend.route("/RSMS/lcogetspintlist.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            if (operator == null) {
                return reply;
            }
            String reportType = form.getOrDefault("report_type", "0");
            if (reportType.equals("0")) {
                for (JsonObject filter : backend.where("report_filters", "report_type", 0)) {
                    reply.add(option(filter.get("id").getAsInt(), filter.get("name").getAsString()));
                }
                return reply;
            }
            JsonObject report = backend.find("reports", "Id", reportType);
            if (report != null && report.get("spin_source").getAsString().equals("packages")) {
                reply.add(option(0, "ALL PACKAGES"));
                for (JsonObject pack : backend.table("packages")) {
                    int owner = pack.get("operator_id").getAsInt();
                    if (owner == 0 || owner == operator.get("operator_id").getAsInt()) {
                        reply.add(option(pack.get("package_id").getAsInt(), pack.get("package_name").getAsString()));
                    }
                }
            }
            return reply;
        });

        // Server-defined reports: the list, each one's layout, and its rows.
        backend.route("/RSMS/lcogetreportname_api.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            if (backend.operator(form) == null) {
                return reply;
            }
            for (JsonObject report : backend.table("reports")) {
                reply.add(copy(report, "Id", "Name", "color", "Title", "visible"));
            }
            return reply;
        });
        backend.route("/RSMS/lcogetreport_button_detail.do", form -> {
            List<JsonElement> reply = new ArrayList<>();
            JsonObject report = backend.find("reports", "Id", form.get("Id"));
            if (backend.operator(form) != null && report != null) {
                reply.add(report.get("layout"));
            }
            return reply;
        });
        backend.route("/RSMS/lcogetreport.do", form -> {
            List<JsonObject> reply = new ArrayList<>();
            JsonObject operator = backend.operator(form);
            JsonObject report = backend.find("reports", "Id", form.get("report_id"));
            if (operator == null || report == null) {
                return reply;
            }
            String spin = form.getOrDefault("spin_id", "0");
            if (report.get("source").getAsString().equals("recharges")) {
                for (JsonObject row : inRange(ledger(operator), form.get("from_date"), form.get("to_date"))) {
                    if (!type(row).equals("RECHARGE")
                            || !(spin.equals("0") || row.get("package_id").getAsString().equals(spin))) {
                        continue;
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("DATE", row.get("date").getAsString());
                    line.addProperty("SMARTCARD", row.get("smartcard").getAsString());
                    line.addProperty("CUSTOMER NAME", customerName(backend.find("smartcards", "smartcard", row.get("smartcard").getAsString())));
                    line.addProperty("PACKAGE", packageOf(row.get("package_id").getAsInt()).get("package_name").getAsString());
                    line.addProperty("LCO AMOUNT", money(row.get("amount").getAsDouble()));
                    reply.add(line);
                }
            } else {
                for (JsonObject card : backend.where("smartcards", "operator_id", operator.get("operator_id"))) {
                    JsonObject subscriber = subscriberOf(card);
                    JsonObject line = new JsonObject();
                    line.addProperty("SMARTCARD", card.get("smartcard").getAsString());
                    line.addProperty("CUSTOMER NAME", customerName(card));
                    line.addProperty("MOBILE", subscriber == null ? "" : subscriber.get("mobile_no").getAsString());
                    line.addProperty("STATUS", card.get("status").getAsString());
                    line.addProperty("EXPIRY", card.get("expiry_date").getAsString());
                    reply.add(line);
                }
            }
            return reply;
        });
    }

    // ---- the dashboard's lists ----

    /** The operator's cards that a dashboard report id (1-3, 5-8, 11) lists. */
    private List<JsonObject> cardsOfReport(int operatorId, int report) {
        LocalDate today = LocalDate.now();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : backend.where("smartcards", "operator_id", operatorId)) {
            String status = card.get("status").getAsString();
            String expiry = card.get("expiry_date").getAsString();
            LocalDate expires = expiry.isEmpty() ? null : LocalDate.parse(expiry);
            // A suspended card keeps its status with suspended true (CardCommandsArea).
            boolean suspended = card.has("suspended") && card.get("suspended").getAsBoolean();
            boolean matches;
            switch (report) {
                case 1: matches = status.equals("Active") && !suspended && expires != null && !expires.isBefore(today); break;
                case 2: matches = status.equals("Expired")
                        || (status.equals("Active") && expires != null && expires.isBefore(today)); break;
                case 3: matches = suspended; break;
                case 5: matches = today.equals(expires); break;
                case 6: matches = today.plusDays(1).equals(expires); break;
                case 11: matches = today.minusDays(1).equals(expires); break;
                case 7: matches = status.equals("Active") && !suspended; break;
                case 8: matches = status.equals("Deactive"); break;
                default: matches = false;
            }
            if (matches) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** Status 1: every connection (card) of the operator; status 0: the cards not yet activated. */
    private List<JsonObject> connections(int operatorId, int status) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : backend.where("smartcards", "operator_id", operatorId)) {
            if (status == 1 || card.get("status").getAsString().equals("New")) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The cards of the subscribers whose form was submitted this month. */
    private List<JsonObject> newSubscriberCards(int operatorId) {
        YearMonth month = YearMonth.now();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : backend.where("smartcards", "operator_id", operatorId)) {
            JsonObject subscriber = subscriberOf(card);
            String submitted = subscriber == null ? "" : subscriber.get("form_submission_date").getAsString();
            if (!submitted.isEmpty() && YearMonth.from(LocalDate.parse(submitted)).equals(month)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** A card as the subscriber lists read it (SmartCardTotalResponse). */
    private JsonObject cardRow(JsonObject card) {
        JsonObject subscriber = subscriberOf(card);
        JsonObject operator = backend.find("operators", "operator_id", card.get("operator_id").getAsInt());
        List<String> packs = new ArrayList<>();
        for (JsonObject product : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
            packs.add(packageOf(product.get("package_id").getAsInt()).get("package_name").getAsString());
        }
        JsonObject row = new JsonObject();
        row.addProperty("sub_id", subscriber == null ? 0 : subscriber.get("id").getAsInt());
        row.addProperty("smartcard", card.get("smartcard").getAsString());
        row.addProperty("expiry_date", card.get("expiry_date").getAsString());
        row.addProperty("expiry", card.get("expiry_date").getAsString());
        row.addProperty("customer_name", customerName(card));
        row.addProperty("mobile_no", subscriber == null ? "" : subscriber.get("mobile_no").getAsString());
        row.addProperty("status", card.get("status").getAsString());
        row.addProperty("operator_name", operator.get("operator_name").getAsString());
        row.addProperty("operator_id", card.get("operator_id").getAsInt());
        row.addProperty("address", subscriber == null ? "" : subscriber.get("install_address").getAsString());
        row.addProperty("username", subscriber == null ? "" : subscriber.get("mobile_no").getAsString());
        row.addProperty("password", card.has("pin") ? card.get("pin").getAsString() : "");
        row.addProperty("package_name", String.join(", ", packs));
        row.addProperty("cas_name", card.get("cas_name").getAsString());
        row.addProperty("photo", subscriber == null ? "" : subscriber.get("photo").getAsString());
        row.addProperty("box_id", card.get("box_id").getAsString());
        row.addProperty("card_recuring", flag(card, "card_recuring"));
        row.addProperty("is_lock", flag(card, "is_lock"));
        JsonObject area = subscriber == null ? null : backend.find("areas", "area_id", subscriber.get("area_id").getAsInt());
        row.addProperty("area", area == null ? "" : area.get("area_name").getAsString());
        return row;
    }

    // ---- recurring ----

    /** The operator's cards that the search text (blank: all) and the recurring flag (null: any) keep. */
    private List<JsonObject> recurringCards(JsonObject operator, Map<String, String> form, String status) {
        String search = form.getOrDefault("search_name", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : backend.where("smartcards", "operator_id", operator.get("operator_id"))) {
            JsonObject subscriber = subscriberOf(card);
            String text = (card.get("smartcard").getAsString() + " " + card.get("box_id").getAsString() + " "
                    + customerName(card) + " " + (subscriber == null ? "" : subscriber.get("mobile_no").getAsString()))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(search) && (status == null || flag(card, "card_recuring") == status.equals("1"))) {
                cards.add(card);
            }
        }
        return cards;
    }

    private List<JsonObject> pageCount(Map<String, String> form, String status) {
        List<JsonObject> pages = new ArrayList<>();
        JsonObject operator = backend.operator(form);
        if (operator == null) {
            return pages;
        }
        int total = recurringCards(operator, form, status).size();
        for (int page = 1; (page - 1) * RECURRING_PAGE_SIZE < total; page++) {
            JsonObject row = new JsonObject();
            row.addProperty("total_sub_count", String.valueOf(total));
            row.addProperty("page_name", String.valueOf(page));
            row.addProperty("page_count", page);
            pages.add(row);
        }
        return pages;
    }

    private List<JsonObject> recurringPage(Map<String, String> form, String status) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject operator = backend.operator(form);
        if (operator == null) {
            return rows;
        }
        List<JsonObject> cards = recurringCards(operator, form, status);
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("current_page", "1")));
        for (int i = (page - 1) * RECURRING_PAGE_SIZE; i < Math.min(cards.size(), page * RECURRING_PAGE_SIZE); i++) {
            JsonObject card = cards.get(i);
            JsonObject subscriber = subscriberOf(card);
            JsonObject row = new JsonObject();
            row.addProperty("customer_name", customerName(card));
            row.addProperty("smartcard", card.get("smartcard").getAsString());
            row.addProperty("boxid", card.get("box_id").getAsString());
            row.addProperty("mobile_no", subscriber == null ? "" : subscriber.get("mobile_no").getAsString());
            row.addProperty("address", subscriber == null ? "" : subscriber.get("install_address").getAsString());
            row.addProperty("cas_name", card.get("cas_name").getAsString());
            row.addProperty("sub_id", subscriber == null ? 0 : subscriber.get("id").getAsInt());
            row.addProperty("card_recuring", flag(card, "card_recuring"));
            JsonArray products = new JsonArray();
            double total = 0;
            for (JsonObject product : backend.where("card_packages", "smartcard", card.get("smartcard").getAsString())) {
                JsonObject pack = packageOf(product.get("package_id").getAsInt());
                JsonObject out = new JsonObject();
                out.addProperty("package_id", product.get("package_id").getAsString());
                out.addProperty("product_name", pack.get("package_name").getAsString());
                out.addProperty("customer_amount", pack.get("customer_amount").getAsDouble());
                out.addProperty("is_recuring", flag(product, "is_recuring"));
                out.addProperty("expiry_date", product.get("expiry_date").getAsString());
                out.addProperty("expiry", product.get("expiry_date").getAsString());
                out.addProperty("product_type", pack.get("product_type").getAsString());
                out.addProperty("product_type_name", pack.get("product_type_name").getAsString());
                products.add(out);
                total += pack.get("customer_amount").getAsDouble();
            }
            row.add("product", products);
            row.addProperty("total", total);
            rows.add(row);
        }
        return rows;
    }

    // ---- the wallet ledger ----

    /**
     * The operator's transactions in time order, each a copy with balance_before and
     * balance_after worked back from the operator's current balance.
     */
    private List<JsonObject> ledger(JsonObject operator) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : backend.where("transactions", "operator_id", operator.get("operator_id"))) {
            rows.add(row.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("date").getAsString())
                .thenComparingInt(row -> row.get("id").getAsInt()));
        double balance = operator.get("balance").getAsDouble();
        for (int i = rows.size() - 1; i >= 0; i--) {
            rows.get(i).addProperty("balance_after", balance);
            balance -= effect(rows.get(i));
            rows.get(i).addProperty("balance_before", balance);
        }
        return rows;
    }

    /** The balance before the first transaction on or after the day (the current one if none). */
    private double balanceBefore(JsonObject operator, List<JsonObject> ledger, LocalDate day) {
        for (JsonObject row : ledger) {
            if (!date(row).isBefore(day)) {
                return row.get("balance_before").getAsDouble();
            }
        }
        return operator.get("balance").getAsDouble();
    }

    private static List<JsonObject> inRange(List<JsonObject> rows, String from, String to) {
        List<JsonObject> kept = new ArrayList<>();
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) {
            return kept;
        }
        LocalDate first = LocalDate.parse(from, DAY);
        LocalDate last = LocalDate.parse(to, DAY);
        for (JsonObject row : rows) {
            if (within(date(row), first, last)) {
                kept.add(row);
            }
        }
        return kept;
    }

    private double sumToday(int operatorId, String type, String field) {
        double sum = 0;
        for (JsonObject row : backend.where("transactions", "operator_id", operatorId)) {
            if (type(row).equals(type) && date(row).equals(LocalDate.now())) {
                sum += row.get(field).getAsDouble();
            }
        }
        return sum;
    }

    /** The day of a transaction. */
    private static LocalDate date(JsonObject row) {
        return LocalDate.parse(row.get("date").getAsString().substring(0, 10));
    }

    private static String type(JsonObject row) {
        return row.get("type").getAsString();
    }

    /** What a transaction does to the wallet: top-ups and refunds credit it, the rest debit it. */
    private static double effect(JsonObject row) {
        double amount = row.get("amount").getAsDouble();
        String type = type(row);
        return type.equals("WALLET") || type.equals("REFUND") ? amount : -amount;
    }

    private static String groupName(JsonObject row) {
        switch (type(row)) {
            case "WALLET": return "WALLET TOPUP";
            case "REFUND": return "REFUND";
            case "RECHARGE": return "RECHARGE";
            default: return type(row);
        }
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    // ---- records ----

    private JsonObject historyCustomer(String smartcard) {
        JsonObject card = backend.find("smartcards", "smartcard", smartcard);
        JsonObject subscriber = card == null ? null : subscriberOf(card);
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_name", customerName(card));
        customer.addProperty("mobile_no", subscriber == null ? "" : subscriber.get("mobile_no").getAsString());
        customer.addProperty("address", subscriber == null ? "" : subscriber.get("install_address").getAsString());
        customer.addProperty("boxid", card == null ? "" : card.get("box_id").getAsString());
        customer.addProperty("smartcard", smartcard);
        customer.add("product", new JsonArray());
        return customer;
    }

    private JsonObject subscriberOf(JsonObject card) {
        if (!card.has("subscriber_id") || card.get("subscriber_id").isJsonNull()) {
            return null;
        }
        return backend.find("subscribers", "id", card.get("subscriber_id").getAsInt());
    }

    private String customerName(JsonObject card) {
        JsonObject subscriber = card == null ? null : subscriberOf(card);
        return subscriber == null ? "" : subscriber.get("customer_name").getAsString();
    }

    private JsonObject packageOf(int packageId) {
        return backend.find("packages", "package_id", packageId);
    }

    private static JsonObject option(int id, String name) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        return option;
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsBoolean();
    }
}

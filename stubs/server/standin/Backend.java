/*
 * Stand-in for the operator's backend (the /RSMS/ paths and /rlco/lcogetnotification.do that the
 * app sends to the base URL that Constants holds). The real one commands set-top boxes through
 * the conditional-access system; this one keeps in memory the records that the app creates and
 * changes, seeded from the files in stubs/data, answers reads from them and answers each command
 * in the form that the app's code checks. The records are tables of JSON objects, one seed file
 * each in stubs/data/tables; each part of the app has its routes in a class of its own (an Area),
 * listed in AREAS.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class Backend {

    public static final int PORT = Integer.getInteger("backend.port", 18081);
    public static final String BASE_URL = "http://127.0.0.1:" + PORT;

    /** Answers one request: a String goes out as plain text, anything else as JSON. */
    public interface Route {
        Object answer(Map<String, String> form) throws Exception;
    }

    /** A part of the backend: registers its routes. */
    public interface Area {
        void register(Backend backend);
    }

    /** The parts of the backend. */
    private static final List<Supplier<Area>> AREAS = List.of(
            HomeArea::new, SubscribersArea::new, CardActivationArea::new, CardPackagesArea::new,
            CardCommandsArea::new, ReportsArea::new, BillsArea::new, LcoOperationsArea::new,
            SubLcoArea::new, SettingsArea::new, PackagesArea::new, WalletArea::new, LiveTvArea::new);

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static Backend running;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final List<LicenceServer.Received> received = Collections.synchronizedList(new ArrayList<>());

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        reset();
    }

    /** Starts the backend once per JVM, on PORT, and gives it its seed records. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend(PORT);
        } else {
            running.reset();
        }
        return running;
    }

    /** Forgets every change: the tables are read again from their seed files. */
    public synchronized void reset() {
        routes.clear();
        tables.clear();
        received.clear();
        try (Stream<java.nio.file.Path> files = Files.list(Paths.get("stubs/data/tables"))) {
            files.forEach(file -> {
                String name = file.getFileName().toString().replace(".json", "");
                List<JsonObject> rows = new ArrayList<>();
                JsonArray seeded = seed(file, JsonArray.class);
                for (com.google.gson.JsonElement row : seeded) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(name, rows);
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Supplier<Area> area : AREAS) {
            area.get().register(this);
        }
    }

    /** The rows of a table, live: routes and tests read and change them. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** The first row of a table whose field has the given value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (holds(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    public void route(String path, Route route) {
        // Some of ApiClient's paths end in a blank, which OkHttp drops from the request.
        routes.put(path.trim(), route);
    }

    public LicenceServer.Received last(String path) {
        return LicenceServer.last(received, path);
    }

    /** The rows of a table whose field has the given value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (holds(row, field, value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public int count(String table, String field, Object value) {
        return where(table, field, value).size();
    }

    /** Whether the row's field has the given value (compared as text). */
    private static boolean holds(JsonObject row, String field, Object value) {
        return row.has(field) && !row.get(field).isJsonNull()
                && row.get(field).getAsString().equals(String.valueOf(value));
    }

    /** One more than the highest id of the table. */
    int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, row.get(field).getAsInt());
        }
        return max + 1;
    }

    /**
     * The operator that a request names by its operator_id, or null when there is none or when
     * the request's op_password (where it sends one) is neither that operator's password nor its
     * parent's (an MSO acts for the operators whose parent it is).
     */
    public JsonObject operator(Map<String, String> form) {
        JsonObject operator = find("operators", "operator_id", form.get("operator_id"));
        JsonObject parent = operator == null ? null : find("operators", "operator_id", operator.get("parent_id"));
        if (operator == null || (form.containsKey("op_password")
                && !operator.get("password").getAsString().equals(form.get("op_password"))
                && (parent == null || !parent.get("password").getAsString().equals(form.get("op_password"))))) {
            return null;
        }
        return operator;
    }

    // Helpers that the areas share.

    /** A day as the app sends it, with an unpadded month and day ("2026-12-5"). */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** A moment as the records keep it. */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Whether a day lies from..to, both included. */
    static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return !day.isBefore(from) && !day.isAfter(to);
    }

    /**
     * Whether a day of the records (yyyy-MM-dd) lies from..to, both included, with from and to as
     * the app sends them (DAY); none lies in a range without an end.
     */
    static boolean withinText(String day, String from, String to) {
        return from != null && !from.isEmpty() && to != null && !to.isEmpty()
                && within(LocalDate.parse(day), LocalDate.parse(from, DAY), LocalDate.parse(to, DAY));
    }

    /** Whether a day (yyyy-MM-dd) is past; none counts as past. */
    static boolean expired(String date) {
        return date.isEmpty() || LocalDate.parse(date).isBefore(LocalDate.now());
    }

    /** An amount of a row. */
    static double amount(JsonObject row, String key) {
        return row.get(key).getAsDouble();
    }

    /** An amount that a request sends. */
    static double amount(Map<String, String> form, String key) {
        return Double.parseDouble(form.get(key));
    }

    /** An amount to two decimals. */
    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** What a subscriber's bill balance (bill_old_balance, bill_extra_balance) holds; 0 without one. */
    static double bill(JsonObject subscriber, String key) {
        return subscriber != null && subscriber.has(key) ? subscriber.get(key).getAsDouble() : 0.0;
    }

    /** A subscriber's first and last name. */
    static String fullName(JsonObject subscriber) {
        return subscriber.get("customer_name").getAsString() + " " + subscriber.get("customer_name_last").getAsString();
    }

    /** A new row with the given fields of a row, in that order. */
    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.add(key, from.get(key));
        }
        return row;
    }

    /**
     * The day that the dates of the seed files are written as of: seed() moves each date there
     * (yyyy-MM-dd, alone or in a time stamp or a text) by the days from that day to today, so the
     * records stand to the day of the reset as they stood to this one.
     */
    static final LocalDate SEEDED_ON = LocalDate.of(2026, 12, 16);
    private static final Pattern SEED_DATE = Pattern.compile("(?<!\\d)\\d{4}-\\d{2}-\\d{2}(?!\\d)");

    private static <T> T seed(java.nio.file.Path file, Type type) {
        long days = ChronoUnit.DAYS.between(SEEDED_ON, LocalDate.now());
        try {
            String text = SEED_DATE.matcher(Files.readString(file, StandardCharsets.UTF_8))
                    .replaceAll(date -> LocalDate.parse(date.group()).plusDays(days).toString());
            return GSON.fromJson(text, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = type != null && type.startsWith("multipart/")
                ? Multipart.parse(body, type)
                : LicenceServer.parseForm(new String(body, StandardCharsets.UTF_8));
        if (exchange.getRequestURI().getRawQuery() != null) {
            form.putAll(LicenceServer.parseForm(exchange.getRequestURI().getRawQuery()));
        }
        received.add(new LicenceServer.Received(path, form));
        Route route;
        synchronized (this) {
            route = routes.get(path);
        }
        int code = 200;
        String reply;
        String contentType = "application/json";
        try {
            if (route == null) {
                code = 404;
                reply = "no such path";
                contentType = "text/plain";
            } else {
                Object answer;
                synchronized (this) {
                    answer = route.answer(form);
                }
                if (answer instanceof String) {
                    reply = (String) answer;
                    contentType = "text/plain";
                } else {
                    reply = GSON.toJson(answer);
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = String.valueOf(e);
            contentType = "text/plain";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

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
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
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
            if (row.has(field) && !row.get(field).isJsonNull()
                    && row.get(field).getAsString().equals(String.valueOf(value))) {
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
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(path)) {
                    return received.get(i);
                }
            }
        }
        return null;
    }

    /** The rows of a table whose field has the given value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull()
                    && row.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public int count(String table, String field, Object value) {
        return where(table, field, value).size();
    }

    /**
     * The operator that a request names by its operator_id, or null when there is none or when
     * the request's op_password (where it sends one) is not that operator's password.
     */
    public JsonObject operator(Map<String, String> form) {
        JsonObject operator = find("operators", "operator_id", form.get("operator_id"));
        if (operator == null || (form.containsKey("op_password")
                && !operator.get("password").getAsString().equals(form.get("op_password")))) {
            return null;
        }
        return operator;
    }

    private static <T> T seed(java.nio.file.Path file, Type type) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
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

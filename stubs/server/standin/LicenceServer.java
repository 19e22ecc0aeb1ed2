/*
 * Stand-in for the device-registration (licence) server that the app calls at
 * http://rlco.example:8080/rlco/... . It runs on loopback; the JVM's proxy settings
 * (http.proxyHost/http.proxyPort) point that host at it. It lists the MSOs of
 * stubs/data/msos.json and always refuses a device: checkdevice.do and
 * check_registration.do answer "0".
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LicenceServer {

    /** The JVM's proxy port for http, which points the licence server's host here. */
    public static final int PORT = Integer.getInteger("http.proxyPort", 18080);

    /** One request as the server received it: its path and its form fields. */
    public static class Received {
        public final String path;
        public final Map<String, String> fields;

        Received(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private static LicenceServer running;

    private final HttpServer server;
    private final String msos;
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private LicenceServer(int port) throws IOException {
        msos = new String(Files.readAllBytes(Paths.get("stubs/data/msos.json")), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rlco/allmsodetails.do", exchange -> answer(exchange, msos, "application/json"));
        server.createContext("/rlco/checkdevice.do", exchange -> answer(exchange, "0", "text/plain"));
        server.createContext("/rlco/check_registration.do", exchange -> answer(exchange, "0", "text/plain"));
        server.start();
    }

    /** Starts the server once per JVM, on PORT. */
    public static synchronized LicenceServer start() throws IOException {
        if (running == null) {
            running = new LicenceServer(PORT);
        }
        return running;
    }

    public Received last(String path) {
        return last(received, path);
    }

    /** The last of the requests received at the path, or null. */
    static Received last(List<Received> received, String path) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(path)) {
                    return received.get(i);
                }
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange, String body, String type) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new Received(exchange.getRequestURI().getPath(), parseForm(form)));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}

/*
 * Stand-in for the app's servers: the session, menu, report and provinces services, the report
 * views and the slider's images. The start and the tests run it in-process on 127.0.0.1 and point
 * Konstanta's settings at it. It answers from the files under stubs/data: a path is served from
 * the file of the same name, the menu from getmenu-<language>.json, and a session check from
 * checkSession-valid.json only for the sessions that sessions.txt lists. "{base}" in a file
 * stands for this backend's address.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import id.go.renvetra.project.model.Konstanta;

public class StubBackend {

    private static final File DATA = new File("stubs/data");
    private final HttpServer server;

    public StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * This backend's address, ending in "/".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Points the app's server settings at this backend.
     */
    public void pointSettings() {
        Konstanta.URL_SESSION = url() + "service/json/";
        Konstanta.URL_MENU = url() + "service/json/";
        Konstanta.URL_REPORT = url() + "api/";
        Konstanta.URL_REPORT_VIEW = url() + "views/";
        Konstanta.URL_PROVINSI = url() + "portal/provinsi";
        Konstanta.URL_SLIDER = url() + "slider/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        File file = new File(DATA, path);
        if (path.equals("service/json/checkSession")) {
            String session = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("session_id");
            boolean known = Files.readAllLines(new File(DATA, "sessions.txt").toPath()).contains(session);
            file = new File(DATA, path + (known ? "-valid.json" : "-invalid.json"));
        } else if (path.equals("service/json/getmenu")) {
            file = new File(DATA, "service/json/getmenu-" + form(exchange.getRequestURI().getRawQuery()).get("language") + ".json");
        }
        byte[] body = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1)
                .replace("{base}", url()).getBytes(StandardCharsets.ISO_8859_1) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return fields;
    }

}

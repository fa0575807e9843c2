// Stand-in for the app's server (not the real one): on 127.0.0.1 it answers POST api/queryConfigByKey
// (form field key) and api/getPolicyInfo (form field umengid) from a JSON data file of the shape
// {"api/queryConfigByKey": {key: answer}, "api/getPolicyInfo": {umengid: answer}}; an unknown key
// gets HTTP 404.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    private final HttpServer server;
    private final JsonObject answers;
    private volatile Map<String, String> lastForm = Collections.emptyMap();

    private AppServer(String dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            answers = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/queryConfigByKey", ex -> answer(ex, "api/queryConfigByKey", "key"));
        server.createContext("/api/getPolicyInfo", ex -> answer(ex, "api/getPolicyInfo", "umengid"));
        server.start();
    }

    /** Starts on a free port. */
    public static AppServer start(String dataFile) {
        try {
            return new AppServer(dataFile);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The form fields of the last request. */
    public Map<String, String> lastForm() {
        return lastForm;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange ex, String path, String field) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        lastForm = form;
        JsonObject byKey = answers.getAsJsonObject(path);
        JsonElement answer = byKey == null ? null : byKey.get(String.valueOf(form.get(field)));
        byte[] out = answer == null ? "{\"code\":404,\"msg\":\"unknown key\"}".getBytes(StandardCharsets.UTF_8)
                : answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(!"POST".equals(ex.getRequestMethod()) || answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}

/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 (a free
 * port) for the tests and the start runner. Its state lives in memory, seeded from
 * stubs/server/seed.json; each area registers its endpoints in its own *Routes class.
 * Every answer is the envelope {"Tag":1,"Data":...,"Message":"..."}: a refused request gets Tag 0
 * and a message, a request for a user whose session expired gets Tag 1001.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

public final class Backend {

    /** An endpoint: answers the Data of the envelope, or throws Refused. */
    interface Route {
        Object answer(Call call);
    }

    /** Thrown by a route to refuse its request with a message (Tag 0). */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static final Gson gson = new Gson();
    private static final Map<String, Route> routes = new HashMap<>();
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    /** Users whose session expired: their requests get Tag 1001 until they log in again. */
    static final Set<String> expired = new HashSet<>();
    private static final Random random = new Random();
    private static int lastId;
    private static String base;

    private Backend() {
    }

    /** Starts the stand-in (once; later calls answer the same) and answers its base URL "http://127.0.0.1:port". */
    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        new AccountRoutes();
        new HomeRoutes();
        new TaskRoutes();
        new MatterRoutes();
        new AreaRoutes();
        new AlarmRoutes();
        reset();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return base;
    }

    /** Puts the state back to the seed file and forgets kept files, SMS codes and expired sessions. */
    public static synchronized void reset() {
        tables.clear();
        files.clear();
        codes.clear();
        expired.clear();
        lastId = 1000;
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("basedir", "."), "stubs/server/seed.json"))) {
            for (Map.Entry<String, JsonElement> seed : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = table(seed.getKey());
                seed.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live rows of a table (an empty one is made on first use). */
    public static synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The first row of the table whose field has exactly this value, or null. */
    public static synchronized JsonObject find(String table, String field, String value) {
        return table(table).stream().filter(row -> Objects.equals(text(row, field), value)).findFirst().orElse(null);
    }

    /** The last SMS code sent to this phone, or null. */
    public static synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Ends the user's session: requests carrying the user's id get Tag 1001 until the user logs in again. */
    public static synchronized void expire(String userId) {
        expired.add(userId);
    }

    /** The bytes of a kept upload by the path its upload answered, or null. */
    public static synchronized byte[] file(String path) {
        return files.get(path);
    }

    // The toolkit of the *Routes classes.

    static void on(String path, Route route) {
        routes.put(path, route);
    }

    /** The first row of the table whose field has this value, or Refused. */
    static JsonObject row(String table, String field, String value) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Refused("No such item");
        }
        return row;
    }

    /** A field of a row as text (arrays and objects as JSON), or null. */
    static String text(JsonObject row, String field) {
        return text(row.get(field));
    }

    static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The rows whose field equals the value; all rows when the value is null or empty (an unset filter). */
    static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
        if (value == null || value.isEmpty()) {
            return rows;
        }
        return rows.stream().filter(row -> value.equals(text(row, field))).collect(Collectors.toList());
    }

    /** The time now as the backend writes it, "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new row id, unlike the seed's. */
    static String newId() {
        return String.valueOf(++lastId);
    }

    /** The absolute URL of a path on the stand-in, which answers paths without a leading "/" ("" for an empty path). */
    static String url(String path) {
        return path == null || path.isEmpty() ? "" : base + "/" + path;
    }

    /** Gives each file ({FilePath, ...}) its FullFilePath on the stand-in; answers the same array. */
    static JsonArray fullPaths(JsonArray files) {
        files.forEach(file -> file.getAsJsonObject().addProperty("FullFilePath", url(text(file.getAsJsonObject(), "FilePath"))));
        return files;
    }

    /** Files as the app sends them ({FilePath, FileTitle, TempFilePath, ...}), kept with an Id of their own. */
    static JsonArray files(JsonArray sent) {
        JsonArray files = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject file = element.getAsJsonObject().deepCopy();
            file.addProperty("Id", newId());
            files.add(file);
        }
        return files;
    }

    /** Sends a new code to the phone (keeps it for smsCode) and answers it. */
    static String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Keeps an uploaded file and answers its path, without a leading "/" as the app prefixes its host URL; a GET then serves it. */
    static String keep(String name, byte[] bytes) {
        String path = "upload/" + newId() + "/" + name;
        files.put(path, bytes);
        return path;
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String kept = endOf(files.keySet(), path);
        if (kept != null && "GET".equals(exchange.getRequestMethod())) {
            send(exchange, 200, URLConnection.guessContentTypeFromName(kept), files.get(kept));
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Call call = new Call(exchange);
            String key = endOf(routes.keySet(), path);
            if (key == null) {
                status = 404;
                throw new Refused("No endpoint " + path);
            }
            if (call.params.entrySet().stream().anyMatch(param -> param.getKey().toLowerCase().endsWith("userid") && expired.contains(param.getValue()))) {
                envelope.addProperty("Tag", 1001);
                envelope.addProperty("Message", "Your session has expired, please log in again");
            } else {
                envelope.add("Data", gson.toJsonTree(routes.get(key).answer(call)));
                envelope.addProperty("Tag", 1);
                envelope.addProperty("Message", call.message);
            }
        } catch (RuntimeException e) {
            if (!(e instanceof Refused)) {
                status = 500;
                e.printStackTrace();
            }
            envelope.addProperty("Tag", 0);
            envelope.addProperty("Message", e.getMessage());
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** The longest key that the path ends with (the app prepends different hosts and path prefixes), or null. */
    private static String endOf(Set<String> keys, String path) {
        return keys.stream().filter(path::endsWith).max((a, b) -> a.length() - b.length()).orElse(null);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

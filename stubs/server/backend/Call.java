/*
 * Part of the backend stand-in (see Backend): one request as the routes read it, with its parameters
 * from the query and a form, JSON or multipart body, its uploaded files, and paging.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Call {

    /** Parameters as text (a JSON array or object as its JSON text), by name in any case: requests send both "UserId" and "userId". */
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Uploaded file parts by part name: file name and bytes. */
    final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();
    /** The Message of a successful answer; a route may set its own. */
    String message = "Success";

    Call(HttpExchange exchange) throws IOException {
        form(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonNull()) {
                    params.put(field.getKey(), Backend.text(field.getValue()));
                }
            }
        } else if (type.startsWith("multipart/")) {
            multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
        } else {
            form(new String(body, UTF_8));
        }
    }

    String get(String name) {
        return params.get(name);
    }

    int number(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (RuntimeException unset) {
            return fallback;
        }
    }

    /** A parameter holding a JSON array (empty when unset). */
    JsonArray array(String name) {
        String value = get(name);
        return value == null || value.isEmpty() ? new JsonArray() : JsonParser.parseString(value).getAsJsonArray();
    }

    /** Keeps the rows whose fields equal the parameters of the same names that were sent. */
    List<JsonObject> filter(List<JsonObject> rows, String... fields) {
        for (String field : fields) {
            rows = Backend.where(rows, field, get(field));
        }
        return rows;
    }

    /** A BaseListEntity-shaped page of the rows: Current (from 1) and Size as sent (either case), Records, Total. */
    JsonObject page(List<JsonObject> rows) {
        int size = Math.max(1, number("Size", 10));
        int current = Math.max(1, number("Current", 1));
        JsonArray records = new JsonArray();
        rows.stream().skip((long) (current - 1) * size).limit(size).forEach(records::add);
        JsonObject page = new JsonObject();
        page.add("Records", records);
        page.addProperty("Total", rows.size());
        page.addProperty("Size", size);
        page.addProperty("Current", current);
        return page;
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] field = pair.split("=", 2);
            params.put(URLDecoder.decode(field[0], UTF_8), field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
        }
    }

    /** Text parts become parameters, file parts files; the body is read as ISO-8859-1 so that bytes map one to one. */
    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(ISO_8859_1);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName == null) {
                params.put(name, new String(content, UTF_8));
            } else {
                files.put(name, new AbstractMap.SimpleEntry<>(URLDecoder.decode(fileName, UTF_8), content));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return matcher.find() ? matcher.group(1) : null;
    }
}

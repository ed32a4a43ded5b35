// Stand-in for the app's backend (and the domain lookup, ad server and billing service it calls):
// one parsed HTTP request - query, form-encoded or multipart fields (plus one file part), JSON body, headers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String method, path, query;
    final HttpExchange ex;
    final Map<String, String> f = new HashMap<>();
    final byte[] body;
    String fileName;
    byte[] file;
    JsonElement json;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        query = ex.getRequestURI().getRawQuery();
        body = ex.getRequestBody().readAllBytes();
        form(query);
        String ct = header("Content-Type").toLowerCase();
        if (ct.startsWith("multipart/")) {
            multipart(param(header("Content-Type"), "boundary"));
        } else if (ct.contains("json")) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) f.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: fields stay as parsed from the query
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits the body on the boundary; text parts become fields, the part with a filename is the file. */
    private void multipart(String boundary) {
        if (boundary == null) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            if (part.startsWith("\r\n")) part = part.substring(2);
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he), content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String name = find(head, "name=\"([^\"]*)\""), fn = find(head, "filename=\"([^\"]*)\"");
            if (fn != null) {
                fileName = fn;
                file = bytes;
            } else if (name != null) {
                f.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static String param(String header, String name) {
        String v = find(header, "(?i)" + name + "=\"?([^\";]+)\"?");
        return v == null ? null : v.trim();
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    String s(String k) {
        String v = f.get(k);
        return v == null ? "" : v.trim();
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Bearer token of the Authorization header, else the "token" field that chat calls also send. */
    String token() {
        String a = header("Authorization").trim();
        if (a.regionMatches(true, 0, "Bearer", 0, 6)) a = a.substring(6).trim();
        return a.isEmpty() ? s("token") : a;
    }

    String device() {
        String d = header("deviceNo");
        return d.isEmpty() ? header("androidid") : d;
    }
}

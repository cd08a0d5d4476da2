// Stands in for the app's remote API server: a loopback HTTP server whose state lives in memory, loaded from a JSON file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Usage: {@code StubServer s = StubServer.start(0, Paths.get("stubs/server-data.json")); s.port(); s.stop();}
 * or {@code java stubserver.StubServer <port> <data.json>}. Tables are lists of JSON rows; keys starting with "_"
 * are internal and never sent. "{base}" in any sent string becomes this server's base URL.
 */
public final class StubServer {
    static final String PREFIX = "api/";

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    JsonObject settings = new JsonObject();
    private long seq = 100000;
    private final HttpServer http;
    private final Map<String, Api.Handler> routes;

    private StubServer(int port, Path data) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else if (e.getKey().equals("appSetting")) {
                settings = e.getValue().getAsJsonObject();
            }
        }
        routes = Api.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port, Path data) throws IOException {
        return new StubServer(port, data);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The value to give the app's {@code headurl} system property. It has a path ("api/") so that the app's
     * "HEADURL + \"/user/...\"" addresses give "/api//user/..." (the JDK server refuses a request path starting with "//").
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/" + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- calls a test makes on the stand-in; nothing in the HTTP API can do these ----

    public synchronized void setVip(String mobile, boolean vip) {
        user(mobile).addProperty("vip", vip ? "1" : "0");
    }

    public synchronized void setAuthorised(String mobile, boolean authorised) {
        user(mobile).addProperty("_auth", authorised ? "1" : "0");
    }

    /** Grants the user a paid paper, chapter, article, video or course (by its id) and marks their unpaid orders for it paid. */
    public synchronized void markPaid(String mobile, String contentId) {
        JsonObject u = user(mobile);
        if (!u.has("_paid")) u.add("_paid", new JsonArray());
        u.getAsJsonArray("_paid").add(contentId);
        for (JsonObject o : table("orders"))
            if (s(o, "_userID").equals(s(u, "userID")))
                for (JsonElement it : o.getAsJsonArray("orderItems"))
                    if (s(it.getAsJsonObject(), "proid").equals(contentId) && !s(o, "payStatus").equals("1")) {
                        o.addProperty("payStatus", "1");
                        o.addProperty("_paidTime", System.currentTimeMillis());
                    }
    }

    /** Sets the identity-check state (0 none, 1 passed, 2 under review, 3 refused). */
    public synchronized void setCertification(String mobile, int state) {
        user(mobile).addProperty("_isSFZRZ", state);
    }

    public synchronized void addUser(String mobile, String password, String nickname) {
        table("users").add(Api.newUser(this, mobile, password, nickname));
    }

    /** The last code getRegisterCode or getForgetCode sent to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        String code = null;
        for (JsonObject c : table("codes")) if (s(c, "mobile").equals(mobile)) code = s(c, "code");
        return code;
    }

    /** A copy of a table's rows, for a test to check what requests stored. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject r : table(table)) copy.add(r.deepCopy());
        return copy;
    }

    // ---- store ----

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<>());
        return t;
    }

    long nextId() {
        return ++seq;
    }

    JsonObject user(String mobile) {
        for (JsonObject u : table("users")) if (s(u, "mobile").equals(mobile) || s(u, "userName").equals(mobile)) return u;
        throw new IllegalArgumentException("no user " + mobile);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- HTTP ----

    /** One request: its parameters (query string and form or multipart body together), files and token header. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token;

        Req(String path) {
            this.path = path;
        }

        /** The parameter, or "" when absent (xUtils sends a null value as the text "null"). */
        String p(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? "" : v;
        }

        int pi(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String body;
        int code = 200;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.startsWith(PREFIX)) path = path.substring(PREFIX.length());
            Req r = new Req(URLDecoder.decode(path, "UTF-8"));
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] in = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) parseMultipart(in, type, r);
            else parseForm(new String(in, StandardCharsets.UTF_8), r.params);
            r.token = ex.getRequestHeaders().getFirst("token");
            if (r.path.startsWith("files/")) {
                serveFile(ex, r.path.substring(6));
                return;
            }
            Api.Handler h = routes.get(r.path);
            JsonObject reply;
            synchronized (this) {
                if (h == null) {
                    code = 404;
                    reply = Api.reply(0, "no such path: " + r.path, null);
                } else {
                    try {
                        reply = h.handle(r);
                    } catch (Api.Refusal refusal) {
                        reply = refusal.reply;
                    }
                }
                body = strip(reply).toString().replace("{base}", baseUrl());
            }
        } catch (RuntimeException e) {
            code = 500;
            body = Api.reply(0, String.valueOf(e), null).toString();
        }
        send(ex, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        synchronized (this) {
            for (JsonObject f : table("files"))
                if (s(f, "name").equals(name))
                    bytes = f.has("_bytes") ? java.util.Base64.getDecoder().decode(s(f, "_bytes")) : s(f, "text").getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/octet-stream", bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy without the internal "_" keys. */
    static JsonElement strip(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().startsWith("_")) o.add(x.getKey(), strip(x.getValue()));
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] in, String type, Req r) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(in, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') break;
            int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(in, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(in, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubserver.StubServer <port, 0 = any free> <data.json>");
            System.exit(2);
        }
        StubServer s = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("stub server on " + s.baseUrl() + " (port " + s.port() + ")");
    }
}

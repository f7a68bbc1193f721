// Stands in for the app's backend server behind service/MxService: an in-memory HTTP server on this machine.
package mxserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * The app reaches it through its own settings: server_host, server_port and use_https in the
 * default SharedPreferences, and WritingManager.bucket for stroke files ({@link #url}("strokes/")).
 * Every endpoint lives under /api/; its answer is computed from what the app sent before.
 */
public class MxServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    public String sessionName = "PLAY_SESSION";
    public File strokeDir = new File("src/test/resources/strokes");
    final Map<String, Long> sessions = new HashMap<>();
    final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private int port;

    public MxServer() {
        Accounts.register(this);
        Books.register(this);
        Schools.register(this);
        Study.register(this);
        routes.sort(Comparator.comparingInt((Route r) -> -r.literals));
    }

    /** Binds 127.0.0.1 on the given port (0 for a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() { return port; }

    public String url(String path) { return "http://127.0.0.1:" + port + "/" + path; }

    public static void main(String[] args) throws IOException {
        MxServer s = new MxServer();
        if (args.length > 1) s.strokeDir = new File(args[1]);
        System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---- seeding for tests and the start command (what the app itself never creates) ----

    public synchronized long seedOrganization(String code, String name) {
        long id = store.id();
        store.put("org", id, o("id", id, "name", name, "code", code, "idLabel", null, "icon", "", "explanation", "",
                "status", 1, "createdAt", now(), "updatedAt", now()));
        return id;
    }

    /** An organization member record; code is the member code a user joins with, displayId the id for orgs/auth. */
    public synchronized long seedOrgMember(long orgId, String code, String displayId, String displayName, int role) {
        long id = store.id();
        store.put("orgMember", id, o("id", id, "userId", null, "orgId", orgId, "displayId", displayId,
                "displayName", displayName, "email", null, "status", 0, "role", role, "code", code,
                "connectedAt", null, "leavedAt", null, "createdAt", now(), "updatedAt", now()));
        return id;
    }

    public synchronized void setClientVersion(String key, String value) {
        store.put("clientVersion", key, o("key", key, "value", value));
    }

    public synchronized void seedLanguage(int id, String code) {
        store.put("lang", id, o("id", id, "code", code));
    }

    public synchronized long seedNotice(String title, String description, boolean important) {
        long id = store.id();
        store.put("notice", id, o("important", important, "periodDate", null, "id", id, "date", now(), "title", title,
                "description", description, "createdAt", now(), "updatedAt", now()));
        return id;
    }

    /** A reaction that a member of an organization (a teacher, on the organization's side) gives to a user's study. */
    public synchronized long seedReaction(long orgId, long fromUserId, long toUserId, String comment) {
        long id = store.id();
        store.put("reaction", id, o("info", o("id", id, "status", 0, "orgId", orgId, "classId", -1, "fromUserId", fromUserId,
                "toUserId", toUserId, "reactionType", 0, "targetType", 0, "comment", comment, "createdAt", now()),
                "fromUser", Accounts.user(this, fromUserId), "toUser", Accounts.user(this, toUserId)));
        return id;
    }

    /** A marketplace publisher that the user publishes for. */
    public synchronized long seedPublisher(long userId, String name) {
        long id = store.id();
        store.put("publisher", id, o("id", id, "name", name, "status", 0, "userId", userId, "createdAt", now(), "updatedAt", now()));
        return id;
    }

    /** An item that a publisher sells: books, at a price, valid for some days after purchase. */
    public synchronized long seedPublisherItem(long publisherId, String name, int price, int days, long... bookIds) {
        long id = store.id();
        List<Object> contents = new ArrayList<>();
        for (long b : bookIds) contents.add(o("content", o("id", store.id(), "contentId", b, "contentType", 0, "publisherId", publisherId,
                "createdAt", now()), "book", Books.book(this, b)));
        store.put("publisherItem", id, o("userId", l(store.get("publisher", publisherId), "userId"), "item", o("id", id,
                "publisherId", publisherId, "price", price, "name", name, "description", "", "status", 0, "validityPeriodInDays", days,
                "createdAt", now(), "updatedAt", now()), "contents", contents));
        return id;
    }

    /** A mini test held for an organization (and one class when classId > 0), given as MiniTestInfo JSON; returns the held test's id. */
    public synchronized long seedMiniTest(long orgId, long classId, String miniTestInfoJson) {
        return Study.seed(this, orgId, classId, miniTestInfoJson);
    }

    /** The key Play signs purchases with (the billing stand-in's publicKey()); null: no purchase verifies. */
    public volatile java.security.PublicKey playKey;

    /** A point package sold through Play under the product id name; a verified purchase credits points. */
    public synchronized long seedItem(String name, long points, int order) {
        long id = store.id();
        store.put("item", id, o("id", id, "name", name, "picture", "", "order", order, "status", 0, "points", points,
                "createdAt", now(), "updatedAt", now()));
        return id;
    }

    /** An item that general points can be exchanged for. */
    public synchronized long seedConvertItem(String title, String amount, long price) {
        long id = store.id();
        store.put("convertItem", id, o("id", id, "title", title, "amount", amount, "price", price, "order", 0, "status", 1,
                "createdAt", now(), "updatedAt", now()));
        return id;
    }

    /** The user following the link of the verification mail sent by user/my/verify. */
    public synchronized void verifyEmail(String atId) {
        for (JsonObject u : store.find("user", x -> atId.equals(s(x, "atId")))) u.addProperty("status", 1);
    }

    // ---- routing ----

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final int literals;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder re = new StringBuilder("^");
            int lit = 0;
            for (String seg : path.split("/")) {
                re.append('/');
                if (seg.startsWith("{")) {
                    names.add(seg.substring(1, seg.length() - 1));
                    re.append("([^/]+)");
                } else {
                    lit++;
                    re.append(Pattern.quote(seg));
                }
            }
            pattern = Pattern.compile(re.append('$').toString());
            literals = lit;
        }
    }

    void on(String method, String path, Handler h) { routes.add(new Route(method, "api/" + path, h)); }

    /** An answer that is an HTTP error with the app's Error body: {"error": {key: message}}. */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body;
        Fail(int code, String key, String message) {
            super(message);
            this.code = code;
            this.body = o("error", o(key, message));
        }
    }

    static Fail fail(int code, String message) { return new Fail(code, "message", message); }

    /** Raw bytes answered as they are. */
    static final class Raw {
        final byte[] bytes;
        final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    static final class Part {
        String name, filename, type;
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    final class Req {
        String method, path, session, sent;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> q = new HashMap<>(), form = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        JsonElement body;
        JsonObject user;

        long id(String name) { return Long.parseLong(p.get(name)); }
        String s(String name) { return p.get(name); }
        String q(String name) { List<String> l = q.get(name); return l == null ? null : l.get(0); }
        int qi(String name, int def) { String v = q(name); return v == null ? def : Integer.parseInt(v); }
        String f(String name) { List<String> l = form.get(name); return l == null ? null : l.get(0); }
        JsonObject obj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        JsonArray arr() { return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray(); }
        Part part(String name) {
            for (Part x : parts) if (name.equals(x.name)) return x;
            if (parts.isEmpty()) throw fail(400, "no file");
            return parts.get(0);
        }
        /** The logged-in user, or 401. */
        JsonObject me() {
            if (user == null) throw fail(401, "not logged in");
            return user;
        }
        long uid() { return l(me(), "id"); }
        MxServer server() { return MxServer.this; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, r.q);
            byte[] in = readAll(ex.getRequestBody());
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding")) && in.length > 0) {
                in = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(in)));
            }
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (ctype == null) ctype = "";
            if (ctype.startsWith("multipart/")) {
                parseMultipart(in, ctype, r.parts);
            } else if (ctype.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(in, StandardCharsets.UTF_8), r.form);
            } else if (in.length > 0) {
                r.body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
            }
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            Object result = null;
            synchronized (this) {
                if (cookies != null) {
                    for (String c : cookies.split(";")) {
                        String[] kv = c.trim().split("=", 2);
                        if (kv.length == 2 && sessions.containsKey(kv[1])) {
                            r.session = kv[1];
                            r.user = store.get("user", sessions.get(kv[1]));
                        }
                    }
                }
                if (r.user == null) r.session = null;
                r.sent = r.session;
                if (raw.startsWith("/strokes/")) {
                    File f = new File(strokeDir, raw.substring("/strokes/".length()).replace("/", ""));
                    if (!f.isFile()) throw fail(404, "no stroke file");
                    result = new Raw(Files.readAllBytes(f.toPath()), "image/svg+xml");
                } else {
                    Route route = null;
                    boolean pathKnown = false;
                    for (Route rt : routes) {
                        Matcher m = rt.pattern.matcher(raw);
                        if (!m.matches()) continue;
                        pathKnown = true;
                        if (!rt.method.equals(r.method)) continue;
                        route = rt;
                        for (int i = 0; i < rt.names.size(); i++) {
                            r.p.put(rt.names.get(i), URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), "UTF-8"));
                        }
                        break;
                    }
                    if (route == null) throw fail(pathKnown ? 405 : 404, "no such endpoint");
                    result = route.handler.handle(r);
                }
            }
            if (result instanceof Raw) {
                out = ((Raw) result).bytes;
                type = ((Raw) result).type;
            } else if (result instanceof JsonElement) {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            } else if (result != null) {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 400;
            out = GSON.toJson(o("error", o("message", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
        }
        // Like a session-cookie framework, an answer sets the session cookie when a session starts
        if (r.session != null && !r.session.equals(r.sent) && sessions.containsKey(r.session)) {
            ex.getResponseHeaders().add("Set-Cookie", sessionName + "=" + r.session + "; Path=/; HttpOnly");
        } else if ("".equals(r.session)) {
            // and discards it when the session ends (logout).
            ex.getResponseHeaders().add("Set-Cookie", sessionName + "=; Max-Age=0; Path=/; HttpOnly");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Starts a session for the user; the answer then sets its cookie. */
    void login(Req r, long userId) {
        byte[] b = new byte[24];
        new SecureRandom().nextBytes(b);
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(token, userId);
        r.session = token;
        r.user = store.get("user", userId);
    }

    void logout(Req r) {
        if (r.session != null) sessions.remove(r.session);
        r.session = "";
        r.user = null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, List<String>> into) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            String[] a = kv.split("=", 2);
            into.computeIfAbsent(URLDecoder.decode(a[0], "UTF-8"), k -> new ArrayList<>())
                    .add(a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(byte[] in, String ctype, List<Part> parts) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(in, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(in, delim, headerEnd);
            if (next < 0) break;
            Part p = new Part();
            for (String h : new String(in, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h);
                    if (n.find()) p.name = n.group(1);
                    Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                    if (fn.find()) p.filename = fn.group(1);
                } else if (lower.startsWith("content-type")) {
                    p.type = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headerEnd + 4, dataEnd = next - 2;
            p.data = java.util.Arrays.copyOfRange(in, dataStart, Math.max(dataStart, dataEnd));
            parts.add(p);
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- the generic store ----

    /** Tables of JSON records by kind, each keyed by a string; one id sequence for all. */
    public static final class Store {
        final Map<String, LinkedHashMap<String, JsonObject>> tables = new HashMap<>();
        final Map<Long, byte[]> blobs = new HashMap<>();
        long seq = 1;

        public synchronized long id() { return seq++; }
        LinkedHashMap<String, JsonObject> t(String kind) { return tables.computeIfAbsent(kind, k -> new LinkedHashMap<>()); }
        public JsonObject get(String kind, Object key) { return t(kind).get(String.valueOf(key)); }
        public JsonObject put(String kind, Object key, JsonObject o) { t(kind).put(String.valueOf(key), o); return o; }
        public JsonObject del(String kind, Object key) { return t(kind).remove(String.valueOf(key)); }
        public List<JsonObject> all(String kind) { return new ArrayList<>(t(kind).values()); }
        public List<JsonObject> find(String kind, Predicate<JsonObject> f) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : t(kind).values()) if (f.test(x)) l.add(x);
            return l;
        }
        public JsonObject first(String kind, Predicate<JsonObject> f) {
            for (JsonObject x : t(kind).values()) if (f.test(x)) return x;
            return null;
        }
        JsonObject need(String kind, Object key) {
            JsonObject o = get(kind, key);
            if (o == null) throw fail(404, kind + " not found");
            return o;
        }
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<?> l) { return (JsonArray) j(l); }

    static JsonObject copy(JsonObject x) { return x == null ? null : x.deepCopy(); }

    /** A path such as "info.id" read from nested objects; null when absent. */
    static JsonElement at(JsonObject x, String path) {
        JsonElement e = x;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static long l(JsonObject x, String path) { JsonElement e = at(x, path); return e == null ? -1 : e.getAsLong(); }
    static int i(JsonObject x, String path) { JsonElement e = at(x, path); return e == null ? 0 : e.getAsInt(); }
    static String s(JsonObject x, String path) { JsonElement e = at(x, path); return e == null ? "" : e.getAsString(); }
    static boolean b(JsonObject x, String path) { JsonElement e = at(x, path); return e != null && e.getAsBoolean(); }
    static JsonObject ob(JsonObject x, String path) { JsonElement e = at(x, path); return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }
    static List<JsonObject> list(JsonObject x, String path) {
        JsonElement e = at(x, path);
        List<JsonObject> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement y : e.getAsJsonArray()) if (y.isJsonObject()) l.add(y.getAsJsonObject());
        return l;
    }

    static String now() { return OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")); }
    static String today() { return LocalDate.now().toString(); }

    static List<JsonObject> page(List<JsonObject> l, int start, int limit) {
        if (start < 0) start = 0;
        if (start >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(start, limit <= 0 ? l.size() : Math.min(l.size(), start + limit)));
    }

    static boolean contains(String text, String q) {
        return q == null || q.isEmpty() || (text != null && text.toLowerCase().contains(q.toLowerCase()));
    }
}

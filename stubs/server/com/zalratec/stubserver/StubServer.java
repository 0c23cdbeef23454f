// A small working replacement for the app's backend (the NetWorkServer endpoints), for runs and tests on this machine.
package com.zalratec.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers under http://127.0.0.1:PORT/ (one leading path segment before an endpoint path is
 * ignored). Errors are HTTP 200 with {"error":{"code":N,"message":"..."}}; codes follow the app's
 * error_msg array: 0 session expired, 1 bad request, 2 no data, 3 wrong password, 4 account taken,
 * 5 wrong captcha, 6 no such account. State lives in memory; seed.json holds what no endpoint creates.
 */
public class StubServer {
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24 * 3600 * 1000L, PAY_WINDOW = 2 * DAY;
    private static StubServer running;
    private static Integer versionOverride;
    private static boolean forcibleOverride;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private long lastId = 1000;

    private final List<JsonObject> users = new ArrayList<>(), articles = new ArrayList<>(),
            questions = new ArrayList<>(), answers = new ArrayList<>(), qaComments = new ArrayList<>(),
            feeds = new ArrayList<>(), feedComments = new ArrayList<>(), messages = new ArrayList<>(),
            feedbacks = new ArrayList<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>(), imTokens = new HashMap<>();
    /** kind:id -> (user id -> time the relation was made): likes, collects, memberships. */
    private final Map<String, Map<Long, Long>> rels = new HashMap<>();
    private final Map<Long, JsonObject> orders = new HashMap<>();
    /** path -> {bytes, content type}: uploads and OSS objects. */
    private final Map<String, Object[]> objects = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();

    interface Handler {
        JsonElement handle(Req r);
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Query, form and multipart parameters (repeated keys kept in order) and uploaded files {filename, bytes, type}. */
    static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Object[]> files = new ArrayList<>();

        String s(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> list(String k) {
            return params.containsKey(k) ? params.get(k) : Collections.<String>emptyList();
        }

        double d(String k, double def) {
            try {
                return empty(s(k)) ? def : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) d(k, def);
        }

        long l(String k) {
            return (long) d(k, 0);
        }

        boolean b(String k) {
            return "true".equals(s(k)) || "1".equals(s(k));
        }
    }

    private StubServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port;
        String text = new String(readAll(StubServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        accountRoutes();
        homestayRoutes();
        contentRoutes();
        circleRoutes();
        mediaRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public static synchronized StubServer start(int port) throws IOException {
        running = new StubServer(port);
        return running;
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StubServer ensureStarted(int port) throws IOException {
        return running != null ? running : start(port);
    }

    public String baseUrl() {
        return base + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    /** Sets the current app version versionUpdate reports (the seed holds the default). */
    public static void setCurrentVersion(int version) {
        setCurrentVersion(version, false);
    }

    /** As above, for a release the app must install before going on. */
    public static void setCurrentVersion(int version, boolean forcible) {
        versionOverride = version;
        forcibleOverride = forcible;
    }

    /** Admin step: moves a guest's order to a status (payment, which would do it, is not used by the app). */
    public static void setOrderStatus(String account, int status) {
        StubServer s = running;
        synchronized (s) {
            JsonObject order = s.orders.get(uid(s.byAccount(account)));
            if (order != null) order.addProperty("status", status);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server listening on " + start(Integer.parseInt(args[0])).baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            // Any PUT to any path is stored exactly as sent, with no check of the request
            // signature that Alibaba Cloud OSS requires on an object upload.
            if ("PUT".equals(method)) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                synchronized (this) {
                    objects.put(path, new Object[]{body, type == null ? "application/octet-stream" : type});
                }
                // The ETag here is the hex form of Java's array hash of the body. For a simple
                // upload, OSS instead returns the MD5 digest of the object as the ETag, so the two
                // values differ for the same content.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            String p = path.substring(1);
            Handler h = routes.get(method + " " + p);
            if (h == null && p.indexOf('/') > 0) h = routes.get(method + " " + p.substring(p.indexOf('/') + 1));
            if (h == null) {
                synchronized (this) {
                    servePlain(ex, method, path, body);
                }
                return;
            }
            Req r = parse(ex, body);
            JsonElement out;
            synchronized (this) {
                try {
                    out = h.handle(r);
                } catch (ApiError e) {
                    out = o("error", o("code", e.code, "message", e.getMessage()));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", bytes(gson.toJson(out)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        }
    }

    /** Stored files, placeholder images, web pages and the update package. */
    private void servePlain(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        Matcher m = Pattern.compile("/page/article/(\\d+)(/comment)?").matcher(path);
        JsonObject pages = seed.getAsJsonObject("pages");
        Object[] stored = objects.get(path);
        if (m.matches() && find(articles, "id", Long.parseLong(m.group(1))) != null) {
            JsonObject a = find(articles, "id", Long.parseLong(m.group(1)));
            if (m.group(2) != null && "POST".equals(method)) {
                Req r = new Req();
                form(r, new String(body, StandardCharsets.UTF_8));
                a.getAsJsonArray("comments").add(o("uid", r.l("user"), "to", r.s("to"), "text", r.s("text"), "time", now()));
                send(ex, 200, "application/json", bytes("{}"));
            } else {
                send(ex, 200, "text/html; charset=utf-8", bytes(articlePage(a)));
            }
        } else if (stored != null) {
            send(ex, 200, (String) stored[1], (byte[]) stored[0]);
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", placeholder(path));
        } else if (path.startsWith("/page/") && pages.has(path.substring(6))) {
            JsonObject pg = pages.getAsJsonObject(path.substring(6));
            send(ex, 200, "text/html; charset=utf-8", bytes(html(str(pg, "title"), "<p>" + esc(str(pg, "body")) + "</p>")));
        } else if (path.startsWith("/download/")) {
            send(ex, 200, "application/vnd.android.package-archive", bytes("Placeholder for the app's installer package."));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
        ex.close();
    }

    private static Req parse(HttpExchange ex, byte[] body) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) multipart(r, body, type);
        else if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String s) throws IOException {
        if (empty(s)) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Parts with a filename go to files in order; the others are params. */
    private static void multipart(Req r, byte[] body, String type) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd = {'\r', '\n', '\r', '\n'};
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), he = indexOf(body, headEnd, start);
            if (next < 0 || he < 0 || he > next) break;
            String headers = new String(body, start, he - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, he + 4, next - 2);
            String name = attr(headers, "(?<![A-Za-z])name"), file = attr(headers, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (file != null) r.files.add(new Object[]{file, content, ct.find() ? ct.group(1) : "application/octet-stream"});
            else if (name != null) r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private void on(String route, Handler h) {
        routes.put(route, h);
    }

    private long newId() {
        return ++lastId;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static long num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    private static long uid(JsonObject user) {
        return user == null ? 0 : num(user, "id");
    }

    /** A JSON object from key, value pairs; null values are left out. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static final JsonObject OK = new JsonObject();

    /** Boolean under both spellings a getter isXxx() may be backed by. */
    private static JsonObject flag(JsonObject o, String name, boolean v) {
        o.addProperty(name, v);
        o.addProperty("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), v);
        return o;
    }

    private List<JsonObject> seedList(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(List<JsonObject> list, String idKey, long id) {
        for (JsonObject o : list) if (num(o, idKey) == id) return o;
        return null;
    }

    private static JsonObject must(JsonObject o, String what) {
        if (o == null) throw new ApiError(1, what + " not found");
        return o;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(f.apply(o));
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> l = new ArrayList<>(list);
        Collections.reverse(l);
        return l;
    }

    private static List<JsonObject> first(List<JsonObject> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    private static boolean contains(String text, String word) {
        return empty(word) || (text != null && text.toLowerCase().contains(word.toLowerCase()));
    }

    private static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object e : items) a.add(e instanceof JsonElement ? (JsonElement) e : new JsonPrimitive(String.valueOf(e)));
        return a;
    }

    /** One 0-based page of items under listKey, with the page count under totalKey. */
    private static JsonObject page(List<JsonObject> items, int page, String listKey, String totalKey) {
        int from = Math.min(Math.max(0, page) * PAGE_SIZE, items.size());
        return o(listKey, arr(items.subList(from, Math.min(from + PAGE_SIZE, items.size()))),
                totalKey, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static JsonObject page(List<JsonObject> items, Req r) {
        return page(items, r.i("page", 0), "datas", "total_pages");
    }

    private Map<Long, Long> rel(String kind, long id) {
        return rels.computeIfAbsent(kind + ":" + id, k -> new LinkedHashMap<>());
    }

    private boolean has(String kind, long id, long uid) {
        return uid != 0 && rel(kind, id).containsKey(uid);
    }

    private JsonObject toggle(String kind, long id, long uid) {
        if (rel(kind, id).remove(uid) == null) rel(kind, id).put(uid, now());
        return OK;
    }

    private JsonObject add(String kind, long id, long uid) {
        rel(kind, id).putIfAbsent(uid, now());
        return OK;
    }

    /** The items of from the user is related to by kind, latest relation first. */
    private List<JsonObject> related(String kind, long uid, List<JsonObject> from, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : from) if (has(kind, num(o, idKey), uid)) out.add(o);
        out.sort((a, b) -> Long.compare(rel(kind, num(b, idKey)).get(uid), rel(kind, num(a, idKey)).get(uid)));
        return out;
    }

    private void notify(long to, int type, String info) {
        if (to != 0) messages.add(o("uid", to, "type", type, "info", info, "time", now(), "read", false));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A solid-colour PNG, its colour taken from the name. */
    private byte[] placeholder(String name) throws IOException {
        if (!placeholders.containsKey(name)) {
            BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < 160; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholders.put(name, out.toByteArray());
        }
        return placeholders.get(name);
    }

    /** Stores an uploaded file and returns {id,url,width,height}. */
    private JsonObject storeFile(Object[] f) {
        long id = newId();
        String name = (String) f[0];
        String path = "/files/" + id + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg");
        objects.put(path, new Object[]{f[1], f[2]});
        BufferedImage img = null;
        try {
            img = ImageIO.read(new ByteArrayInputStream((byte[]) f[1]));
        } catch (IOException ignored) {
        }
        return o("id", id, "url", base + path, "width", img == null ? 0 : img.getWidth(), "height", img == null ? 0 : img.getHeight());
    }

    private JsonArray storeFiles(Req r, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (Object[] file : r.files) a.add(f.apply(storeFile(file)));
        return a;
    }

    // ---------------------------------------------------------------- accounts, messages

    private JsonObject user(Req r) {
        String key = r.s("key") != null ? r.s("key") : r.s("_Akey");
        Long id = key == null ? null : sessions.get(key);
        return id == null ? null : find(users, "id", id);
    }

    private JsonObject need(Req r) {
        JsonObject u = user(r);
        if (u == null) throw new ApiError(0, "Please log in again");
        return u;
    }

    private JsonObject byAccount(String account) {
        if (empty(account)) return null;
        for (JsonObject u : users) if (account.equals(str(u, "mobile")) || account.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    private void checkCaptcha(String use, String account, String code) {
        String key = use + ":" + account.toLowerCase();
        if (code == null || !code.equals(captchas.get(key))) throw new ApiError(5, "Wrong verification code");
        captchas.remove(key);
    }

    /** A user as others see it (authors, owners, invited friends); an empty nickname shows the account. */
    private JsonObject pub(JsonObject u) {
        String nick = str(u, "nickname"), m = str(u, "mobile");
        if (empty(nick)) nick = m == null ? str(u, "email").replaceAll("@.*", "")
                : m.length() > 7 ? m.substring(0, 3) + "****" + m.substring(m.length() - 4) : m;
        return o("_id", "u" + uid(u), "sql_id", String.valueOf(uid(u)), "nickname", nick, "avatar", u.get("avatar"),
                "profile", o("avatar", u.get("avatar")), "first_name", u.get("first_name"), "last_name", u.get("last_name"),
                "gender", u.get("gender"));
    }

    private String nick(JsonObject u) {
        return str(pub(u), "nickname");
    }

    private JsonObject userJson(JsonObject u, String key) {
        JsonObject o = pub(u);
        for (String k : new String[]{"nickname", "email", "mobile", "area_code", "birthday", "type", "edu_type"})
            if (u.has(k)) o.add(k, u.get(k));
        o.addProperty("_Akey", key);
        o.addProperty("orderUrl", str(seed.getAsJsonObject("links"), "orderUrl"));
        o.add("verified", o("email", num(u, "emailVerified"), "mobile", num(u, "mobileVerified")));
        return o;
    }

    private JsonObject bind(Req r, String field) {
        JsonObject u = need(r);
        String account = r.s(field);
        if (empty(account)) throw new ApiError(1, "Missing " + field);
        JsonObject other = byAccount(account);
        if (other != null && other != u) throw new ApiError(4, "This account is already registered");
        checkCaptcha("bind", account, r.s("captcha"));
        u.addProperty(field, account);
        u.addProperty(field + "Verified", 1);
        return userJson(u, r.s("key"));
    }

    private JsonObject invite(Req r, String what) {
        JsonObject u = need(r), friend = byAccount(r.s("account"));
        if (friend == null) throw new ApiError(6, "This account does not exist");
        notify(uid(friend), 1, nick(u) + " invites you to " + what);
        return OK;
    }

    private void accountRoutes() {
        on("GET account/captcha", r -> {
            String account = r.s("mobile"), use = r.s("use");
            if (empty(account) || empty(use)) throw new ApiError(1, "Missing account");
            JsonObject u = byAccount(account);
            if ("signup".equals(use) && u != null) throw new ApiError(4, "This account is already registered");
            if ("forget".equals(use) && u == null) throw new ApiError(6, "This account does not exist");
            String code = String.format("%06d", random.nextInt(1000000));
            captchas.put(use + ":" + account.toLowerCase(), code);
            return o("code", code);
        });
        on("POST account/signup", r -> {
            String mobile = r.s("mobile"), email = r.s("email"), account = !empty(mobile) ? mobile : email;
            if (empty(account) || empty(r.s("password"))) throw new ApiError(1, "Account and password are required");
            if (byAccount(account) != null) throw new ApiError(4, "This account is already registered");
            checkCaptcha("signup", account, r.s("captcha"));
            boolean byMobile = !empty(mobile);
            JsonObject u = o("id", newId(), "password", r.s("password"), "nickname", r.s("nickname") == null ? "" : r.s("nickname"),
                    "gender", -1, "type", 0, "edu_type", 0, byMobile ? "mobile" : "email", account,
                    byMobile ? "mobileVerified" : "emailVerified", 1, "area_code", byMobile ? r.s("area_code") : null);
            users.add(u);
            notify(uid(u), 2, "Welcome! Your account has been created.");
            return userJson(u, null);
        });
        on("POST account/login", r -> {
            JsonObject u = byAccount(r.s("username"));
            if (u == null) throw new ApiError(6, "This account does not exist");
            if (!str(u, "password").equals(r.s("password"))) throw new ApiError(3, "Wrong account or password");
            String key = token();
            sessions.put(key, uid(u));
            return userJson(u, key);
        });
        on("POST account/forget", r -> {
            String account = !empty(r.s("mobile")) ? r.s("mobile") : r.s("email");
            JsonObject u = byAccount(account);
            if (u == null) throw new ApiError(6, "This account does not exist");
            if (empty(r.s("password"))) throw new ApiError(1, "Password is required");
            checkCaptcha("forget", account, r.s("captcha"));
            u.addProperty("password", r.s("password"));
            return userJson(u, null);
        });
        on("POST account/bindEmail", r -> bind(r, "email"));
        on("POST account/bindMobile", r -> bind(r, "mobile"));
        on("POST account/updatePassword", r -> {
            JsonObject u = need(r);
            if (!str(u, "password").equals(r.s("old_password"))) throw new ApiError(3, "Wrong password");
            if (empty(r.s("new_password"))) throw new ApiError(1, "Password is required");
            u.addProperty("password", r.s("new_password"));
            return OK;
        });
        on("POST account/update", r -> {
            JsonObject u = need(r);
            for (String k : new String[]{"nickname", "birthday", "avatar", "first_name", "last_name"})
                if (r.s(k) != null) u.addProperty(k, r.s(k));
            u.addProperty("gender", r.i("gender", (int) num(u, "gender")));
            return userJson(u, r.s("_Akey"));
        });
        on("POST getToken", r -> {
            boolean tourist = empty(r.s("key")) || "guest".equals(r.s("key"));
            String accid = tourist ? "guest" + newId() : "user" + uid(need(r));
            return flag(o("accid", accid, "token", imTokens.computeIfAbsent(accid, a -> token())), "tourist", tourist);
        });
        on("GET versionUpdate", r -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            if (versionOverride != null) v.addProperty("version", versionOverride);
            if (forcibleOverride) v.addProperty("is_forcible", true);
            return v;
        });
        on("POST feedback/submitfeedback", r -> {
            if (empty(r.s("type"))) throw new ApiError(1, "Missing type");
            feedbacks.add(o("uid", uid(user(r)), "type", r.s("type"), "contact", r.s("contact"), "content", r.s("content"),
                    "imgurl", arr(r.list("imgurl")), "time", now()));
            return OK;
        });
        on("POST message/getMessageInfo", r -> {
            long uid = uid(need(r));
            JsonObject o = new JsonObject();
            String[] names = {"require", "system", "comment"};
            for (int type = 1; type <= 3; type++) {
                final int t = type;
                List<JsonObject> mine = filter(messages, m -> num(m, "uid") == uid && num(m, "type") == t);
                if (!mine.isEmpty()) o.add(names[type - 1] + "New", messageJson(mine.get(mine.size() - 1)));
                o.addProperty(names[type - 1] + "_unread", filter(mine, m -> !m.get("read").getAsBoolean()).size());
            }
            return o;
        });
        on("POST message/getMessageDetails", r -> {
            long uid = uid(need(r));
            int type = r.i("type", 0);
            List<JsonObject> mine = newestFirst(filter(messages, m -> num(m, "uid") == uid && num(m, "type") == type));
            for (JsonObject m : mine) m.addProperty("read", true);
            return page(map(mine, this::messageJson), r);
        });
    }

    private JsonObject messageJson(JsonObject m) {
        return o("info", str(m, "info"), "createTime", time(num(m, "time")));
    }

    // ---------------------------------------------------------------- uploads, homestay

    private void homestayRoutes() {
        on("POST common/upload", r -> {
            if (r.files.isEmpty()) throw new ApiError(1, "No file");
            return storeFile(r.files.get(0));
        });
        on("POST common/uploadMulti", r -> o("data", storeFiles(r, i -> i)));
        on("POST common/uploadMultiTemp", r -> o("data", storeFiles(r, i -> i.get("url"))));
        on("POST common/uploadFeedImgs", r -> o("data", storeFiles(r, i -> o("thumbUrl", i.get("url"), "previewUrl", i.get("url"),
                "id", i.get("id"), "width", i.get("width"), "height", i.get("height")))));
        on("POST common/getStsToken", r -> {
            need(r);
            // These credentials are random strings made on the spot, not keys issued by Alibaba
            // Cloud STS. They have no expiry and carry no permissions; only this server's own PUT
            // handling accepts them, because that handling checks nothing.
            return o("accessKeyId", "STS." + token().substring(0, 16), "accessKeySecret", token(), "securityToken", token());
        });
        on("POST common/getDictByType", r -> {
            JsonElement d = seed.getAsJsonObject("dicts").get(String.valueOf(r.s("type")));
            if (d == null) throw new ApiError(2, "No such dictionary");
            return o("data", d);
        });
        on("POST homestay/getSchools", r -> {
            String key = "en".equals(r.s("lang")) ? "name_en" : "name";
            return o("datas", arr(map(filter(seedList("schools"), s -> contains(str(s, "name"), r.s("keyword"))
                    || contains(str(s, "name_en"), r.s("keyword"))), s -> o("id", s.get("id"), "name", s.get(key)))));
        });
        on("GET homestay/getCustomMadeInfo", r -> orderJson(need(r)));
        on("POST homestay/submitCustomized", r -> {
            JsonObject u = need(r);
            JsonObject o = orders.computeIfAbsent(uid(u), k -> o("id", newId(), "status", 0, "house_labels", new JsonArray()));
            for (String k : new String[]{"sign_name", "lat", "lng", "start_time", "end_time", "currency", "personal_service",
                    "city", "street", "school_name", "school_id", "allergy_other"}) {
                if (r.s(k) == null) o.remove(k);
                else o.addProperty(k, r.s(k));
            }
            for (String k : new String[]{"workday_meals", "weekend_meals", "foods", "add_service"}) {
                JsonArray a = new JsonArray();
                for (String s : r.list(k)) a.add(Integer.parseInt(s));
                o.add(k, a);
            }
            // Each partner arrives as its JSON (the client entity's toString()); anything else is kept as an empty entry.
            JsonArray friends = new JsonArray();
            for (String s : r.list("other_friends")) {
                try {
                    friends.add(JsonParser.parseString(s).getAsJsonObject());
                } catch (RuntimeException e) {
                    friends.add(new JsonObject());
                }
            }
            o.add("other_friends", friends);
            o.add("allergy", arr(r.list("allergy")));
            o.addProperty("max_budget", r.d("max_budget", 0));
            o.addProperty("private_rooms_num", r.i("private_rooms_num", 1));
            o.addProperty("public_rooms", r.b("public_rooms"));
            o.addProperty("friends", r.i("friends", 0));
            return orderJson(u);
        });
        on("POST homestay/submitHouseLabels", r -> {
            JsonObject o = orders.get(uid(need(r)));
            if (o == null) throw new ApiError(2, "No order yet");
            JsonArray labels = o.getAsJsonArray("house_labels");
            JsonElement v = new JsonPrimitive(String.valueOf(r.s("labelValue")));
            if (!labels.remove(v)) labels.add(v);
            return OK;
        });
        on("POST match/getFindFamilys", r -> {
            JsonObject u = need(r);
            return o("list", arr(map(seedList("families"), f -> familyJson(f, u))));
        });
        on("POST match/acceptHouse", r -> {
            JsonObject u = need(r);
            long houseId = num(must(find(seedList("families"), "id", r.l("houseId")), "Family"), "id");
            JsonObject o = orders.get(uid(u));
            if (o != null && !o.has("matchedFamily")) {
                o.addProperty("matchedFamily", houseId);
                o.addProperty("matchedAt", now());
                o.addProperty("status", 6);
            }
            return add("family", houseId, uid(u));
        });
        on("POST match/getMatchedFamily", r -> {
            JsonObject u = need(r), o = orders.get(uid(u));
            if (o == null || !o.has("matchedFamily")) throw new ApiError(2, "No matched family yet");
            return familyJson(find(seedList("families"), "id", num(o, "matchedFamily")), u);
        });
        on("GET homestay/currency", r -> {
            JsonObject rates = seed.getAsJsonObject("currency");
            String from = String.valueOf(r.s("from")), to = String.valueOf(r.s("to"));
            if (!rates.has(from) || !rates.has(to)) throw new ApiError(1, "Unknown currency");
            JsonObject f = rates.getAsJsonObject(from), t = rates.getAsJsonObject(to);
            double exchange = t.get("perNZD").getAsDouble() / f.get("perNZD").getAsDouble();
            return o("currencyF", from, "currencyT", to, "currencyF_Name", f.get("name"), "currencyT_Name", t.get("name"),
                    "exchange", exchange, "result", Math.round(r.d("price", 0) * exchange * 100) / 100.0);
        });
    }

    /** Adds the pay state of a matched order: paid for users who skip payment (type 2), else waiting with the time left. */
    private void payState(JsonObject out, JsonObject order, JsonObject u) {
        out.addProperty("order_status", num(u, "type") == 2 ? 2 : 0);
        out.addProperty("countdown_time", Math.max(0, num(order, "matchedAt") + PAY_WINDOW - now()));
    }

    private JsonObject orderJson(JsonObject u) {
        JsonObject o = orders.get(uid(u));
        if (o == null) throw new ApiError(2, "No order yet");
        JsonObject out = o.deepCopy();
        out.remove("matchedFamily");
        out.remove("matchedAt");
        out.add("user", userJson(u, null));
        out.addProperty("travel_url", str(seed.getAsJsonObject("links"), "travelUrl"));
        if (o.has("matchedFamily")) payState(out, o, u);
        return out;
    }

    /** A host family as this guest sees it: liked flag, distance in metres from the guest's address, pay state if matched. */
    private JsonObject familyJson(JsonObject f, JsonObject u) {
        JsonObject out = f.deepCopy(), o = orders.get(uid(u));
        long id = num(f, "id");
        out.addProperty("is_liked", has("family", id, uid(u)));
        boolean located = o != null && str(o, "lat") != null && str(o, "lng") != null;
        double lat = located ? Double.parseDouble(str(o, "lat")) : -36.8508956, lng = located ? Double.parseDouble(str(o, "lng")) : 174.7645284;
        double la = Math.toRadians(Double.parseDouble(str(f, "lat"))), lb = Math.toRadians(lat);
        double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb)
                * Math.pow(Math.sin(Math.toRadians(lng - Double.parseDouble(str(f, "lng"))) / 2), 2);
        out.addProperty("distance", String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)))));
        if (o != null && num(o, "matchedFamily") == id) payState(out, o, u);
        return out;
    }

    // ---------------------------------------------------------------- articles, questions, home page

    private JsonObject articleJson(JsonObject a, long uid) {
        long id = num(a, "id");
        JsonArray imgs = a.getAsJsonArray("imgs");
        String img = imgs.size() > 0 ? imgs.get(0).getAsString() : null, url = base + "/page/article/" + id;
        String text = String.valueOf(str(a, "content")).replaceAll("\\[img\\d+\\]", "").trim();
        String shortText = text.length() > 60 ? text.substring(0, 60) : text;
        JsonObject cat = find(seedList("articleCategories"), "id", num(a, "cid"));
        JsonObject o = o("id", id, "title", str(a, "title"), "img", img, "short_content", shortText,
                "category", cat == null ? "" : str(cat, "name"), "publish_time", time(num(a, "time")),
                "like_num", rel("articleLike", id).size(), "collect_num", rel("articleCollect", id).size(),
                "comment_num", a.getAsJsonArray("comments").size(), "content_url", url, "share_url", url,
                "share_title", str(a, "title"), "share_content", shortText, "share_img", img);
        flag(o, "liked", has("articleLike", id, uid));
        flag(o, "collected", has("articleCollect", id, uid));
        return flag(o, "reviewing", false);
    }

    /** The article body as a web page; its addComment() is what the app calls through JavaScript. */
    private String articlePage(JsonObject a) {
        JsonArray imgs = a.getAsJsonArray("imgs");
        String body = esc(str(a, "content")).replace("\n", "<br>");
        for (int i = 0; i < imgs.size(); i++)
            body = body.replace("[img" + i + "]", "<img style=\"max-width:100%\" src=\"" + esc(imgs.get(i).getAsString()) + "\">");
        StringBuilder sb = new StringBuilder("<div>").append(body).append("</div><h3>Comments</h3><ul id=\"comments\">");
        for (JsonElement e : a.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject(), u = find(users, "id", num(c, "uid"));
            sb.append("<li>").append(u == null ? "" : esc(nick(u)) + ": ").append(esc(str(c, "text"))).append("</li>");
        }
        sb.append("</ul><script>function addComment(articleId, userId, toId, text) {"
                + "var x = new XMLHttpRequest(); x.open('POST', '/page/article/' + articleId + '/comment');"
                + "x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
                + "x.send('user=' + encodeURIComponent(userId) + '&to=' + encodeURIComponent(toId) + '&text=' + encodeURIComponent(text));"
                + "var li = document.createElement('li'); li.textContent = text; document.getElementById('comments').appendChild(li); }</script>");
        return html(str(a, "title"), sb.toString());
    }

    private JsonObject questionJson(JsonObject q) {
        long id = num(q, "id");
        return o("id", id, "title", str(q, "title"), "content", str(q, "content"),
                "fromUser", q.get("isAnon").getAsBoolean() ? o("nickname", "Anonymous") : pub(find(users, "id", num(q, "uid"))),
                "addTime", num(q, "time"), "replyCount", filter(answers, a -> num(a, "qid") == id).size(), "browseCount", num(q, "browseCount"));
    }

    private JsonObject answerJson(JsonObject a, long uid) {
        long id = num(a, "id");
        return flag(o("id", id, "fromUser", pub(find(users, "id", num(a, "uid"))), "addTime", num(a, "time"),
                "content", str(a, "content"), "praiseCount", rel("answerLike", id).size(),
                "comments", arr(map(filter(qaComments, c -> num(c, "answerId") == id), this::qaCommentJson))),
                "liked", has("answerLike", id, uid));
    }

    private JsonObject qaCommentJson(JsonObject c) {
        return o("id", num(c, "id"), "fromUser", pub(find(users, "id", num(c, "uid"))),
                "toUser", num(c, "toUid") == 0 ? null : pub(find(users, "id", num(c, "toUid"))),
                "addTime", num(c, "time"), "content", str(c, "content"));
    }

    /** Stores a comment (QA or feed) with the author of the replied-to comment, and tells the owner and that author. */
    private JsonObject comment(Req r, JsonObject u, JsonObject parent, String parentKey, List<JsonObject> store, String what) {
        JsonObject target = r.s("commentId") == null ? null : must(find(store, "id", r.l("commentId")), "Comment");
        long owner = num(parent, "uid"), to = target == null ? 0 : num(target, "uid");
        JsonObject c = o("id", newId(), parentKey, num(parent, "id"), "uid", uid(u), "toUid", to, "content", r.s("content"), "time", now());
        store.add(c);
        if (owner != uid(u)) notify(owner, 3, nick(u) + " commented on your " + what + ": " + r.s("content"));
        if (to != 0 && to != uid(u) && to != owner) notify(to, 3, nick(u) + " replied to you: " + r.s("content"));
        return c;
    }

    private List<JsonObject> videoList(long uid) {
        return map(seedList("videos"), v -> flag(v.deepCopy(), "collected", has("videoCollect", num(v, "id"), uid)));
    }

    private JsonArray tabs() {
        return arr(map(seedList("tabs"), t -> {
            JsonObject o = flag(t.deepCopy(), "needAuth", t.get("needAuth").getAsBoolean());
            o.remove("contents");
            return o;
        }));
    }

    private void contentRoutes() {
        on("GET goodArticle/getCategory", r -> o("datas", seed.get("articleCategories")));
        on("POST goodArticle/addArticle", r -> {
            JsonObject u = need(r);
            must(find(seedList("articleCategories"), "id", r.l("cid")), "Category");
            articles.add(o("id", newId(), "uid", uid(u), "cid", r.l("cid"), "title", r.s("title"), "content", r.s("content"),
                    "imgs", arr(r.list("imgs")), "comments", new JsonArray(), "time", now()));
            return OK;
        });
        on("POST goodArticle/getArticles", r -> {
            if (r.b("collect")) {
                long uid = uid(need(r));
                List<JsonObject> mine = related("articleCollect", uid, articles, "id");
                if (!mine.isEmpty()) return page(map(mine, a -> articleJson(a, uid)), r);
                return flag(page(map(newestFirst(articles), a -> articleJson(a, uid)), r), "recommend", true);
            }
            long uid = uid(user(r)), cid = r.l("categoryId");
            return page(map(newestFirst(filter(articles, a -> cid == 0 || num(a, "cid") == cid)), a -> articleJson(a, uid)), r);
        });
        on("POST goodArticle/searchArticle", r -> {
            long uid = uid(user(r)), cid = r.l("categoryId");
            return page(map(newestFirst(filter(articles, a -> (cid == 0 || num(a, "cid") == cid) && contains(str(a, "title"), r.s("title")))),
                    a -> articleJson(a, uid)), 0, "datas", "total_pages");
        });
        on("POST goodArticle/chooseLike", r -> toggle("articleLike", num(must(find(articles, "id", r.l("id")), "Article"), "id"), uid(need(r))));
        on("POST goodArticle/chooseCollect", r -> toggle("articleCollect", num(must(find(articles, "id", r.l("id")), "Article"), "id"), uid(need(r))));
        on("POST goodArticle/getMyArticles", r -> {
            long uid = uid(need(r));
            return page(map(newestFirst(filter(articles, a -> num(a, "uid") == uid)), a -> articleJson(a, uid)), r);
        });
        on("POST goodArticle/batchCollectOrDel", r -> {
            long uid = uid(need(r));
            for (String s : r.list("articleIds")) {
                long id = Long.parseLong(s);
                if (r.i("type", 0) == 0) articles.removeIf(a -> num(a, "id") == id && num(a, "uid") == uid);
                else rel("articleCollect", id).remove(uid);
            }
            return OK;
        });

        on("POST homenew/getQuestions", r -> {
            long uid = r.i("isSelf", 0) == 1 ? uid(need(r)) : 0;
            String word = r.s("keyword");
            return page(map(newestFirst(filter(questions, q -> (uid == 0 || num(q, "uid") == uid)
                    && (contains(str(q, "title"), word) || contains(str(q, "content"), word)))), this::questionJson), r);
        });
        on("POST homenew/addQuestion", r -> {
            JsonObject q = o("id", newId(), "uid", uid(need(r)), "title", r.s("title"), "content", r.s("content"),
                    "isAnon", r.b("isAnon"), "time", now(), "browseCount", 0);
            questions.add(q);
            return questionJson(q);
        });
        on("POST homenew/addQuestionAnswer", r -> {
            JsonObject u = need(r), q = must(find(questions, "id", r.l("questionId")), "Question");
            JsonObject a = o("id", newId(), "qid", num(q, "id"), "uid", uid(u), "content", r.s("content"), "time", now());
            answers.add(a);
            if (num(q, "uid") != uid(u)) notify(num(q, "uid"), 3, nick(u) + " answered your question \"" + str(q, "title") + "\"");
            return answerJson(a, uid(u));
        });
        on("POST homenew/getQuestionsAnswers", r -> {
            long uid = uid(user(r));
            JsonObject q = find(questions, "id", r.l("questionId"));
            if (q == null) throw new ApiError(2, "No such question");
            q.addProperty("browseCount", num(q, "browseCount") + 1);
            return o("datas", arr(map(filter(answers, a -> num(a, "qid") == num(q, "id")), a -> answerJson(a, uid))));
        });
        on("POST homenew/addCommentLike", r -> add("answerLike", num(must(find(answers, "id", r.l("answerId")), "Answer"), "id"), uid(need(r))));
        on("POST homenew/addComment", r -> {
            JsonObject u = need(r);
            return qaCommentJson(comment(r, u, must(find(answers, "id", r.l("answerId")), "Answer"), "answerId", qaComments, "answer"));
        });

        on("POST homenew/getHomeInfo", r -> {
            long uid = uid(user(r));
            return o("banners", seed.get("banners"), "tabs", tabs(), "videos", arr(first(videoList(uid), 3)),
                    "articles", arr(map(first(newestFirst(articles), 5), a -> articleJson(a, uid))),
                    "questions", arr(map(first(newestFirst(questions), 3), this::questionJson)));
        });
        on("POST homenew/getAllTabList", r -> o("datas", tabs()));
        on("POST homenew/getTabListContent", r -> {
            JsonObject t = find(seedList("tabs"), "id", r.l("tabId"));
            if (t == null || t.getAsJsonArray("contents").size() == 0) throw new ApiError(2, "No data");
            return o("datas", t.get("contents"));
        });
    }

    // ---------------------------------------------------------------- circles

    private JsonObject circle(Req r) {
        return find(seedList("circles"), "id", r.l("circleId"));
    }

    private JsonObject circleJson(JsonObject c, long uid) {
        long id = num(c, "id");
        Long joined = rel("circle", id).get(uid);
        return flag(o("id", id, "name", c.get("name"), "desc", c.get("desc"), "img_url", c.get("img_url"),
                "followCount", rel("circle", id).size(), "joinDays", joined == null ? 0 : (now() - joined) / DAY + 1),
                "follow", joined != null);
    }

    private JsonObject owner(long uid) {
        JsonObject p = pub(find(users, "id", uid));
        return o("nickname", p.get("nickname"), "avatar", p.get("avatar"));
    }

    private JsonObject feedJson(JsonObject f, long uid) {
        long id = num(f, "id");
        List<JsonObject> comments = filter(feedComments, c -> num(c, "feedId") == id);
        return flag(o("id", id, "owner", owner(num(f, "uid")), "createTime", num(f, "time"), "content", str(f, "content"),
                "attachments", f.get("attachments"), "likeCount", rel("feedLike", id).size(), "commentCount", comments.size(),
                "comments", arr(map(comments, this::feedCommentJson))), "liked", has("feedLike", id, uid));
    }

    private JsonObject feedCommentJson(JsonObject c) {
        return o("commentId", num(c, "id"), "feedId", num(c, "feedId"), "owner", owner(num(c, "uid")),
                "toOwner", num(c, "toUid") == 0 ? null : owner(num(c, "toUid")), "content", str(c, "content"));
    }

    private void circleRoutes() {
        on("POST circle/findCirclesCategory", r -> o("datas", seed.get("circleCategories")));
        on("POST circle/findCircles", r -> {
            long uid = uid(user(r)), cid = r.l("categoryId");
            return o("datas", arr(map(filter(seedList("circles"), c -> (cid == 0 || num(c, "categoryId") == cid)
                    && contains(str(c, "name"), r.s("name"))), c -> circleJson(c, uid))));
        });
        on("POST circle/findMyCircles", r -> {
            long uid = uid(user(r));
            List<JsonObject> mine = related("circle", uid, seedList("circles"), "id");
            List<JsonObject> look = map(first(newestFirst(feeds), PAGE_SIZE), f -> o("feedModel", feedJson(f, uid),
                    "circle", circleJson(find(seedList("circles"), "id", num(f, "circleId")), uid)));
            return o("myCircles", arr(map(mine, c -> circleJson(c, uid))), "lookDatas", arr(look),
                    "recommends", arr(map(filter(seedList("circles"), c -> !mine.contains(c)), c -> circleJson(c, uid))));
        });
        on("POST circle/enterCircle", r -> toggle("circle", num(must(circle(r), "Circle"), "id"), uid(need(r))));
        on("POST circle/addFeed", r -> {
            JsonObject u = need(r), c = must(circle(r), "Circle");
            feeds.add(o("id", newId(), "circleId", num(c, "id"), "uid", uid(u), "content", r.s("content"), "time", now(),
                    "attachments", empty(r.s("attachInfo")) ? new JsonArray() : JsonParser.parseString(r.s("attachInfo"))));
            return OK;
        });
        on("POST circle/getFeedInfo", r -> {
            long uid = uid(user(r));
            JsonObject c = circle(r);
            if (c == null) throw new ApiError(2, "No such circle");
            JsonObject o = page(map(newestFirst(filter(feeds, f -> num(f, "circleId") == num(c, "id"))), f -> feedJson(f, uid)),
                    r.i("page", 0), "data", "totalPage");
            o.add("circle", circleJson(c, uid));
            o.add("notices", c.get("notices"));
            return o;
        });
        on("POST circle/feedlike", r -> add("feedLike", num(must(find(feeds, "id", r.l("feedId")), "Feed"), "id"), uid(need(r))));
        on("POST circle/putComment", r -> {
            JsonObject u = need(r);
            return feedCommentJson(comment(r, u, must(find(feeds, "id", r.l("feedId")), "Feed"), "feedId", feedComments, "post"));
        });
        on("POST circle/inviteJoinCircle", r -> invite(r, "join the circle \"" + str(must(circle(r), "Circle"), "name") + "\""));
    }

    // ---------------------------------------------------------------- videos, live, courses

    private JsonObject room(String idOrChannel) {
        for (JsonObject l : seedList("liveRooms"))
            if (String.valueOf(idOrChannel).equals(str(l, "channelId")) || String.valueOf(idOrChannel).equals(str(l, "id"))) return l;
        return null;
    }

    private JsonObject liveJson(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.remove("live");
        return o;
    }

    private JsonObject course(Req r) {
        return find(seedList("courses"), "courseId", r.l("courseId"));
    }

    private JsonObject courseJson(JsonObject c, long uid) {
        long id = num(c, "courseId");
        JsonObject o = flag(c.deepCopy(), "selected", has("course", id, uid));
        o.addProperty("studyUserNum", rel("course", id).size());
        return o;
    }

    private void mediaRoutes() {
        on("POST video/getCategory", r -> o("datas", seed.get("videoCategories")));
        on("POST video/getvideos", r -> {
            long cid = r.l("categoryId");
            return page(filter(videoList(uid(user(r))), v -> cid == 0 || num(v, "categoryId") == cid), r);
        });
        on("POST video/searchVideo", r -> {
            long cid = r.l("categoryId");
            return page(filter(videoList(uid(user(r))), v -> (cid == 0 || num(v, "categoryId") == cid)
                    && contains(str(v, "name"), r.s("title"))), 0, "datas", "total_pages");
        });
        on("POST video/getCollects", r -> {
            long uid = uid(need(r));
            List<JsonObject> mine = related("videoCollect", uid, videoList(uid), "id");
            return mine.isEmpty() ? flag(page(videoList(uid), r), "recommend", true) : page(mine, r);
        });
        on("POST video/chooseCollect", r -> toggle("videoCollect", num(must(find(seedList("videos"), "id", r.l("id")), "Video"), "id"), uid(need(r))));
        on("POST video/cancelCollect", r -> {
            rel("videoCollect", r.l("id")).remove(uid(need(r)));
            return OK;
        });
        on("POST video/batchCancelCollect", r -> {
            long uid = uid(need(r));
            for (String id : r.list("ids")) rel("videoCollect", Long.parseLong(id)).remove(uid);
            return OK;
        });
        on("POST video/viewStat", r -> {
            JsonObject v = must(find(seedList("videos"), "id", r.l("id")), "Video");
            v.addProperty("viewCount", num(v, "viewCount") + 1);
            return OK;
        });

        on("POST livestu/getHomeInfo", r -> {
            List<JsonObject> lives = filter(seedList("liveRooms"), l -> l.get("live").getAsBoolean());
            List<JsonObject> replays = filter(seedList("liveRooms"), l -> !l.get("live").getAsBoolean());
            if (lives.isEmpty() && replays.isEmpty()) throw new ApiError(2, "No live rooms");
            JsonObject top = null;
            for (JsonObject l : lives) if (top == null || num(l, "onlinecount") > num(top, "onlinecount")) top = l;
            return o("lives", arr(map(lives, this::liveJson)), "videos", arr(map(replays, this::liveJson)),
                    "recommend", top == null ? null : liveJson(top));
        });
        on("POST livestu/searchLive", r -> o("list", arr(map(filter(seedList("liveRooms"),
                l -> contains(str(l, "title"), r.s("content")) || contains(str(l, "livemaster"), r.s("content"))), this::liveJson))));
        on("POST livestu/stat", r -> {
            JsonObject l = must(room(r.s("id")), "Live room");
            boolean enter = r.i("status", 0) == 0;
            l.addProperty("onlinecount", String.valueOf(Math.max(0, num(l, "onlinecount") + (enter ? 1 : -1))));
            if (enter) l.addProperty("totalcount", num(l, "totalcount") + 1);
            return OK;
        });
        on("POST livestu/shareLivingRoom", r -> invite(r, "watch the live room \"" + str(must(room(r.s("channelId")), "Live room"), "title") + "\""));
        on("POST livestu/getliveVideos", r -> page(newestFirst(filter(seedList("replays"), v -> str(v, "channelId").equals(r.s("channelId")))), r));
        on("GET livestu/getNewVideos", r -> {
            need(r);
            List<JsonObject> all = seedList("replays");
            all.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
            return page(all, r);
        });

        on("POST course/getAllCourses", r -> {
            long uid = uid(user(r));
            return o("datas", arr(map(seedList("courses"), c -> courseJson(c, uid))));
        });
        on("POST course/getMyCourses", r -> {
            long uid = uid(need(r));
            return o("datas", arr(map(related("course", uid, seedList("courses"), "courseId"), c -> courseJson(c, uid))));
        });
        on("POST course/getCourseInfo", r -> {
            if (course(r) == null) throw new ApiError(2, "No such course");
            return courseJson(course(r), uid(user(r)));
        });
        on("POST course/joinCourse", r -> add("course", num(must(course(r), "Course"), "courseId"), uid(need(r))));
    }
}

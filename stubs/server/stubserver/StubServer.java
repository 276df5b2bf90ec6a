// Stand-in for the app's backend server: the JDK's HTTP server answering POST /api/<methodName>.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the coach app's backend. Every call is {@code POST /api/<methodName>}, with the
 * 47 method names of the app's AccountHelper (typos kept). Parameters are read from the query
 * string, a urlencoded form and a JSON body, merged in that order; ids may be numbers or numeric
 * strings and 0, "" or a missing key all mean "not given". Every reply is HTTP 200 with
 * {@code {"code":..,"msg":"..","data":..}}: code 101 is success, 102 a business or validation
 * failure, 103 an invalid token ("登录已失效，请重新登录"), 104 something that does not exist.
 * Files are served by GET: {@code /files/<name>} (seed pictures and the update APK, from the class
 * path) and {@code /uploads/<type>/<name>} (images stored by uploadimage). Absolute URLs in replies
 * are built from the Host header of the request.
 *
 * <p>State lives in memory, loaded from {@code seed.json} beside this class on every
 * {@link #start(int)}; dates written "@-3 10:00:00" there are relative to the moment of loading.
 * SMS codes go to the {@link Sms} stand-in (printed and kept in an outbox), never into a reply:
 * 6 digits, valid 10 minutes, used up by the first right answer, one text per mobile and
 * verify_type per 60 seconds (1 registration, 2 forgotten password, 4 forgotten pay password).
 *
 * <p>Seeded coach accounts (login = mobile; login password for all: {@code coach123}):
 * <ul>
 * <li>13800000001 王建国 (coach_id 1): approved, pay password 123456, balance 11382.00, 2 bank cards,
 *     courses, students, bookings, comments, withdrawals, rides: the demo account.</li>
 * <li>13800000002 李明 (coach_id 2): approved, no pay password, balance 300.00, no card; its
 *     practice-place selection was rejected ("所选练车地点暂不接收新教练").</li>
 * <li>13800000003 张伟 (coach_id 3): pending review (coach_is_audit 0); doLogin refuses it.</li>
 * <li>13800000004 赵磊 (coach_id 4): rejected (coach_is_audit 2, reason "驾驶证照片不清晰").</li>
 * <li>13800000005 陈静 (coach_id 5): approved, pay password 654321, balance 600.00, one card.</li>
 * </ul>
 * Tokens are made fresh on each start; doLogin (or doAuLogin) returns them.
 */
public final class StubServer {

    static final int OK = 101, FAIL = 102, BAD_TOKEN = 103, NOT_FOUND = 104;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A failure answered as the envelope with its code and message. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }

        Fail(String msg) {
            this(FAIL, msg);
        }
    }

    /** One API call: its merged parameters and the address it came in on. */
    static final class Req {
        final Map<String, String> p;
        final String base;

        Req(Map<String, String> p, String base) {
            this.p = p;
            this.base = base;
        }

        /** The value, or null when missing or empty. */
        String str(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.trim().isEmpty()) return v;
            }
            return null;
        }

        String need(String key, String msg) throws Fail {
            String v = str(key);
            if (v == null) throw new Fail(msg);
            return v.trim();
        }

        /** An int parameter; 0 when missing, empty or not a number. */
        int num(String key) {
            return Store.toInt(p.get(key));
        }

        /** An absolute URL for a stored relative path ("files/x.png"); absolute values pass. */
        String url(String rel) {
            if (rel == null || rel.isEmpty()) return "";
            return rel.startsWith("http://") || rel.startsWith("https://") ? rel : base + rel;
        }
    }

    interface Handler {
        JsonObject handle(Req r) throws Fail;
    }

    private final Store db;
    private final Sms sms = new Sms();
    private final Map<String, Handler> api = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        db = Store.load();
        new AccountApi(db, sms).register(api);
        new CourseApi(db).register(api);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh seed data on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Every text the SMS stand-in has sent, oldest first, each as "mobile: text". */
    public List<String> smsOutbox() {
        return sms.outbox();
    }

    /** The last text sent to this mobile, or null. */
    public String lastSmsTo(String mobile) {
        return sms.lastTo(mobile);
    }

    /** The verification code in the last text sent to this mobile, or null. */
    public String lastCodeTo(String mobile) {
        return sms.lastCodeTo(mobile);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject reply = call(path.substring(5), ex);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                byte[] body;
                if (path.startsWith("/files/")) {
                    body = readFile(path.substring(7));
                } else {
                    synchronized (db) {
                        body = db.uploads.get(path.substring(1));
                    }
                }
                if (body == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, mime(path), body);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(String method, HttpExchange ex) throws IOException {
        Handler h = api.get(method);
        if (h == null) return envelope(NOT_FOUND, "接口不存在", null);
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException e) {
                return envelope(FAIL, "参数错误", null);
            }
        } else {
            parseForm(body, p);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(p, "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/");
        try {
            synchronized (db) {
                return h.handle(r);
            }
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Success with data; msg "成功". */
    static JsonObject ok(JsonElement data) {
        return envelope(OK, "成功", data);
    }

    /** Success for the calls whose client shows the message (data null). */
    static JsonObject okMsg(String msg) {
        return envelope(OK, msg, null);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readFile(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9][A-Za-z0-9._-]*")) return null;
        try (InputStream in = StubServer.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String mime(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".webp")) return "image/webp";
        if (path.endsWith(".bmp")) return "image/bmp";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

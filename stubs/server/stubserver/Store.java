// Stand-in for the app's backend server: its data, in memory, loaded from seed.json beside it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's state. Each table of the seed is a list of JSON objects whose keys are mostly the
 * API's field names; the reply builders copy from them. Counts, balances, region paths, distances
 * and expired bookings are computed on every read.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern RELATIVE = Pattern.compile("@([+-]?\\d+)(?: (\\d{2}:\\d{2}(?::\\d{2})?))?");

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    JsonObject config;
    /** Uploaded files by path ("uploads/<type>/<n>.png"). */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** SMS codes by mobile + "|" + verify_type: {code, expires (epoch ms), sent (epoch ms)}. */
    final Map<String, long[]> codes = new HashMap<>();

    static Store load() throws IOException {
        Store db = new Store();
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path beside stubserver.StubServer");
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        resolveDates(seed);
        db.config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            db.tables.put(e.getKey(), rows);
        }
        for (JsonObject c : db.t("coaches")) {
            c.addProperty("pwd_hash", hash(s(c, "coach_pwd")));
            String pay = s(c, "coach_pay_pwd");
            c.addProperty("pay_hash", pay.isEmpty() ? "" : hash(pay));
            c.remove("coach_pwd");
            c.remove("coach_pay_pwd");
            c.addProperty("coach_token", newToken());
        }
        db.buildLedger();
        return db;
    }

    /** Replaces every "@<days>[ HH:mm[:ss]]" string by a date relative to today. */
    private static void resolveDates(JsonElement el) {
        if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = RELATIVE.matcher(v.getAsString());
                    if (m.matches()) {
                        String date = LocalDate.now().plusDays(Long.parseLong(m.group(1))).toString();
                        e.setValue(new JsonPrimitive(m.group(2) == null ? date : date + " " + m.group(2)));
                    }
                } else {
                    resolveDates(v);
                }
            }
        } else if (el.isJsonArray()) {
            for (JsonElement v : el.getAsJsonArray()) resolveDates(v);
        }
    }

    /**
     * The ledger (资金明细): the seed's extra lines, a "+" line for each subsidy line of an order,
     * and for each withdrawal a "−" line (a rejected one also its refund), in time order with the
     * running balance. A coach's balance is its last running balance.
     */
    private void buildLedger() {
        List<JsonObject> lines = new ArrayList<>(t("ledger"));
        for (JsonObject ch : t("order_children")) {
            JsonObject order = byId("orders", "course_order_id", i(ch, "course_order_id"));
            if (order == null) continue;
            JsonObject user = byId("users", "user_id", i(order, "user_id"));
            lines.add(line(i(order, "coach_id"), m(ch, "course_order_child_amout"),
                    s(ch, "course_order_child_describe") + "（" + (user == null ? "" : s(user, "user_nick")) + "）",
                    s(ch, "course_order_addtime")));
        }
        for (JsonObject w : t("withdrawals")) {
            lines.add(line(i(w, "coach_id"), m(w, "coach_carry_amount").negate(), "提现申请", s(w, "coach_carry_addtime")));
            if (i(w, "coach_carry_status") == 2) {
                lines.add(line(i(w, "coach_id"), m(w, "coach_carry_amount"), "提现失败退回", s(w, "coach_carry_audittime")));
            }
        }
        lines.sort(Comparator.comparing(o -> s(o, "ctr_addtime")));
        List<JsonObject> ledger = new ArrayList<>();
        tables.put("ledger", ledger);
        for (JsonObject l : lines) addLedger(i(l, "coach_id"), m(l, "ctr_amout"), s(l, "ctr_remark"), s(l, "ctr_addtime"));
    }

    private static JsonObject line(int coachId, BigDecimal amount, String remark, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("coach_id", coachId);
        o.addProperty("ctr_amout", money(amount));
        o.addProperty("ctr_remark", remark);
        o.addProperty("ctr_addtime", time);
        return o;
    }

    /** Appends a ledger line (signed amount) and returns the coach's new balance. */
    BigDecimal addLedger(int coachId, BigDecimal amount, String remark, String time) {
        BigDecimal after = balance(coachId).add(amount);
        JsonObject o = line(coachId, amount, remark, time);
        o.addProperty("ctr_id", nextId("ledger", "ctr_id"));
        o.addProperty("ctr_s_amout", money(after));
        t("ledger").add(o);
        return after;
    }

    BigDecimal balance(int coachId) {
        List<JsonObject> l = t("ledger");
        for (int k = l.size() - 1; k >= 0; k--) {
            if (i(l.get(k), "coach_id") == coachId) return m(l.get(k), "ctr_s_amout");
        }
        return BigDecimal.ZERO;
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    JsonObject byId(String table, String key, int id) {
        if (id == 0) return null;
        for (JsonObject o : t(table)) if (i(o, key) == id) return o;
        return null;
    }

    List<JsonObject> where(String table, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (i(o, key) == value) out.add(o);
        return out;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, i(o, key));
        return max + 1;
    }

    JsonObject coachByMobile(String mobile) {
        for (JsonObject c : t("coaches")) if (s(c, "coach_mobile").equals(mobile)) return c;
        return null;
    }

    // ---- derived values ----

    JsonObject region(int id) {
        return byId("regions", "region_id", id);
    }

    /** "陕西省 西安市 雁塔区" for a region id; "" when unknown. */
    String regionPath(int id) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject r = region(id); r != null; r = region(i(r, "parent_id"))) {
            sb.insert(0, sb.length() == 0 ? s(r, "region_name") : s(r, "region_name") + " ");
        }
        return sb.toString();
    }

    /** True when {@code id} is {@code ancestor} or lies below it. */
    boolean inRegion(int id, int ancestor) {
        for (JsonObject r = region(id); r != null; r = region(i(r, "parent_id"))) {
            if (i(r, "region_id") == ancestor) return true;
        }
        return false;
    }

    /** Metres between two points (haversine). */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- SMS codes ----

    /** Makes a 6-digit code for (mobile, type), valid 10 minutes; null when one was sent under 60 s ago. */
    String newCode(String mobile, String type) {
        long now = System.currentTimeMillis();
        long[] old = codes.get(mobile + "|" + type);
        if (old != null && now - old[2] < 60_000) return null;
        int code = 100000 + RANDOM.nextInt(900000);
        codes.put(mobile + "|" + type, new long[]{code, now + 600_000, now});
        return String.valueOf(code);
    }

    /** Checks the code and uses it up; a wrong, expired or used code fails. */
    void useCode(String mobile, String type, String code) throws StubServer.Fail {
        if (code == null || code.trim().isEmpty()) throw new StubServer.Fail("请输入验证码");
        long[] c = codes.get(mobile + "|" + type);
        if (c == null || c[0] < 0 || !String.valueOf(c[0]).equals(code.trim())) throw new StubServer.Fail("验证码错误");
        if (System.currentTimeMillis() > c[1]) throw new StubServer.Fail("验证码已过期，请重新获取");
        c[0] = -1;
    }

    // ---- value helpers ----

    static String s(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int i(JsonObject o, String k) {
        return toInt(s(o, k));
    }

    static BigDecimal m(JsonObject o, String k) {
        try {
            return new BigDecimal(s(o, k).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static int toInt(String v) {
        if (v == null) return 0;
        try {
            return new BigDecimal(v.trim()).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return 0;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hash(String text) {
        return hex("SHA-256", text);
    }

    static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "a,b" of stored relative paths or URLs as an array of absolute URLs. */
    static JsonArray urls(StubServer.Req r, String joined) {
        JsonArray a = new JsonArray();
        for (String part : joined.split("[,|]")) if (!part.trim().isEmpty()) a.add(r.url(part.trim()));
        return a;
    }

    /** Stores a URL the client sends back: our own file URLs become relative paths again. */
    static String rel(String url) {
        if (url == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : url.split(",")) {
            String p = part.trim().replaceFirst("^https?://[^/]+/((files|uploads)/.*)$", "$1");
            if (!p.isEmpty()) sb.append(sb.length() == 0 ? "" : ",").append(p);
        }
        return sb.toString();
    }
}

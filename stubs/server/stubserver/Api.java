// Stand-in for the app's backend server: helpers shared by its two groups of endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.Store.i;
import static stubserver.Store.s;

/** Token check, paging and reply building for the endpoint classes. */
abstract class Api {
    final Store db;

    Api(Store db) {
        this.db = db;
    }

    abstract void register(Map<String, StubServer.Handler> api);

    /** The coach named by coach_id whose coach_token matches, else code 103. */
    JsonObject auth(StubServer.Req r) throws StubServer.Fail {
        JsonObject c = db.byId("coaches", "coach_id", r.num("coach_id"));
        String token = r.str("coach_token");
        if (c == null || token == null || !token.equals(s(c, "coach_token"))) {
            throw new StubServer.Fail(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
        }
        return c;
    }

    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(msg);
    }

    static StubServer.Fail notFound(String msg) {
        return new StubServer.Fail(StubServer.NOT_FOUND, msg);
    }

    /**
     * A PageListModel {list, is_last}: page and page_size are 1-based; either 0 means everything
     * with is_last true.
     */
    static JsonObject page(StubServer.Req r, List<? extends JsonElement> items) {
        int page = r.num("page"), size = r.num("page_size");
        JsonArray list = new JsonArray();
        boolean last = true;
        if (page <= 0 || size <= 0) {
            for (JsonElement e : items) list.add(e);
        } else {
            long from = (long) (page - 1) * size;
            for (long k = from; k < Math.min(items.size(), from + size); k++) list.add(items.get((int) k));
            last = (long) page * size >= items.size();
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("is_last", last);
        return o;
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    /** Copies these keys as strings. */
    static JsonObject strs(JsonObject into, JsonObject from, String... keys) {
        for (String k : keys) into.addProperty(k, s(from, k));
        return into;
    }

    /** Copies these keys as integers. */
    static JsonObject ints(JsonObject into, JsonObject from, String... keys) {
        for (String k : keys) into.addProperty(k, i(from, k));
        return into;
    }

    static boolean mobileOk(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    static boolean decimalOk(String v) {
        return v != null && v.trim().matches("\\d{1,9}(\\.\\d{1,2})?");
    }
}

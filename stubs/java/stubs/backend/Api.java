// Stand-in for the shop's servers (backend, VIN decoder, speed-limit lookup): shared state and JSON helpers of the stub.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

/** Base of the handler groups: the store, the seed and the small helpers every endpoint uses. */
abstract class Api {

    /** One HTTP request: its path below the service root, its query and its JSON body. */
    static final class Req {
        String method, path, bodyText = "";
        Map<String, String> query;
        JsonObject body = new JsonObject();

        /** A value from the query, else from the body; "" when absent. */
        String p(String key) {
            String v = query.get(key);
            return v != null ? v : str(body, key);
        }
    }

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    static Store db;
    static JsonObject seed = new JsonObject();

    // ---- JSON access -------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            return "null".equals(s) ? "" : s.trim();
        }
        return e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** No key given: blank, "0" or "null". */
    static boolean none(String s) {
        return empty(s) || "0".equals(s.trim()) || "null".equals(s.trim());
    }

    static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    /** Copies every listed key that o holds (a missing key is left out). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    /** Copies every field of src into dst whose value is a non-empty primitive (skipping keys listed). */
    static void merge(JsonObject dst, JsonObject src, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            for (String s : skip) if (s.equals(e.getKey())) continue outer;
            JsonElement v = e.getValue();
            if (v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isEmpty()) continue;
            dst.add(e.getKey(), v.deepCopy());
        }
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (e.isJsonObject() && keep.test(e.getAsJsonObject())) out.add(e.deepCopy());
        return out;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** True when the item names no value for key, or the same value as wanted ("" wants anything). */
    static boolean matches(JsonObject item, String key, String wanted) {
        String v = str(item, key);
        return wanted.isEmpty() || v.isEmpty() || v.equalsIgnoreCase(wanted);
    }

    // ---- answers -----------------------------------------------------------------------------

    static JsonObject msg(String msg, String display) {
        JsonObject m = new JsonObject();
        m.addProperty("Msg", msg);
        m.addProperty("DisplayMsg", display.isEmpty() ? "Success" : display);
        m.addProperty("ExMsg", "");
        return m;
    }

    /** A reply holding a ServerMsg object. */
    static JsonObject reply(String msg, String display) {
        JsonObject o = new JsonObject();
        o.add("ServerMsg", msg(msg, display));
        return o;
    }

    static JsonObject ok(String display) {
        return reply("SUCCESS", display);
    }

    static JsonObject fail(String display) {
        return reply("FAILED", display);
    }

    /** A reply whose message fields sit at its top level (Server_Message_Response and alike). */
    static JsonObject flat(boolean success, String display) {
        return msg(success ? "SUCCESS" : "FAILED", display);
    }

    /** Deletes a record; the answer tells whether there was one. */
    static JsonObject removed(String kind, String key, String display) {
        return db.remove(kind, key) != null ? flat(true, display) : flat(false, "not_Found");
    }

    // ---- seed data ---------------------------------------------------------------------------

    static JsonArray seedArr(String key) {
        return arr(seed, key);
    }

    static JsonObject seedObj(String key) {
        return obj(seed, key);
    }

    static String parentShop() {
        return str(seed, "ParentShopSK");
    }

    static JsonObject shop(String shopSk) {
        for (JsonObject s : list(seedArr("shops"))) if (str(s, "ShopSK").equals(shopSk)) return s;
        return null;
    }

    /** The shop given, else the parent shop's first branch. */
    static JsonObject shopOrDefault(String shopSk) {
        JsonObject s = shop(shopSk);
        return s != null ? s : list(seedArr("shops")).get(0);
    }

    /** The app settings of a shop: the seed's shared settings overlaid by the shop's own. */
    static JsonObject settings(String shopSk) {
        JsonObject out = copy(seedObj("settings"));
        JsonObject s = shop(shopSk);
        if (s != null) merge(out, obj(s, "Settings"));
        return out;
    }

    static JsonObject customer(String customerSk) {
        return none(customerSk) ? null : db.get("customers", customerSk);
    }

    // ---- dates -------------------------------------------------------------------------------

    static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date());
    }

    static String fmt(String pattern, Date d) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date parse(String pattern, String text) {
        if (empty(text) || empty(pattern)) return null;
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        f.setLenient(false);
        try {
            return f.parse(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** Parses a date in any of the patterns given, first match wins. */
    static Date parseAny(String text, String... patterns) {
        for (String p : patterns) {
            Date d = parse(p, text);
            if (d != null) return d;
        }
        return null;
    }

    static JsonPrimitive p(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }
}

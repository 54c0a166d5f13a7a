// Stand-in for the shop's servers' database: collections of JSON records per kind, kept in memory.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Records per kind (customers, vehicles, appointments, ...), each under its own key. */
final class Store {
    private final Map<String, Map<String, JsonObject>> kinds = new HashMap<>();
    private final Map<String, Long> next = new HashMap<>();

    private Map<String, JsonObject> kind(String kind) {
        return kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /**
     * Stores a record under the key held in its keyField; a record without one gets the next free
     * key of its kind, written into keyField. Returns the key.
     */
    synchronized String add(String kind, String keyField, JsonObject record) {
        String key = Api.str(record, keyField);
        if (Api.none(key)) {
            long n = next.getOrDefault(kind, 1000L) + 1;
            while (kind(kind).containsKey(String.valueOf(n))) n++;
            next.put(kind, n);
            key = String.valueOf(n);
            record.addProperty(keyField, key);
        }
        kind(kind).put(key, record);
        return key;
    }

    synchronized JsonObject get(String kind, String key) {
        return key == null ? null : kind(kind).get(key.trim());
    }

    synchronized JsonObject remove(String kind, String key) {
        return key == null ? null : kind(kind).remove(key.trim());
    }

    synchronized void removeWhere(String kind, Predicate<JsonObject> test) {
        kind(kind).values().removeIf(test);
    }

    /** The records of a kind that pass the test, oldest first. */
    synchronized List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : kind(kind).values()) if (test.test(o)) out.add(o);
        return out;
    }

    /** The records of a kind whose field equals value. */
    List<JsonObject> where(String kind, String field, String value) {
        return find(kind, o -> Api.str(o, field).equalsIgnoreCase(value == null ? "" : value.trim()));
    }
}

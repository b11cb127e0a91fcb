// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An in-memory table of JSON records with generated ids
 * (1, 2, 3, ...). Each record belongs to a tenant, the id of the company that owns it (null for
 * shared data such as countries); a caller only sees its own company's records. Records go in and
 * out as copies, so a caller can't change the stored one by accident.
 */
public final class Repository {

    private final Map<Long, JsonObject> items = new LinkedHashMap<>();
    private final Map<Long, Long> tenants = new HashMap<>();
    private long lastId;

    /** Stores a new record under the next id (any id it carries is replaced); returns the stored copy. */
    public synchronized JsonObject insert(Long tenant, JsonObject record) {
        long id = ++lastId;
        JsonObject copy = record.deepCopy();
        copy.addProperty("id", id);
        items.put(id, copy);
        tenants.put(id, tenant);
        return copy.deepCopy();
    }

    /** Replaces the tenant's record with the same id; null when it has none. */
    public synchronized JsonObject update(Long tenant, JsonObject record) {
        Long id = Json.lng(record, "id");
        if (id == null || !items.containsKey(id) || !Objects.equals(tenants.get(id), tenant)) {
            return null;
        }
        JsonObject copy = record.deepCopy();
        items.put(id, copy);
        return copy.deepCopy();
    }

    public synchronized JsonObject get(Long tenant, Long id) {
        JsonObject o = id == null ? null : items.get(id);
        return o != null && Objects.equals(tenants.get(id), tenant) ? o.deepCopy() : null;
    }

    public synchronized List<JsonObject> list(Long tenant) {
        List<JsonObject> result = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : items.entrySet()) {
            if (Objects.equals(tenants.get(e.getKey()), tenant)) result.add(e.getValue().deepCopy());
        }
        return result;
    }

    /** Every record of every tenant (e.g. to find a login). */
    public synchronized List<JsonObject> all() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : items.values()) result.add(o.deepCopy());
        return result;
    }

    public synchronized Long tenantOf(Long id) {
        return tenants.get(id);
    }

    public synchronized boolean delete(Long tenant, Long id) {
        if (id == null || !items.containsKey(id) || !Objects.equals(tenants.get(id), tenant)) {
            return false;
        }
        items.remove(id);
        tenants.remove(id);
        return true;
    }

    public synchronized int count(Long tenant) {
        int n = 0;
        for (Long t : tenants.values()) if (Objects.equals(t, tenant)) n++;
        return n;
    }
}

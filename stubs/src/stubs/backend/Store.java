// Part of the backend stand-in (see Backend): the in-memory state that POST, PUT, PATCH and DELETE
// change and later GETs read. One named table per kind of record, each a map from id to JSON object.
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
  private final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
  private final AtomicInteger ids = new AtomicInteger(1000);

  public synchronized Map<String, JsonObject> table(String name) {
    return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
  }

  public synchronized List<JsonObject> all(String name) {
    return new ArrayList<>(table(name).values());
  }

  public synchronized JsonObject get(String name, String id) {
    return table(name).get(id);
  }

  public synchronized JsonObject put(String name, String id, JsonObject value) {
    table(name).put(id, value);
    return value;
  }

  public synchronized JsonObject remove(String name, String id) {
    return table(name).remove(id);
  }

  /** A new id, unique in this backend. */
  public int nextId() {
    return ids.incrementAndGet();
  }
}

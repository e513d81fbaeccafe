// Part of the backend stand-in (see Backend): the data layer's endpoints. Guest sign-up and the
// member record, the number check, the customer's addresses and places search. Members and
// addresses live in the Store (AccountRoutes' login writes the same members table); places
// and the profile fields come from stubs/data/data. The order location (per cart) is checked
// against the cart's store (CartRoutes' data) and kept in the Store; the cart's address choice
// lists the member's addresses, each applicable when that store delivers there.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class DataRoutes {
  private DataRoutes() {}

  public static void register(Backend b) {
    Store s = b.store;
    b.route("POST", "/homedelivery/v1/dummysignup/", r -> dummySignUp(s, r));
    b.route("GET", "/homedelivery/v1/synctohomedelivery/([^/]+)/", r -> {
      JsonObject member = s.get("members", r.param(1));
      if (member == null) return error(404, 4005, null, "Member not found.");
      if (!owns(member, r)) return error(401, 4002, null, "Invalid token.");
      return member;
    });
    b.route("PUT", "/homedelivery/v1/synctohomedelivery/([^/]+)/", r -> updateMember(s, r));
    b.route("GET", "/djangoauxiliary/v1/member/([^/]+)", r -> {
      JsonObject status = new JsonObject();
      JsonObject member = byPhone(s, r.param(1));
      status.addProperty("userExist", member != null);
      status.addProperty("hasPassword", member != null && member.has("password"));
      return status;
    });
    b.route("GET", "/homedelivery/v1/customerlocation/", r -> {
      JsonObject member = s.get("members", r.query("customerId", ""));
      if (member == null || !owns(member, r)) return error(401, 4002, null, "Invalid token.");
      return results(addressesOf(s, member.get("uid").getAsString()));
    });
    b.route("POST", "/homedelivery/v1/customerlocation/", r -> saveAddress(s, r, null));
    b.route("PUT", "/homedelivery/v1/customerlocation/([^/]+)", r -> saveAddress(s, r, r.param(1)));
    b.route("DELETE", "/homedelivery/v1/customerlocation/([^/]+)", r -> {
      JsonObject address = s.get("addresses", r.param(1));
      JsonObject member = memberFor(s, r);
      if (address == null) return error(404, 4005, null, "Address not found.");
      if (member == null || !address.get("customerId").getAsString().equals(member.get("uid").getAsString())) {
        return error(401, 4002, null, "Invalid token.");
      }
      s.remove("addresses", r.param(1));
      return new JsonObject();
    });
    b.route("POST", "/homedelivery/v1/locationtrail/", r -> {
      if (memberFor(s, r) == null) return error(401, 4002, null, "Invalid token.");
      s.put("locationTrail", String.valueOf(s.nextId()), r.json().getAsJsonObject());
      return new JsonObject();
    });
    b.route("GET", "/maps/api/place/autocomplete/json", DataRoutes::places);
    b.route("GET", "/homedelivery/v1/orderlocation/([^/]+)", r -> orderAddresses(s, r));
    b.route("PUT", "/homedelivery/v1/orderlocation/([^/]+)", r -> orderLocation(s, r));
  }

  /** Farthest a store delivers, in km. */
  static final double DELIVERY_RADIUS_KM = 10.0;

  /**
   * Sets where the cart's order goes: allowed when the cart has no store yet or its store lies
   * within DELIVERY_RADIUS_KM; the member's saved address at that point is kept as the order
   * location, else the bare point.
   */
  private static Object orderLocation(Store s, Backend.Request r) {
    JsonObject member = memberFor(s, r);
    if (member == null) return error(401, 4002, null, "Invalid token.");
    JsonObject point = r.json().getAsJsonObject();
    if (!point.has("lat") || !point.has("lng")) return error(400, 2011, "location", "A location is required.");
    double lat = point.get("lat").getAsDouble();
    double lng = point.get("lng").getAsDouble();
    JsonObject answer = new JsonObject();
    JsonObject cart = s.get("cart", r.param(1));
    String storeId = cart == null ? "" : string(cart, "storeId");
    if (!storeId.isEmpty()) {
      JsonObject store = CartRoutes.store(storeId);
      JsonObject at = store == null ? null : store.getAsJsonObject("location");
      if (at != null && km(lat, lng, at.get("lat").getAsDouble(), at.get("lon").getAsDouble()) > DELIVERY_RADIUS_KM) {
        answer.addProperty("allowed", false);
        answer.addProperty("serverMessage", string(store, "name") + " does not deliver to this location.");
        return answer;
      }
    }
    JsonObject location = null;
    for (JsonObject address : addressesOf(s, member.get("uid").getAsString())) {
      JsonObject p = address.getAsJsonObject("location");
      if (p.get("lat").getAsDouble() == lat && p.get("lng").getAsDouble() == lng) location = address.deepCopy();
    }
    if (location == null) {
      location = new JsonObject();
      location.add("location", point);
      location.addProperty("customerId", member.get("uid").getAsString());
    }
    s.put("orderLocations", r.param(1), location);
    answer.addProperty("allowed", true);
    answer.add("serverMessage", null);
    return answer;
  }

  /** The member's addresses to deliver the cart's order to, each applicable when the cart's store delivers there. */
  private static Object orderAddresses(Store s, Backend.Request r) {
    JsonObject member = memberFor(s, r);
    if (member == null) return error(401, 4002, null, "Invalid token.");
    JsonObject cart = s.get("cart", r.param(1));
    JsonObject store = cart == null ? null : CartRoutes.store(string(cart, "storeId"));
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject address : addressesOf(s, member.get("uid").getAsString())) {
      JsonObject row = address.deepCopy();
      JsonObject p = address.getAsJsonObject("location");
      JsonObject at = store == null ? null : store.getAsJsonObject("location");
      row.addProperty("isApplicable", at == null
          || km(p.get("lat").getAsDouble(), p.get("lng").getAsDouble(), at.get("lat").getAsDouble(), at.get("lon").getAsDouble()) <= DELIVERY_RADIUS_KM);
      rows.add(row);
    }
    return results(rows);
  }

  private static double km(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  /** A device signs up once as a guest; the same device gets the same guest back. */
  private static Object dummySignUp(Store s, Backend.Request r) {
    JsonObject body = r.json().getAsJsonObject();
    String deviceId = string(body, "deviceId");
    if (deviceId.isEmpty()) return error(400, 2001, "deviceId", "This field is required.");
    for (JsonObject member : s.all("members")) {
      if (deviceId.equals(string(member, "deviceId")) && member.get("isDummy").getAsBoolean()) return member;
    }
    int id = s.nextId();
    JsonObject member = new JsonObject();
    member.addProperty("uid", "m" + id);
    member.addProperty("phone_number", "");
    member.addProperty("token", UUID.randomUUID().toString());
    member.addProperty("first_name", "");
    member.addProperty("last_name", "");
    member.addProperty("gender", "");
    member.add("dob", null);
    member.addProperty("email", "");
    member.addProperty("receive_notification", true);
    member.add("profile_image", null);
    member.addProperty("referral_code", "G" + id);
    member.addProperty("points", 0);
    member.addProperty("has_stores", false);
    member.addProperty("isDummy", true);
    member.addProperty("DummyId", "d" + id);
    member.addProperty("deviceId", deviceId);
    member.addProperty("access_token", UUID.randomUUID().toString());
    member.addProperty("refresh_token", UUID.randomUUID().toString());
    member.add("profile_completion_status", bonuses(member));
    return s.put("members", "m" + id, member);
  }

  private static Object updateMember(Store s, Backend.Request r) {
    JsonObject member = s.get("members", r.param(1));
    if (member == null) return error(404, 4005, null, "Member not found.");
    if (!owns(member, r)) return error(401, 4002, null, "Invalid token.");
    String type = r.headers.getOrDefault("content-type", "");
    if (type.startsWith("multipart/")) {
      for (String part : r.body.split("--")) {
        int name = part.indexOf("name=\"");
        int value = part.indexOf("\r\n\r\n");
        if (name < 0 || value < 0 || part.contains("filename=")) continue;
        String key = part.substring(name + 6, part.indexOf('"', name + 6));
        member.addProperty(key, part.substring(value + 4).trim());
      }
    } else {
      JsonObject body = r.json().getAsJsonObject();
      if (body.has("first_name") && string(body, "first_name").isBlank()) {
        return error(400, 2021, "first_name", "First name is required.");
      }
      for (String key : body.keySet()) {
        if (body.get(key).isJsonNull()) continue;
        member.add(key, body.get(key));
      }
    }
    member.add("profile_completion_status", bonuses(member));
    return member;
  }

  private static Object saveAddress(Store s, Backend.Request r, String locationId) {
    JsonObject member = memberFor(s, r);
    if (member == null) return error(401, 4002, null, "Invalid token.");
    String customerId = member.get("uid").getAsString();
    JsonObject address = r.json().getAsJsonObject();
    if (locationId != null) {
      JsonObject old = s.get("addresses", locationId);
      if (old == null || !customerId.equals(string(old, "customerId"))) return error(404, 4005, null, "Address not found.");
    } else {
      locationId = "loc" + s.nextId();
    }
    JsonObject location = address.has("location") && address.get("location").isJsonObject()
        ? address.getAsJsonObject("location") : null;
    if (location == null || !location.has("lat") || !location.has("lng")) {
      return error(400, 2011, "location", "A location is required.");
    }
    address.addProperty("locationId", locationId);
    address.addProperty("customerId", customerId);
    if (string(address, "status").isEmpty()) address.addProperty("status", "ACTIVE");
    if (address.has("isDefault") && address.get("isDefault").getAsBoolean()) {
      for (JsonObject other : addressesOf(s, customerId)) other.addProperty("isDefault", false);
    }
    s.put("addresses", locationId, address);
    member.add("profile_completion_status", bonuses(member, s));
    return address;
  }

  private static Object places(Backend.Request r) {
    // No key parameter is read, so an answer comes back without one, whereas the public place
    // autocomplete service this path copies answers REQUEST_DENIED when the key is missing or
    // invalid.
    String input = r.query("input", "").trim().toLowerCase(Locale.ROOT);
    JsonArray predictions = new JsonArray();
    for (JsonElement e : Backend.data("data/places.json").getAsJsonArray()) {
      JsonObject place = e.getAsJsonObject();
      // Predictions come from a plain case-insensitive substring match over a fixed list of
      // places, whereas the public autocomplete service ranks matches by its own search.
      if (input.isEmpty() || !string(place, "description").toLowerCase(Locale.ROOT).contains(input)) continue;
      JsonObject prediction = new JsonObject();
      prediction.addProperty("description", string(place, "description"));
      prediction.addProperty("place_id", string(place, "place_id"));
      JsonObject formatting = new JsonObject();
      // This stub puts longAddress and shortAddress under structured_formatting, whereas the
      // public autocomplete service uses main_text and secondary_text there.
      formatting.addProperty("longAddress", string(place, "secondary"));
      formatting.addProperty("shortAddress", string(place, "main"));
      prediction.add("structured_formatting", formatting);
      predictions.add(prediction);
    }
    JsonObject answer = new JsonObject();
    answer.add("predictions", predictions);
    answer.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    return answer;
  }

  // ---- helpers ----

  private static JsonArray bonuses(JsonObject member) {
    return bonuses(member, null);
  }

  /** One bonus per required profile field, "entered" once the member has filled it in. */
  private static JsonArray bonuses(JsonObject member, Store s) {
    JsonObject profile = Backend.data("data/profile.json").getAsJsonObject();
    JsonArray out = new JsonArray();
    for (JsonElement field : profile.getAsJsonArray("requiredFields")) {
      String name = field.getAsString();
      boolean entered = "address".equals(name)
          ? s != null && !addressesOf(s, member.get("uid").getAsString()).isEmpty()
          : !string(member, name).isEmpty();
      JsonObject bonus = new JsonObject();
      bonus.addProperty("field_name", name);
      bonus.addProperty("points", profile.get("bonusPoints").getAsString());
      bonus.addProperty("status", entered ? "entered" : "not_entered");
      out.add(bonus);
    }
    return out;
  }

  private static List<JsonObject> addressesOf(Store s, String customerId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject address : s.all("addresses")) {
      if (customerId.equals(string(address, "customerId")) && !"ARCHIVE".equals(string(address, "status"))) {
        out.add(address);
      }
    }
    return out;
  }

  private static JsonObject results(List<JsonObject> rows) {
    JsonArray array = new JsonArray();
    rows.forEach(array::add);
    JsonObject answer = new JsonObject();
    answer.add("results", array);
    return answer;
  }

  private static JsonObject byPhone(Store s, String phone) {
    for (JsonObject member : s.all("members")) {
      if (phone.equals(string(member, "phone_number")) && !member.get("isDummy").getAsBoolean()) return member;
    }
    return null;
  }

  /** The member whose token the Authorization header carries ("Token x", "Bearer x" or bare). */
  static JsonObject memberFor(Store s, Backend.Request r) {
    String token = bareToken(r.headers.getOrDefault("authorization", ""));
    if (token.isEmpty()) return null;
    for (JsonObject member : s.all("members")) {
      if (token.equals(string(member, "token")) || token.equals(string(member, "access_token"))) return member;
    }
    return null;
  }

  private static boolean owns(JsonObject member, Backend.Request r) {
    String token = bareToken(r.headers.getOrDefault("authorization", ""));
    return !token.isEmpty() && (token.equals(string(member, "token")) || token.equals(string(member, "access_token")));
  }

  private static String bareToken(String header) {
    String h = header.trim();
    for (String prefix : new String[] {"Token ", "Bearer ", "JWT "}) {
      if (h.startsWith(prefix)) return h.substring(prefix.length()).trim();
    }
    return h;
  }

  private static String string(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  /** An error in the list form the app's NetworkErrorParser reads. */
  static Backend.Response error(int status, int code, String field, String message) {
    JsonObject e = new JsonObject();
    e.addProperty("code", code);
    e.addProperty("field", field);
    e.addProperty("client_message", message);
    JsonArray list = new JsonArray();
    list.add(e);
    return new Backend.Response(status, list);
  }
}

// Part of the backend stand-in (see Backend): the endpoints of the navigation code. The notification inbox
// (list, page by page; notifications the app hands back; delivered/dismissed logs), the token
// refresh of the member refresh job and the geofenced stores near a point (stubs/data/nav).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class NavigationRoutes {
  private static final String NOTIFICATIONS = "/homedelivery/v1/b2cnotifications/";

  private NavigationRoutes() {}

  public static void register(Backend b) {
    Store s = b.store;
    for (JsonElement e : Backend.data("nav/notifications.json").getAsJsonArray()) {
      JsonObject n = e.getAsJsonObject();
      s.put("notifications", n.get("uid").getAsString(), n);
    }

    // The inbox, newest first, limit/offset pages.
    b.route("GET", NOTIFICATIONS, r -> {
      List<JsonObject> all = s.all("notifications");
      all.sort(Comparator.comparing((JsonObject n) -> n.get("createdAt").getAsString()).reversed());
      int limit = Integer.parseInt(r.query("limit", "20"));
      int offset = Integer.parseInt(r.query("offset", "0"));
      JsonArray page = new JsonArray();
      for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
      JsonObject env = new JsonObject();
      env.addProperty("count", all.size());
      env.addProperty("has_next_page", offset + limit < all.size());
      env.addProperty("has_previous_page", offset > 0);
      env.add("results", page);
      return env;
    });

    // JSON {notificationId, action, memberId}: the delivered/dismissed log of a push.
    // Form fields: a push the app kept, handed back so that it shows in the inbox.
    b.route("POST", NOTIFICATIONS, r -> {
      String type = r.headers.getOrDefault("content-type", "");
      if (type.startsWith("application/json")) {
        JsonObject log = r.json().getAsJsonObject();
        if (!log.has("notificationId") || !log.has("action")) {
          return new Backend.Response(400, "[{\"field\":\"notificationId\",\"client_message\":\"required\"}]");
        }
        s.put("notification_log", String.valueOf(s.nextId()), log);
        return "{}";
      }
      JsonObject n = new JsonObject();
      for (String pair : r.body.split("&")) {
        int eq = pair.indexOf('=');
        if (eq <= 0) continue;
        n.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
      if (!n.has("title") && !n.has("message")) {
        return new Backend.Response(400, "[{\"field\":\"message\",\"client_message\":\"required\"}]");
      }
      String uid = "n-" + s.nextId();
      n.addProperty("uid", uid);
      if (!n.has("message")) n.addProperty("message", "");
      if (!n.has("style")) n.addProperty("style", "small");
      if (!n.has("deepLink")) n.addProperty("deepLink", "");
      n.addProperty("createdAt", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
      s.put("notifications", uid, n);
      return "{}";
    });

    // A new token pair for a member whose refresh token is known; anything else ends the session.
    b.route("POST", "/auth/refresh-token", r -> {
      JsonObject body = r.json().getAsJsonObject();
      String refresh = body.has("refreshToken") ? body.get("refreshToken").getAsString() : "";
      JsonObject tokens = new JsonObject();
      JsonObject member = null;
      for (JsonObject m : s.all("members")) {
        if (m.has("refresh_token") && refresh.equals(m.get("refresh_token").getAsString())) member = m;
      }
      if (member == null) {
        tokens.addProperty("accessToken", "");
        tokens.addProperty("refreshToken", "");
        tokens.addProperty("forceLogout", true);
      } else {
        int n = s.nextId();
        String uid = member.has("uid") ? member.get("uid").getAsString() : String.valueOf(n);
        member.addProperty("access_token", "tok-" + uid + "-" + n);
        member.addProperty("refresh_token", "ref-" + uid + "-" + n);
        tokens.addProperty("accessToken", member.get("access_token").getAsString());
        tokens.addProperty("refreshToken", member.get("refresh_token").getAsString());
        tokens.addProperty("forceLogout", false);
      }
      JsonObject out = new JsonObject();
      out.add("data", tokens);
      return out;
    });

    // The token pair of the member whose authentication token and id the headers carry (a guest has no other way to it).
    b.route("POST", "/auth/tokens", r -> {
      JsonObject member = s.get("members", r.headers.getOrDefault("customer-id", ""));
      String token = r.headers.getOrDefault("x-access-token", "").replaceFirst("^Token ", "");
      if (member == null || !token.equals(member.get("token").getAsString())) return new Backend.Response(401, "{\"detail\":\"Invalid token.\"}");
      JsonObject tokens = new JsonObject();
      tokens.addProperty("accessToken", member.get("access_token").getAsString());
      tokens.addProperty("refreshToken", member.get("refresh_token").getAsString());
      JsonObject out = new JsonObject();
      out.add("data", tokens);
      return out;
    });

    // Geofenced stores within 5 km of the given point, nearest first.
    b.route("GET", "/homedelivery/v1/geofencestores/", r -> {
      double lat = Double.parseDouble(r.query("latitude", "0"));
      double lng = Double.parseDouble(r.query("longitude", "0"));
      List<JsonObject> near = new ArrayList<>();
      for (JsonElement e : Backend.data("nav/geofencestores.json").getAsJsonArray()) {
        JsonObject store = e.getAsJsonObject();
        if (distanceKm(lat, lng, store) <= 5) near.add(store);
      }
      near.sort(Comparator.comparingDouble(st -> distanceKm(lat, lng, st)));
      JsonArray results = new JsonArray();
      near.forEach(results::add);
      JsonObject env = new JsonObject();
      env.add("results", results);
      return env;
    });
  }

  private static double distanceKm(double lat, double lng, JsonObject store) {
    JsonObject at = store.getAsJsonObject("geofencing").getAsJsonObject("location");
    double dLat = Math.toRadians(at.get("lat").getAsDouble() - lat);
    double dLng = Math.toRadians(at.get("lng").getAsDouble() - lng);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(at.get("lat").getAsDouble()))
        * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}

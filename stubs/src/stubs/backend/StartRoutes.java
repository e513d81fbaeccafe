// Part of the backend stand-in (see Backend): the endpoints of the app's start. The splash logs a
// marketing lead (the UTM query the app was opened with) for a visitor with no member and no lead
// yet, and later patches it with the member it became.
package stubs.backend;

import com.google.gson.JsonObject;

public final class StartRoutes {
  private StartRoutes() {}

  public static void register(Backend b) {
    b.route("POST", "/homedelivery/v1/utmleads/?", request -> {
      JsonObject body = request.json().getAsJsonObject();
      if (!body.has("utmParametersUri")) {
        return new Backend.Response(400, "[{\"code\":2001,\"field\":\"utmParametersUri\",\"client_message\":\"This field is required.\"}]");
      }
      String id = String.valueOf(b.store.nextId());
      JsonObject lead = new JsonObject();
      lead.addProperty("_id", id);
      lead.add("utmParametersUri", body.get("utmParametersUri"));
      lead.add("platform", body.has("platform") ? body.get("platform") : null);
      b.store.put("utmleads", id, lead);
      return new Backend.Response(201, lead);
    });
    b.route("PATCH", "/homedelivery/v1/utmleads/([^/]+)/?", request -> {
      JsonObject lead = b.store.get("utmleads", request.param(1));
      if (lead == null) return new Backend.Response(404, "{\"detail\":\"Not found.\"}");
      JsonObject patch = request.json().getAsJsonObject();
      for (String key : patch.keySet()) lead.add(key, patch.get(key));
      return lead;
    });
  }
}

// Part of the backend stand-in (see Backend): the account part's endpoints. It plays the sign-in
// service (a code per number, written to the backend log where the SMS would go; only that code
// logs in), the member profile, saved addresses, FAQ, favourites, the places autocomplete of the
// maps host and a geocoder over the places data set (stubs/data/account).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Locale;

public final class AccountRoutes {
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final String CL = "/homedelivery/v1/customerlocation/";

  private AccountRoutes() {}

  public static void register(Backend b) {
    Store s = b.store;

    // OTP sign-in: send-otp issues a code for a 10-digit number; login, signup and resetpassword
    // accept only that code.
    b.route("POST", "/auth/send-otp", r -> {
      String phone = str(r.json().getAsJsonObject(), "phone_number");
      if (!phone.matches("[6-9][0-9]{9}")) return validation(400, "Enter a valid mobile number");
      String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
      JsonObject otp = new JsonObject();
      otp.addProperty("code", code);
      s.put("otp", phone, otp);
      b.log("SMS to " + phone + ": <#> Your OTP is " + code);
      return "{}";
    });
    b.route("POST", "/auth/login", r -> {
      JsonObject body = r.json().getAsJsonObject();
      String phone = str(body, "phone_number");
      if (!codeMatches(s, phone, str(body, "otp"))) return validation(400, "Invalid OTP");
      return member(s, phone);
    });
    Backend.Handler withHeaderOtp = r -> {
      JsonObject body = r.json().getAsJsonObject();
      String phone = body.has("phone_number") ? str(body, "phone_number") : str(body, "mobile_number");
      if (!codeMatches(s, phone, r.headers.getOrDefault("otp", ""))) {
        return new Backend.Response(400, "[{\"code\":3000,\"field\":\"otp\",\"client_message\":\"Invalid OTP\"}]");
      }
      return member(s, phone);
    };
    b.route("POST", "/homedelivery/v1/signup/", withHeaderOtp);
    b.route("POST", "/homedelivery/v1/resetpassword/", withHeaderOtp);
    b.route("GET", "/homedelivery/v1/synccustomer/([^/]+)", r -> "{}");
    b.route("POST", "/homedelivery/v1/entitydevicelog", r -> "{}");
    b.route("PATCH", "/homedelivery/v1/utmleads/([^/]+)", r -> "{}");

    // The member profile: reads and edits of the signed-in member.
    b.route("GET", "/homedelivery/v1/synctohomedelivery/([^/]+)/", r -> {
      JsonObject m = s.get("members", r.param(1));
      return m == null ? new Backend.Response(404, "{\"detail\":\"Not found.\"}") : m;
    });
    b.route("PUT", "/homedelivery/v1/synctohomedelivery/([^/]+)/", r -> {
      JsonObject m = s.get("members", r.param(1));
      if (m == null) return new Backend.Response(404, "{\"detail\":\"Not found.\"}");
      JsonElement body = r.json();
      if (body.isJsonObject()) {
        for (String k : body.getAsJsonObject().keySet()) m.add(k, body.getAsJsonObject().get(k));
        if (m.has("first_name") && m.has("last_name")) {
          m.addProperty("name", (str(m, "first_name") + " " + str(m, "last_name")).trim());
        }
        if (m.has("dob")) m.add("date_of_birth", m.get("dob"));
      }
      return m;
    });

    // Saved addresses of the member that the Authorization header names.
    b.route("GET", CL, r -> {
      String uid = memberUid(s, r);
      JsonArray out = new JsonArray();
      for (JsonObject a : s.all("addresses")) if (uid.equals(str(a, "customerId"))) out.add(a);
      JsonObject env = new JsonObject();
      env.add("results", out);
      return env;
    });
    b.route("POST", CL, r -> {
      JsonObject a = r.json().getAsJsonObject();
      String uid = memberUid(s, r);
      if (uid.isEmpty()) uid = r.headers.getOrDefault("customer-id", "");
      if (str(a, "addressText").isEmpty() && !a.has("location")) return validation(400, "Address is required");
      String id = "L" + s.nextId();
      a.addProperty("locationId", id);
      a.addProperty("customerId", uid);
      if (!a.has("status")) a.addProperty("status", "ACTIVE");
      select(s, uid, a);
      return s.put("addresses", id, a);
    });
    b.route("PUT", CL + "([^/]+)/?", r -> {
      JsonObject old = s.get("addresses", r.param(1));
      if (old == null) return new Backend.Response(404, "{\"detail\":\"Not found.\"}");
      JsonObject a = r.json().getAsJsonObject();
      for (String k : a.keySet()) old.add(k, a.get(k));
      old.addProperty("locationId", r.param(1));
      select(s, str(old, "customerId"), old);
      return old;
    });
    b.route("DELETE", CL + "([^/]+)/?", r -> {
      JsonObject gone = s.remove("addresses", r.param(1));
      return gone == null ? new Backend.Response(404, "{\"detail\":\"Not found.\"}") : "{}";
    });
    b.route("POST", "/homedelivery/v1/locationtrail/", r -> {
      s.put("locationtrail", String.valueOf(s.nextId()), r.json().getAsJsonObject());
      return "{}";
    });

    // Places autocomplete and reverse geocoding over the places data set.
    b.route("GET", "/maps/api/place/autocomplete/json", r -> {
      String q = r.query("input", "").toLowerCase(Locale.ROOT).trim();
      JsonArray predictions = new JsonArray();
      for (JsonElement e : Backend.data("account/places.json").getAsJsonArray()) {
        JsonObject p = e.getAsJsonObject();
        String main = str(p, "main");
        String full = main + ", " + str(p, "secondary");
        if (q.isEmpty() || !full.toLowerCase(Locale.ROOT).contains(q)) continue;
        JsonObject pred = new JsonObject();
        pred.addProperty("description", full);
        pred.addProperty("place_id", str(p, "place_id"));
        JsonObject sf = new JsonObject();
        sf.addProperty("main_text", main);
        sf.addProperty("secondary_text", str(p, "secondary"));
        pred.add("structured_formatting", sf);
        predictions.add(pred);
      }
      JsonObject out = new JsonObject();
      out.add("predictions", predictions);
      out.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
      return out;
    });
    b.route("GET", "/maps/api/geocode/json", r -> {
      String[] ll = r.query("latlng", "0,0").split(",");
      JsonObject best = nearestPlace(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
      JsonObject out = new JsonObject();
      JsonArray results = new JsonArray();
      JsonObject res = new JsonObject();
      res.addProperty("formatted_address", str(best, "main") + ", " + str(best, "secondary"));
      results.add(res);
      out.add("results", results);
      out.addProperty("status", "OK");
      return out;
    });

    // FAQ categories and questions, with the helpful vote kept per member and question.
    b.route("GET", "/homedelivery/v1/btocfaqaggregated/", r -> {
      JsonObject faq = Backend.data("account/faq.json").getAsJsonObject();
      JsonArray out = new JsonArray();
      for (JsonElement c : faq.getAsJsonArray("categories")) {
        JsonObject cat = c.getAsJsonObject().deepCopy();
        int n = 0;
        for (JsonElement q : faq.getAsJsonArray("questions")) {
          if (str(q.getAsJsonObject(), "categoryId").equals(str(cat, "categoryId"))) n++;
        }
        cat.addProperty("questionsCount", n);
        out.add(cat);
      }
      JsonObject env = new JsonObject();
      env.add("results", out);
      return env;
    });
    b.route("GET", "/homedelivery/v1/btocfaq/", r -> {
      String cat = r.query("categoryId", "");
      String who = r.headers.getOrDefault("customer-id", "");
      JsonArray out = new JsonArray();
      for (JsonElement e : Backend.data("account/faq.json").getAsJsonObject().getAsJsonArray("questions")) {
        JsonObject q = e.getAsJsonObject().deepCopy();
        if (!cat.equals(str(q, "categoryId"))) continue;
        JsonObject vote = s.get("faqVotes", who + "/" + str(q, "id"));
        q.addProperty("status", vote == null ? "UNADDRESSED" : str(vote, "wasHelpful"));
        out.add(q);
      }
      JsonObject env = new JsonObject();
      env.add("results", out);
      return env;
    });
    b.route("PUT", "/homedelivery/v1/btocfaqhelpupdate/", r -> {
      JsonObject body = r.json().getAsJsonObject();
      String who = r.headers.getOrDefault("customer-id", "");
      s.put("faqVotes", who + "/" + str(body, "questionId"), body);
      return "{}";
    });

    // Favourite shops: a like adds the shop for the member, an unlike removes it.
    b.route("POST", "/capi/v1/members/([^/]+)/likes/", r -> {
      JsonObject fav = r.json().getAsJsonObject();
      String key = memberUid(s, r) + "/" + str(fav, "uid");
      if (fav.has("is_liked") && fav.get("is_liked").getAsBoolean()) s.put("likes", key, fav);
      else s.remove("likes", key);
      return fav;
    });
    b.route("GET", "/homedelivery/v1/favouriteshops/([^/]+)", r -> {
      String prefix = r.param(1) + "/";
      JsonArray open = new JsonArray();
      for (String key : s.table("likes").keySet()) {
        if (!key.startsWith(prefix)) continue;
        String shop = key.substring(prefix.length());
        JsonObject store = s.get("stores", shop);
        if (store == null) {
          store = new JsonObject();
          store.addProperty("uid", shop);
        }
        open.add(store);
      }
      JsonObject out = new JsonObject();
      out.add("serviceableStores", open);
      out.add("nonServicableStores", new JsonArray());
      return out;
    });
  }

  private static boolean codeMatches(Store s, String phone, String code) {
    JsonObject issued = s.get("otp", phone);
    return issued != null && !code.isEmpty() && str(issued, "code").equals(code);
  }

  /** The member for the number, made on its first login; its token names it in later calls. */
  private static JsonObject member(Store s, String phone) {
    s.remove("otp", phone);
    for (JsonObject m : s.all("members")) if (phone.equals(str(m, "phone_number"))) return m;
    String uid = "M" + s.nextId();
    JsonObject m = new JsonObject();
    m.addProperty("uid", uid);
    m.addProperty("memberId", uid);
    m.addProperty("phone_number", phone);
    m.addProperty("mobileNumber", phone);
    m.addProperty("token", "tok-" + uid);
    m.addProperty("access_token", "tok-" + uid);
    m.addProperty("refresh_token", "ref-" + uid);
    m.addProperty("first_name", "");
    m.addProperty("last_name", "");
    m.addProperty("name", "");
    m.addProperty("gender", "");
    m.addProperty("email", "");
    m.add("dob", null);
    m.add("date_of_birth", null);
    m.add("profile_image", null);
    m.addProperty("firstTimeSignup", true);
    m.addProperty("receive_notification", true);
    m.addProperty("referral_code", "REF" + phone.substring(phone.length() - 4) + uid.substring(1));
    m.addProperty("points", 0);
    m.addProperty("has_stores", false);
    m.addProperty("isDummy", false);
    m.add("DummyId", null);
    m.add("addresses", new JsonArray());
    return s.put("members", uid, m);
  }

  private static String memberUid(Store s, Backend.Request r) {
    String auth = r.headers.getOrDefault("authorization", "");
    for (JsonObject m : s.all("members")) {
      String tok = str(m, "access_token");
      if (!tok.isEmpty() && auth.endsWith(tok)) return str(m, "uid");
    }
    return r.query("customerId", r.headers.getOrDefault("customer-id", ""));
  }

  /** An address saved as default becomes the member's only default one. */
  private static void select(Store s, String uid, JsonObject chosen) {
    if (!chosen.has("isDefault") || !chosen.get("isDefault").getAsBoolean()) return;
    for (JsonObject a : s.all("addresses")) {
      if (a != chosen && uid.equals(str(a, "customerId"))) a.addProperty("isDefault", false);
    }
  }

  private static JsonObject nearestPlace(double lat, double lng) {
    JsonObject best = null;
    double bestD = Double.MAX_VALUE;
    for (JsonElement e : Backend.data("account/places.json").getAsJsonArray()) {
      JsonObject p = e.getAsJsonObject();
      double d = Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2);
      if (d < bestD) {
        bestD = d;
        best = p;
      }
    }
    return best;
  }

  private static Backend.Response validation(int status, String message) {
    JsonObject err = new JsonObject();
    err.addProperty("message", message);
    err.addProperty("display_text", message);
    err.addProperty("error_code", 3000);
    JsonArray errors = new JsonArray();
    errors.add(err);
    JsonObject out = new JsonObject();
    out.addProperty("success", false);
    out.add("errors", errors);
    return new Backend.Response(status, out);
  }

  private static String str(JsonObject o, String key) {
    return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
  }
}

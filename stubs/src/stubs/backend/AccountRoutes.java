// Part of the backend stand-in (see Backend): the account screens' endpoints. It plays the sign-in
// service (a code per number, written to the backend log where the SMS would go; only that code
// logs in), FAQ with the helpful vote, favourite shops, and the maps host's geocoder over
// the places data set (stubs/data/account). Members and addresses are the data layer's records
// (DataRoutes); a login turns the guest it names into the member.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Registers the account endpoints on a Backend and keeps their state in its Store tables: "otp"
 * codes per phone, "members", "faqVotes" per member and question, and "likes" per member and shop.
 * A sign-in starts at send-otp, which stores a code. It ends at login, signup or resetpassword,
 * which check that code with codeMatches and hand the number to member(), which consumes it.
 * Geocoding, the FAQ and favourite shops read the shipped JSON files on every request. Missing or
 * null JSON fields mostly read as empty strings through str.
 */
public final class AccountRoutes {
  private static final SecureRandom RANDOM = new SecureRandom();

  private AccountRoutes() {}

  public static void register(Backend b) {
    Store s = b.store;

    // OTP sign-in: send-otp issues a code for a 10-digit number; login, signup and resetpassword
    // accept only that code.
    b.route("POST", "/auth/send-otp", r -> {
      // A missing phone_number reads as "" and so fails the pattern below.
      String phone = str(r.json().getAsJsonObject(), "phone_number");
      // Accepts exactly ten digits with the first from 6 to 9, e.g. 9876543210; anything else
      // answers 400 and issues no code.
      if (!phone.matches("[6-9][0-9]{9}")) return validation(400, "Enter a valid mobile number");
      // Zero-padded to four digits, so 42 becomes "0042"; codeMatches compares strings, so "42"
      // would not match it.
      String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
      JsonObject otp = new JsonObject();
      otp.addProperty("code", code);
      // One code per number: sending again replaces the earlier code.
      s.put("otp", phone, otp);
      b.log("SMS to " + phone + ": <#> Your OTP is " + code);
      return "{}";
    });
    b.route("POST", "/auth/login", r -> {
      JsonObject body = r.json().getAsJsonObject();
      String phone = str(body, "phone_number");
      // An unknown number, a wrong code or no code at all answers 400 in the validation shape.
      if (!codeMatches(s, phone, str(body, "otp"))) return validation(400, "Invalid OTP");
      JsonObject answer = new JsonObject();
      // member() also removes the code, so each code logs in once.
      answer.add("data", member(s, phone, str(body, "dummy_customer_id")));
      return answer;
    });
    Backend.Handler withHeaderOtp = r -> {
      JsonObject body = r.json().getAsJsonObject();
      // Takes phone_number when present, else mobile_number; the code comes from the otp header,
      // whose name Backend lowercases.
      String phone = body.has("phone_number") ? str(body, "phone_number") : str(body, "mobile_number");
      if (!codeMatches(s, phone, r.headers.getOrDefault("otp", ""))) {
        // Unlike login, this error is a bare array of field errors.
        return new Backend.Response(400, "[{\"code\":3000,\"field\":\"otp\",\"client_message\":\"Invalid OTP\"}]");
      }
      // Answered without the data wrapper that login uses.
      return member(s, phone, str(body, "dummy_customer_id"));
    };
    b.route("POST", "/homedelivery/v1/signup/", withHeaderOtp);
    b.route("POST", "/homedelivery/v1/resetpassword/", withHeaderOtp);
    // Both answer an empty object whatever they are sent.
    b.route("GET", "/homedelivery/v1/synccustomer/([^/]+)", r -> "{}");
    b.route("POST", "/homedelivery/v1/entitydevicelog", r -> "{}");

    // Geocoding (the maps host) over the places data set: for latlng the nearest known place, for
    // an address the known places whose name it holds.
    b.route("GET", "/maps/api/geocode/json", r -> {
      String address = r.query("address", "").toLowerCase(Locale.ROOT);
      // Without latlng the point is 0,0; a value without a comma, or one that is not a number,
      // throws, and Backend answers that with 500.
      String[] ll = r.query("latlng", "0,0").split(",");
      // Computed even when an address is given, though only the latlng case uses it.
      JsonObject nearest = nearestPlace(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
      JsonArray results = new JsonArray();
      for (JsonElement e : Backend.data("account/places.json").getAsJsonArray()) {
        JsonObject p = e.getAsJsonObject();
        // With no address only the nearest place passes; with one, each place whose main name
        // appears in the address, compared in lower case.
        if (address.isEmpty() ? !p.equals(nearest) : !address.contains(str(p, "main").toLowerCase(Locale.ROOT))) continue;
        JsonObject res = new JsonObject();
        res.addProperty("formatted_address", str(p, "main") + ", " + str(p, "secondary"));
        JsonObject locality = new JsonObject(); // the town, first of the place's secondary text
        // A secondary text "Town, State" gives the locality "Town".
        locality.addProperty("long_name", str(p, "secondary").split(",")[0].trim());
        JsonArray types = new JsonArray();
        types.add("locality");
        locality.add("types", types);
        JsonArray components = new JsonArray();
        components.add(locality);
        res.add("address_components", components);
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("lng", p.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        res.add("geometry", geometry);
        results.add(res);
      }
      JsonObject out = new JsonObject();
      out.add("results", results);
      // OK even when no place matched and results is empty.
      out.addProperty("status", "OK");
      return out;
    });

    // FAQ categories and questions, with the helpful vote kept per member and question.
    b.route("GET", "/homedelivery/v1/btocfaqaggregated/", r -> {
      JsonObject faq = Backend.data("account/faq.json").getAsJsonObject();
      JsonArray out = new JsonArray();
      for (JsonElement c : faq.getAsJsonArray("categories")) {
        JsonObject cat = c.getAsJsonObject().deepCopy();
        // Counts the questions whose categoryId string equals the category's, one pass over all
        // questions for each category.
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
        // Votes are keyed by the customer-id header and the question id; without the header every
        // caller shares the "" prefix.
        JsonObject vote = s.get("faqVotes", who + "/" + str(q, "id"));
        // The stored vote's wasHelpful text, or UNADDRESSED when this member has not voted on the
        // question.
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
      // The whole body is stored, so a later vote on the same question replaces the earlier one.
      s.put("faqVotes", who + "/" + str(body, "questionId"), body);
      return "{}";
    });

    // Favourite shops: a like adds the shop for the member, an unlike removes it.
    b.route("POST", "/capi/v1/members/([^/]+)/likes/", r -> {
      JsonObject fav = r.json().getAsJsonObject();
      // The member comes from memberUid, not from the id in the path.
      String key = memberUid(s, r) + "/" + str(fav, "uid");
      // Only an explicit is_liked true stores the like; false or an absent field removes it.
      if (fav.has("is_liked") && fav.get("is_liked").getAsBoolean()) s.put("likes", key, fav);
      else s.remove("likes", key);
      // Echoes the request body.
      return fav;
    });
    b.route("GET", "/homedelivery/v1/favouriteshops/([^/]+)", r -> {
      // Keys are "member/shop"; the trailing slash keeps member M1 from matching M10's likes. Here
      // the member is the path's id.
      String prefix = r.param(1) + "/";
      // the request names the member's delivery address by its id (empty when the device has none)
      JsonObject address = s.get("addresses", r.query("location", ""));
      // No location, or an id with no stored address, leaves every distance null.
      JsonObject at = address == null ? null : address.getAsJsonObject("location");
      JsonArray open = new JsonArray();
      for (String key : s.table("likes").keySet()) {
        if (!key.startsWith(prefix)) continue;
        String shop = key.substring(prefix.length());
        JsonObject store = new JsonObject();
        store.addProperty("code", shop);
        store.addProperty("isFavorite", true);
        // A liked shop missing from stores.json is still listed, with only its code and
        // isFavorite.
        for (JsonElement e : Backend.data("stores/stores.json").getAsJsonObject().getAsJsonArray("stores")) {
          JsonObject known = e.getAsJsonObject();
          if (!shop.equals(str(known, "storeId"))) continue;
          store.addProperty("displayName", str(known, "name"));
          store.addProperty("address", str(known, "address"));
          store.addProperty("phoneNumber", str(known, "phone"));
          store.add("rating", known.get("rating"));
          // Metres from the address point to the shop's location in cart/store.json, written like
          // "2.5 km".
          store.addProperty("distance", at == null ? null
              : HomeDeliveryRoutes.km(HomeDeliveryRoutes.metresTo(shop, at.get("lat").getAsDouble(), at.get("lng").getAsDouble())));
          // Pickup-only shops are listed as not delivering.
          store.addProperty("isDelivering", !known.get("pickupOnly").getAsBoolean());
        }
        open.add(store);
      }
      JsonObject out = new JsonObject();
      out.add("serviceableStores", open);
      // Every liked shop goes in the serviceable list; this one is always empty.
      out.add("nonServicableStores", new JsonArray());
      return out;
    });
  }

  private static boolean codeMatches(Store s, String phone, String code) {
    JsonObject issued = s.get("otp", phone);
    // False when no code was issued for the number or the given code is empty; otherwise an exact
    // string match.
    return issued != null && !code.isEmpty() && str(issued, "code").equals(code);
  }

  /**
   * The member for the number: the one that logged in with it before, else the guest that the
   * request names (dummy_customer_id) becomes this member and keeps its addresses, else a new one.
   */
  private static JsonObject member(Store s, String phone, String dummyId) {
    // Removed before the lookup, so the code is spent whichever member answers.
    s.remove("otp", phone);
    for (JsonObject m : s.all("members")) {
      // A number that already has a real member returns it unchanged, and the guest named in the
      // request stays a guest.
      if (phone.equals(str(m, "phone_number")) && !m.get("isDummy").getAsBoolean()) return m;
    }
    JsonObject m = null;
    for (JsonObject guest : s.all("members")) {
      // The guest may be named by its DummyId or its uid; if several match, the last one in the
      // table wins; an empty id matches none.
      if (!dummyId.isEmpty() && (dummyId.equals(str(guest, "DummyId")) || dummyId.equals(str(guest, "uid")))) m = guest;
    }
    if (m == null) {
      // A new member gets "M" plus the store's next id, e.g. M17, fresh random tokens and an empty
      // profile.
      String uid = "M" + s.nextId();
      m = new JsonObject();
      m.addProperty("uid", uid);
      m.addProperty("token", UUID.randomUUID().toString());
      m.addProperty("access_token", UUID.randomUUID().toString());
      m.addProperty("refresh_token", UUID.randomUUID().toString());
      m.addProperty("first_name", "");
      m.addProperty("last_name", "");
      m.addProperty("gender", "");
      m.add("dob", null);
      m.addProperty("email", "");
      m.add("profile_image", null);
      m.addProperty("receive_notification", true);
      m.addProperty("points", 0);
      m.addProperty("has_stores", false);
      m.add("profile_completion_status", new JsonArray());
      s.put("members", uid, m);
    }
    m.addProperty("phone_number", phone);
    m.addProperty("isDummy", false);
    m.add("DummyId", null);
    // True for a new member or for a guest that never had this field.
    m.addProperty("firstTimeSignup", !m.has("firstTimeSignup"));
    // The last four digits of the number plus the uid's digits: 9876543210 and M17 give REF321017.
    m.addProperty("referral_code", "REF" + phone.substring(phone.length() - 4) + str(m, "uid").replaceAll("\\D", ""));
    return m;
  }

  private static String memberUid(Store s, Backend.Request r) {
    JsonObject member = DataRoutes.memberFor(s, r);
    // Falls back to the customer-id header when DataRoutes.memberFor finds no member, and to ""
    // when that header is absent too.
    return member == null ? r.headers.getOrDefault("customer-id", "") : str(member, "uid");
  }

  private static JsonObject nearestPlace(double lat, double lng) {
    JsonObject best = null;
    double bestD = Double.MAX_VALUE;
    for (JsonElement e : Backend.data("account/places.json").getAsJsonArray()) {
      JsonObject p = e.getAsJsonObject();
      // Ranks places by the squared difference in degrees, with no conversion to metres; on a tie
      // the earlier place stays.
      double d = Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2);
      if (d < bestD) {
        bestD = d;
        best = p;
      }
    }
    // Null only when the places file has no entries.
    return best;
  }

  /**
   * The body is {success:false, errors:[{message, display_text, error_code 3000}]}, with the same
   * text in both message fields.
   */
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
    // An absent key, a JSON null and a null object all read as ""; numbers come back as their
    // text.
    return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
  }
}

// Part of the backend stand-in (see Backend): the store screens' endpoints (StoreApi: store lists,
// search, store details, reviews, offers, store referral). Lists are computed from
// stubs/data/stores/stores.json: the search text, the category, the filters sent in the body narrow
// them and the sort sent orders them; each shop's distance is computed from the location sent.
// Reviews posted and referrals sent are kept in the Store (tables "storeReviews" and
// "storeReferrals") and read back by later GETs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers the store endpoints on the Backend and answers each from the shops, categories,
 * reviews and offers in stores.json, read through data() on every call, joined with the shop
 * figures CartRoutes holds. Store lists start from a predicate, keep the shops that pass the
 * body's filters (any choice within a group, every group with a choice), are ordered by the first
 * sortBy entry, and are cut into limit/offset pages by page(). Reviews posted are kept in the
 * Store table "storeReviews" under their order id, and reviews() lists them ahead of the shipped
 * ones. obj() builds each JSON answer from alternating key and value arguments.
 */
public final class StoresRoutes {
  private StoresRoutes() {}

  static final String V1 = "/homedelivery/v1/";

  public static void register(Backend b) {
    b.route("GET", V1 + "storegroup/?", r -> page(categories(), r));
    b.route("GET", V1 + "onlinestorelist/topcategories/?", r -> page(topCategories(r), r));
    for (String list : new String[] {"newlyopened", "bestratedon", "toppicksonlinestore"}) {
      b.route("POST", V1 + "onlinestorelist/" + list + "/?", r -> storeList(r, listFilter(list)));
      b.route("GET", V1 + "onlinestorelist/" + list + "/?", r -> storeList(r, listFilter(list)));
    }
    b.route("POST", V1 + "storesearch/?", r -> storeList(r, s -> matches(s, r.query("searchText", ""))
        && (r.query("storeCategoryId", "").isEmpty() || r.query("storeCategoryId", "").equals(str(s, "categoryId")))));
    b.route("GET", V1 + "customstore/?", r -> {
      JsonObject page = page(toListItems(stores(s -> s.get("topPick").getAsBoolean()), r), r);
      page.addProperty("heading", "Top picks near you");
      page.addProperty("subheading", "Shops customers order from again");
      page.addProperty("categoryId", "");
      return page;
    });
    b.route("GET", "/search/store", r -> searchByPage(r));
    b.route("GET", V1 + "storeauxiliary/([^/]+)", r -> {
      JsonObject s = store(r.param(1));
      return s == null ? error(404, "Store not found") : details(b, s);
    });
    b.route("GET", V1 + "storereviewsummary/([^/]+)", r -> reviewSummary(b, r.param(1)));
    b.route("GET", "/capi/v1/members/([^/]+)/reviews/?", r -> page(reviews(b, r.query("retailer_uid", "")), r));
    b.route("POST", "/order/([^/]+)/rating/add", r -> addReview(b, r));
    b.route("GET", "/capi/v1/members/([^/]+)/offers/?", r -> page(offers(r.query("retailer_uid", "")), r));
    b.route("POST", V1 + "customerstorereferral/?", r -> refer(b, r));
    b.route("GET", V1 + "storecategory/?", r -> page(productCategories(r.query("storeId", "")), r));
    // the in-store search's products (ShopSearchFragment): the store's products matching the text, narrowed by the body's discount filter
    b.route("POST", V1 + "productsearch/?", r -> productSearch(b, r));
  }

  // ---- in-store search ----

  /** Discount bands the product search offers as filters: {lower, upper, label}. */
  static final Object[][] DISCOUNTS = {{0, 10, "Up to 10% off"}, {10, 30, "10% - 30% off"}, {30, 100, "30% off and more"}};

  /** A page of the store's products whose name holds every word of searchText (ElasticSearchProductNetworkModel), with discount filters. */
  static Object productSearch(Backend b, Backend.Request r) {
    String storeId = r.query("storeId", "");
    JsonObject store = CartRoutes.store(storeId);
    JsonElement sent = r.json().getAsJsonObject().get("discount");
    List<String> applied = new ArrayList<>();
    if (sent != null && sent.isJsonArray()) {
      for (JsonElement d : sent.getAsJsonArray()) {
        JsonObject band = d.getAsJsonObject();
        if (band.get("applied").getAsBoolean()) applied.add(band.get("lower").getAsInt() + "-" + band.get("upper").getAsInt());
      }
    }
    // without a store (the product search results' filter row) the products of every store
    List<JsonObject> matching = store == null && !storeId.isEmpty() ? List.of() : HomeDeliveryRoutes.ProductListRoutes.productsOf(b, storeId, r.query("searchText", ""));
    int[] counts = new int[DISCOUNTS.length];
    List<JsonObject> results = new ArrayList<>();
    for (JsonObject p : matching) {
      JsonObject selling = p.getAsJsonArray("sellingStores").get(0).getAsJsonObject();
      double mrp = selling.get("mrp").getAsDouble(), price = selling.get("sellingPrice").getAsDouble();
      int off = (int) Math.round((mrp - price) * 100 / mrp);
      boolean in = applied.isEmpty();
      for (int i = 0; i < DISCOUNTS.length; i++) {
        int lower = (Integer) DISCOUNTS[i][0], upper = (Integer) DISCOUNTS[i][1];
        if (off >= lower && (off < upper || upper == 100)) {
          counts[i]++;
          in |= applied.contains(lower + "-" + upper);
        }
      }
      if (!in) continue;
      JsonArray variants = new JsonArray();
      variants.add(obj("sellingPrice", price, "mrp", mrp, "quantity", selling.get("quantity").getAsInt(), "displayTag", off > 0 ? off + "% off" : "",
          "productId", "lib-" + str(p, "id"), "retailerProductId", str(p, "id"), "unitString", str(selling, "unitString")));
      results.add(obj("name", str(p, "displayName"), "imageUrl", str(p, "image"), "retailerProductId", str(p, "id"), "variants", variants));
    }
    JsonArray discount = new JsonArray();
    for (int i = 0; i < DISCOUNTS.length; i++) {
      if (counts[i] == 0) continue;
      discount.add(obj("count", counts[i], "lower", DISCOUNTS[i][0], "upper", DISCOUNTS[i][1], "displayText", DISCOUNTS[i][2],
          "applied", applied.contains(DISCOUNTS[i][0] + "-" + DISCOUNTS[i][1])));
    }
    JsonObject answer = page(results, r);
    answer.add("filters", obj("category", new JsonArray(), "delivery", new JsonArray(), "discount", discount));
    answer.addProperty("isShopMatch", store != null);
    answer.addProperty("storeId", storeId);
    answer.addProperty("storeName", store == null ? "" : str(store, "name"));
    return answer;
  }

  // ---- the data set ----

  static JsonObject data() {
    return Backend.data("stores/stores.json").getAsJsonObject();
  }

  static List<JsonObject> all(String name) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : data().getAsJsonArray(name)) out.add(e.getAsJsonObject());
    return out;
  }

  static JsonObject store(String id) {
    for (JsonObject s : all("stores")) if (str(s, "storeId").equals(id)) return s;
    return null;
  }

  static JsonObject category(String id) {
    for (JsonObject c : all("categories")) if (str(c, "id").equals(id)) return c;
    return null;
  }

  static Predicate<JsonObject> listFilter(String list) {
    switch (list) {
      case "newlyopened": return s -> s.get("newlyOpened").getAsBoolean();
      case "bestratedon": return s -> s.get("bestRated").getAsBoolean();
      default: return s -> s.get("topPick").getAsBoolean();
    }
  }

  static boolean matches(JsonObject s, String text) {
    String q = text.trim().toLowerCase(Locale.ROOT);
    if (q.isEmpty()) return true;
    JsonObject c = category(str(s, "categoryId"));
    return str(s, "name").toLowerCase(Locale.ROOT).contains(q)
        || str(s, "locality").toLowerCase(Locale.ROOT).contains(q)
        || (c != null && str(c, "displayName").toLowerCase(Locale.ROOT).contains(q));
  }

  // ---- lists with filters and sorting ----

  /** The filter groups the lists offer: rating, category, and shop kind. */
  static final String[][] FILTERS = {
    {"rating", "Rating", "rating-4", "Rated 4 and above"},
    {"service", "Service", "home-delivery", "Home delivery", "verified", "Verified shops"},
  };

  static final String[][] SORTS = {
    {"distance", "Nearest first"}, {"rating", "Rating: high to low"}, {"delivery_time", "Fastest delivery"},
  };

  static Object storeList(Backend.Request r, Predicate<JsonObject> base) {
    JsonObject body = r.body == null || r.body.isEmpty() ? new JsonObject() : r.json().getAsJsonObject();
    Map<String, List<String>> applied = new LinkedHashMap<>();
    if (body.has("filter") && body.get("filter").isJsonArray()) {
      for (JsonElement e : body.getAsJsonArray("filter")) {
        JsonObject f = e.getAsJsonObject();
        applied.computeIfAbsent(str(f, "filterCategoryId"), k -> new ArrayList<>()).add(str(f, "filterId"));
      }
    }
    String sort = "";
    if (body.has("sortBy") && body.get("sortBy").isJsonArray() && body.getAsJsonArray("sortBy").size() > 0) {
      sort = body.getAsJsonArray("sortBy").get(0).getAsString();
    }
    List<JsonObject> list = stores(base.and(s -> passes(s, applied)));
    list.sort(sorter(sort, r));
    JsonObject page = page(toListItems(list, r), r);
    page.add("filters", filters(applied));
    page.add("sortings", sortings(sort));
    page.addProperty("referShopBoxPosition", 3);
    return page;
  }

  /** Within one group a shop passes if any chosen filter holds; every group with a choice must pass. */
  static boolean passes(JsonObject s, Map<String, List<String>> applied) {
    for (Map.Entry<String, List<String>> group : applied.entrySet()) {
      boolean any = false;
      for (String id : group.getValue()) {
        switch (id) {
          case "rating-4": any |= s.get("rating").getAsDouble() >= 4.0; break;
          case "home-delivery": any |= !s.get("pickupOnly").getAsBoolean(); break;
          case "verified": any |= s.get("verified").getAsBoolean(); break;
          default: any |= id.equals(str(s, "categoryId"));
        }
      }
      if (!any) return false;
    }
    return true;
  }

  static Comparator<JsonObject> sorter(String sort, Backend.Request r) {
    switch (sort) {
      case "rating": return Comparator.comparingDouble((JsonObject s) -> s.get("rating").getAsDouble()).reversed();
      case "delivery_time": return Comparator.comparingInt(s -> s.get("deliveryTime").getAsInt());
      case "distance": return Comparator.comparing(s -> HomeDeliveryRoutes.metresTo(str(s, "storeId"), r), Comparator.nullsLast(Comparator.naturalOrder()));
      default: return (x, y) -> 0;
    }
  }

  static JsonArray filters(Map<String, List<String>> applied) {
    JsonArray out = new JsonArray();
    List<String[]> groups = new ArrayList<>(List.of(FILTERS));
    List<String> category = new ArrayList<>(List.of("category", "Category"));
    for (JsonObject c : all("categories")) {
      category.add(str(c, "id"));
      category.add(str(c, "displayName"));
    }
    groups.add(category.toArray(new String[0]));
    for (String[] g : groups) {
      JsonArray children = new JsonArray();
      for (int i = 2; i < g.length; i += 2) {
        List<String> chosen = applied.getOrDefault(g[0], List.of());
        children.add(obj("filterName", g[i + 1], "filterId", g[i], "isApplied", chosen.contains(g[i])));
      }
      out.add(obj("filterCategoryName", g[1], "filterCategoryId", g[0], "canApplyMultiple", true, "filterObjects", children));
    }
    return out;
  }

  static JsonArray sortings(String sort) {
    JsonArray out = new JsonArray();
    for (String[] s : SORTS) out.add(obj("sortingName", s[1], "sortingId", s[0], "isApplied", s[0].equals(sort)));
    return out;
  }

  static List<JsonObject> stores(Predicate<JsonObject> which) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject s : all("stores")) if (which.test(s)) out.add(s);
    return out;
  }

  /** StoreSearchNetworkModel for each shop, with its distance from the request's point. */
  static List<JsonObject> toListItems(List<JsonObject> list, Backend.Request r) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject s : list) out.add(listItem(s, r));
    return out;
  }

  static JsonObject listItem(JsonObject s, Backend.Request r) {
    JsonObject c = category(str(s, "categoryId"));
    boolean pickupOnly = s.get("pickupOnly").getAsBoolean();
    return obj("storeId", str(s, "storeId"), "name", str(s, "name"), "logo", "https://img.example/store/" + str(s, "storeId") + ".png",
        "rating", String.valueOf(s.get("rating").getAsDouble()), "distanceString", null,
        "calculatedDistance", HomeDeliveryRoutes.metresTo(str(s, "storeId"), r), "calculated_distance_measurement", "km",
        "deliveryTimeMeasurement", "mins", "storeTypeName", c == null ? "" : str(c, "displayName"),
        "storeType", obj("id", str(s, "categoryId"), "name", c == null ? "" : str(c, "displayName"), "description", "", "code", str(s, "categoryId")),
        "locality", str(s, "locality"), "offerText", str(s, "offerText"), "deliveryTimeString", s.get("deliveryTime").getAsInt() + " mins",
        "averageDeliveryTime", s.get("deliveryTime").getAsInt(), "isBestRated", s.get("bestRated").getAsBoolean(),
        "isNewlyOpened", s.get("newlyOpened").getAsBoolean(), "isPremium", s.get("premium").getAsBoolean(),
        "isVerified", s.get("verified").getAsBoolean(),
        "productTransferMode", obj("homeDelivery", !pickupOnly, "storePickup", true), "isPickupOnlyAllowed", pickupOnly);
  }

  static List<JsonObject> categories() {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : all("categories")) {
      out.add(obj("id", str(c, "id"), "displayName", str(c, "displayName"), "description", str(c, "description"),
          "image", str(c, "image"), "heroImage", str(c, "image"), "inFocus", false, "viewType", str(c, "viewType")));
    }
    return out;
  }

  static List<JsonObject> topCategories(Backend.Request r) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : all("categories")) {
      List<JsonObject> shops = toListItems(stores(s -> str(s, "categoryId").equals(str(c, "id"))), r);
      if (shops.isEmpty()) continue;
      out.add(obj("shopCategoryId", str(c, "id"), "headerName", str(c, "displayName"), "headerDescription", str(c, "description"),
          "headerImage", str(c, "image"), "gradientTopColorCode", "#E8F5E9", "gradientBottomColorCode", "#FFFFFF", "results", toArray(shops)));
    }
    return out;
  }

  /** The page-numbered store search (PaginationStoreSearchDataEnvelope): matches, then the other shops as similar ones. */
  static Object searchByPage(Backend.Request r) {
    String text = r.query("searchText", "");
    List<JsonObject> hits = stores(s -> matches(s, text));
    List<JsonObject> others = stores(s -> !matches(s, text));
    int limit = Integer.parseInt(r.query("limit", "10"));
    int pageNo = Integer.parseInt(r.query("page", "1"));
    int from = Math.min(hits.size(), (pageNo - 1) * limit);
    int to = Math.min(hits.size(), from + limit);
    return obj("success", true, "count", to - from, "next", to < hits.size() ? String.valueOf(pageNo + 1) : "",
        "prev", pageNo > 1 ? String.valueOf(pageNo - 1) : "", "data", toArray(toListItems(hits.subList(from, to), r)),
        "shops_away_from_origin", new JsonArray(), "similar_shops", toArray(hits.isEmpty() ? toListItems(others, r) : List.of()));
  }

  // ---- store details, reviews, offers ----

  /**
   * A store's page (StoreDetails); its address's city, pin code and point, its minimum order, its hours and its enabled
   * payment modes are the shop's in stubs/data/cart/store.json.
   */
  static JsonObject details(Backend b, JsonObject s) {
    String id = str(s, "storeId");
    JsonObject shop = CartRoutes.store(id), at = shop.getAsJsonObject("location");
    JsonObject c = category(str(s, "categoryId"));
    boolean pickupOnly = s.get("pickupOnly").getAsBoolean();
    List<JsonObject> reviews = reviews(b, id);
    JsonArray covers = new JsonArray();
    covers.add(obj("url", "https://img.example/store/" + id + "-cover.png", "type", "IMAGE", "id", id + "-c1"));
    covers.add(obj("url", "dQw4w9WgXcQ", "type", "YOUTUBE", "id", id + "-c2"));
    JsonArray images = new JsonArray();
    images.add(obj("uid", id + "-i1", "image_type", "COVER", "is_primary", true, "image", "https://img.example/store/" + id + ".png",
        "large", "https://img.example/store/" + id + "-l.png", "thumbnail", "https://img.example/store/" + id + "-t.png"));
    String opens = str(shop, "openingTime") + ":00", closes = str(shop, "closingTime") + ":00";
    JsonArray timings = new JsonArray();
    String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    for (int i = 0; i < days.length; i++) {
      timings.add(obj("order", i + 1, "weekday", days[i], "is_closed", false, "opening_time", opens, "closing_time", closes));
    }
    JsonArray payments = new JsonArray();
    for (Map.Entry<String, JsonElement> m : shop.getAsJsonObject("paymentModes").entrySet()) {
      if (m.getValue().getAsJsonObject().get("isEnabled").getAsBoolean()) payments.add(m.getValue());
    }
    JsonArray services = new JsonArray();
    if (!pickupOnly) services.add(obj("code", "HOME_DELIVERY", "title", "Home delivery"));
    services.add(obj("code", "PICKUP", "title", "Store pickup"));
    return obj("store_cover_display", covers, "shop_story_images", covers, "shop_story_profile_image", "https://img.example/store/" + id + ".png",
        "atLeastOnePositiveStickerReviewsCount", positiveCount(reviews),
        "uid", id, "store_name", str(s, "name"), "store_type", c == null ? "" : str(c, "displayName"), "story", str(s, "story"),
        "establishment", "1998", "inPlatformFrom", "2024", "phone_number", str(s, "phone"), "completeAddress", str(s, "address") + ", " + str(s, "locality"),
        "retailer_love_local_cc_number", "1800000000", "website_url", "",
        "address", obj("uid", id + "-a", "address_line1", str(s, "address"), "address_line2", str(s, "locality"), "city", str(shop, "city"),
            "full_address", str(s, "address") + ", " + str(s, "locality"), "location", obj("latitude", at.get("lat"), "longitude", at.get("lon")),
            "postal_code", str(shop, "pinCode"), "state", str(shop, "state")),
        "images", images, "general_timings", obj("opening_time", opens, "closing_time", closes), "is_favorite", false,
        "timings", timings, "payment_mode", payments, "supported_services", services, "offers", toArray(offers(id)),
        "rating", obj("average_rating", average(reviews, s), "count", reviews.size(), "reviews", toArray(reviews), "my_review", null),
        "delivery_time", s.get("deliveryTime").getAsInt() + " mins", "is_delivering", !pickupOnly, "pickup_only_allowed", pickupOnly,
        "on_home_delivery", !pickupOnly, "is_store_serviceable", true, "home_delivery_min_amount", shop.get("minimumOrderValue"), "offerSummary", null);
  }

  /** The shipped reviews of a store, then those posted since, newest first. */
  static List<JsonObject> reviews(Backend b, String storeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject r : b.store.all("storeReviews")) if (str(r, "storeId").equals(storeId)) out.add(0, r);
    for (JsonObject r : all("reviews")) if (str(r, "storeId").equals(storeId)) out.add(r);
    return out;
  }

  static double average(List<JsonObject> reviews, JsonObject s) {
    if (reviews.isEmpty()) return s.get("rating").getAsDouble();
    double sum = 0;
    for (JsonObject r : reviews) sum += r.get("rating").getAsDouble();
    return Math.round(sum / reviews.size() * 10) / 10.0;
  }

  static int positiveCount(List<JsonObject> reviews) {
    int n = 0;
    for (JsonObject r : reviews) if (r.has("stickers") && r.getAsJsonArray("stickers").size() > 0 && r.get("rating").getAsDouble() >= 4) n++;
    return n;
  }

  static Object reviewSummary(Backend b, String storeId) {
    Map<String, Integer> counts = new LinkedHashMap<>();
    List<JsonObject> reviews = reviews(b, storeId);
    for (JsonObject r : reviews) {
      if (!r.has("stickers") || r.get("rating").getAsDouble() < 4) continue;
      for (JsonElement st : r.getAsJsonArray("stickers")) counts.merge(st.getAsString(), 1, Integer::sum);
    }
    JsonArray detail = new JsonArray();
    counts.forEach((k, v) -> detail.add(obj("key", k, "count", v)));
    return obj("positiveThresholdReviewsCount", positiveCount(reviews), "selectedPositiveStickerCountDetail", detail);
  }

  /** A rating for a past order: 1 to 5 stars, stickers from the known set; shows in the store's reviews. */
  static Object addReview(Backend b, Backend.Request r) {
    String orderId = r.param(1);
    String storeId = null;
    JsonObject order = b.store.get("orders", orderId);
    if (order != null && order.has("storeId")) storeId = str(order, "storeId");
    for (JsonObject o : all("pastOrders")) if (storeId == null && str(o, "orderId").equals(orderId)) storeId = str(o, "storeId");
    if (storeId == null) return error(404, "Order not found");
    JsonObject body = r.json().getAsJsonObject();
    double rating = body.has("rating") ? body.get("rating").getAsDouble() : 0;
    if (rating < 1 || rating > 5) return error(400, "Rating must be between 1 and 5");
    JsonArray known = data().getAsJsonArray("stickers");
    JsonArray stickers = body.has("stickers") ? body.getAsJsonArray("stickers") : new JsonArray();
    for (JsonElement st : stickers) if (!known.contains(st)) return error(400, "Unknown sticker " + st.getAsString());
    String name = r.headers.getOrDefault("customer-id", "");
    JsonObject review = obj("uid", "rv-" + b.store.nextId(), "storeId", storeId, "orderId", orderId, "rating", rating,
        "content", body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString() : "",
        "created_at", java.time.OffsetDateTime.now().withNano(0).toString(), "stickers", stickers,
        "member", obj("uid", name, "first_name", "You", "last_name", ""));
    b.store.put("storeReviews", orderId, review);
    return obj("success", true, "reviewId", str(review, "uid"));
  }

  /** A store's product categories (DeliveryStoreCategory), no sub-categories. */
  static List<JsonObject> productCategories(String storeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : all("productCategories")) {
      if (str(c, "storeId").equals(storeId)) {
        out.add(obj("categoryId", str(c, "categoryId"), "displayName", str(c, "displayName"), "image", str(c, "image"), "children", new JsonArray()));
      }
    }
    return out;
  }

  static List<JsonObject> offers(String storeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : all("offers")) if (storeId.isEmpty() || str(o, "storeId").equals(storeId)) out.add(o);
    return out;
  }

  // ---- store referral ----

  static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL);

  /** A multipart referral: store name, a 10-digit phone, area, a 6-digit PIN code and an optional photo. */
  static Object refer(Backend b, Backend.Request r) {
    Map<String, String> parts = new LinkedHashMap<>();
    String photo = null;
    Matcher m = PART.matcher(r.body);
    while (m.find()) {
      if (m.group(2) != null) photo = m.group(2);
      else parts.put(m.group(1), m.group(3).trim());
    }
    String name = parts.getOrDefault("storeName", "");
    String phone = parts.getOrDefault("ownerContact", "");
    String pin = parts.getOrDefault("pinCode", "");
    if (name.isEmpty()) return error(400, "Store name is required");
    if (!phone.matches("\\d{10}")) return error(400, "Enter a valid 10 digit phone number");
    if (!pin.matches("\\d{6}")) return error(400, "Enter a valid 6 digit PIN code");
    String id = String.valueOf(b.store.nextId());
    b.store.put("storeReferrals", id, obj("id", id, "storeName", name, "ownerContact", phone, "pinCode", pin,
        "area", parts.getOrDefault("area", ""), "photo", photo));
    b.log("store referral " + id + " stored: " + name);
    return obj("status", "success");
  }

  // ---- helpers ----

  /** A limit/offset page (PaginationEnvelope and its kin): count, hasNext, hasPrevious, results. */
  static JsonObject page(List<JsonObject> all, Backend.Request r) {
    int offset = Integer.parseInt(r.query("offset", "0"));
    int limit = Integer.parseInt(r.query("limit", "20"));
    int from = Math.min(all.size(), offset);
    int to = Math.min(all.size(), from + limit);
    return obj("count", all.size(), "hasNext", to < all.size(), "hasPrevious", from > 0, "results", toArray(all.subList(from, to)));
  }

  static JsonArray toArray(List<JsonObject> list) {
    JsonArray a = new JsonArray();
    list.forEach(a::add);
    return a;
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  static Backend.Response error(int status, String detail) {
    return new Backend.Response(status, obj("detail", detail, "success", false, "message", detail));
  }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      String k = (String) kv[i];
      if (v == null) o.add(k, JsonNull.INSTANCE);
      else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
      else if (v instanceof Number) o.addProperty(k, (Number) v);
      else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
      else o.addProperty(k, v.toString());
    }
    return o;
  }
}

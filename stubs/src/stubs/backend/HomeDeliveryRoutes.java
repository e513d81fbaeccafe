// Part of the backend stand-in (see Backend): the home tab, orders, order cancellation, an order's chat group and product
// search endpoints that the home-delivery screens call (HomeDeliveryApi). Orders are the ones the cart
// routes' /order/create puts in Store table "orders"; the home's shops come from stubs/data/stores,
// products from stubs/data/cart, the home sections and cancel reasons from stubs/data/home/home.json.
package stubs.backend;

import static stubs.backend.CartRoutes.array;
import static stubs.backend.CartRoutes.dataPage;
import static stubs.backend.CartRoutes.error;
import static stubs.backend.CartRoutes.obj;
import static stubs.backend.CartRoutes.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeDeliveryRoutes {
  private HomeDeliveryRoutes() {}

  /** Statuses from which an order can still be cancelled. */
  private static final List<String> CANCELLABLE = List.of("PAYMENT_PENDING", "PAYMENT_FAILED", "PAID", "PLACED", "ACCEPTED");

  public static void register(Backend b) {
    // home tab
    b.route("GET", "/customer/home/?", r -> obj("success", true, "data", home(r)));
    b.route("GET", "/customer/home/banners/brand", r -> obj("success", true, "data", home().get("brandBanners")));
    b.route("GET", "/homedelivery/v1/ordertatbreached/([^/]+)", r -> page(pendingPayments(b)));
    b.route("GET", "/order/rating", r -> pendingReview(b));
    // orders
    b.route("GET", "/order/customer/all", r -> dataPage(orders(b, r.query("status", ""))));
    b.route("GET", "/order/([^/]+)/customer/details", r -> {
      JsonObject order = b.store.get("orders", r.param(1));
      return order == null ? error(404, 4005, "Order not found") : obj("success", true, "data", details(b, order, r.headers.get("customer-id")));
    });
    b.route("GET", "/order/customer/cancel-reasons", r ->
        obj("success", true, "data", obj("cancellationReasons", home().get("cancelReasons"))));
    b.route("POST", "/order/([^/]+)/customer/cancel", r -> cancel(b, r));
    b.route("PATCH", "/homedelivery/v1/order/([^/]+)", r -> updateOrder(b, r));
    b.route("GET", "/homedelivery/v1/chatgroup/?", r -> chatGroup(b, r.query("storeId", ""), r.query("customerId", "")));
    // search
    b.route("GET", "/search/product", r -> searchProduct(r));
    b.route("GET", "/search/all", r -> obj("success", true, "data", searchAll(r.query("searchText", ""))));
    b.route("GET", "/homedelivery/v1/searchsuggestion/?", r -> page(suggestions(r.query("searchText", ""), r.query("storeId", ""))));
    ProductListRoutes.register(b);
    HomeDeliverySuggestRoutes.register(b);
  }

  /** The home tab's sections: the shops of the stores data set, the best rated ones featured, each with its distance from the request's point. */
  static JsonObject home(Backend.Request r) {
    JsonObject home = home();
    JsonArray stores = new JsonArray(), featured = new JsonArray();
    for (JsonObject s : StoresRoutes.all("stores")) {
      JsonObject card = storeCard(s, r);
      stores.add(card);
      if (s.get("bestRated").getAsBoolean()) featured.add(card.deepCopy());
    }
    home.add("stores", stores);
    home.add("featuredStores", featured);
    return home;
  }

  static double metres(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
  }

  /**
   * Metres from the member's point that a request names (its latitude and longitude, or its location "lat, lng") to a shop's
   * location (stubs/data/cart/store.json); null when it names none.
   */
  static Double metresTo(String storeId, Backend.Request r) {
    String[] at = r.query("location", "").split(",");
    if (at.length != 2) at = new String[] {r.query("latitude", ""), r.query("longitude", "")};
    if (at[0].isBlank() || at[1].isBlank()) return null;
    return metresTo(storeId, Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()));
  }

  /** Metres from a point to a shop's location. */
  static double metresTo(String storeId, double lat, double lng) {
    JsonObject location = CartRoutes.store(storeId).getAsJsonObject("location");
    return metres(lat, lng, location.get("lat").getAsDouble(), location.get("lon").getAsDouble());
  }

  /** A distance as the answers write it ("2.5 km"); null for no distance. */
  static String km(Double metres) {
    return metres == null ? null : String.format(Locale.ROOT, "%.1f km", metres / 1000);
  }

  static JsonObject home() {
    JsonObject home = Backend.data("home/home.json").getAsJsonObject();
    home.add("storeGroups", home.get("storeCategories").deepCopy());
    home.add("repeatOrderStores", new JsonArray());
    home.add("monthlyItems", new JsonArray());
    return home;
  }

  /** A shop of the stores data set as the home response lists it (HomeStoreNetworkModel), as the stores tab lists it. */
  static JsonObject storeCard(JsonObject s, Backend.Request r) {
    JsonObject listed = StoresRoutes.listItem(s, r);
    return obj("storeId", listed.get("storeId").getAsString(), "name", listed.get("name").getAsString(),
        "locality", listed.get("locality").getAsString(), "storeType", listed.get("storeType"),
        "productTransferMode", listed.get("productTransferMode"), "rating", s.get("rating").getAsDouble(),
        "averageDeliveryTime", s.get("deliveryTime").getAsInt(), "offerText", listed.get("offerText").getAsString(),
        "isPremium", s.get("premium").getAsBoolean(), "isVerified", s.get("verified").getAsBoolean(),
        "calculatedDistance", listed.get("calculatedDistance"));
  }

  /** Orders awaiting payment (InitialTabPendingOrderData), newest first. */
  static List<JsonObject> pendingPayments(Backend b) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : orders(b, "PAYMENT_PENDING")) {
      out.add(obj("orderId", o.get("orderId").getAsString(), "deliveryStatus", wireStatus("PAYMENT_PENDING"),
          "pickupFromStore", !"HOME_DELIVERY".equals(o.get("productTransferMode").getAsString()),
          "payment", obj("mode", "DIGITAL", "status", "PENDING"),
          "store", obj("displayName", o.getAsJsonObject("store").get("name").getAsString())));
    }
    return out;
  }

  /** The latest delivered order that has no rating yet (SOAPendingReviewOrderData), or no data. */
  static Object pendingReview(Backend b) {
    JsonArray pending = new JsonArray();
    for (JsonObject o : orders(b, "DELIVERED")) {
      JsonObject stored = b.store.get("orders", o.get("orderId").getAsString());
      if (!stored.has("rating")) {
        pending.add(obj("orderId", o.get("orderId").getAsString(), "transferMode", "HOME_DELIVERY",
            "displayText", "Delivered", "store", obj("id", stored.get("storeId").getAsString(), "name", stored.get("storeName").getAsString())));
        break;
      }
    }
    // A list (DataEnvelope): the latest unrated delivered order, or none.
    return obj("success", true, "data", pending);
  }

  /** The delivery steps in the order the order screen reads the status timeline: received, packed, dispatched, delivered. */
  private static final List<String> STEPS = List.of("PENDING", "READY TO SHIP", "OUT FOR DELIVERY", "DELIVERED");

  /** Sets an order's status and records when the order first reached it (as its delivery state label), for the status timeline. */
  static void setStatus(JsonObject order, String status) {
    order.addProperty("status", status);
    if (!order.has("statusTimes")) order.add("statusTimes", new JsonObject());
    JsonObject times = order.getAsJsonObject("statusTimes");
    if (!times.has(wireStatus(status))) times.addProperty(wireStatus(status), java.time.OffsetDateTime.now().withNano(0).toString());
  }

  /**
   * The status timeline (StatusTimelineRemote): each delivery step in the order the app reads them, with the time the order
   * reached it or none, then the other states it reached (cancelled, awaiting payment) in the order it reached them.
   */
  static JsonArray statusTimeline(JsonObject order) {
    JsonObject times = order.has("statusTimes") ? order.getAsJsonObject("statusTimes") : new JsonObject();
    JsonArray out = new JsonArray();
    for (String step : STEPS) out.add(obj("name", step, "statusCreatedAt", times.has(step) ? times.get(step).getAsString() : null));
    for (String s : times.keySet()) if (!STEPS.contains(s)) out.add(obj("name", s, "statusCreatedAt", times.get(s).getAsString()));
    return out;
  }

  /** The order's date; an order the creating route gave no date is dated once, when it is first listed or shown. */
  static String createdAt(JsonObject order) {
    if (!order.has("createdAt")) order.addProperty("createdAt", java.time.OffsetDateTime.now().withNano(0).toString());
    return order.get("createdAt").getAsString();
  }

  /** The member's orders as DeliveryOrderNetworkModel, newest first; a status keeps only those in it. */
  static List<JsonObject> orders(Backend b, String status) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : b.store.all("orders")) {
      String s = o.get("status").getAsString();
      if (!status.isEmpty() && !status.equals(s)) continue;
      JsonArray items = new JsonArray();
      JsonObject cart = o.getAsJsonObject("cart");
      for (JsonElement p : cart.getAsJsonArray("cartProducts")) {
        JsonObject line = p.getAsJsonObject();
        items.add(obj("retailerProductId", line.get("retailerProductId").getAsString(), "image", line.get("imageUrl").getAsString()));
      }
      out.add(obj("orderId", o.get("orderId").getAsString(), "createdAt", createdAt(o),
          "store", obj("id", o.get("storeId").getAsString(), "name", o.get("storeName").getAsString()),
          "status", obj("identifier", wireStatus(s), "displayText", displayText(s)),
          "payment", obj("mode", cart.get("paymentPreference").getAsString(), "status", s.startsWith("PAYMENT_") ? "PENDING" : "PAID",
              "totalBill", o.get("total").getAsDouble()),
          "productTransferMode", cart.get("deliveryPreference").getAsString(), "retailerProducts", items,
          "chatDetails", obj("active", false)));
    }
    Collections.reverse(out);
    return out;
  }

  /** The delivery state label the app reads (OrderStatusUiModel.DeliveryState) for a stored order status. */
  static String wireStatus(String status) {
    switch (status) {
      case "PAYMENT_PENDING":
      case "PAYMENT_FAILED":
        return "AWAITING PAYMENT";
      case "PAID":
      case "PLACED":
      case "ACCEPTED":
        return "PENDING";
      default:
        return status.replace('_', ' ');
    }
  }

  static String displayText(String status) {
    String t = status.replace('_', ' ').toLowerCase(Locale.ROOT);
    return Character.toUpperCase(t.charAt(0)) + t.substring(1);
  }

  /**
   * One order as OrderDetailsRemoteData (what HomeDeliveryApi.getOrderDetails declares): status, lines, custom lines, payment,
   * the coupon and value offers of its cart as placed, and the address the order was placed with (an order placed before it
   * kept one: the customer's first saved address).
   */
  static JsonObject details(Backend b, JsonObject order, String customerId) {
    JsonObject cart = order.getAsJsonObject("cart");
    String s = order.get("status").getAsString();
    JsonArray lines = new JsonArray();
    for (JsonElement e : cart.getAsJsonArray("cartProducts")) {
      JsonObject l = e.getAsJsonObject();
      lines.add(obj("retailerProductId", l.get("retailerProductId").getAsString(), "libraryProductId", l.get("libraryProductId").getAsString(),
          "name", l.get("name").getAsString(), "image", l.get("imageUrl").getAsString(), "sellingPrice", l.get("price").getAsDouble(),
          "quantity", l.get("quantity").getAsInt(), "totalPrice", l.get("totalPrice").getAsDouble(),
          "measurementDisplayText", l.get("measurementDisplayText").getAsString(), "tag", "UNALTERED", "isFreeItem", l.get("freeSample").getAsBoolean()));
    }
    // the custom lines, unpriced until the shop prices them; the value offers the subtotal reached, and the coupon's part of
    // the cart's discount
    JsonArray custom = new JsonArray(), offers = new JsonArray();
    for (JsonElement e : cart.getAsJsonArray("cartCustomProducts")) {
      JsonObject c = e.getAsJsonObject();
      custom.add(obj("id", c.get("id").getAsInt(), "name", c.get("name").getAsString(), "quantity", c.get("quantity").getAsInt(),
          "measurement", c.get("unitString").getAsString(), "image", c.get("imageUrl").getAsString(), "price", 0.0, "totalPrice", 0.0, "tag", "UNALTERED"));
    }
    double subtotal = cart.get("billBeforeDiscount").getAsDouble();
    for (JsonElement o : cart.getAsJsonArray("cartOffers")) {
      if (subtotal >= o.getAsJsonObject().get("minimumSpendAmount").getAsDouble()) offers.add(o);
    }
    double couponOff = cart.get("totalDiscount").getAsDouble() - CartRoutes.offerDiscount(cart.getAsJsonArray("cartOffers"), subtotal);
    JsonObject coupon = cart.get("appliedCoupon").isJsonNull() ? null
        : obj("couponCode", cart.getAsJsonObject("appliedCoupon").get("code").getAsString(), "isCouponApplied", true, "discountAmount", couponOff);
    JsonObject deliveryAddress = order.has("deliveryAddress") && !order.get("deliveryAddress").isJsonNull()
        ? order.getAsJsonObject("deliveryAddress") : deliveryAddress(b, null, customerId);
    return obj("orderId", order.get("orderId").getAsString(), "status", wireStatus(s), "canDispute", "DELIVERED".equals(s) && !order.has("dispute"),
        "statusTimeline", statusTimeline(order), "createdAt", createdAt(order), "store", cart.get("store").deepCopy(),
        "productTransferMode", "STORE PICKUP".equals(cart.get("deliveryPreference").getAsString()) ? "STORE PICKUP" : "HOME DELIVERY",
        "payment", obj("status", s.startsWith("PAYMENT_") ? "PENDING" : "PAID", "mode", cart.get("paymentPreference").getAsString(),
            "totalBill", (int) order.get("total").getAsDouble(), "deliveryAmount", (int) cart.getAsJsonObject("deliveryCharges").get("total").getAsDouble(),
            "overallDiscount", (int) cart.get("totalDiscount").getAsDouble(), "billBeforeDiscount", (int) cart.get("billBeforeDiscount").getAsDouble()),
        "retailerProducts", lines, "customProducts", custom,
        "deliveryDetails", obj("isDeliveredByPartner", false, "deliveryAddress", deliveryAddress),
        "appliedOffers", offers, "appliedCoupon", coupon, "eligibleForCancellation", CANCELLABLE.contains(s), "isReviewed", order.has("rating"),
        "productCount", cart.get("cartProductsCount").getAsInt(), "cancellationReason", order.get("cancelReason"));
  }

  /**
   * The address an order is placed with, as OrderDetailsRemote's deliveryAddress: the member's saved address that the checkout
   * chose (the cart's customerLocationId), else the member's first saved one; null when the member has none.
   */
  static JsonObject deliveryAddress(Backend b, String locationId, String customerId) {
    JsonObject address = null;
    for (JsonObject a : b.store.all("addresses")) {
      if (!a.has("customerId") || !a.get("customerId").getAsString().equals(customerId)) continue;
      if (address == null || string(a, "locationId").equals(locationId)) address = a;
    }
    return address == null ? null : obj("uid", address.has("locationId") ? address.get("locationId").getAsString() : "",
        "flatNumber", string(address, "flatNumber"), "buildingName", string(address, "buildingName"), "streetName", string(address, "streetName"),
        "localityName", string(address, "localityName"), "landmark", string(address, "landmark"),
        "googleAddress", string(address, "addressText"), "pinCode", string(address, "pinCode"), "location", address.get("location"));
  }

  private static String string(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
  }

  /** Cancels an order with one of the known reasons ("OTHER" needs a text); a finished order stays as it is. */
  /** An order action (OrderActions): a delivery dispute on a delivered order, the delivered mark, a cancel reason. */
  static Object updateOrder(Backend b, Backend.Request r) {
    JsonObject order = b.store.get("orders", r.param(1));
    if (order == null) return error(404, 4005, "Order not found");
    JsonObject action = r.json().getAsJsonObject();
    JsonObject body = action.getAsJsonObject("body");
    switch (action.get("action").getAsString()) {
      case "DISPUTE_ON_DELIVERY":
        if (!"DELIVERED".equals(order.get("status").getAsString())) return error(400, 2043, "Only a delivered order can be disputed");
        order.addProperty("dispute", body.get("dispute").getAsBoolean());
        break;
      case "PATCH_DELIVERY_STATUS":
        setStatus(order, body.get("deliveryStatus").getAsString());
        break;
      case "UPDATE_CANCELLED_REASON":
        order.addProperty("cancelReason", body.get("comment").getAsString());
        break;
      default:
        return error(400, 2044, "Unknown order action");
    }
    b.log("order " + r.param(1) + " " + action.get("action").getAsString());
    String s = order.get("status").getAsString();
    return obj("orderId", order.get("orderId").getAsString(), "status", obj("identifier", wireStatus(s), "displayText", displayText(s)));
  }

  /** The chat group of a member with a store (ChatGroup): one group channel per store and member, named after both. */
  static Object chatGroup(Backend b, String storeId, String customerId) {
    JsonObject store = CartRoutes.store(storeId);
    if (store == null || customerId.isEmpty()) return error(404, 4006, "No chat for this store");
    JsonObject m = b.store.get("members", customerId);
    String name = m == null ? "" : (string(m, "first_name") + " " + string(m, "last_name")).trim();
    return obj("consumerDisplayName", name.isEmpty() ? (m == null ? customerId : string(m, "phone_number")) : name, "consumerId", customerId,
        "groupURL", "sendbird_group_channel_" + storeId + "_" + customerId, "retailerId", storeId, "storeDisplayName", store.get("name").getAsString());
  }

  static Object cancel(Backend b, Backend.Request r) {
    JsonObject order = b.store.get("orders", r.param(1));
    if (order == null) return error(404, 4005, "Order not found");
    JsonObject body = r.json().getAsJsonObject();
    String reason = body.has("cancelReason") && !body.get("cancelReason").isJsonNull() ? body.get("cancelReason").getAsString() : "";
    String other = body.has("otherReasonText") && !body.get("otherReasonText").isJsonNull() ? body.get("otherReasonText").getAsString().trim() : "";
    String text = null; // the reason as the order's details show it
    for (JsonElement e : home().getAsJsonArray("cancelReasons")) {
      if (reason.equals(e.getAsJsonObject().get("identifier").getAsString())) text = e.getAsJsonObject().get("text").getAsString();
    }
    if (text == null || ("OTHER".equals(reason) && other.isEmpty())) return error(400, 2041, "Please choose a reason to cancel");
    if (!CANCELLABLE.contains(order.get("status").getAsString())) {
      return error(400, 2042, "This order can no longer be cancelled");
    }
    setStatus(order, "CANCELLED");
    order.addProperty("cancelReason", "OTHER".equals(reason) ? other : text);
    b.log("order " + r.param(1) + " cancelled: " + reason);
    return obj("success", "true");
  }

  /** Whether name holds every word of text, in any case (a null or blank text is held by every name). */
  static boolean holdsEveryWord(String name, String text) {
    if (text == null) return true;
    String n = name.toLowerCase(Locale.ROOT);
    for (String w : text.trim().toLowerCase(Locale.ROOT).split("\\s+")) if (!n.contains(w)) return false;
    return true;
  }

  /** Products whose name holds every word of the text (any case), as ProductCommonNetworkModel. */
  static List<JsonObject> matching(String text) {
    List<JsonObject> out = new ArrayList<>();
    if (text.isBlank()) return out;
    for (JsonObject p : array(Backend.data("cart/products.json"), "products")) {
      if (!holdsEveryWord(p.get("name").getAsString(), text)) continue;
      JsonObject store = CartRoutes.store(p.get("storeId").getAsString());
      double price = p.get("price").getAsDouble(), mrp = p.get("mrp").getAsDouble();
      out.add(obj("retailerProductId", p.get("id").getAsString(), "libraryProductId", "lib-" + p.get("id").getAsString(),
          "name", p.get("name").getAsString(), "mrp", mrp, "sellingPrice", price, "image", p.get("image").getAsString(),
          "cartQuantity", 0, "offerPercent", (int) Math.round((mrp - price) * 100 / mrp),
          "measurementDisplayText", p.get("unit").getAsString(),
          "store", obj("id", store.get("id").getAsString(), "name", store.get("name").getAsString())));
    }
    return out;
  }

  /** Matching products grouped by store (SearchProductGlobalNetworkModel), with a minimum discount filter. */
  static Object searchProduct(Backend.Request r) {
    int min = Integer.parseInt(r.query("discountPercentageMin", "0"));
    int max = Integer.parseInt(r.query("discountPercentageMax", "100"));
    Map<String, JsonObject> byStore = new LinkedHashMap<>();
    for (JsonObject p : matching(r.query("searchText", ""))) {
      int off = p.get("offerPercent").getAsInt();
      if (off < min || off > max) continue;
      JsonObject s = p.getAsJsonObject("store");
      byStore.computeIfAbsent(s.get("id").getAsString(), id -> obj("id", id, "name", s.get("name").getAsString(),
          "is_active", true, "products", new JsonArray())).getAsJsonArray("products").add(p);
    }
    JsonObject answer = dataPage(new ArrayList<>(byStore.values()));
    answer.addProperty("totalCount", byStore.size());
    answer.add("filters", obj("categories", new JsonArray(), "delivery_options", new JsonArray(), "offers", new JsonArray()));
    return answer;
  }

  static JsonArray searchAll(String text) {
    JsonArray out = new JsonArray();
    for (JsonObject p : matching(text)) out.add(obj("name", p.get("name").getAsString(), "type", "PRODUCT", "image", p.get("image").getAsString()));
    for (JsonObject s : array(Backend.data("cart/store.json"), "stores")) {
      if (!text.isBlank() && s.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT))) {
        out.add(obj("name", s.get("name").getAsString(), "type", "STORE", "image", null));
      }
    }
    return out;
  }

  /** Names of the matching products, of one store when storeId is given (the in-store search). */
  static List<JsonObject> suggestions(String text, String storeId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject p : matching(text)) if (storeId.isEmpty() || storeId.equals(p.getAsJsonObject("store").get("id").getAsString())) out.add(obj("text", p.get("name").getAsString(), "tagText", "in " + p.getAsJsonObject("store").get("name").getAsString()));
    return out;
  }

  // ---- the product search screen, product lists and their feeds ----
  static final class ProductListRoutes {
    private ProductListRoutes() {}

    static void register(Backend b) {
      // SearchActivity: results of a search, and the feed shown before one (previous orders, popular products)
      b.route("GET", "/homedelivery/v1/fullproductsearch/?", r -> fullSearch(b, r));
      b.route("GET", "/homedelivery/v1/popularproducts/?", r -> pageOf(productsOf(b, r.query("storeId", ""), null), r));
      b.route("GET", "/homedelivery/v1/previousorderproduct/?", r -> obj("results", toArray(previouslyOrdered(b, r.query("storeId", "")))));
      // ProductListByTagFragment: the products a tag's query names (storeId, searchText), paged by offset/limit
      b.route("GET", "/homedelivery/v1/onlineorderstoreproduct/?", r -> {
        String text = r.query("searchText", "");
        return pageOf(productsOf(b, r.query("storeId", ""), text.isBlank() ? null : text), r);
      });
      // ProductVariantFragment: one product of one store with its variants (each shipped product is its own single variant);
      // without a store (the exclusive-offer sheet) the product with every store that sells it
      b.route("GET", "/homedelivery/v1/onlineorderstoreproductvariants/([^/]+)", r -> {
        JsonObject p = CartRoutes.product(r.param(1));
        String storeId = r.query("storeId", "");
        if (p == null || !storeId.isEmpty() && !p.get("storeId").getAsString().equals(storeId)) return CartRoutes.error(404, 4004, "Product not found");
        JsonObject answer = product(b, p);
        answer.getAsJsonArray("sellingStores").get(0).getAsJsonObject().add("allVariants", variants(p, inCart(b, p.get("id").getAsString())));
        return answer;
      });
    }

    /** Quantity of a product in the cart (0 when it is not there). */
    static int inCart(Backend b, String productId) {
      JsonObject line = CartRoutes.find(CartRoutes.cart(b).getAsJsonArray("lines"), "id", productId);
      return line == null ? 0 : line.get("quantity").getAsInt();
    }

    /** A shipped product as ProductNetworkModel: one selling store, its prices and the cart quantity. */
    static JsonObject product(Backend b, JsonObject p) {
      JsonObject store = CartRoutes.store(p.get("storeId").getAsString());
      int quantity = inCart(b, p.get("id").getAsString());
      JsonObject selling = obj("store", obj("id", store.get("id").getAsString(), "displayName", store.get("name").getAsString(), "isFavorite", false),
          "mrp", p.get("mrp").getAsDouble(), "sellingPrice", p.get("price").getAsDouble(), "quantity", quantity,
          "inStock", true, "isFresh", false, "appPrice", CartRoutes.price(p), "unitString", p.get("unit").getAsString(),
          "displayTag", "", "totalQuantity", quantity, "allVariants", new JsonArray());
      JsonArray selling1 = new JsonArray();
      selling1.add(selling);
      return obj("retailerProductId", p.get("id").getAsString(), "id", p.get("id").getAsString(), "displayName", p.get("name").getAsString(),
          "image", p.get("image").getAsString(), "description", "", "sellingStores", selling1,
          "categories", new JsonArray(), "ribbonTags", new JsonArray());
    }

    /** The product as its own single variant (ProductVariantNetworkModel). */
    static JsonArray variants(JsonObject p, int quantity) {
      JsonArray a = new JsonArray();
      a.add(obj("id", p.get("id").getAsString(), "isFresh", false, "appPrice", p.get("price").getAsDouble(), "inStock", true,
          "quantity", quantity, "uom", "", "unit", 1.0, "mrp", p.get("mrp").getAsDouble(), "available", true,
          "sellingPrice", p.get("price").getAsDouble(), "unitString", p.get("unit").getAsString()));
      return a;
    }

    /** Products of a store (all stores for an empty id) whose name holds every word of text (all for null). */
    static List<JsonObject> productsOf(Backend b, String storeId, String text) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject p : array(Backend.data("cart/products.json"), "products")) {
        if (!storeId.isEmpty() && !storeId.equals(p.get("storeId").getAsString())) continue;
        if (holdsEveryWord(p.get("name").getAsString(), text)) out.add(product(b, p));
      }
      return out;
    }

    /** Products of the member's earlier orders from a store, once each. */
    static List<JsonObject> previouslyOrdered(Backend b, String storeId) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject p : OrdersRoutes.orderedProducts(b)) {
        if (storeId.isEmpty() || storeId.equals(p.get("storeId").getAsString())) out.add(product(b, p));
      }
      return out;
    }

    /** Search results (SearchNetworkModel): matching products, then matching stores; paged by offset and limit. */
    static Object fullSearch(Backend b, Backend.Request r) {
      String text = r.query("searchText", "");
      String storeId = r.query("storeId", "");
      List<JsonObject> all = new ArrayList<>();
      if (!text.isBlank()) {
        for (JsonObject p : productsOf(b, storeId, text)) all.add(obj("type", "product", "details", p));
        // the shops of the stores data set, with the rating and delivery time the stores answers give them
        for (JsonObject s : StoresRoutes.toListItems(StoresRoutes.stores(shop -> storeId.isEmpty()
            && shop.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT))), r)) {
          all.add(obj("type", "store", "details", obj("rating", s.get("rating").getAsDouble(), "storeCode", s.get("storeId").getAsString(), "storeImage", "",
              "storeName", s.get("name").getAsString(), "expectedDeliveryTime", s.get("deliveryTimeString").getAsString(),
              "averageDeliveryTime", s.get("averageDeliveryTime").getAsString(), "pickupOnlyAllowed", s.get("isPickupOnlyAllowed").getAsBoolean())));
        }
      }
      return pageOf(all, r);
    }

    static JsonObject pageOf(List<JsonObject> all, Backend.Request r) {
      int offset = Integer.parseInt(r.query("offset", "0"));
      int limit = Integer.parseInt(r.query("limit", String.valueOf(Math.max(all.size(), 1))));
      List<JsonObject> slice = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
      return obj("count", all.size(), "hasNext", offset + limit < all.size(), "hasPrevious", offset > 0, "results", toArray(slice));
    }

    static JsonArray toArray(List<JsonObject> list) {
      JsonArray a = new JsonArray();
      list.forEach(a::add);
      return a;
    }
  }
  // ---- end of the product search screen, product lists and their feeds ----
}

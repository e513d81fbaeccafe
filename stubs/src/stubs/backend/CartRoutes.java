// Part of the backend stand-in (see Backend): the cart, checkout, coupon, offer and scratch-card
// endpoints that the cart screens call (HomeDeliveryApi cart/coupon/offer calls, OffersApi, RazorpayApi).
// The cart is kept in Store table "cart"; every answer is rebuilt from its lines, the data set in
// stubs/data/cart and the coupon or scratch card applied.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;

/**
 * Serves one shared cart kept in the Store under CART_ID, which cart() creates empty on first use,
 * so the cart routes all read and edit the same product lines, custom lines, coupon code, offer
 * ids and preferences. Routes that change the cart answer with cartData, which prices each line
 * through price (a store's app-exclusive offer price wins over the product price), drops a stored
 * coupon that discount no longer accepts, and adds value-offer discounts and the store's delivery
 * charge; storeItems reshapes that same answer for the per-store view. createOrder refuses an
 * empty cart, one below the shop's minimum order or one without a delivery choice before it saves
 * an order. A cash order clears the cart at once, while a digital one keeps it until
 * confirmPayment finds the gateway order and BillingService reports it paid. Scratch cards are
 * read from the data set on each call, with their scratched state taken from the Store table that
 * reveal writes.
 */
public final class CartRoutes {
  private CartRoutes() {}

  static final String CART_ID = "cart-1";

  public static void register(Backend b) {
    // cart
    b.route("GET", "/cart/?", r -> wrap(cartData(b)));
    b.route("POST", "/cart/([^/]+)/product/add", r -> setQuantity(b, r, true));
    b.route("PATCH", "/cart/([^/]+)/product/update", r -> setQuantity(b, r, false));
    b.route("POST", "/cart/([^/]+)/custom-product/add", r -> addCustom(b, r));
    b.route("PATCH", "/cart/([^/]+)/custom-product/update", r -> updateCustom(b, r));
    b.route("POST", "/auxiliaryservice/v1/imageupload/?", r -> uploadImage(b, r));
    // the older per-store view of the same cart (the checkout add-product screen)
    b.route("GET", "/homedelivery/v1/cart/([^/]+)", r -> storeItems(b, Boolean.parseBoolean(r.query("includeNonServiceable", "false"))));
    b.route("PATCH", "/homedelivery/v1/cart/([^/]+)", r -> patchStoreCart(b, r));
    b.route("POST", "/cart/([^/]+)/reset", r -> {
      b.store.remove("cart", CART_ID);
      return wrap(cartData(b));
    });
    b.route("POST", "/cart/([^/]+)/coupon/add", r -> applyCoupon(b, r));
    b.route("DELETE", "/cart/([^/]+)/coupon/delete", r -> {
      cart(b).add("coupon", JsonNull.INSTANCE);
      return wrap(cartData(b));
    });
    b.route("POST", "/cart/([^/]+)/offer/add", r -> {
      String offerId = r.json().getAsJsonObject().get("offerId").getAsString();
      JsonObject offer = find(offers("valueOffers"), "offerId", offerId);
      JsonObject cart = cart(b);
      if (offer == null || cart.get("storeId").isJsonNull() || !offer.get("storeId").getAsString().equals(cart.get("storeId").getAsString())) {
        return error(400, 2011, "This offer is not for the shop in your cart");
      }
      if (subtotal(cart) < offer.get("spendAmount").getAsDouble()) {
        return error(400, 2071, "Add items worth " + offer.get("spendAmount").getAsInt() + " or more to use this offer");
      }
      if (!cart.getAsJsonArray("offers").contains(new com.google.gson.JsonPrimitive(offerId))) cart.getAsJsonArray("offers").add(offerId);
      return wrap(cartData(b));
    });
    b.route("DELETE", "/cart/([^/]+)/offer/delete", r -> {
      cart(b).getAsJsonArray("offers").remove(new com.google.gson.JsonPrimitive(r.json().getAsJsonObject().get("offerId").getAsString()));
      return wrap(cartData(b));
    });
    b.route("PATCH", "/cart/([^/]+)/delivery/update", r -> setPreference(b, r, "deliveryPreference"));
    b.route("PATCH", "/cart/([^/]+)/payment/update", r -> setPreference(b, r, "paymentPreference"));
    // the order and its payment
    b.route("POST", "/order/create", r -> createOrder(b, r));
    b.route("POST", "/payment/razorpay/customer/create", r -> paymentOrder(b, r.json().getAsJsonObject().get("orderId").getAsString()));
    b.route("GET", "/payment/razorpay/customer/success", r -> confirmPayment(b, r));
    b.route("GET", "/homedelivery/v1/razorpaydowntime/?", r -> obj("success", true, "count", 0, "results", new JsonArray(), "data", new JsonArray()));
    b.route("POST", "/homedelivery/v1/applyvalueoffer/?", r -> autoApplyValueOffer(b));
    // a customer who has ordered before is registered; a first-time customer may enter a referral code at checkout
    b.route("GET", "/homedelivery/v1/appreferandearn/?", r -> obj("checkIsCustomerRegistered", !b.store.all("orders").isEmpty()));
    // the member's order count (UserStat): a member without orders is new
    b.route("GET", "/homedelivery/v1/curtomerbasestat/([^/]+)", r -> obj("isNew", b.store.all("orders").isEmpty(), "orderCount", b.store.all("orders").size()));
    // offers
    // the in-store search's offer carousels: the store's offers whose product name holds the search text
    b.route("GET", "/homedelivery/v1/bogooffer/?", r -> page(named(byStore(offers("bogo"), r.query("storeId", "")), "name", r.query("searchText", ""))));
    b.route("GET", "/homedelivery/v1/exclusiveoffer/?", r -> page(withCartQuantity(b, named(byStore(offers("exclusive"), r.query("storeId", "")), "displayName", r.query("searchText", "")), "id")));
    b.route("GET", "/homedelivery/v1/appexoffers/?", r -> page(withCartQuantity(b, byStore(offers("exclusive"), r.query("storeCode", "")), "id")));
    b.route("GET", "/homedelivery/v1/topsavingofferproduct/?", r -> page(withCartQuantity(b, offers("topSaving"), "retailerProductId")));
    b.route("GET", "/homedelivery/v1/highlightvalueoffers/([^/]+)", r -> obj("results", highlighted(b)));
    b.route("GET", "/homedelivery/v1/cartavailableoffers/([^/]+)", r -> obj("results", combined(b)));
    b.route("GET", "/offers/store/([^/]+)", r -> obj("success", true, "data", storeOffers(r.param(1))));
    // coupons
    b.route("GET", "/homedelivery/v1/coupon/?", r -> page(couponOffers(b, r.query("storeCode", ""))));
    b.route("GET", "/coupon/customer/(global|order)", r -> dataPage(couponResponses(b, r.query("storeCode", ""))));
    b.route("GET", "/homedelivery/v1/couponspecificstores/?", r -> page(couponStores(r)));
    // scratch cards
    b.route("GET", "/scratch-card/?", r -> dataPage(scratchCards(b)));
    b.route("POST", "/scratch-card/reveal", r -> reveal(b, r.json().getAsJsonObject().get("scratchCardId").getAsString()));
    b.route("GET", "/homedelivery/v1/scratchcard/?", r -> page(scratchCards(b)));
    b.route("GET", "/order/([^/]+)/customer/scratch-card", r -> orderScratchCard(b, r.param(1)));
    b.route("GET", "/homedelivery/v1/scratchcard/([^/]+)", r -> {
      JsonObject card = find(scratchCards(b), "id", r.param(1));
      return card == null ? error(404, 4005, "Scratch card not found") : card;
    });
    b.route("GET", "/homedelivery/v1/offercount/([^/]+)", r -> obj("scratchCard", unscratched(b), "coupon",
        couponOffers(b, "").size(), "bogoOffer", offers("bogo").size(), "valueOffer", offers("valueOffers").size()));
    b.route("GET", "/homedelivery/v1/unscratchedunusedoffer/([^/]+)", r -> obj("unusedCoupon", couponOffers(b, "").size(),
        "unusedSC", unscratched(b), "activeScratchCardCount", unscratched(b), "oneDayStat", obj("discountValue", 0.0, "expTime", JsonNull.INSTANCE),
        "totalDiscountEarned", 0));
  }

  // ---- the cart and its totals ----

  /** The cart's state: store, product lines, custom lines, coupon, offers, preferences. */
  static JsonObject cart(Backend b) {
    JsonObject c = b.store.get("cart", CART_ID);
    if (c == null) {
      c = obj("storeId", JsonNull.INSTANCE, "lines", new JsonArray(), "custom", new JsonArray(),
          "coupon", JsonNull.INSTANCE, "offers", new JsonArray(), "prescriptions", new JsonArray(),
          "deliveryPreference", "NOT DEFINED", "paymentPreference", "DIGITAL");
      b.store.put("cart", CART_ID, c);
    }
    return c;
  }

  static JsonObject product(String id) {
    return find(array(Backend.data("cart/products.json"), "products"), "id", id);
  }

  static JsonObject store(String id) {
    return find(array(Backend.data("cart/store.json"), "stores"), "id", id);
  }

  /** Whether the data set marks the product as sold on prescription only (the pharmacy's medicines). */
  static boolean onPrescription(JsonObject product) {
    return product.has("prescriptionRequired") && product.get("prescriptionRequired").getAsBoolean();
  }

  /** Whether a product line of the cart needs a prescription. */
  static boolean prescriptionRequired(JsonObject cart) {
    for (JsonElement l : cart.getAsJsonArray("lines")) if (onPrescription(product(l.getAsJsonObject().get("id").getAsString()))) return true;
    return false;
  }

  /** The prescriptions uploaded for the cart's store (MedicalPrescriptionImgs). */
  static JsonArray prescriptions(JsonObject cart) {
    JsonArray out = new JsonArray();
    for (JsonElement p : cart.getAsJsonArray("prescriptions")) if (p.getAsJsonObject().get("storeId").equals(cart.get("storeId"))) out.add(p);
    return out;
  }

  /** The sum of price times quantity over the product lines. */
  static double subtotal(JsonObject cart) {
    double sum = 0;
    for (JsonElement l : cart.getAsJsonArray("lines")) {
      JsonObject line = l.getAsJsonObject();
      sum += price(product(line.get("id").getAsString())) * line.get("quantity").getAsInt();
    }
    return sum;
  }

  /** What the member pays for a product: the app-exclusive price where its store runs such an offer on it, else its price. */
  static double price(JsonObject p) {
    for (JsonObject o : byStore(offers("exclusive"), p.get("storeId").getAsString())) {
      if (o.get("id").getAsString().equals(p.get("id").getAsString())) return o.get("appExOfferAmount").getAsDouble();
    }
    return p.get("price").getAsDouble();
  }

  /** The discount the applied coupon gives on this subtotal, or null when it does not apply. */
  static Double discount(Backend b, JsonObject coupon, double subtotal, String storeId) {
    if (coupon == null) return null;
    if (LocalDate.parse(coupon.get("validTill").getAsString()).isBefore(LocalDate.now())) return null;
    if (subtotal < coupon.get("minSpendAmount").getAsDouble()) return null;
    if (coupon.has("storeIds") && storeId != null && !coupon.getAsJsonArray("storeIds").toString().contains("\"" + storeId + "\"")) return null;
    double value = coupon.get("discountValue").getAsDouble();
    double off = "PERCENTAGE".equals(coupon.get("discountType").getAsString()) ? subtotal * value / 100 : value;
    return Math.min(off, coupon.get("maxDiscount").getAsDouble());
  }

  /** A coupon by code: the data set's coupons, then the coupons of scratched cards. */
  static JsonObject coupon(Backend b, String code) {
    JsonObject c = find(array(Backend.data("cart/coupons.json"), "coupons"), "couponCode", code);
    if (c != null) return c;
    for (JsonObject card : scratchCards(b)) {
      if (card.get("isScratched").getAsBoolean() && card.get("coupon").isJsonObject()
          && code.equals(card.getAsJsonObject("coupon").get("couponCode").getAsString())) {
        return obj("couponId", 0, "campaignId", 0, "couponCode", code, "campaignName", card.get("offerShortDescription").getAsString(),
            "campaignType", "SCRATCH_CARD", "discountType", "FLAT", "discountValue", card.get("discountValue").getAsInt(),
            "maxDiscount", card.get("discountValue").getAsInt(), "minSpendAmount", card.get("minimumSpendAmount").getAsInt(),
            "validTill", card.getAsJsonObject("coupon").get("validTill").getAsString(), "scratchCardId", card.get("id").getAsString(),
            "description", card.get("offerLongDescriptionHeader").getAsString());
      }
    }
    return null;
  }

  /** The CartData answer: every total is summed from the lines. */
  static JsonObject cartData(Backend b) {
    JsonObject cart = cart(b);
    String storeId = cart.get("storeId").isJsonNull() ? null : cart.get("storeId").getAsString();
    JsonObject store = storeId == null ? store("st-101") : store(storeId);
    JsonArray products = new JsonArray();
    double subtotal = 0, mrpTotal = 0;
    int count = 0;
    for (JsonElement l : cart.getAsJsonArray("lines")) {
      JsonObject line = l.getAsJsonObject();
      JsonObject p = product(line.get("id").getAsString());
      int q = line.get("quantity").getAsInt();
      double price = price(p);
      subtotal += price * q;
      mrpTotal += p.get("mrp").getAsDouble() * q;
      count += q;
      products.add(line(p, price, q, false));
    }
    // an applied spend offer whose spend the subtotal reaches gives its free product: one at no charge, outside the totals
    for (JsonElement id : cart.getAsJsonArray("offers")) {
      JsonObject o = find(offers("valueOffers"), "offerId", id.getAsString());
      if (o != null && o.has("freeProductId") && subtotal >= o.get("spendAmount").getAsDouble()) {
        products.add(line(product(o.get("freeProductId").getAsString()), 0, 1, true));
      }
    }
    JsonArray custom = cart.getAsJsonArray("custom");
    int customCount = 0;
    for (JsonElement c : custom) customCount += c.getAsJsonObject().get("quantity").getAsInt();
    JsonObject applied = null;
    double couponOff = 0;
    if (!cart.get("coupon").isJsonNull()) {
      JsonObject coupon = coupon(b, cart.get("coupon").getAsString());
      Double off = discount(b, coupon, subtotal, storeId);
      if (off == null) {
        cart.add("coupon", JsonNull.INSTANCE); // no longer applies to what is in the cart
      } else {
        couponOff = off;
        boolean scratch = coupon.has("scratchCardId");
        applied = obj("id", coupon.get("couponId").getAsInt(), "code", coupon.get("couponCode").getAsString(), "isScratchCard", scratch,
            "campaign", obj("id", coupon.get("campaignId").getAsInt(), "name", coupon.get("campaignName").getAsString(),
                "description", coupon.get("description").getAsString(), "discountValue", coupon.get("discountValue").getAsInt(),
                "discountType", coupon.get("discountType").getAsString(), "campaignType", coupon.get("campaignType").getAsString(),
                "isHomeDeliveryAllowed", true, "isStorePickupAllowed", true),
            "scratchCard", scratch ? obj("id", 0, "offerShortDescription", coupon.get("campaignName").getAsString(), "isScratched", true) : null);
      }
    }
    couponOff += offerDiscount(cartOffers(cart), subtotal);
    // a pick-up order has no delivery charge (the checkout shows the charge for home delivery only)
    boolean pickup = "STORE PICKUP".equals(cart.get("deliveryPreference").getAsString());
    double delivery = pickup || subtotal == 0 || subtotal >= store.get("freeDeliveryAbove").getAsDouble() ? 0 : store.get("deliveryAmount").getAsDouble();
    JsonObject storeData = store.deepCopy();
    JsonObject data = obj("cartId", CART_ID, "store", storeData, "cartProducts", products, "cartProductsCount", count,
        "cartCustomProducts", custom.deepCopy(), "cartCustomProductsCount", customCount,
        "billBeforeDiscount", subtotal, "totalDiscount", couponOff, "totalSavings", mrpTotal - subtotal + couponOff,
        "deliveryCharges", obj("deliveryAmount", delivery, "distanceFee", 0.0, "thirdPartyDeliveryAmount", 0.0,
            "codDeliveryCharge", 0.0, "total", delivery),
        "totalBill", subtotal - couponOff + delivery,
        // what is left to the shop's minimum order for home delivery (0 for an empty cart, which has no shop to reach),
        // and to its free-delivery amount (0 while no charge applies)
        "homeDeliveryRemainingMOV", count == 0 && customCount == 0 ? 0.0 : Math.max(0, store.get("minimumOrderValue").getAsDouble() - subtotal),
        "deliveryAmountLeft", delivery > 0 ? store.get("freeDeliveryAbove").getAsDouble() - subtotal : 0.0,
        "appliedCoupon", applied, "cartOffers", cartOffers(cart), "deliveryAddress", null, "distanceAlert", null,
        "deliveryPreference", cart.get("deliveryPreference").getAsString(),
        "paymentPreference", cart.get("paymentPreference").getAsString(),
        "medicalPrescriptionRequired", prescriptionRequired(cart), "medicalPrescription", prescriptions(cart), "deletedRetailerProducts", new JsonArray());
    return data;
  }

  /** A product line of the CartData answer (CartProducts); a spend offer's free product is marked freeSample. */
  static JsonObject line(JsonObject p, double price, int q, boolean free) {
    return obj("retailerProductId", p.get("id").getAsString(), "libraryProductId", "lib-" + p.get("id").getAsString(),
        "name", p.get("name").getAsString(), "price", price, "mrp", p.get("mrp").getAsDouble(), "quantity", q,
        "totalPrice", price * q, "freeSample", free, "imageUrl", p.get("image").getAsString(),
        "offerTag", p.has("offerTag") ? p.get("offerTag").getAsString() : null,
        "measurementDisplayText", p.get("unit").getAsString());
  }

  /** The value offers applied to the cart (CartOffer). */
  static JsonArray cartOffers(JsonObject cart) {
    JsonArray out = new JsonArray();
    for (JsonElement id : cart.getAsJsonArray("offers")) {
      JsonObject o = find(offers("valueOffers"), "offerId", id.getAsString());
      if (o != null) {
        out.add(obj("id", o.get("offerId").getAsInt(), "name", o.get("name").getAsString(), "offerType", o.get("offerType").getAsString(),
            "description", o.get("description").getAsString(), "image", o.getAsJsonArray("images").get(0).getAsString(),
            "minimumSpendAmount", o.get("spendAmount").getAsInt(), "discountValue", o.get("discountAmount").getAsInt()));
      }
    }
    return out;
  }

  /** The discount of the applied value offers whose spend the subtotal reaches (a spend offer takes no money off). */
  static double offerDiscount(JsonArray cartOffers, double subtotal) {
    double off = 0;
    for (JsonElement o : cartOffers) {
      JsonObject offer = o.getAsJsonObject();
      if (subtotal >= offer.get("minimumSpendAmount").getAsDouble() && "VALUE_OFFER".equals(offer.get("offerType").getAsString())) {
        off += offer.get("discountValue").getAsDouble();
      }
    }
    return off;
  }

  /** A store's value and spend offers (OffersRemoteResponse), with the store. */
  static JsonArray storeOffers(String storeId) {
    JsonArray out = new JsonArray();
    for (JsonObject o : byStore(offers("valueOffers"), storeId)) {
      JsonObject copy = o.deepCopy();
      copy.add("store", store(storeId));
      out.add(copy);
    }
    return out;
  }

  /** product/add puts its quantity in on top of what the cart holds of the product; product/update sets the line's quantity. */
  static Object setQuantity(Backend b, Backend.Request r, boolean add) {
    JsonObject body = r.json().getAsJsonObject();
    String id = body.get("retailerProductId").getAsString();
    Backend.Response refused = setLine(b, id, body.get("quantity").getAsInt() + (add ? HomeDeliveryRoutes.ProductListRoutes.inCart(b, id) : 0));
    return refused != null ? refused : wrap(cartData(b));
  }

  /** Sets a product line's quantity (0 removes it); returns the refusal, or null when the cart took it. */
  static Backend.Response setLine(Backend b, String id, int quantity) {
    JsonObject p = product(id);
    if (p == null) return error(400, 2011, "This product is not sold any more");
    JsonObject cart = cart(b);
    JsonArray lines = cart.getAsJsonArray("lines");
    String storeId = p.get("storeId").getAsString();
    boolean empty = lines.size() == 0 && cart.getAsJsonArray("custom").size() == 0;
    if (!empty && !storeId.equals(cart.get("storeId").getAsString())) {
      return error(400, 2001, "Your cart has products from another store. Clear it to add this one.");
    }
    JsonObject line = find(lines, "id", id);
    int now = quantity;
    if (now > p.get("maxQuantity").getAsInt()) {
      return error(400, 2041, "You can add at most " + p.get("maxQuantity").getAsInt() + " of this product");
    }
    if (now <= 0) {
      if (line != null) lines.remove(line);
    } else if (line == null) {
      lines.add(obj("id", id, "quantity", now));
    } else {
      line.addProperty("quantity", now);
    }
    cart.addProperty("storeId", storeId);
    return null;
  }

  static Object addCustom(Backend b, Backend.Request r) {
    JsonObject body = r.json().getAsJsonObject();
    String name = body.get("productName").getAsString().trim();
    if (name.isEmpty() || body.get("quantity").getAsInt() <= 0) {
      return DataRoutes.error(400, 2021, name.isEmpty() ? "productName" : "quantity", "Enter the product's name and quantity");
    }
    JsonObject cart = cart(b);
    if (cart.get("storeId").isJsonNull()) cart.addProperty("storeId", "st-101");
    cart.getAsJsonArray("custom").add(obj("id", b.store.nextId(), "name", name,
        "unitString", body.get("unitString").getAsString(), "quantity", body.get("quantity").getAsInt(),
        "imageUrl", body.get("imageUrl").getAsString()));
    return wrap(cartData(b));
  }

  /** A custom product's photo (multipart part "img"): kept in the Store, answered with the url it gets. */
  static Object uploadImage(Backend b, Backend.Request r) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"img\"; filename=\"([^\"]+)\"").matcher(r.body == null ? "" : r.body);
    if (!m.find()) return error(400, 2021, "Choose a photo to upload");
    String url = "https://img.example/uploads/" + b.store.nextId() + "-" + m.group(1);
    b.store.put("images", url, obj("url", url));
    return obj("url", url);
  }

  static Object updateCustom(Backend b, Backend.Request r) {
    JsonObject body = r.json().getAsJsonObject();
    Backend.Response refused = setCustomLine(b, body.get("customProductId").getAsString(), body.get("quantity").getAsInt(),
        body.get("unitString").getAsString());
    return refused != null ? refused : wrap(cartData(b));
  }

  /** Sets a custom line's quantity (0 removes it) and, when given, its unit; returns the refusal or null. */
  static Backend.Response setCustomLine(Backend b, String id, int quantity, String unit) {
    JsonArray custom = cart(b).getAsJsonArray("custom");
    JsonObject line = find(custom, "id", id);
    if (line == null) return error(404, 4005, "This product is not in your cart");
    if (quantity <= 0) {
      custom.remove(line);
    } else {
      line.addProperty("quantity", quantity);
      if (unit != null) line.addProperty("unitString", unit);
    }
    return null;
  }

  /** PATCH homedelivery/v1/cart/{id}: a product's ("PATCH_PRODUCT") or custom product's new quantity, answered per store. */
  static Object patchStoreCart(Backend b, Backend.Request r) {
    JsonObject body = r.json().getAsJsonObject();
    JsonObject line = body.getAsJsonObject("product");
    String id = line.get("productId").getAsString();
    int quantity = line.get("quantity").getAsInt();
    Backend.Response refused = "PATCH_CUSTOM_PRODUCT".equals(body.get("action").getAsString())
        ? setCustomLine(b, id, quantity, null) : setLine(b, id, quantity);
    return refused != null ? refused : storeItems(b, true);
  }

  /**
   * The older per-store cart view (StoreItemsWrapper) of GET homedelivery/v1/cart/{id}: the cart's one store with its
   * product and custom lines, and a bill from the same totals as the CartData answer.
   */
  static JsonObject storeItems(Backend b, boolean includeNonServiceable) {
    JsonObject cart = cart(b);
    JsonObject data = cartData(b);
    JsonArray items = new JsonArray();
    if (!cart.get("storeId").isJsonNull()) {
      String storeId = cart.get("storeId").getAsString();
      JsonObject s = store(storeId);
      boolean serviceable = s.get("isServicing").getAsBoolean() && s.get("isDelivering").getAsBoolean();
      JsonArray products = new JsonArray();
      for (JsonElement e : data.getAsJsonArray("cartProducts")) {
        JsonObject p = e.getAsJsonObject();
        if (!serviceable && !includeNonServiceable || p.get("freeSample").getAsBoolean()) continue; // this view has no free items
        products.add(obj("retailerProductId", p.get("retailerProductId").getAsString(), "displayName", p.get("name").getAsString(),
            "image", p.get("imageUrl").getAsString(), "mrp", p.get("mrp").getAsDouble(), "unitString", p.get("measurementDisplayText").getAsString(),
            "quantity", p.get("quantity").getAsInt(), "serviceable", serviceable, "sellingPrice", p.get("price").getAsDouble(),
            "tag", null, "isPrescriptionRequired", onPrescription(product(p.get("retailerProductId").getAsString())),
            "appPrice", p.get("price").getAsDouble()));
      }
      JsonArray custom = new JsonArray();
      for (JsonElement e : cart.getAsJsonArray("custom")) {
        JsonObject c = e.getAsJsonObject();
        custom.add(obj("id", c.get("id").getAsString(), "productId", c.get("id").getAsString(), "url", c.get("imageUrl").getAsString(),
            "displayName", c.get("name").getAsString(), "unitString", c.get("unitString").getAsString(),
            "quantity", c.get("quantity").getAsInt(), "isPrescriptionRequired", false, "storeId", storeId));
      }
      JsonArray modes = new JsonArray();
      for (String mode : s.getAsJsonObject("paymentModes").keySet()) modes.add(s.getAsJsonObject("paymentModes").get(mode));
      double subtotal = data.get("billBeforeDiscount").getAsDouble();
      double valueOff = offerDiscount(cartOffers(cart), subtotal);
      double couponOff = data.get("totalDiscount").getAsDouble() - valueOff;
      JsonObject bill = obj("amount", subtotal, "totalProductPrice", subtotal, "payableAmount", data.get("totalBill").getAsDouble(),
          "productCount", data.get("cartProductsCount").getAsInt(), "deliveryAmount", data.getAsJsonObject("deliveryCharges").get("total").getAsDouble(),
          "valueDiscount", valueOff, "couponDiscount", couponOff, "homeDeliveryRemainingMov", data.get("homeDeliveryRemainingMOV").getAsDouble(),
          "homeDeliveryMov", s.get("minimumOrderValue").getAsDouble(), "thirdPartyDeliveryAmount", 0.0, "deliveryPenalty", 0.0,
          "distanceCharge", 0.0, "totalDiscount", data.get("totalDiscount").getAsDouble(), "totalSavingAmount", data.get("totalSavings").getAsDouble());
      JsonObject store = obj("code", storeId, "displayName", s.get("name").getAsString(), "address", s.get("address").getAsString(),
          "storeType", obj("id", s.get("type").getAsString(), "name", s.get("type").getAsString(), "code", s.get("type").getAsString()),
          "onHomeDelivery", s.getAsJsonObject("productTransferModes").get("homeDelivery").getAsBoolean(),
          "isDelivering", s.get("isDelivering").getAsBoolean(), "isDeliverySupportOpted", s.get("isDeliverySupportOpted").getAsBoolean(),
          "pickupOnlyAllowed", !s.getAsJsonObject("productTransferModes").get("homeDelivery").getAsBoolean(),
          "latitude", s.getAsJsonObject("location").get("lat").getAsDouble(), "longitude", s.getAsJsonObject("location").get("lon").getAsDouble(),
          "homeDeliveryMinAmount", s.get("minimumOrderValue").getAsDouble(), "paymentMode", modes);
      items.add(obj("bill", bill, "products", products, "customProducts", custom, "pointRedeemed", null,
          "coupon", obj("discountAmount", couponOff, "couponAppliedStatus", !data.get("appliedCoupon").isJsonNull(), "couponApplied", null),
          "offersApplicable", new JsonArray(), "valueOffersApplicable", new JsonArray(), "store", store));
    }
    int count = data.get("cartProductsCount").getAsInt() + data.get("cartCustomProductsCount").getAsInt();
    return obj("storeItems", items, "cartAmount", Math.round(data.get("totalBill").getAsDouble()),
        "cart", obj("id", 1, "productCount", count, "billAmount", data.get("billBeforeDiscount").getAsDouble(),
            "totalPayableAmount", data.get("totalBill").getAsDouble(), "codDeliveryCharge", 0.0, "scratchCardApplied", false,
            "appExclusiveOfferApplied", false, "deliveryPreference", data.get("deliveryPreference").getAsString(),
            "totalSavingAmount", data.get("totalSavings").getAsDouble()),
        "maxDiscountForOnlinePaymentLong", null, "maxDiscountForOnlinePaymentShort", null, "distanceAlert", null,
        "removedProductIds", new JsonArray(), "medicalPrescriptionRequired", prescriptionRequired(cart), "medicalPrescription", prescriptions(cart));
  }

  static Object applyCoupon(Backend b, Backend.Request r) {
    String code = r.json().getAsJsonObject().get("couponCode").getAsString().trim().toUpperCase();
    JsonObject cart = cart(b);
    JsonObject coupon = coupon(b, code);
    if (coupon == null) return error(400, 2051, "This coupon code is not valid");
    String storeId = cart.get("storeId").isJsonNull() ? null : cart.get("storeId").getAsString();
    if (LocalDate.parse(coupon.get("validTill").getAsString()).isBefore(LocalDate.now())) {
      return error(400, 2061, "This coupon has expired");
    }
    if (discount(b, coupon, subtotal(cart), storeId) == null) {
      return error(400, 2071, "Add items worth " + coupon.get("minSpendAmount").getAsInt() + " or more to use this coupon");
    }
    cart.addProperty("coupon", code);
    return wrap(cartData(b));
  }

  static Object setPreference(Backend b, Backend.Request r, String key) {
    JsonObject body = r.json().getAsJsonObject();
    for (String k : body.keySet()) {
      if (body.get(k).isJsonPrimitive()) {
        cart(b).addProperty(key, body.get(k).getAsString());
        break;
      }
    }
    // the delivery choice names the member's address the order goes to
    if (body.has("customerLocationId") && !body.get("customerLocationId").isJsonNull()) cart(b).add("customerLocationId", body.get("customerLocationId"));
    return wrap(cartData(b));
  }

  static Object createOrder(Backend b, Backend.Request r) {
    JsonObject data = cartData(b);
    if (data.get("cartProductsCount").getAsInt() == 0 && data.get("cartCustomProductsCount").getAsInt() == 0) {
      return error(400, 2031, "Your cart is empty");
    }
    if (data.get("homeDeliveryRemainingMOV").getAsDouble() > 0) {
      return error(400, 2031, "Add items worth " + (int) data.get("homeDeliveryRemainingMOV").getAsDouble() + " more to place the order");
    }
    if ("NOT DEFINED".equals(data.get("deliveryPreference").getAsString())) {
      return error(400, 2031, "Choose home delivery or store pickup");
    }
    // cash on delivery places the order at once; a digital payment waits for the gateway
    boolean cash = "CASH".equals(data.get("paymentPreference").getAsString());
    if (cash && !data.getAsJsonObject("store").getAsJsonObject("paymentModes").getAsJsonObject("cash").get("isEnabled").getAsBoolean()) {
      return error(400, 2011, "This shop does not take cash on delivery");
    }
    int orderId = b.store.nextId();
    JsonObject store = data.getAsJsonObject("store");
    JsonObject order = obj("orderId", orderId, "storeId", store.get("id").getAsString(), "storeName", store.get("name").getAsString(),
        "total", data.get("totalBill").getAsDouble(), "status", cash ? "PLACED" : "PAYMENT_PENDING", "razorpayOrderId", "order_" + orderId,
        "createdAt", java.time.OffsetDateTime.now().withNano(0).toString(), "cart", data,
        "deliveryAddress", HomeDeliveryRoutes.deliveryAddress(b, cart(b).has("customerLocationId") ? cart(b).get("customerLocationId").getAsString() : null, r.headers.get("customer-id")));
    HomeDeliveryRoutes.setStatus(order, order.get("status").getAsString());
    b.store.put("orders", String.valueOf(orderId), order);
    if (cash) b.store.remove("cart", CART_ID); // a digital order's cart stays until its payment is confirmed
    b.log("order " + orderId + (cash ? " placed, cash on delivery" : " created, awaiting payment"));
    return paymentOrder(b, String.valueOf(orderId));
  }

  /** The gateway order for an order that awaits payment (CreateOrderDataWrapper). */
  static Object paymentOrder(Backend b, String orderId) {
    JsonObject order = b.store.get("orders", orderId);
    if (order == null) return error(404, 4005, "Order not found");
    long paise = Math.round(order.get("total").getAsDouble() * 100);
    String status = order.get("status").getAsString().startsWith("PAYMENT_") ? "PAYMENT REQUIRED" : HomeDeliveryRoutes.wireStatus(order.get("status").getAsString());
    return obj("success", true, "data", obj("orderId", order.get("orderId").getAsInt(), "status", status,
        "payment_details", obj("razorpayOrderId", order.get("razorpayOrderId").getAsString(), "storeId", order.get("storeId").getAsString(),
            "storeName", order.get("storeName").getAsString(), "companyName", order.get("storeName").getAsString(),
            "currency", "INR", "amountInPaise", paise, "storeLogo", null, "companyLogo", null,
            "customer_details", obj("name", "Member", "email", "member@example.com", "phoneNumber", "9000000000"))));
  }

  /** The app confirms a payment by the gateway's order id; the order is paid only if the billing service took the payment. */
  static Object confirmPayment(Backend b, Backend.Request r) {
    String gatewayOrder = r.query("razorpayOrderId", "");
    for (JsonObject order : b.store.all("orders")) {
      if (gatewayOrder.equals(order.get("razorpayOrderId").getAsString())) {
        if (!stubs.billing.BillingService.isPaid(gatewayOrder)) {
          HomeDeliveryRoutes.setStatus(order, "PAYMENT_FAILED");
          return error(400, 2011, "We did not receive the payment for this order");
        }
        HomeDeliveryRoutes.setStatus(order, "PAID");
        b.store.remove("cart", CART_ID);
        return obj("success", true, "data", obj("orderId", order.get("orderId").getAsString(),
            "storeId", order.get("storeId").getAsString(), "storeName", order.get("storeName").getAsString()));
      }
    }
    return error(404, 4005, "Order not found");
  }

  /** Applies the cart store's best value offer that the subtotal reaches, unless one is applied already. */
  static Object autoApplyValueOffer(Backend b) {
    JsonObject cart = cart(b);
    if (!cart.get("storeId").isJsonNull() && cart.getAsJsonArray("offers").size() == 0) {
      double subtotal = subtotal(cart);
      JsonObject best = null;
      for (JsonObject o : byStore(offers("valueOffers"), cart.get("storeId").getAsString())) {
        if (subtotal >= o.get("spendAmount").getAsDouble()
            && (best == null || o.get("discountAmount").getAsDouble() > best.get("discountAmount").getAsDouble())) best = o;
      }
      if (best != null) cart.getAsJsonArray("offers").add(best.get("offerId").getAsString());
    }
    return obj("success", true);
  }

  // ---- offers and coupons ----

  static java.util.List<JsonObject> offers(String name) {
    return array(Backend.data("cart/offers.json"), name);
  }

  static java.util.List<JsonObject> byStore(java.util.List<JsonObject> list, String storeId) {
    if (storeId == null || storeId.isEmpty()) return list;
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject o : list) if (storeId.equals(o.get("storeId").getAsString())) out.add(o);
    return out;
  }

  /** The offers whose nameKey holds text (any case). */
  static java.util.List<JsonObject> named(java.util.List<JsonObject> list, String nameKey, String text) {
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject o : list) if (o.get(nameKey).getAsString().toLowerCase(java.util.Locale.ROOT).contains(text.trim().toLowerCase(java.util.Locale.ROOT))) out.add(o);
    return out;
  }

  /** Each offer product with the quantity the cart holds of it. */
  static java.util.List<JsonObject> withCartQuantity(Backend b, java.util.List<JsonObject> list, String idKey) {
    JsonArray lines = cart(b).getAsJsonArray("lines");
    for (JsonObject o : list) {
      JsonObject line = find(lines, "id", o.get(idKey).getAsString());
      o.addProperty("cartQuantity", line == null ? 0 : line.get("quantity").getAsInt());
    }
    return list;
  }

  /** The store's value offers with how far the cart's subtotal has come towards each. */
  static JsonArray highlighted(Backend b) {
    JsonObject cart = cart(b);
    JsonArray out = new JsonArray();
    if (cart.get("storeId").isJsonNull()) return out;
    double subtotal = subtotal(cart);
    for (JsonObject o : byStore(offers("valueOffers"), cart.get("storeId").getAsString())) {
      double min = o.get("spendAmount").getAsDouble();
      boolean unlocked = subtotal >= min;
      out.add(obj("storeId", o.get("storeId").getAsString(), "unlockStatus", unlocked,
          "offerFulfillmentPercentage", (int) Math.min(100, subtotal * 100 / min),
          "offerText", unlocked ? o.get("name").getAsString() + " unlocked"
              : "Add " + (int) (min - subtotal) + " more to " + o.get("name").getAsString().toLowerCase()));
    }
    return out;
  }

  /** BOGO products of the cart's store that the cart can take, with the quantity it holds. */
  static JsonArray combined(Backend b) {
    JsonObject cart = cart(b);
    JsonArray out = new JsonArray();
    if (cart.get("storeId").isJsonNull()) return out;
    for (JsonObject o : byStore(offers("bogo"), cart.get("storeId").getAsString())) {
      JsonObject line = find(cart.getAsJsonArray("lines"), "id", o.get("id").getAsString());
      out.add(obj("retailerProductId", o.get("id").getAsString(), "offerType", "BOGO", "tag", o.get("displayTag").getAsString(),
          "name", o.get("name").getAsString(), "storeId", o.get("storeId").getAsString(), "storeName", o.get("storeName").getAsString(),
          "primaryImage", o.get("primaryImage").getAsString(), "secondaryImage", o.get("secondaryImage").getAsString(),
          "qty", line == null ? 0 : line.get("quantity").getAsInt(), "mrp", o.get("mrp").getAsDouble(),
          "sellingPrice", o.get("sellingPrice").getAsDouble()));
    }
    return out;
  }

  /** The coupons (CouponOffer), with whether the cart can take each now and why not. */
  static java.util.List<JsonObject> couponOffers(Backend b, String storeId) {
    JsonObject cart = cart(b);
    double subtotal = subtotal(cart);
    String cartStore = cart.get("storeId").isJsonNull() ? null : cart.get("storeId").getAsString();
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject c : array(Backend.data("cart/coupons.json"), "coupons")) {
      if (LocalDate.parse(c.get("validTill").getAsString()).isBefore(LocalDate.now())) continue;
      if (!storeId.isEmpty() && !c.getAsJsonArray("storeIds").toString().contains("\"" + storeId + "\"")) continue;
      boolean can = discount(b, c, subtotal, cartStore) != null;
      JsonObject o = c.deepCopy();
      o.addProperty("canApply", can);
      o.addProperty("errorMsg", can ? null : "Add items worth " + c.get("minSpendAmount").getAsInt() + " or more");
      o.add("paymentMode", new JsonArray());
      out.add(o);
    }
    return out;
  }

  /**
   * The shops where a coupon that has not expired applies (HomeDeliveryStore), with the stores data set's rating and time and
   * the distance from the request's location.
   */
  static java.util.List<JsonObject> couponStores(Backend.Request r) {
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject s : array(Backend.data("cart/store.json"), "stores")) {
      String id = s.get("id").getAsString();
      boolean couponHere = false;
      for (JsonObject c : array(Backend.data("cart/coupons.json"), "coupons")) {
        couponHere |= !LocalDate.parse(c.get("validTill").getAsString()).isBefore(LocalDate.now())
            && c.getAsJsonArray("storeIds").toString().contains("\"" + id + "\"");
      }
      JsonObject listed = StoresRoutes.store(id);
      if (!couponHere || listed == null) continue;
      String offer = listed.get("offerText").getAsString();
      boolean delivers = s.getAsJsonObject("productTransferModes").get("homeDelivery").getAsBoolean();
      out.add(obj("code", id, "displayName", s.get("name").getAsString(), "shopLogo", "", "address", s.get("address").getAsString(),
          "expectedDeliveryTime", listed.get("deliveryTime").getAsInt() + " mins",
          "storeType", obj("id", s.get("type").getAsString(), "name", s.get("type").getAsString(), "description", "", "code", s.get("type").getAsString()),
          "rating", listed.get("rating").getAsDouble(),
          "distance", HomeDeliveryRoutes.km(HomeDeliveryRoutes.metresTo(id, r)),
          "onHomeDelivery", delivers, "isDelivering", s.get("isDelivering").getAsBoolean(), "pickupOnlyAllowed", !delivers,
          "offerSummary", offer.isEmpty() ? null : obj("discountOffer", obj("text", offer))));
    }
    return out;
  }

  /** The same coupons as CouponRemoteResponse. */
  static java.util.List<JsonObject> couponResponses(Backend b, String storeId) {
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject c : couponOffers(b, storeId)) {
      out.add(obj("id", c.get("couponId").getAsInt(), "couponCode", c.get("couponCode").getAsString(),
          "campaignName", c.get("campaignName").getAsString(), "description", c.get("description").getAsString(),
          "displayText", c.get("campaignName").getAsString(), "validTill", c.get("validTill").getAsString(),
          "canApply", c.get("canApply").getAsBoolean(), "maxDiscount", c.get("maxDiscount").getAsInt()));
    }
    return out;
  }

  // ---- scratch cards ----

  /** The data set's cards with the scratched state the Store keeps. */
  static java.util.List<JsonObject> scratchCards(Backend b) {
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonObject card : array(Backend.data("cart/scratchcards.json"), "scratchCards")) {
      boolean scratched = b.store.get("scratched", card.get("id").getAsString()) != null;
      card.addProperty("isScratched", scratched);
      card.addProperty("isValid", !card.get("isBadLuckScratchCard").getAsBoolean());
      card.addProperty("canApply", scratched && !card.get("isBadLuckScratchCard").getAsBoolean());
      card.addProperty("minSpendAmount", card.get("minimumSpendAmount").getAsInt());
      card.addProperty("isBadLucKScratchCard", card.get("isBadLuckScratchCard").getAsBoolean());
      out.add(card);
    }
    return out;
  }

  /**
   * The scratch card an order earned (SOAOrderScratchCardGenerateRemote, its id the order's): the data set's first
   * reward card whose minimum spend the order's total reaches, else its bad-luck card.
   */
  static Object orderScratchCard(Backend b, String orderId) {
    JsonObject order = b.store.get("orders", orderId);
    if (order == null) return error(404, 4005, "Order not found");
    JsonObject won = null;
    for (JsonObject card : scratchCards(b)) {
      boolean badLuck = card.get("isBadLuckScratchCard").getAsBoolean();
      if (won == null && !badLuck && order.get("total").getAsDouble() >= card.get("minimumSpendAmount").getAsDouble()) won = card;
    }
    if (won == null) for (JsonObject card : scratchCards(b)) if (won == null && card.get("isBadLuckScratchCard").getAsBoolean()) won = card;
    JsonObject data = won.deepCopy();
    data.addProperty("id", Integer.parseInt(orderId));
    data.addProperty("isScratched", false);
    data.addProperty("isValid", true);
    data.addProperty("canApply", false);
    return obj("success", true, "data", data);
  }

  static int unscratched(Backend b) {
    int n = 0;
    for (JsonObject card : scratchCards(b)) if (!card.get("isScratched").getAsBoolean()) n++;
    return n;
  }

  static Object reveal(Backend b, String id) {
    if (find(scratchCards(b), "id", id) == null) return error(404, 4005, "Scratch card not found");
    b.store.put("scratched", id, obj("id", id));
    return find(scratchCards(b), "id", id);
  }

  // ---- JSON helpers ----

  static Object wrap(JsonObject cartData) {
    return obj("success", true, "data", cartData);
  }

  static JsonObject page(java.util.List<JsonObject> results) {
    JsonArray a = new JsonArray();
    results.forEach(a::add);
    return obj("count", results.size(), "hasNext", false, "hasPrevious", false, "results", a);
  }

  static JsonObject dataPage(java.util.List<JsonObject> results) {
    JsonArray a = new JsonArray();
    results.forEach(a::add);
    return obj("success", true, "count", results.size(), "next", "", "prev", "", "data", a);
  }

  static Backend.Response error(int status, int code, String message) {
    JsonArray errors = new JsonArray();
    errors.add(obj("error_code", code, "message", message, "display_text", message, "field", null));
    return new Backend.Response(status, obj("success", false, "errors", errors));
  }

  static java.util.List<JsonObject> array(JsonElement root, String name) {
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonElement e : root.getAsJsonObject().getAsJsonArray(name)) out.add(e.getAsJsonObject());
    return out;
  }

  static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
    for (JsonElement e : list) {
      JsonObject o = e.getAsJsonObject();
      if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
    }
    return null;
  }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Backend.GSON.toJsonTree(kv[i + 1]));
    return o;
  }
}

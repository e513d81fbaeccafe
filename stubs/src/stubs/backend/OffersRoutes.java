// Part of the backend stand-in (see Backend): the special offers the offers tab and the offer sheets
// read (HomeDeliveryApi getSpecialBogoOffer / getSpecialSpendAndValueOffer, GET specialoffers/), and
// the app feedback the rating sheet posts (FeedbackApi, POST customerfeedback/, kept in Store "feedback").
// Offers come from stubs/data/offers; their store and product from the cart's data set, the
// quantity in cart and whether an offer is applied or applicable from the cart kept in Store.
// Also a store's top-saving product offers (HomeDeliveryApi getProductOffers, GET productoffer/), from
// the cart data set's top-saving products with the quantity the cart holds.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OffersRoutes {
  private OffersRoutes() {}

  public static void register(Backend b) {
    b.route("GET", "/homedelivery/v1/specialoffers/?", r -> specialOffers(b, r));
    b.route("POST", "/homedelivery/v1/customerfeedback/?", r -> feedback(b, r));
    b.route("GET", "/homedelivery/v1/productoffer/?", r -> productOffers(b, r));
    // Remote Config (the Firebase stand-in fetches it): the offers tab's loading animation is served here too
    b.route("GET", "/remote-config", r -> {
      JsonObject values = Backend.data("offers/remote_config.json").getAsJsonObject();
      String origin = "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/";
      JsonObject out = new JsonObject();
      for (java.util.Map.Entry<String, JsonElement> e : values.entrySet()) {
        out.addProperty(e.getKey(), e.getValue().getAsString().replace("{backend}", origin));
      }
      return out;
    });
    b.route("GET", "/lottie/([a-z_]+)\\.json", r -> Backend.data("offers/lottie.json"));
  }

  /** The top-saving products of the store named by storeId (all stores without one) as offers, paged by limit/offset. */
  static JsonObject productOffers(Backend b, Backend.Request r) {
    List<JsonObject> all = CartRoutes.withCartQuantity(b,
        CartRoutes.byStore(CartRoutes.offers("topSaving"), r.query("storeId", "")), "retailerProductId");
    int offset = Integer.parseInt(r.query("offset", "0"));
    int limit = Integer.parseInt(r.query("limit", String.valueOf(all.size())));
    JsonArray results = new JsonArray();
    for (int i = offset; i < all.size() && i < offset + limit; i++) {
      JsonObject p = all.get(i);
      JsonObject product = new JsonObject();
      product.addProperty("id", p.get("productId").getAsString());
      for (String key : new String[] {"retailerProductId", "displayName", "displayTag", "image", "unitString"}) {
        product.addProperty(key, p.get(key).getAsString());
      }
      product.addProperty("mrp", p.get("mrp").getAsDouble());
      product.addProperty("sellingPrice", p.get("sellingPrice").getAsDouble());
      JsonObject offer = new JsonObject();
      offer.addProperty("id", "ps-" + p.get("productId").getAsString());
      offer.add("store", store(p.get("storeId").getAsString()));
      offer.add("primaryProduct", product);
      offer.addProperty("offerType", "TOP_SAVING");
      offer.addProperty("quantity", p.get("cartQuantity").getAsInt());
      offer.addProperty("discount", p.get("mrp").getAsDouble() - p.get("sellingPrice").getAsDouble());
      results.add(offer);
    }
    JsonObject page = new JsonObject();
    page.addProperty("count", all.size());
    page.addProperty("hasNext", offset + limit < all.size());
    page.addProperty("hasPrevious", offset > 0);
    page.add("results", results);
    return page;
  }

  /** Keeps a rating of 1 to 5 with its comment under the customer; anything else is refused. */
  static Object feedback(Backend b, Backend.Request r) {
    JsonObject body = r.json().getAsJsonObject();
    float rating = body.has("feedbackRating") ? body.get("feedbackRating").getAsFloat() : 0;
    String comment = body.has("feedbackContent") ? body.get("feedbackContent").getAsString().trim() : "";
    if (rating < 1 || rating > 5 || comment.isEmpty()) {
      return CartRoutes.error(400, 2001, "Give a rating and tell us what we can do better");
    }
    JsonObject kept = new JsonObject();
    kept.addProperty("customerId", r.headers.getOrDefault("customer-id", ""));
    kept.addProperty("rating", rating);
    kept.addProperty("comment", comment);
    b.store.put("feedback", String.valueOf(b.store.nextId()), kept);
    return new JsonObject();
  }

  /** Offers of the requested types (comma-separated offerType), of one store when storeId is given, paged by limit/offset. */
  static JsonObject specialOffers(Backend b, Backend.Request r) {
    List<String> types = Arrays.asList(r.query("offerType", "SPECIAL_SPEND_OFFER,SPECIAL_VALUE_OFFER").split(","));
    String storeId = r.query("storeId", "");
    List<JsonObject> all = new ArrayList<>();
    for (JsonElement e : Backend.data("offers/offers.json").getAsJsonObject().getAsJsonArray("special")) {
      JsonObject offer = e.getAsJsonObject();
      if (!types.contains(offer.get("offerType").getAsString())) continue;
      if (!storeId.isEmpty() && !storeId.equals(offer.get("storeId").getAsString())) continue;
      all.add(offer);
    }
    int offset = Integer.parseInt(r.query("offset", "0"));
    int limit = Integer.parseInt(r.query("limit", String.valueOf(all.size())));
    JsonArray results = new JsonArray();
    for (int i = offset; i < all.size() && i < offset + limit; i++) results.add(answer(b, all.get(i)));
    JsonObject page = new JsonObject();
    page.addProperty("count", all.size());
    page.addProperty("hasNext", offset + limit < all.size());
    page.addProperty("hasPrevious", offset > 0);
    page.add("results", results);
    return page;
  }

  /** One offer in the shape its type has on the wire (ProductOffer, ApplicableOffer or SpendDiscountOffer). */
  static JsonObject answer(Backend b, JsonObject offer) {
    JsonObject cart = CartRoutes.cart(b);
    String type = offer.get("offerType").getAsString();
    JsonObject out = new JsonObject();
    out.addProperty("id", offer.get("id").getAsInt());
    out.addProperty("offerType", type);
    out.addProperty("validUntil", offer.get("validUntil").getAsString());
    out.addProperty("name", offer.get("name").getAsString());
    out.addProperty("description", offer.get("description").getAsString());
    out.add("store", store(offer.get("storeId").getAsString()));
    if (type.equals("SPECIAL_BOGO_OFFER")) {
      JsonObject product = CartRoutes.product(offer.get("productId").getAsString());
      out.addProperty("productImage1", product.get("image").getAsString());
      out.addProperty("productImage2", product.get("image").getAsString());
      out.add("retailerProduct", retailerProduct(product, inCart(cart, product.get("id").getAsString())));
      return out;
    }
    double spend = offer.get("spendAmount").getAsDouble();
    boolean sameShop = !cart.get("storeId").isJsonNull() && cart.get("storeId").getAsString().equals(offer.get("storeId").getAsString());
    boolean applicable = sameShop && CartRoutes.subtotal(cart) >= spend;
    out.addProperty("image", offer.get("image").getAsString());
    out.addProperty("appliedStatus", cart.getAsJsonArray("offers").toString().contains("\"" + offer.get("id").getAsInt() + "\""));
    out.addProperty("isApplicable", applicable);
    out.addProperty("errorString", applicable ? "" : "Add items worth " + (int) spend + " or more from this shop");
    if (type.equals("SPECIAL_VALUE_OFFER")) {
      out.addProperty("spendAmount", spend);
      out.addProperty("discountAmount", offer.get("discountAmount").getAsDouble());
    }
    return out;
  }

  static JsonObject store(String id) {
    JsonObject s = CartRoutes.store(id);
    JsonObject out = new JsonObject();
    out.addProperty("id", id);
    out.addProperty("displayName", s.get("name").getAsString());
    out.addProperty("acceptedTnC", true);
    JsonObject storeType = new JsonObject();
    storeType.addProperty("id", "grocery");
    storeType.addProperty("name", "Grocery");
    out.add("storeType", storeType);
    return out;
  }

  static JsonObject retailerProduct(JsonObject product, int quantity) {
    JsonObject selling = new JsonObject();
    selling.addProperty("mrp", product.get("mrp").getAsDouble());
    selling.addProperty("sellingPrice", product.get("price").getAsDouble());
    selling.addProperty("appPrice", product.get("price").getAsDouble());
    selling.addProperty("quantity", quantity);
    selling.addProperty("totalQuantity", product.get("maxQuantity").getAsInt());
    selling.addProperty("inStock", true);
    selling.addProperty("isFresh", false);
    selling.addProperty("unitString", product.get("unit").getAsString());
    selling.addProperty("displayTag", product.has("offerTag") ? product.get("offerTag").getAsString() : "");
    JsonArray sellers = new JsonArray();
    sellers.add(selling);
    JsonObject out = new JsonObject();
    out.addProperty("id", product.get("id").getAsString());
    out.addProperty("retailerProductId", product.get("id").getAsString());
    out.addProperty("displayName", product.get("name").getAsString());
    out.addProperty("image", product.get("image").getAsString());
    out.addProperty("description", product.get("name").getAsString());
    out.add("sellingStores", sellers);
    return out;
  }

  /** The quantity of a product in the cart's lines, 0 when absent. */
  static int inCart(JsonObject cart, String productId) {
    for (JsonElement l : cart.getAsJsonArray("lines")) {
      JsonObject line = l.getAsJsonObject();
      if (line.get("id").getAsString().equals(productId)) return line.get("quantity").getAsInt();
    }
    return 0;
  }
}

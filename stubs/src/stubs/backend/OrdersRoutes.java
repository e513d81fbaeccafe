// Part of the backend stand-in (see Backend): the endpoints of the order follow-up screens: store selection for a product, the stores and products of the member's earlier orders
// (repeat order, previously ordered stores, recently ordered products), prescription upload and
// removal, and the search meta log. Earlier orders are the ones CartRoutes' /order/create puts in
// Store table "orders"; products come from stubs/data/cart, the stores' figures from stubs/data/stores.
package stubs.backend;

import static stubs.backend.CartRoutes.array;
import static stubs.backend.CartRoutes.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrdersRoutes {
  private OrdersRoutes() {}

  public static void register(Backend b) {
    // ProductStoreSelectionBottomSheetFragment: every store that sells a product of this name
    b.route("GET", "/homedelivery/v1/storeproductdetail/([^/]+)", r -> storeSelection(b, r));
    // PreviouslyOrderedStoreFragment: the stores of the member's orders
    b.route("GET", "/customer/repeat-order-stores", r -> repeatOrderStores(b, r));
    // RepeatOrderFragment: the products ordered before, grouped by store, paged by offset and limit
    b.route("GET", "/homedelivery/v1/onlineorderstorepreviusorderproductlisting/?", r -> orderedProducts(b, r));
    // RecentlyOrderedProductsFragment: the products ordered before, from every store
    b.route("GET", "/homedelivery/v1/previousproduct/?", r -> obj("results",
        HomeDeliveryRoutes.ProductListRoutes.toArray(HomeDeliveryRoutes.ProductListRoutes.previouslyOrdered(b, ""))));
    // MedicalPrescriptionActivity: each image (multipart part "images") is kept with the cart, for the cart's store;
    // the cart answers list them (CartRoutes.prescriptions)
    b.route("POST", "/homedelivery/v1/medicalprescription/?", r -> {
      JsonObject cart = CartRoutes.cart(b);
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"images\"; filename=\"([^\"]+)\"").matcher(r.body == null ? "" : r.body);
      while (m.find()) {
        int id = b.store.nextId();
        cart.getAsJsonArray("prescriptions").add(obj("prescriptionId", id, "prescriptionImage", "https://img.example/uploads/" + id + "-" + m.group(1),
            "storeId", cart.get("storeId")));
      }
      return obj("success", true, "data", obj("count", CartRoutes.prescriptions(cart).size()));
    });
    // the checkout's delete icon on a prescription: {"prescriptionId": n}
    b.route("PATCH", "/homedelivery/v1/medicalprescription/?", r -> {
      JsonObject cart = CartRoutes.cart(b);
      JsonObject p = CartRoutes.find(cart.getAsJsonArray("prescriptions"), "prescriptionId", r.json().getAsJsonObject().get("prescriptionId").getAsString());
      if (p == null) return CartRoutes.error(404, 4004, "Prescription not found");
      cart.getAsJsonArray("prescriptions").remove(p);
      return obj("success", true, "data", obj("count", CartRoutes.prescriptions(cart).size()));
    });
    b.route("POST", "/homedelivery/v1/searchmetacallback/?", r -> {
      b.log("search meta " + r.body);
      return obj();
    });
  }

  /**
   * StoreSelectionProductNetworkModel: the product, and each store offering one of the same name with its cart quantity, its
   * rating and delivery time as the stores tab lists them, and its distance from the request's location.
   */
  static Object storeSelection(Backend b, Backend.Request r) {
    JsonObject p = CartRoutes.product(r.param(1));
    if (p == null) return CartRoutes.error(404, 4004, "Product not found");
    JsonArray stores = new JsonArray();
    for (JsonObject other : array(Backend.data("cart/products.json"), "products")) {
      if (!other.get("name").getAsString().equals(p.get("name").getAsString())) continue;
      JsonObject shop = StoresRoutes.store(other.get("storeId").getAsString()), store = StoresRoutes.listItem(shop, r);
      stores.add(obj("mrp", other.get("mrp").getAsDouble(), "sellingPrice", other.get("price").getAsDouble(),
          "quantity", HomeDeliveryRoutes.ProductListRoutes.inCart(b, other.get("id").getAsString()),
          "name", store.get("name").getAsString(), "storeId", store.get("storeId").getAsString(),
          "distance", HomeDeliveryRoutes.km(HomeDeliveryRoutes.metresTo(store.get("storeId").getAsString(), r)),
          "rating", shop.get("rating").getAsDouble(), "deliveryTime", store.get("deliveryTimeString").getAsString(),
          "displayTag", other.has("offerTag") ? other.get("offerTag").getAsString() : ""));
    }
    JsonArray variants = new JsonArray();
    variants.add(obj("productId", p.get("id").getAsString(), "unitString", p.get("unit").getAsString()));
    return obj("id", p.get("id").getAsString(), "unitString", p.get("unit").getAsString(), "imageUrl", p.get("image").getAsString(),
        "name", p.get("name").getAsString(), "variants", variants, "stores", stores);
  }

  /** The catalogue entries of the member's ordered products, once each, in order of first appearance. */
  static List<JsonObject> orderedProducts(Backend b) {
    List<JsonObject> out = new ArrayList<>();
    List<String> seen = new ArrayList<>();
    for (JsonObject order : b.store.all("orders")) {
      JsonObject cart = order.getAsJsonObject("cart");
      if (cart == null || !cart.has("cartProducts")) continue;
      for (JsonElement l : cart.getAsJsonArray("cartProducts")) {
        String id = l.getAsJsonObject().get("retailerProductId").getAsString();
        JsonObject p = CartRoutes.product(id);
        if (p == null || seen.contains(id)) continue;
        seen.add(id);
        out.add(p);
      }
    }
    return out;
  }

  /** The member's ordered products by store id, in order of first appearance. */
  static Map<String, List<JsonObject>> orderedByStore(Backend b) {
    Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
    for (JsonObject p : orderedProducts(b)) {
      byStore.computeIfAbsent(p.get("storeId").getAsString(), k -> new ArrayList<>()).add(p);
    }
    return byStore;
  }

  /**
   * PaginationDataEnvelope of StoreSearchNetworkModel: one entry per store the member ordered from, as the stores tab lists
   * it (rating, delivery time), with its distance from the request's point.
   */
  static Object repeatOrderStores(Backend b, Backend.Request r) {
    JsonArray stores = new JsonArray();
    for (String storeId : orderedByStore(b).keySet()) stores.add(StoresRoutes.listItem(StoresRoutes.store(storeId), r));
    return obj("success", true, "count", stores.size(), "next", "", "prev", "", "data", stores);
  }

  /** PaginationEnvelope of PreviouslyOrderedItemNetworkModel, for one store when storeId is given. */
  static Object orderedProducts(Backend b, Backend.Request r) {
    String storeId = r.query("storeId", "");
    List<JsonObject> all = new ArrayList<>();
    for (Map.Entry<String, List<JsonObject>> e : orderedByStore(b).entrySet()) {
      if (!storeId.isEmpty() && !storeId.equals(e.getKey())) continue;
      JsonArray products = new JsonArray();
      for (JsonObject p : e.getValue()) {
        String id = p.get("id").getAsString();
        products.add(obj("cartQuantity", HomeDeliveryRoutes.ProductListRoutes.inCart(b, id), "displayName", p.get("name").getAsString(),
            "image", p.get("image").getAsString(), "mrp", p.get("mrp").getAsDouble(), "retailerProductId", id, "productId", id,
            "displayTag", p.has("offerTag") ? p.get("offerTag").getAsString() : "", "sellingPrice", p.get("price").getAsDouble(),
            "unitString", p.get("unit").getAsString()));
      }
      JsonObject s = CartRoutes.store(e.getKey());
      all.add(obj("store", obj("code", e.getKey(), "displayName", s.get("name").getAsString()), "products", products));
    }
    return HomeDeliveryRoutes.ProductListRoutes.pageOf(all, r);
  }
}

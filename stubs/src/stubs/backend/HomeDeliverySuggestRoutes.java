// Part of the backend stand-in (see Backend), registered by HomeDeliveryRoutes: the product list of a
// category (ProductListFragment through app/cart/presenter2/CartRepository). Products come from
// stubs/data/cart/products.json, which products a category holds from stubs/data/suggest/categories.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class HomeDeliverySuggestRoutes {
  private HomeDeliverySuggestRoutes() {}

  static void register(Backend b) {
    // The products of a category, of one store when storeId is given, whose names hold every word
    // of searchText; paged by offset and limit.
    b.route("GET", "/homedelivery/v1/onlineorderstoreproductvariants/?", r -> HomeDeliveryRoutes.ProductListRoutes.pageOf(
        productsOfCategory(b, r.query("categoryId", ""), r.query("storeId", ""), r.query("searchText", "")), r));
  }

  static List<JsonObject> productsOfCategory(Backend b, String categoryId, String storeId, String text) {
    JsonObject categories = Backend.data("suggest/categories.json").getAsJsonObject().getAsJsonObject("productCategories");
    JsonArray ids = categoryId.isEmpty() ? null : categories.getAsJsonArray(categoryId);
    List<JsonObject> out = new ArrayList<>();
    if (!categoryId.isEmpty() && ids == null) return out;
    for (JsonElement e : Backend.data("cart/products.json").getAsJsonObject().getAsJsonArray("products")) {
      JsonObject p = e.getAsJsonObject();
      if (ids != null && !ids.contains(p.get("id"))) continue;
      if (!storeId.isEmpty() && !storeId.equals(p.get("storeId").getAsString())) continue;
      if (HomeDeliveryRoutes.holdsEveryWord(p.get("name").getAsString(), text)) out.add(HomeDeliveryRoutes.ProductListRoutes.product(b, p));
    }
    return out;
  }
}

/*
 * Resolves a URL string to the activity class that should open for it. It scans a fixed, read-only
 * table of DeepLinkEntry routes and returns the first one whose template matches. The table covers
 * four cart screens, each reachable from seven origins: http and https on three web hosts, plus
 * one custom scheme, for 28 entries. Every entry has type CLASS and a null final argument, so each
 * route names an activity class to start. A URL that matches nothing gives null from parseUri.
 */
package app.cart.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import com.melvito.cart.clearCart.view.view.ClearCartBottomSheetActivity;
import com.melvito.cart.createCustomProduct.view.CreateCustomProductActivity;
import com.melvito.cart.customProductInfo.view.CustomProductInfoActivity;
import com.melvito.cart.home.view.CartHomeActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Resolver for deeplinks.
 */
public final class CartDeepLinkResolver implements Parser {
  /**
   * Public and static, so every caller shares one table, and wrapping the Arrays.asList view in
   * unmodifiableList makes add, remove and set throw UnsupportedOperationException. Entries are
   * grouped by scheme and host, and each group repeats the same four paths. A new cart screen
   * therefore needs seven entries, one per origin, to be reachable from every link source the
   * existing screens accept.
   */
  public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry[]{
      new DeepLinkEntry("http://shop.example/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("http://shop.example/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("http://shop.example/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("http://shop.example/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
      new DeepLinkEntry("http://market.example/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("http://market.example/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("http://market.example/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("http://market.example/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
      new DeepLinkEntry("http://www.shop.example/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("http://www.shop.example/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("http://www.shop.example/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("http://www.shop.example/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
      new DeepLinkEntry("https://shop.example/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("https://shop.example/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("https://shop.example/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("https://shop.example/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
      new DeepLinkEntry("https://market.example/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("https://market.example/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("https://market.example/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("https://market.example/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
      new DeepLinkEntry("https://www.shop.example/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("https://www.shop.example/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("https://www.shop.example/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("https://www.shop.example/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
      new DeepLinkEntry("symelor://santa/homedelivery/cart-menu", DeepLinkEntry.Type.CLASS, CartHomeActivity.class, null),
      new DeepLinkEntry("symelor://santa/homedelivery/clear-cart-bottom-sheet", DeepLinkEntry.Type.CLASS, ClearCartBottomSheetActivity.class, null),
      new DeepLinkEntry("symelor://santa/homedelivery/create-custom-product", DeepLinkEntry.Type.CLASS, CreateCustomProductActivity.class, null),
      new DeepLinkEntry("symelor://santa/homedelivery/custom-product-info", DeepLinkEntry.Type.CLASS, CustomProductInfoActivity.class, null),
  }));

  /**
   * Lookup is a linear scan, so its cost grows with the table size; with 28 entries, a miss tests
   * every route before returning null.
   */
  @Override
  public DeepLinkEntry parseUri(final String url) {
    for (DeepLinkEntry route : routes) {
      // Matching of scheme, host and path is left entirely to DeepLinkEntry.matches. The first
      // true result ends the scan, so if two templates ever matched the same URL, the one earlier
      // in the list would win.
      if (route.matches(url)) {
        return route;
      }
    }
    // Null means no cart route matched, and callers must check for it before using the result.
    return null;
  }
}

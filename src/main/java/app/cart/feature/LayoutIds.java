package app.cart.feature;

import com.symelor.homedelivery.R;

/** Layout ids of the cart screens, read from the generated R. */
public final class LayoutIds {
  public static final int fragment_cart_home = R.layout.fragment_cart_home;
  public static final int fragment_clear_cart_bottom_sheet = R.layout.fragment_clear_cart_bottom_sheet;
  public static final int fragment_create_custom_product = R.layout.fragment_create_custom_product;
  public static final int fragment_custom_product_info = R.layout.fragment_custom_product_info;

  private LayoutIds() {
  }
}

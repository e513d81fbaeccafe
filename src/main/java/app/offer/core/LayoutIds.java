/*
 * Copies nine layout resource ids of the homedelivery R class into constants of app.offer.core, so
 * code in this package can refer to them without importing that R; the class holds no other state.
 */
package app.offer.core;

import com.symelor.homedelivery.R;

/** Layout ids of the cart screens, read from the generated R. */
public final class LayoutIds {
  public static final int fragment_bogo_offer_bottom_sheet = R.layout.fragment_bogo_offer_bottom_sheet;
  public static final int fragment_exclusive_offer_bottom_sheet = R.layout.fragment_exclusive_offer_bottom_sheet;
  public static final int fragment_melvito_offer = R.layout.fragment_melvito_offer;
  public static final int fragment_offer_tab_anchor = R.layout.fragment_offer_tab_anchor;
  public static final int fragment_shop_coupon_offer = R.layout.fragment_shop_coupon_offer;
  public static final int fragment_store_offer = R.layout.fragment_store_offer;
  public static final int fragment_top_saving_offer_bottom_sheet = R.layout.fragment_top_saving_offer_bottom_sheet;
  public static final int fragment_value_offer = R.layout.fragment_value_offer;
  public static final int item_exclusive_offer = R.layout.item_exclusive_offer;

  /**
   * Private and empty, so the class cannot be instantiated; it only holds static ids.
   */
  private LayoutIds() {
  }
}

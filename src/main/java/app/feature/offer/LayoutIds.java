package app.feature.offer;

import com.symelor.homedelivery.R;

/** Layout ids of the cart screens, read from the generated R. */
public final class LayoutIds {
  public static final int item_spend_offer_single_delegate = R.layout.item_spend_offer_single_delegate;
  public static final int item_top_saving_offer = R.layout.item_top_saving_offer;
  public static final int item_value_offer_delegate = R.layout.item_value_offer_delegate;

  private LayoutIds() {
  }
}

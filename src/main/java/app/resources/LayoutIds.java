package app.resources;

import com.symelor.homedelivery.R;

/** Layout ids of the coupon and scratch-card screens, read from the generated R. */
public final class LayoutIds {
  public static final int activity_coupon_home = R.layout.activity_coupon_home;
  public static final int fragment_coupon_home = R.layout.fragment_coupon_home;
  public static final int fragment_scratch_card = R.layout.fragment_scratch_card;
  public static final int fragment_scratch_card_home = R.layout.fragment_scratch_card_home;

  private LayoutIds() {
  }
}

package com.symelor.data;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorRes {
  public static final int card_blue = R.color.card_blue;
  public static final int card_blue_dark = R.color.card_blue_dark;
  public static final int card_orange = R.color.card_orange;
  public static final int card_orange_dark = R.color.card_orange_dark;
  public static final int dark_card_green = R.color.dark_card_green;
  public static final int favourite_color = R.color.favourite_color;
  public static final int home_scratch_card_info_bg_one = R.color.home_scratch_card_info_bg_one;
  public static final int light_green = R.color.light_green;
  public static final int text_black = R.color.text_black;
  public static final int white = R.color.white;

  private ColorRes() {
  }
}

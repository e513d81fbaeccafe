package app.shop.ui;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorIds {
  public static final int black = R.color.black;
  public static final int black_48 = R.color.black_48;

  private ColorIds() {
  }
}

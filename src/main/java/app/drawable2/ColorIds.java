package app.drawable2;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorIds {
  public static final int checkout_sub_title_grey = R.color.checkout_sub_title_grey;
  public static final int colorPrimary = R.color.colorPrimary;
  public static final int white = R.color.white;

  private ColorIds() {
  }
}

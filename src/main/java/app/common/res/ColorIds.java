package app.common.res;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorIds {
  public static final int grey_300 = R.color.grey_300;
  public static final int white = R.color.white;

  private ColorIds() {
  }
}

package app.resource;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorIds {
  public static final int black = R.color.black;
  public static final int colorPrimary = R.color.colorPrimary;

  private ColorIds() {
  }
}

package app.ui;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorIds {
  public static final int colorLightPink = R.color.colorLightPink;
  public static final int initial_bg = R.color.initial_bg;

  private ColorIds() {
  }
}

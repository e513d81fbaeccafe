package app.resources3;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorRes {
  public static final int error_color = R.color.error_color;

  private ColorRes() {
  }
}

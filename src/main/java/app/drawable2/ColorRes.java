package app.drawable2;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorRes {
  public static final int white = R.color.white;

  private ColorRes() {
  }
}

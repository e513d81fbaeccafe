package app.res.id;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class ColorResources {
  public static final int black = R.color.black;
  public static final int black_24 = R.color.black_24;
  public static final int black_48 = R.color.black_48;
  public static final int black_8 = R.color.black_8;

  private ColorResources() {
  }
}

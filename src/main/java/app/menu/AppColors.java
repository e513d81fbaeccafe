package app.menu;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class AppColors {
  public static final int colorPrimary = R.color.colorPrimary;
  public static final int colorPrimaryDark = R.color.colorPrimaryDark;
  public static final int black_24 = R.color.black_24;
  public static final int black_40 = R.color.black_40;
  public static final int black_72 = R.color.black_72;
  public static final int pink_text = R.color.pink_text;

  private AppColors() {
  }
}

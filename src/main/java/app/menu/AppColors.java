package app.menu;

import com.symelor.homedelivery.R;

/** Colour ids this code names, read from the generated R. */
public final class AppColors {
  public static final int colorPrimary = R.color.colorPrimary;
  public static final int colorPrimaryDark = R.color.colorPrimaryDark;

  private AppColors() {
  }
}

/*
 * Holds only static int constants copied from R.color, so each value equals its R counterpart; the
 * private constructor blocks instances.
 */
package app.account;

import com.symelor.homedelivery.R;

/** Colour ids the account screens name, read from the generated R. */
public final class ColorResources {
  public static final int checkout_title_black = R.color.checkout_title_black;
  public static final int colorPrimary = R.color.colorPrimary;
  public static final int dark_card_green = R.color.dark_card_green;
  public static final int error_color = R.color.error_color;
  public static final int grey_500 = R.color.grey_500;
  public static final int text_black = R.color.text_black;
  public static final int white = R.color.white;

  private ColorResources() {
  }
}

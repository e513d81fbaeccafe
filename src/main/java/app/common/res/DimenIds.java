package app.common.res;

import com.symelor.homedelivery.R;

/** Dimension ids this code names, read from the generated R. */
public final class DimenIds {
  public static final int divider = R.dimen.divider;

  private DimenIds() {
  }
}

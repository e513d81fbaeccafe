package app.res.id;

import com.symelor.homedelivery.R;

/** Dimension ids this code names, read from the generated R. */
public final class DimenResources {
  public static final int big_margin = R.dimen.big_margin;

  private DimenResources() {
  }
}

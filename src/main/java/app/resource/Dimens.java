package app.resource;

import com.symelor.homedelivery.R;

/** Dimension ids the stores list names, read from the generated R. */
public final class Dimens {
  public static final int small_margin = R.dimen.small_margin;
  public static final int medium_margin = R.dimen.medium_margin;
  public static final int big_margin = R.dimen.big_margin;
  public static final int massive_margin = R.dimen.massive_margin;

  private Dimens() {
  }
}

package app.resource;

import com.symelor.homedelivery.R;

/** Colour ids the stores list names, read from the generated R. */
public final class Colors {
  public static final int black_8 = R.color.black_8;

  private Colors() {
  }
}

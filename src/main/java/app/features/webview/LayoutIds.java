package app.features.webview;

import com.symelor.homedelivery.R;

/** Layout ids this code names, read from the generated R. */
public final class LayoutIds {
  public static final int activity_web_view_container = R.layout.activity_web_view_container;

  private LayoutIds() {
  }
}

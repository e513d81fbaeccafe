/*
 * Holds direct references to the page indicator and auto-scrolling pager of a banner-carousel
 * layout whose root is a ConstraintLayout. inflate builds the layout and passes its root to bind,
 * which finds each child by id and either returns the binding or throws naming the first id it
 * could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symelor.sharedui.views.viewpager.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BannerCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CirclePageIndicator indicator;

  public final AutoScrollViewPager pager;

  private BannerCarouselBinding(ConstraintLayout rootView, CirclePageIndicator indicator,
      AutoScrollViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BannerCarouselBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and reaches the throw
    // below, so the first absent id in order is the one reported.
    missingId:
    {
      id = ViewIds.cpiBanner;
      CirclePageIndicator indicator = view.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      AutoScrollViewPager pager = view.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new BannerCarouselBinding((ConstraintLayout) view, indicator, pager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BannerCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params, and it is added by
    // hand below only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_initial_tab_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return BannerCarouselBinding.bind(root);
  }
}

/*
 * Gives typed access to the page indicator and auto-scrolling pager of the banner carousel layout.
 * inflate creates the view tree from the layout resource, can add it to a parent, and passes its
 * root to bind. bind resolves each child by id in a fixed order and throws, naming the first one
 * that is absent. getRoot returns the same view that bind received.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.symelor.sharedui.views.viewpager.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class BrandBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CirclePageIndicator bannerIndicator;

  @NonNull
  public final AutoScrollViewPager bannerPager;

  private BrandBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator bannerIndicator, @NonNull AutoScrollViewPager bannerPager) {
    this.root = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Success returns from inside the block, so the lines after it run only after a break, with id
    // still holding the lookup that failed.
    missingId: {
      id = ViewIds.cpiBanner;
      CirclePageIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      AutoScrollViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      return new BrandBannerBinding((ConstraintLayout) rootView, bannerIndicator, bannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BrandBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts;
    // parent is still used for layout params.
    View root = inflater.inflate(LayoutIds.brand_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.symelor.homedelivery.R;

import me.relex.circleindicator.CircleIndicator;

/** The brand banner carousel row: a pager of banners and its page indicator. */
public final class BrandBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator cpiBanner;

  @NonNull
  public final ViewPager viewPager;

  private BrandBannerCarouselBinding(@NonNull FrameLayout rootView, @NonNull CircleIndicator cpiBanner,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cpiBanner = cpiBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBannerCarouselBinding bind(@NonNull View rootView) {
    int id = R.id.cpiBanner;
    CircleIndicator cpiBanner = rootView.findViewById(id);
    if (cpiBanner != null) {
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager != null) {
        return new BrandBannerCarouselBinding((FrameLayout) rootView, cpiBanner, viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

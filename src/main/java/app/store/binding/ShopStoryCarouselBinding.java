/*
 * Gives typed access to the story cover carousel item: a page indicator and an auto-scrolling
 * pager under a ConstraintLayout root. inflate creates and optionally attaches the tree, then
 * delegates to bind. bind finds both children by id and throws with the resource name of the first
 * one absent. It does not connect the indicator to the pager or start scrolling, so callers must
 * do that themselves.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symelor.sharedui.views.viewpager.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ShopStoryCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator cpiBanner;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private ShopStoryCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator cpiBanner, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cpiBanner = cpiBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopStoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. An attach request needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(LayoutIds.item_shop_story_cover_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopStoryCarouselBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // cpiBanner is checked before viewPager, so it is the id reported when both are missing.
      id = ViewIds.cpiBanner;
      CirclePageIndicator cpiBanner = rootView.findViewById(id);
      if (cpiBanner == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ShopStoryCarouselBinding((ConstraintLayout) rootView, cpiBanner, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

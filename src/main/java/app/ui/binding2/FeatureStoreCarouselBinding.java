/*
 * Wraps the item_feature_store_carousel layout, a ConstraintLayout that holds a title row and a
 * RecyclerView. inflate builds the tree and hands it to bind. bind resolves the row by passing the
 * found view to ItemViewAllWithTitleBinding.bind and resolves the list by id, then creates the
 * instance through the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class FeatureStoreCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the row rather than a raw view; the row's children are reached through
   * its own fields.
   */
  @NonNull
  public final ItemViewAllWithTitleBinding topLayout;

  @NonNull
  public final RecyclerView rvStoreCarousel;

  private FeatureStoreCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewAllWithTitleBinding topLayout,
      @NonNull RecyclerView rvStoreCarousel) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.rvStoreCarousel = rvStoreCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureStoreCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching. Only when attachToParent is true
    // is the view added, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.item_feature_store_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureStoreCarouselBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // The row is found under ViewIds.layoutTop and then bound as a whole. Nothing here catches
    // what that nested bind throws, so a fault inside the row escapes before rvStoreCarousel is
    // checked.
    missingId: {
      id = ViewIds.layoutTop;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      ItemViewAllWithTitleBinding topLayout = ItemViewAllWithTitleBinding.bind(layoutTop);

      id = ViewIds.rvStoreCarousel;
      RecyclerView rvStoreCarousel = rootView.findViewById(id);
      if (rvStoreCarousel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FeatureStoreCarouselBinding((ConstraintLayout) rootView, topLayout,
          rvStoreCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a carousel layout made of an included header and a RecyclerView. bind finds
 * the header view by id and wraps it in its own ItemViewAllWithTitleBinding, then finds the list,
 * throwing with the first missing id. inflate creates the layout under the parent and optionally
 * attaches it before calling bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class PreviousOrderCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view, so the header's own children are reached through
   * layoutTop's fields.
   */
  @NonNull
  public final ItemViewAllWithTitleBinding layoutTop;

  @NonNull
  public final RecyclerView rvPreviousOrderProductCarousel;

  private PreviousOrderCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewAllWithTitleBinding layoutTop,
      @NonNull RecyclerView rvPreviousOrderProductCarousel) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvPreviousOrderProductCarousel = rvPreviousOrderProductCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousOrderCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_previous_order_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousOrderCarouselBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.layoutTop;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates from here, before
      // rvPreviousOrderProductCarousel is looked up.
      ItemViewAllWithTitleBinding binding_layoutTop = ItemViewAllWithTitleBinding.bind(layoutTop);

      id = ViewIds.rvPreviousOrderProductCarousel;
      RecyclerView rvPreviousOrderProductCarousel = rootView.findViewById(id);
      if (rvPreviousOrderProductCarousel == null) {
        break missingId;
      }

      return new PreviousOrderCarouselBinding((ConstraintLayout) rootView, binding_layoutTop,
          rvPreviousOrderProductCarousel);
    }
    // Here id names either layoutTop or the RecyclerView id; a failure inside the nested header
    // does not pass through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the monthly product carousel section, a ConstraintLayout root with an included header and
 * a RecyclerView. bind wraps the header through ItemViewAllWithTitleBinding.bind, then finds the
 * carousel. It throws a NullPointerException naming the first required view missing. inflate
 * inflates detached, attaches on request, and returns bind's result.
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

public final class MonthlySaamanProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewAllWithTitleBinding topLayout;

  @NonNull
  public final RecyclerView savingProductCarousel;

  private MonthlySaamanProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewAllWithTitleBinding topLayout,
      @NonNull RecyclerView savingProductCarousel) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.savingProductCarousel = savingProductCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySaamanProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the ConstraintLayout root
    // that bind casts.
    View root = inflater.inflate(LayoutIds.item_monthly_saaman_product_carousel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySaamanProductCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves id naming
    // the missing view for the shared error path.
    missingId: {
      id = ViewIds.layoutTop;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The header binding is built before the carousel is looked up. If the carousel is then
      // missing, this nested binding is discarded with the exception.
      ItemViewAllWithTitleBinding binding_topLayout = ItemViewAllWithTitleBinding.bind(topLayout);

      // Trace: if layoutTop exists but rvTopSavingProductCarousel does not, id equals
      // ViewIds.rvTopSavingProductCarousel at the break, and the message names that view.
      id = ViewIds.rvTopSavingProductCarousel;
      RecyclerView savingProductCarousel = (RecyclerView) rootView.findViewById(id);
      if (savingProductCarousel == null) {
        break missingId;
      }

      return new MonthlySaamanProductCarouselBinding((ConstraintLayout) rootView,
          binding_topLayout, savingProductCarousel);
    }
    // getResourceName renders the id as package:type/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

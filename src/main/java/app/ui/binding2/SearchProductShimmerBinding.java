/*
 * Wraps the item_search_product_shimmer layout, whose root is a ShimmerFrameLayout containing a
 * ConstraintLayout and several placeholder Views. inflate builds the tree and passes it to bind.
 * bind finds the ConstraintLayout and six placeholders by id, takes the root itself as
 * shimmerLayout, and builds the instance once all are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class SearchProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSubParent;

  /**
   * The same object as rootView; bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View vBottomBox;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vFifthBox;

  @NonNull
  public final View vFourthBox;

  @NonNull
  public final View vTopBox;

  @NonNull
  public final View vTopImage;

  private SearchProductShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clSubParent, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View vBottomBox, @NonNull View vDivider, @NonNull View vFifthBox,
      @NonNull View vFourthBox, @NonNull View vTopBox, @NonNull View vTopImage) {
    this.rootView = rootView;
    this.clSubParent = clSubParent;
    this.shimmerLayout = shimmerLayout;
    this.vBottomBox = vBottomBox;
    this.vDivider = vDivider;
    this.vFifthBox = vFifthBox;
    this.vFourthBox = vFourthBox;
    this.vTopBox = vTopBox;
    this.vTopImage = vTopImage;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false takes layout params from parent without attaching. For attachToParent true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_search_product_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductShimmerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Lookups run clSubParent, vBottomBox, vDivider, vFifthBox, vFourthBox, vTopBox, vTopImage. If
    // vDivider and vTopImage are both absent, the break happens with id at ViewIds.vDivider, so
    // only vDivider is reported.
    missingId: {
      id = ViewIds.clSubParent;
      ConstraintLayout clSubParent = rootView.findViewById(id);
      if (clSubParent == null) {
        break missingId;
      }

      // No lookup here, so id keeps ViewIds.clSubParent. A root that is not a ShimmerFrameLayout
      // throws ClassCastException at this point, before the placeholders are checked.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = ViewIds.vBottomBox;
      View vBottomBox = rootView.findViewById(id);
      if (vBottomBox == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.vFifthBox;
      View vFifthBox = rootView.findViewById(id);
      if (vFifthBox == null) {
        break missingId;
      }

      id = ViewIds.vFourthBox;
      View vFourthBox = rootView.findViewById(id);
      if (vFourthBox == null) {
        break missingId;
      }

      id = ViewIds.vTopBox;
      View vTopBox = rootView.findViewById(id);
      if (vTopBox == null) {
        break missingId;
      }

      id = ViewIds.vTopImage;
      View vTopImage = rootView.findViewById(id);
      if (vTopImage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as shimmerLayout.
      return new SearchProductShimmerBinding((ShimmerFrameLayout) rootView, clSubParent,
          shimmerLayout, vBottomBox, vDivider, vFifthBox, vFourthBox, vTopBox, vTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ConstraintLayout root and five required child views in final fields, so a screen can
 * reach them without repeated lookups. inflate creates the view tree and defers to bind. bind
 * finds each child by id and either builds the instance or throws, naming the first id it could
 * not find. errorHolder and totalAmtSaved are not raw views: bind passes each found view to
 * ErrorStateBinding.bind or BottomCartBinding.bind, so those bindings run their own lookups too.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.menu.LayoutIds;
import app.menu.ViewIds;
import app.ui.binding2.BottomCartBinding;
import app.ui.binding2.ErrorStateBinding;

public final class FragmentProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ErrorStateBinding errorHolder;

  @NonNull
  public final BottomCartBinding totalAmtSaved;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once one
   * exists.
   */
  private FragmentProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout parentLayout, @NonNull ErrorStateBinding errorHolder,
      @NonNull BottomCartBinding totalAmtSaved, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.errorHolder = errorHolder;
    this.totalAmtSaved = totalAmtSaved;
    this.shimmerLayout = shimmerLayout;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the view.
    // Attachment is left to the explicit step below.
    View root = inflater.inflate(LayoutIds.fragment_product_category, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id first, so a break out of this block leaves id holding the
    // absent view. For example, if rvCategory is missing, the four earlier checks pass and id is
    // rvCategory when control reaches the throw.
    missingId: {
      id = ViewIds.flParentSavedAmt;
      FrameLayout parentLayout = (FrameLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ViewIds.inc_error_holder;
      View errorHolderView = rootView.findViewById(id);
      if (errorHolderView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything the nested bind throws surfaces before
      // later ids are checked.
      ErrorStateBinding errorHolder = ErrorStateBinding.bind(errorHolderView);

      id = ViewIds.lableTotalAmtSaved;
      View lableTotalAmtSavedView = rootView.findViewById(id);
      if (lableTotalAmtSavedView == null) {
        break missingId;
      }
      BottomCartBinding totalAmtSaved = BottomCartBinding.bind(lableTotalAmtSavedView);

      id = ViewIds.progressShimmer;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.rvCategory;
      RecyclerView categoryList = (RecyclerView) rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentProductCategoryBinding((ConstraintLayout) rootView, parentLayout,
          errorHolder, totalAmtSaved, shimmerLayout, categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

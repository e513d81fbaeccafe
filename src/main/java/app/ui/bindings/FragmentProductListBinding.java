/*
 * Binds a ConstraintLayout root and eight required child views, among them a search input with two
 * image views beside it, a RecyclerView, a shimmer layout and an EmptyContentView. inflate builds
 * the tree and calls bind. bind checks each id in turn, wraps the error holder through
 * ErrorStateBinding.bind, and throws a NullPointerException naming the first absent id. The order
 * of lookups in bind, not the field order, decides which missing view gets reported.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.symelor.sharedui.views.EmptyContentView;

import app.menu.LayoutIds;
import app.menu.ViewIds;
import app.ui.binding2.ErrorStateBinding;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchCard;

  @NonNull
  public final ErrorStateBinding errorHolder;

  @NonNull
  public final EmptyContentView emptyView;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * clearButton and searchIcon share the type AppCompatImageView. Swapping them in the call from
   * bind would still compile but would wire each field to the other view.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchCard, @NonNull EmptyContentView emptyView,
      @NonNull AppCompatEditText searchInput, @NonNull ErrorStateBinding errorHolder,
      @NonNull AppCompatImageView clearButton, @NonNull AppCompatImageView searchIcon,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.searchCard = searchCard;
    this.errorHolder = errorHolder;
    this.emptyView = emptyView;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.productList = productList;
    this.searchIcon = searchIcon;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the single attach step below runs only when the caller asks
    // for it.
    View root = inflater.inflate(LayoutIds.fragment_product_list, parent, false);
    // A null parent with attachToParent true fails here, on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it is the id named in the exception.
    int id;
    missingId: {
      id = ViewIds.cvSearch;
      ConstraintLayout searchCard = (ConstraintLayout) rootView.findViewById(id);
      if (searchCard == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      // If a view exists under this id but has another class, the cast throws ClassCastException
      // instead of the missing-view error.
      EmptyContentView emptyView = (EmptyContentView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.etShopSearch;
      AppCompatEditText searchInput = (AppCompatEditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.inc_error_holder;
      View errorHolderView = rootView.findViewById(id);
      if (errorHolderView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it raises comes before
      // ivClear and the remaining ids are checked.
      ErrorStateBinding errorHolder = ErrorStateBinding.bind(errorHolderView);

      id = ViewIds.ivClear;
      AppCompatImageView clearButton = (AppCompatImageView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      AppCompatImageView searchIcon = (AppCompatImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.progressShimmer;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.rvProductList;
      RecyclerView productList = (RecyclerView) rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The arguments follow the lookup order, which is also
      // the constructor's parameter order.
      return new FragmentProductListBinding((ConstraintLayout) rootView, searchCard, emptyView,
          searchInput, errorHolder, clearButton, searchIcon, shimmerLayout, productList);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

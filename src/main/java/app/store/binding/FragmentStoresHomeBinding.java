/*
 * Holds typed references to the views of the stores home layout. inflate builds it from
 * LayoutIds.fragment_stores_home and hands the top view to bind. bind checks each required id in
 * order and throws at the first missing one, so a returned instance has every field set.
 * incErrorHolder is a nested binding built from an included layout rather than a view.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.symelor.sharedui.views.EmptyContentView;

import app.ui.binding2.ErrorStateBinding;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class FragmentStoresHomeBinding implements ViewBinding {
  /**
   * The layout's top view, typed CoordinatorLayout, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EmptyContentView emptyContent;

  /**
   * Binding of the included error-state layout, created by ErrorStateBinding.bind on the view with
   * id ViewIds.inc_error_holder.
   */
  @NonNull
  public final ErrorStateBinding incErrorHolder;

  @NonNull
  public final AppCompatImageView ivStoreListSearch;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final SwipeRefreshLayout srlStores;

  /**
   * Typed AppCompatTextView; bind looks it up under ViewIds.svStoreList with that type.
   */
  @NonNull
  public final AppCompatTextView svStoreList;

  private FragmentStoresHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EmptyContentView emptyContent,
      @NonNull ErrorStateBinding incErrorHolder, @NonNull AppCompatImageView ivStoreListSearch,
      @NonNull RecyclerView rvStores, @NonNull SwipeRefreshLayout srlStores,
      @NonNull AppCompatTextView svStoreList) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.emptyContent = emptyContent;
    this.incErrorHolder = incErrorHolder;
    this.ivStoreListSearch = ivStoreListSearch;
    this.rvStores = rvStores;
    this.srlStores = srlStores;
    this.svStoreList = svStoreList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching stays false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(LayoutIds.fragment_stores_home, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id still set, skipping the return. If srlStores is missing,
    // id is ViewIds.srlStores at the break and that name appears in the message.
    missingId: {
      id = ViewIds.clSearch;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.emptyContent;
      EmptyContentView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = ViewIds.inc_error_holder;
      View incErrorHolder = rootView.findViewById(id);
      if (incErrorHolder == null) {
        break missingId;
      }
      // Built only after the included view was found, so a missing include is reported under this
      // layout's id.
      ErrorStateBinding binding_incErrorHolder = ErrorStateBinding.bind(incErrorHolder);

      id = ViewIds.ivStoreListSearch;
      AppCompatImageView ivStoreListSearch = rootView.findViewById(id);
      if (ivStoreListSearch == null) {
        break missingId;
      }

      id = ViewIds.rvStores;
      RecyclerView rvStores = rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = ViewIds.srlStores;
      SwipeRefreshLayout srlStores = rootView.findViewById(id);
      if (srlStores == null) {
        break missingId;
      }

      id = ViewIds.svStoreList;
      AppCompatTextView svStoreList = rootView.findViewById(id);
      if (svStoreList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CoordinatorLayout, even after every
      // lookup has passed.
      return new FragmentStoresHomeBinding((CoordinatorLayout) rootView, clSearch, emptyContent,
          binding_incErrorHolder, ivStoreListSearch, rvStores, srlStores, svStoreList);
    }
    // Reached only through a break. It names the failing id's resource and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the favourites home screen. Its CoordinatorLayout root holds an app bar, a collapsing
 * toolbar and a toolbar, a favourites list, a progress bar, an empty-state view with a group and
 * an explore button, and an error-state include. inflate builds the tree and defers to bind. bind
 * resolves every required id in a fixed order, wraps the error include in ErrorStateBinding and
 * passes everything to the private constructor. Any absent id aborts the binding with a
 * NullPointerException naming that id, so screens using it can read every field without null
 * checks.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.symelor.sharedui.views.EmptyContentView;

import app.account.LayoutRes;
import app.account.ViewIds;
import app.ui.binding2.ErrorStateBinding;

public final class FavouriteHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the view with id btn_explore_shops.
   */
  @NonNull
  public final MaterialButton exploreShopsButton;

  /**
   * Filled from the view with id ecv_favourite.
   */
  @NonNull
  public final EmptyContentView emptyContent;

  @NonNull
  public final ErrorStateBinding errorView;

  /**
   * A ConstraintLayout Group, so setting its visibility sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * Filled from the view with id rv_favorite.
   */
  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field order: exploreShopsButton comes before collapsingToolbar.
   * The call in bind passes its arguments in this parameter order, so a change here must be
   * mirrored there.
   */
  private FavouriteHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton exploreShopsButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EmptyContentView emptyContent,
      @NonNull ErrorStateBinding errorView, @NonNull Group groupEmpty,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvFavorite,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.exploreShopsButton = exploreShopsButton;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyContent = emptyContent;
    this.errorView = errorView;
    this.groupEmpty = groupEmpty;
    this.progress = progress;
    this.rvFavorite = rvFavorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Parent is used only for layout params unless attachToParent asks for
    // the addView below.
    View root = inflater.inflate(LayoutRes.fragment_favourite_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the checks decides which id is reported when several are missing. For example,
    // with both btn_explore_shops and toolbar absent, the lookup breaks at btn_explore_shops, so
    // the message names that id and toolbar is never looked up.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btn_explore_shops;
      MaterialButton exploreShopsButton = rootView.findViewById(id);
      if (exploreShopsButton == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.ecv_favourite;
      EmptyContentView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = ViewIds.error_view;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is built only after error_view is confirmed present, and it is stored
      // as errorView.
      ErrorStateBinding binding_errorState = ErrorStateBinding.bind(errorView);

      id = ViewIds.group_empty;
      Group groupEmpty = rootView.findViewById(id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.rv_favorite;
      RecyclerView rvFavorite = rootView.findViewById(id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. The nested ErrorStateBinding, not the raw
      // error_view, fills the errorView slot.
      return new FavouriteHomeBinding((CoordinatorLayout) rootView, appBar, exploreShopsButton,
          collapsingToolbar, emptyContent, binding_errorState, groupEmpty, progress,
          rvFavorite, toolbar);
    }
    // getResourceName turns the id into a name of the form package:type/entry for the message. An
    // id that is not a known resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

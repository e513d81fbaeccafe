/*
 * Binds the search screen's views to typed fields, plus a nested binding for an included layout.
 * It offers a one-argument inflate with no parent and a three-argument inflate that may attach to
 * a parent. bind resolves ten ids under the CoordinatorLayout root in a fixed order. The nested
 * binding is built inside bind by passing the found view to BottomCartBinding.bind, so the outer
 * binding exists only after that inner bind has returned.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.symelor.sharedui.views.EmptyContentView;

import app.menu.LayoutIds;
import app.menu.ViewIds;
import app.ui.binding2.BottomCartBinding;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyContentView emptyView;

  @NonNull
  public final FrameLayout savedAmountContainer;

  /**
   * Bound from the initialProgress id, separate from progressBar's progress id, so the two bars
   * are independent views.
   */
  @NonNull
  public final ProgressBar initialProgressBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds a nested binding rather than a View, created from the view whose id is
   * lableTotalAmtSaved.
   */
  @NonNull
  public final BottomCartBinding savedAmountLabel;

  /**
   * Only bind calls this, after all ten lookups and the nested bind have completed.
   */
  private SearchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText searchEditText,
      @NonNull EmptyContentView emptyView, @NonNull FrameLayout savedAmountContainer,
      @NonNull ProgressBar initialProgressBar, @NonNull ImageView backButton,
      @NonNull ImageView clearButton,
      @NonNull BottomCartBinding savedAmountLabel, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView searchResultsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.emptyView = emptyView;
    this.savedAmountContainer = savedAmountContainer;
    this.initialProgressBar = initialProgressBar;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.savedAmountLabel = savedAmountLabel;
    this.progressBar = progressBar;
    this.searchResultsList = searchResultsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-generated layout params and the
   * addView branch is never taken from this overload.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, inflation uses it for layout params without attaching; attachToParent
   * true needs that parent to be non-null.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run edtSearch, emptyView, flParentSavedAmt, initialProgress, ivBack, ivClear,
    // lableTotalAmtSaved, progress, rvSearchResults, toolbar. The first null one exits the block
    // with id set to it.
    missingId: {
      id = ViewIds.edtSearch;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      EmptyContentView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.flParentSavedAmt;
      FrameLayout savedAmountContainer = rootView.findViewById(id);
      if (savedAmountContainer == null) {
        break missingId;
      }

      id = ViewIds.initialProgress;
      ProgressBar initialProgressBar = rootView.findViewById(id);
      if (initialProgressBar == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.lableTotalAmtSaved;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding created next.
      View savedAmountLabel = rootView.findViewById(id);
      if (savedAmountLabel == null) {
        break missingId;
      }
      // Binding the included layout here, before the remaining lookups, means any exception from
      // BottomCartBinding.bind surfaces before progress, rvSearchResults and toolbar are checked.
      BottomCartBinding lableTotalAmtSaved = BottomCartBinding.bind(savedAmountLabel);

      id = ViewIds.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rvSearchResults;
      RecyclerView searchResultsList = rootView.findViewById(id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only once every lookup and the nested bind have
      // succeeded.
      return new SearchActivityBinding((CoordinatorLayout) rootView, searchEditText, emptyView, savedAmountContainer, initialProgressBar, backButton, clearButton, lableTotalAmtSaved, progressBar, searchResultsList, toolbar);
    }
    // The failing id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

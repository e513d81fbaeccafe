/*
 * Binds the fragment_initial_tab layout, rooted at a CoordinatorLayout, to a holder with
 * twenty-four required views plus one nested binding for an included layout. inflate builds the
 * tree detached, attaches it to the parent only when asked and passes the root to bind. bind makes
 * twenty-five ID lookups in a fixed order. For the included layout it checks that the view exists,
 * then hands it to ErrorStateBinding.bind and stores that result instead of the view. Any missing
 * ID stops the process with an exception naming it, and the holder is constructed only when every
 * lookup succeeds.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.symelor.sharedui.views.EmptyContentButtonView;

import app.ui.binding2.ErrorStateBinding;
import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class FragmentInitialTabBinding implements ViewBinding {
  /**
   * Not reassigned after construction; it is the same view bind received, cast to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final EmptyContentButtonView emptyContent;

  /**
   * The five Guideline fields are required by bind like every other view, even though guidelines
   * only position their neighbours.
   */
  public final Guideline glH25;

  public final Guideline glH45;

  public final Guideline glH7;

  public final Guideline glH8;

  public final Guideline glH95;

  /**
   * Holds a binding object rather than a View. Children of the included layout are reached through
   * it, and its own root is not kept as a separate field here.
   */
  public final ErrorStateBinding incErrorHolder;

  public final AppCompatImageView ivSearch;

  public final LottieAnimationView lottieHome;

  public final ShimmerFrameLayout progressShimmerInitialTab;

  public final RecyclerView rvInitialTab;

  public final SwipeRefreshLayout srlInitialTab;

  public final AppCompatTextView svHome;

  public final TextView tvBannerCenter;

  public final TextView tvBannerStart;

  /**
   * The six category labels are separate fields rather than a collection, and bind requires each
   * one. Adding a seventh means another field, constructor parameter and lookup.
   */
  public final TextView tvCategory1;

  public final TextView tvCategory2;

  public final TextView tvCategory3;

  public final TextView tvCategory4;

  public final TextView tvCategory5;

  public final TextView tvCategory6;

  public final TextView tvCategoryTitle;

  public final TextView tvStoreCard;

  public final TextView tvStoreTitle;

  /**
   * Private; bind is the only caller and passes arguments in the same order as the fields, so
   * inserting a parameter requires updating that call as well.
   */
  private FragmentInitialTabBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      EmptyContentButtonView emptyContent, Guideline glH25, Guideline glH45, Guideline glH7,
      Guideline glH8, Guideline glH95, ErrorStateBinding incErrorHolder, AppCompatImageView ivSearch,
      LottieAnimationView lottieHome, ShimmerFrameLayout progressShimmerInitialTab,
      RecyclerView rvInitialTab, SwipeRefreshLayout srlInitialTab, AppCompatTextView svHome,
      TextView tvBannerCenter, TextView tvBannerStart, TextView tvCategory1, TextView tvCategory2,
      TextView tvCategory3, TextView tvCategory4, TextView tvCategory5, TextView tvCategory6,
      TextView tvCategoryTitle, TextView tvStoreCard, TextView tvStoreTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyContent = emptyContent;
    this.glH25 = glH25;
    this.glH45 = glH45;
    this.glH7 = glH7;
    this.glH8 = glH8;
    this.glH95 = glH95;
    this.incErrorHolder = incErrorHolder;
    this.ivSearch = ivSearch;
    this.lottieHome = lottieHome;
    this.progressShimmerInitialTab = progressShimmerInitialTab;
    this.rvInitialTab = rvInitialTab;
    this.srlInitialTab = srlInitialTab;
    this.svHome = svHome;
    this.tvBannerCenter = tvBannerCenter;
    this.tvBannerStart = tvBannerStart;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvCategory4 = tvCategory4;
    this.tvCategory5 = tvCategory5;
    this.tvCategory6 = tvCategory6;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvStoreCard = tvStoreCard;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false for attachToRoot, so parent only provides layout parameters. With
   * attachToParent true the root is appended to parent, which must then not be null.
   */
  public static FragmentInitialTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_initial_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInitialTabBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the exception below. id is updated
    // before each lookup so the message names the view that was not found.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.emptyContent;
      EmptyContentButtonView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = ViewIds.glH25;
      Guideline glH25 = rootView.findViewById(id);
      if (glH25 == null) {
        break missingId;
      }

      id = ViewIds.glH45;
      Guideline glH45 = rootView.findViewById(id);
      if (glH45 == null) {
        break missingId;
      }

      id = ViewIds.glH7;
      Guideline glH7 = rootView.findViewById(id);
      if (glH7 == null) {
        break missingId;
      }

      id = ViewIds.glH8;
      Guideline glH8 = rootView.findViewById(id);
      if (glH8 == null) {
        break missingId;
      }

      id = ViewIds.glH95;
      Guideline glH95 = rootView.findViewById(id);
      if (glH95 == null) {
        break missingId;
      }

      // The ID constant is inc_error_holder while the field is incErrorHolder; the lookup uses the
      // constant as named.
      id = ViewIds.inc_error_holder;
      // The included layout is first fetched as a plain View so its absence is reported like any
      // other missing ID, before the nested bind is attempted.
      View incErrorHolder = rootView.findViewById(id);
      if (incErrorHolder == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside ErrorStateBinding.bind surfaces
      // even if later views of this layout are also missing.
      ErrorStateBinding binding_incErrorHolder = ErrorStateBinding.bind(incErrorHolder);

      id = ViewIds.ivSearch;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.lottieHome;
      LottieAnimationView lottieHome = rootView.findViewById(id);
      if (lottieHome == null) {
        break missingId;
      }

      id = ViewIds.progressShimmerInitialTab;
      ShimmerFrameLayout progressShimmerInitialTab = rootView.findViewById(id);
      if (progressShimmerInitialTab == null) {
        break missingId;
      }

      id = ViewIds.rvInitialTab;
      RecyclerView rvInitialTab = rootView.findViewById(id);
      if (rvInitialTab == null) {
        break missingId;
      }

      id = ViewIds.srlInitialTab;
      SwipeRefreshLayout srlInitialTab = rootView.findViewById(id);
      if (srlInitialTab == null) {
        break missingId;
      }

      id = ViewIds.svHome;
      AppCompatTextView svHome = rootView.findViewById(id);
      if (svHome == null) {
        break missingId;
      }

      id = ViewIds.tvBannerCenter;
      TextView tvBannerCenter = rootView.findViewById(id);
      if (tvBannerCenter == null) {
        break missingId;
      }

      id = ViewIds.tvBannerStart;
      TextView tvBannerStart = rootView.findViewById(id);
      if (tvBannerStart == null) {
        break missingId;
      }

      id = ViewIds.tvCategory1;
      TextView tvCategory1 = rootView.findViewById(id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = ViewIds.tvCategory2;
      TextView tvCategory2 = rootView.findViewById(id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = ViewIds.tvCategory3;
      TextView tvCategory3 = rootView.findViewById(id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = ViewIds.tvCategory4;
      TextView tvCategory4 = rootView.findViewById(id);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = ViewIds.tvCategory5;
      TextView tvCategory5 = rootView.findViewById(id);
      if (tvCategory5 == null) {
        break missingId;
      }

      id = ViewIds.tvCategory6;
      TextView tvCategory6 = rootView.findViewById(id);
      if (tvCategory6 == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = ViewIds.tvStoreCard;
      TextView tvStoreCard = rootView.findViewById(id);
      if (tvStoreCard == null) {
        break missingId;
      }

      id = ViewIds.tvStoreTitle;
      TextView tvStoreTitle = rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // The root is cast last, so missing views are reported before a ClassCastException for a
      // root that is not a CoordinatorLayout. The nested binding, not the raw included view, goes
      // into incErrorHolder.
      return new FragmentInitialTabBinding((CoordinatorLayout) rootView, appBar, emptyContent, glH25, glH45, glH7, glH8, glH95, binding_incErrorHolder, ivSearch, lottieHome, progressShimmerInitialTab, rvInitialTab, srlInitialTab, svHome, tvBannerCenter, tvBannerStart, tvCategory1, tvCategory2, tvCategory3, tvCategory4, tvCategory5, tvCategory6, tvCategoryTitle, tvStoreCard, tvStoreTitle);
    }
    // Only reached by a break. For example, if tvCategory4 is absent but the nineteen earlier
    // lookups succeed, id equals ViewIds.tvCategory4 and the message ends with that ID's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

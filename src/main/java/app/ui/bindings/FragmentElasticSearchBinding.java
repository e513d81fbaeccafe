/*
 * Binds the fragment_elastic_search layout, whose root is a CoordinatorLayout, to a holder that
 * exposes fifteen required child views as public final fields. inflate creates the detached tree,
 * attaches it to the parent only on request and delegates to bind. bind resolves the children one
 * by one in declaration order and constructs the holder only after all fifteen are found. The
 * first missing one aborts with an exception carrying its resource name, and getRoot returns the
 * root kept in a private field.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.symelor.sharedui.views.EmptyContentSearchView;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class FragmentElasticSearchBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot can narrow the ViewBinding return type. It is the view
   * passed to bind, not a looked-up child.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout clCart;

  public final AppCompatEditText edtSearch;

  public final EmptyContentSearchView emptyView;

  /**
   * Guidelines only position other views, yet bind treats glH5 and glv5 as required like any other
   * child, so removing one from the layout makes bind throw.
   */
  public final Guideline glH5;

  public final Guideline glv5;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClear;

  public final AppCompatImageView ivImg;

  public final AppCompatImageView ivSearch;

  public final MaterialButton llChip;

  public final LottieAnimationView lottieSearch;

  public final ProgressBar progressBottom;

  public final RecyclerView rvElasticSearch;

  public final MaterialToolbar toolbar;

  public final TextView tvCartCount;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private FragmentElasticSearchBinding(CoordinatorLayout rootView, ConstraintLayout clCart,
      AppCompatEditText edtSearch, EmptyContentSearchView emptyView, Guideline glH5,
      Guideline glv5, AppCompatImageView ivBack, AppCompatImageView ivClear,
      AppCompatImageView ivImg, AppCompatImageView ivSearch, MaterialButton llChip,
      LottieAnimationView lottieSearch, ProgressBar progressBottom, RecyclerView rvElasticSearch,
      MaterialToolbar toolbar, TextView tvCartCount) {
    this.rootView = rootView;
    this.clCart = clCart;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.glH5 = glH5;
    this.glv5 = glv5;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivImg = ivImg;
    this.ivSearch = ivSearch;
    this.llChip = llChip;
    this.lottieSearch = lottieSearch;
    this.progressBottom = progressBottom;
    this.rvElasticSearch = rvElasticSearch;
    this.toolbar = toolbar;
    this.tvCartCount = tvCartCount;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards. If attachToParent is true but parent
   * is null, parent.addView throws NullPointerException before bind runs.
   */
  public static FragmentElasticSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_elastic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentElasticSearchBinding bind(View rootView) {
    int id;
    // Each step stores the ID first, then looks it up. A null result breaks out of the block with
    // id still naming that view, so the reported view is the earliest missing one in this order.
    missingId: {
      id = ViewIds.clCart;
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type. A view with this ID but another class throws ClassCastException instead of being
      // reported as missing.
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = ViewIds.edtSearch;
      AppCompatEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      EmptyContentSearchView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.glH5;
      Guideline glH5 = rootView.findViewById(id);
      if (glH5 == null) {
        break missingId;
      }

      id = ViewIds.glv5;
      Guideline glv5 = rootView.findViewById(id);
      if (glv5 == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.ivImg;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.llChip;
      MaterialButton llChip = rootView.findViewById(id);
      if (llChip == null) {
        break missingId;
      }

      id = ViewIds.lottieSearch;
      LottieAnimationView lottieSearch = rootView.findViewById(id);
      if (lottieSearch == null) {
        break missingId;
      }

      id = ViewIds.progressBottom;
      ProgressBar progressBottom = rootView.findViewById(id);
      if (progressBottom == null) {
        break missingId;
      }

      id = ViewIds.rvElasticSearch;
      RecyclerView rvElasticSearch = rootView.findViewById(id);
      if (rvElasticSearch == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. When views are also missing, the
      // missing-view exception wins over a ClassCastException for a root that is not a
      // CoordinatorLayout.
      return new FragmentElasticSearchBinding((CoordinatorLayout) rootView, clCart, edtSearch, emptyView, glH5, glv5, ivBack, ivClear, ivImg, ivSearch, llChip, lottieSearch, progressBottom, rvElasticSearch, toolbar, tvCartCount);
    }
    // Reached only by a break; the exception is a NullPointerException whose message appends the
    // full resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

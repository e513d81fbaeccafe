/*
 * Binds the store category layout to twenty-three typed fields. They cover two buttons, three
 * constraint layouts, two card views, two guidelines, three image views, two Lottie animation
 * views, two progress bars, two recycler views, a toolbar, three text views and an empty-state
 * search view. inflate builds the tree from the layout and passes the root to bind. bind looks up
 * every child in a fixed order and builds the binding only if none is missing. The first missing
 * view ends the search and is reported by resource name in a NullPointerException. Callers read
 * the public fields directly and use getRoot to place the whole tree.
 */
package app.store.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.symelor.sharedui.views.EmptyContentSearchView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreCategoryBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnRetry;

  public final MaterialButton btnRetryStore;

  public final ConstraintLayout clCart;

  public final MaterialCardView clFilterAndSorting;

  public final ConstraintLayout clTopBar;

  public final MaterialCardView cvCategoryParent;

  /**
   * Here cvSearch is an AppCompatTextView, while the same ViewIds.cvSearch constant names a
   * ConstraintLayout in the shop story layout; each binding casts to the type its own layout
   * declares.
   */
  public final AppCompatTextView cvSearch;

  public final ConstraintLayout cvStoreParent;

  /**
   * bind casts directly to EmptyContentSearchView, so the layout must declare that class or a
   * subclass under this id.
   */
  public final EmptyContentSearchView emptyView;

  public final Guideline glH5;

  /**
   * Filled from the id constant ViewIds.glv5, whose casing differs from this field's name.
   */
  public final Guideline glV5;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivImg;

  public final AppCompatImageView ivSearch;

  public final LottieAnimationView lottieAnim;

  public final LottieAnimationView lottieAnimParent;

  public final ProgressBar pbCategorySearch;

  public final ProgressBar progressBottom;

  public final RecyclerView rvCategories;

  public final RecyclerView rvStores;

  public final MaterialToolbar toolbar;

  /**
   * A plain TextView, unlike the AppCompat text views beside it; the cast in bind uses this exact
   * type.
   */
  public final TextView tvCartCount;

  public final AppCompatTextView tvFilterAndSort;

  /**
   * Private so that a binding can only come from bind, which has already checked that each
   * argument is non-null.
   */
  private StoreCategoryBinding(ConstraintLayout rootView, MaterialButton btnRetry,
      MaterialButton btnRetryStore, ConstraintLayout clCart, MaterialCardView clFilterAndSorting,
      ConstraintLayout clTopBar, MaterialCardView cvCategoryParent, AppCompatTextView cvSearch,
      ConstraintLayout cvStoreParent, EmptyContentSearchView emptyView, Guideline glH5,
      Guideline glV5, AppCompatImageView ivBack, AppCompatImageView ivImg,
      AppCompatImageView ivSearch, LottieAnimationView lottieAnim,
      LottieAnimationView lottieAnimParent, ProgressBar pbCategorySearch, ProgressBar progressBottom,
      RecyclerView rvCategories, RecyclerView rvStores, MaterialToolbar toolbar,
      TextView tvCartCount, AppCompatTextView tvFilterAndSort) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnRetryStore = btnRetryStore;
    this.clCart = clCart;
    this.clFilterAndSorting = clFilterAndSorting;
    this.clTopBar = clTopBar;
    this.cvCategoryParent = cvCategoryParent;
    this.cvSearch = cvSearch;
    this.cvStoreParent = cvStoreParent;
    this.emptyView = emptyView;
    this.glH5 = glH5;
    this.glV5 = glV5;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivSearch = ivSearch;
    this.lottieAnim = lottieAnim;
    this.lottieAnimParent = lottieAnimParent;
    this.pbCategorySearch = pbCategorySearch;
    this.progressBottom = progressBottom;
    this.rvCategories = rvCategories;
    this.rvStores = rvStores;
    this.toolbar = toolbar;
    this.tvCartCount = tvCartCount;
    this.tvFilterAndSort = tvFilterAndSort;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoreCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only on request, so the parent's layout
    // params still apply; with attachToParent true the parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreCategoryBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // All twenty-three lookups share this one exit. For example, if the layout lacks
    // lottieAnimParent, the fifteen lookups before it succeed and id becomes
    // ViewIds.lottieAnimParent. The break then skips the constructor, the exception names
    // lottieAnimParent, and the seven views after it are never searched.
    missingId: {
      id = ViewIds.btnRetry;
      // findViewById searches the root and its descendants. If a view with this id has a different
      // type, the cast throws ClassCastException, which is a separate failure from the
      // missing-view path below.
      MaterialButton btnRetry = (MaterialButton) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.btnRetryStore;
      MaterialButton btnRetryStore = (MaterialButton) rootView.findViewById(id);
      if (btnRetryStore == null) {
        break missingId;
      }

      id = ViewIds.clCart;
      ConstraintLayout clCart = (ConstraintLayout) rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = ViewIds.clFilterAndSorting;
      MaterialCardView clFilterAndSorting = (MaterialCardView) rootView.findViewById(id);
      if (clFilterAndSorting == null) {
        break missingId;
      }

      id = ViewIds.clTopBar;
      ConstraintLayout clTopBar = (ConstraintLayout) rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = ViewIds.cvCategoryParent;
      MaterialCardView cvCategoryParent = (MaterialCardView) rootView.findViewById(id);
      if (cvCategoryParent == null) {
        break missingId;
      }

      id = ViewIds.cvSearch;
      AppCompatTextView cvSearch = (AppCompatTextView) rootView.findViewById(id);
      if (cvSearch == null) {
        break missingId;
      }

      id = ViewIds.cvStoreParent;
      ConstraintLayout cvStoreParent = (ConstraintLayout) rootView.findViewById(id);
      if (cvStoreParent == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      EmptyContentSearchView emptyView = (EmptyContentSearchView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.glH5;
      Guideline glH5 = (Guideline) rootView.findViewById(id);
      if (glH5 == null) {
        break missingId;
      }

      // The id constant is glv5, while the local variable and field are glV5; a rename must keep
      // the constant's spelling.
      id = ViewIds.glv5;
      Guideline glV5 = (Guideline) rootView.findViewById(id);
      if (glV5 == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivImg;
      AppCompatImageView ivImg = (AppCompatImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.lottieAnim;
      LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimParent;
      LottieAnimationView lottieAnimParent = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimParent == null) {
        break missingId;
      }

      id = ViewIds.pbCategorySearch;
      ProgressBar pbCategorySearch = (ProgressBar) rootView.findViewById(id);
      if (pbCategorySearch == null) {
        break missingId;
      }

      id = ViewIds.progressBottom;
      ProgressBar progressBottom = (ProgressBar) rootView.findViewById(id);
      if (progressBottom == null) {
        break missingId;
      }

      id = ViewIds.rvCategories;
      RecyclerView rvCategories = (RecyclerView) rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = ViewIds.rvStores;
      RecyclerView rvStores = (RecyclerView) rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvCartCount;
      TextView tvCartCount = (TextView) rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = ViewIds.tvFilterAndSort;
      AppCompatTextView tvFilterAndSort = (AppCompatTextView) rootView.findViewById(id);
      if (tvFilterAndSort == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the tree; any other root type
      // throws ClassCastException even after every child was found.
      return new StoreCategoryBinding((ConstraintLayout) rootView, btnRetry, btnRetryStore, clCart,
          clFilterAndSorting, clTopBar, cvCategoryParent, cvSearch, cvStoreParent, emptyView,
          glH5, glV5, ivBack, ivImg, ivSearch, lottieAnim, lottieAnimParent, pbCategorySearch,
          progressBottom, rvCategories, rvStores, toolbar, tvCartCount, tvFilterAndSort);
    }
    // The numeric id is turned into its package:type/entry name, so the error message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

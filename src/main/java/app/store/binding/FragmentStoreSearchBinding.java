/*
 * Holds typed references to the views of the store search layout so callers use fields instead of
 * id lookups. inflate builds the layout from LayoutIds.fragment_store_search and passes its top
 * view to bind, and bind may also be called on a view inflated elsewhere. bind looks up every
 * required id in order, fails on the first one missing, and only when all are found calls the
 * private constructor. The layout's top view must be a ConstraintLayout. Unlike the store details
 * binding, no field here is a nested binding: each is a view.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class FragmentStoreSearchBinding implements ViewBinding {
  /**
   * The layout's top view, typed ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLetUsKnow;

  @NonNull
  public final ConstraintLayout clCart;

  /**
   * Typed MaterialCardView even though the name starts like the ConstraintLayout fields; bind
   * looks it up with that type.
   */
  @NonNull
  public final MaterialCardView clFilterAndSorting;

  @NonNull
  public final ConstraintLayout cvSearch;

  @NonNull
  public final AppCompatEditText etStoreSearch;

  @NonNull
  public final FrameLayout flStoreSearch;

  /**
   * Guidelines are real views in the hierarchy, so bind requires them like any other view.
   */
  @NonNull
  public final Guideline glH5;

  @NonNull
  public final Guideline glv5;

  @NonNull
  public final AppCompatImageView imgReferBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout lnrReferText;

  @NonNull
  public final LottieAnimationView lottieSearch;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final LinearLayout relReferShop;

  @NonNull
  public final RecyclerView rvStoreSearch;

  /**
   * A plain TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvFilterAndSort;

  @NonNull
  public final AppCompatTextView tvResultCount;

  @NonNull
  public final AppCompatTextView txtNoResult;

  /**
   * Stores references only. The null checks all run in bind, before the call.
   */
  private FragmentStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLetUsKnow, @NonNull ConstraintLayout clCart,
      @NonNull MaterialCardView clFilterAndSorting, @NonNull ConstraintLayout cvSearch,
      @NonNull AppCompatEditText etStoreSearch, @NonNull FrameLayout flStoreSearch,
      @NonNull Guideline glH5, @NonNull Guideline glv5, @NonNull AppCompatImageView imgReferBanner,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout lnrReferText, @NonNull LottieAnimationView lottieSearch,
      @NonNull ProgressBar progressBottom, @NonNull LinearLayout relReferShop,
      @NonNull RecyclerView rvStoreSearch, @NonNull TextView tvCartCount,
      @NonNull AppCompatTextView tvFilterAndSort, @NonNull AppCompatTextView tvResultCount,
      @NonNull AppCompatTextView txtNoResult) {
    this.rootView = rootView;
    this.btnLetUsKnow = btnLetUsKnow;
    this.clCart = clCart;
    this.clFilterAndSorting = clFilterAndSorting;
    this.cvSearch = cvSearch;
    this.etStoreSearch = etStoreSearch;
    this.flStoreSearch = flStoreSearch;
    this.glH5 = glH5;
    this.glv5 = glv5;
    this.imgReferBanner = imgReferBanner;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivImg = ivImg;
    this.ivSearch = ivSearch;
    this.lnrReferText = lnrReferText;
    this.lottieSearch = lottieSearch;
    this.progressBottom = progressBottom;
    this.relReferShop = relReferShop;
    this.rvStoreSearch = rvStoreSearch;
    this.tvCartCount = tvCartCount;
    this.tvFilterAndSort = tvFilterAndSort;
    this.tvResultCount = tvResultCount;
    this.txtNoResult = txtNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attach left false, inflate returns the
    // layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(LayoutIds.fragment_store_search, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all of its descendants, including rootView itself. The first
   * id not found ends the search; later ids are never checked.
   */
  @NonNull
  public static FragmentStoreSearchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id set to the lookup that failed. For example, a layout
    // lacking ivClear passes the first ten lookups, breaks with id equal to ViewIds.ivClear, and
    // the throw names that resource.
    missingId: {
      id = ViewIds.btnLetUsKnow;
      MaterialButton btnLetUsKnow = rootView.findViewById(id);
      if (btnLetUsKnow == null) {
        break missingId;
      }

      id = ViewIds.clCart;
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = ViewIds.clFilterAndSorting;
      MaterialCardView clFilterAndSorting = rootView.findViewById(id);
      if (clFilterAndSorting == null) {
        break missingId;
      }

      id = ViewIds.cvSearch;
      ConstraintLayout cvSearch = rootView.findViewById(id);
      if (cvSearch == null) {
        break missingId;
      }

      id = ViewIds.etStoreSearch;
      // The field is typed as the AppCompat edit text, so a plain EditText placed under this id
      // would be cast to the wrong type.
      AppCompatEditText etStoreSearch = rootView.findViewById(id);
      if (etStoreSearch == null) {
        break missingId;
      }

      id = ViewIds.flStoreSearch;
      FrameLayout flStoreSearch = rootView.findViewById(id);
      if (flStoreSearch == null) {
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

      id = ViewIds.imgReferBanner;
      AppCompatImageView imgReferBanner = rootView.findViewById(id);
      if (imgReferBanner == null) {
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

      id = ViewIds.lnrReferText;
      LinearLayout lnrReferText = rootView.findViewById(id);
      if (lnrReferText == null) {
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

      id = ViewIds.relReferShop;
      LinearLayout relReferShop = rootView.findViewById(id);
      if (relReferShop == null) {
        break missingId;
      }

      id = ViewIds.rvStoreSearch;
      RecyclerView rvStoreSearch = rootView.findViewById(id);
      if (rvStoreSearch == null) {
        break missingId;
      }

      id = ViewIds.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = ViewIds.tvFilterAndSort;
      AppCompatTextView tvFilterAndSort = rootView.findViewById(id);
      if (tvFilterAndSort == null) {
        break missingId;
      }

      id = ViewIds.tvResultCount;
      AppCompatTextView tvResultCount = rootView.findViewById(id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = ViewIds.txtNoResult;
      AppCompatTextView txtNoResult = rootView.findViewById(id);
      if (txtNoResult == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout. Any other root type passes every
      // lookup and then fails here with ClassCastException.
      return new FragmentStoreSearchBinding((ConstraintLayout) rootView, btnLetUsKnow, clCart,
          clFilterAndSorting, cvSearch, etStoreSearch, flStoreSearch, glH5, glv5, imgReferBanner,
          ivBack, ivClear, ivImg, ivSearch, lnrReferText, lottieSearch, progressBottom,
          relReferShop, rvStoreSearch, tvCartCount, tvFilterAndSort, tvResultCount, txtNoResult);
    }
    // Converts the id held when the block was left into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break. The exception type is NullPointerException even though no
    // null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted at a ConstraintLayout that holds twenty-one child views: containers, three
 * image views, a progress bar, a spinner, the tvMinusProduct and tvPlusProduct image views, and
 * several text views. inflate builds the layout from its resource and passes the root to bind.
 * bind looks up every child in a fixed order and either returns a binding whose fields are all set
 * or throws, naming the first view that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ItemElasticSearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAdd is declared as a text view, not a Button, so clicks are handled through the ordinary
   * View listener.
   */
  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final ConstraintLayout clControls;

  @NonNull
  public final ConstraintLayout conAdd;

  @NonNull
  public final ConstraintLayout conEnd;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ConstraintLayout conVariant;

  @NonNull
  public final ConstraintLayout cvParent;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatImageView ivShareIcon;

  @NonNull
  public final AppCompatImageView ivShareTag;

  @NonNull
  public final ProgressBar pbInProgress;

  @NonNull
  public final AppCompatSpinner spinnerUnit;

  /**
   * Declared and cast as an AppCompatImageView although its name starts with tv, and tvPlusProduct
   * is the same, so set image content on both rather than text.
   */
  @NonNull
  public final AppCompatImageView tvMinusProduct;

  @NonNull
  public final AppCompatImageView tvPlusProduct;

  @NonNull
  public final AppCompatTextView tvProductMrp;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductSp;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView txtKg;

  @NonNull
  public final AppCompatTextView txtShopName;

  /**
   * Private so instances come only from bind, which passes only views it has already found.
   */
  private ItemElasticSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdd, @NonNull ConstraintLayout clControls,
      @NonNull ConstraintLayout conAdd, @NonNull ConstraintLayout conEnd,
      @NonNull ConstraintLayout conTop, @NonNull ConstraintLayout conVariant,
      @NonNull ConstraintLayout cvParent, @NonNull AppCompatImageView ivProductImage,
      @NonNull AppCompatImageView ivShareIcon, @NonNull AppCompatImageView ivShareTag,
      @NonNull ProgressBar pbInProgress, @NonNull AppCompatSpinner spinnerUnit,
      @NonNull AppCompatImageView tvMinusProduct, @NonNull AppCompatImageView tvPlusProduct,
      @NonNull AppCompatTextView tvProductMrp, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvProductSp, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView txtKg,
      @NonNull AppCompatTextView txtShopName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clControls = clControls;
    this.conAdd = conAdd;
    this.conEnd = conEnd;
    this.conTop = conTop;
    this.conVariant = conVariant;
    this.cvParent = cvParent;
    this.ivProductImage = ivProductImage;
    this.ivShareIcon = ivShareIcon;
    this.ivShareTag = ivShareTag;
    this.pbInProgress = pbInProgress;
    this.spinnerUnit = spinnerUnit;
    this.tvMinusProduct = tvMinusProduct;
    this.tvPlusProduct = tvPlusProduct;
    this.tvProductMrp = tvProductMrp;
    this.tvProductName = tvProductName;
    this.tvProductSp = tvProductSp;
    this.tvQuantity = tvQuantity;
    this.tvTag = tvTag;
    this.txtKg = txtKg;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because a true value calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemElasticSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater then returns the layout's
    // own root rather than parent, and bind needs that root; parent still supplies the layout
    // params.
    View root = inflater.inflate(LayoutIds.item_elastic_search_product, parent, false);
    if (attachToParent) {
      // Adds the layout to parent by hand after inflating, which has the same effect as attaching
      // but leaves root pointing at the layout itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses View.findViewById, which searches rootView and its descendants and returns
   * the first match, so an ID reused deeper in the tree binds to whichever match is found first.
   */
  @NonNull
  public static ItemElasticSearchProductBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still holds the ID that was
    // not found; for example, if conEnd is absent, the three earlier lookups succeed and the
    // exception names conEnd.
    int id;
    // Labeled block: a missing view breaks out to the throw below, while a complete set returns
    // from inside, so control reaches the throw only on failure.
    missingId: {
      id = ViewIds.btnAdd;
      // The casts are not checked against the layout; a view with the right ID but a different
      // class throws ClassCastException here instead of being skipped.
      AppCompatTextView btnAdd = (AppCompatTextView) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ViewIds.clControls;
      ConstraintLayout clControls = (ConstraintLayout) rootView.findViewById(id);
      if (clControls == null) {
        break missingId;
      }

      id = ViewIds.conAdd;
      ConstraintLayout conAdd = (ConstraintLayout) rootView.findViewById(id);
      if (conAdd == null) {
        break missingId;
      }

      id = ViewIds.conEnd;
      ConstraintLayout conEnd = (ConstraintLayout) rootView.findViewById(id);
      if (conEnd == null) {
        break missingId;
      }

      id = ViewIds.conTop;
      ConstraintLayout conTop = (ConstraintLayout) rootView.findViewById(id);
      if (conTop == null) {
        break missingId;
      }

      id = ViewIds.conVariant;
      ConstraintLayout conVariant = (ConstraintLayout) rootView.findViewById(id);
      if (conVariant == null) {
        break missingId;
      }

      id = ViewIds.cvParent;
      ConstraintLayout cvParent = (ConstraintLayout) rootView.findViewById(id);
      if (cvParent == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView ivProductImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = ViewIds.ivShareIcon;
      AppCompatImageView ivShareIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = ViewIds.ivShareTag;
      AppCompatImageView ivShareTag = (AppCompatImageView) rootView.findViewById(id);
      if (ivShareTag == null) {
        break missingId;
      }

      id = ViewIds.pbInProgress;
      ProgressBar pbInProgress = (ProgressBar) rootView.findViewById(id);
      if (pbInProgress == null) {
        break missingId;
      }

      id = ViewIds.spinnerUnit;
      AppCompatSpinner spinnerUnit = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerUnit == null) {
        break missingId;
      }

      id = ViewIds.tvMinusProduct;
      AppCompatImageView tvMinusProduct = (AppCompatImageView) rootView.findViewById(id);
      if (tvMinusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvPlusProduct;
      AppCompatImageView tvPlusProduct = (AppCompatImageView) rootView.findViewById(id);
      if (tvPlusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvProductMrp;
      AppCompatTextView tvProductMrp = (AppCompatTextView) rootView.findViewById(id);
      if (tvProductMrp == null) {
        break missingId;
      }

      id = ViewIds.tvProductName;
      AppCompatTextView tvProductName = (AppCompatTextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ViewIds.tvProductSp;
      AppCompatTextView tvProductSp = (AppCompatTextView) rootView.findViewById(id);
      if (tvProductSp == null) {
        break missingId;
      }

      id = ViewIds.tvQuantity;
      AppCompatTextView tvQuantity = (AppCompatTextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = ViewIds.tvTag;
      AppCompatTextView tvTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.txtKg;
      AppCompatTextView txtKg = (AppCompatTextView) rootView.findViewById(id);
      if (txtKg == null) {
        break missingId;
      }

      id = ViewIds.txtShopName;
      AppCompatTextView txtShopName = (AppCompatTextView) rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all twenty-one children were found.
      return new ItemElasticSearchProductBinding((ConstraintLayout) rootView, btnAdd, clControls,
          conAdd, conEnd, conTop, conVariant, cvParent, ivProductImage, ivShareIcon, ivShareTag,
          pbInProgress, spinnerUnit, tvMinusProduct, tvPlusProduct, tvProductMrp, tvProductName,
          tvProductSp, tvQuantity, tvTag, txtKg, txtShopName);
    }
    // getResourceName maps the integer ID back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, not IllegalStateException, so code that catches
    // this failure must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

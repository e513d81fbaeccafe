/*
 * Gathers twenty-five typed child views of a tree rooted in a ConstraintLayout into final public
 * fields. The class offers only bind, so the caller must inflate the layout elsewhere and pass its
 * root in. bind resolves each view by id in the order the fields are declared. It stops at the
 * first view that cannot be found and throws with that id's resource name, so no binding is ever
 * created with a partial set of views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class ProductCounterItemBinding implements ViewBinding {
  /**
   * This is the view given to bind, kept unchanged and returned by getRoot; every child field
   * comes from findViewById on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAdd;

  @NonNull
  public final ConstraintLayout conEnd;

  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ConstraintLayout conVariant;

  @NonNull
  public final ConstraintLayout cvTop;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatImageView ivCounter;

  @NonNull
  public final AppCompatImageView ivShareIcon;

  @NonNull
  public final AppCompatImageView ivShareTag;

  /**
   * It is stored as a ConstraintLayout, so the view under this id must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llcontrols;

  @NonNull
  public final ProgressBar pbInProgress;

  /**
   * It is looked up as a Spinner, so any Spinner subclass under this id also binds.
   */
  @NonNull
  public final Spinner spnKg;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCounter;

  /**
   * It is held as an image view, unlike the text views that share its prefix. bind casts the found
   * view to AppCompatImageView, so the layout must supply an image view here; the same holds for
   * tvPlusProduct.
   */
  @NonNull
  public final AppCompatImageView tvMinusProduct;

  @NonNull
  public final AppCompatImageView tvPlusProduct;

  @NonNull
  public final AppCompatTextView tvProductCount;

  @NonNull
  public final AppCompatTextView txtActualAmt;

  @NonNull
  public final AppCompatTextView txtFreeSample;

  @NonNull
  public final AppCompatTextView txtKg;

  @NonNull
  public final AppCompatTextView txtOfferSaveAmount;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final AppCompatTextView txtSellingAmt;

  @NonNull
  public final AppCompatTextView txtShopName;

  /**
   * The constructor is private and reached only through bind, which passes views already checked
   * to be non-null. That keeps the NonNull annotations on the fields true.
   */
  private ProductCounterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAdd, @NonNull ConstraintLayout conEnd,
      @NonNull ConstraintLayout conParent, @NonNull ConstraintLayout conTop,
      @NonNull ConstraintLayout conVariant, @NonNull ConstraintLayout cvTop,
      @NonNull AppCompatImageView imgProduct, @NonNull AppCompatImageView ivCounter,
      @NonNull AppCompatImageView ivShareIcon, @NonNull AppCompatImageView ivShareTag,
      @NonNull ConstraintLayout llcontrols, @NonNull ProgressBar pbInProgress,
      @NonNull Spinner spnKg, @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvCounter,
      @NonNull AppCompatImageView tvMinusProduct, @NonNull AppCompatImageView tvPlusProduct,
      @NonNull AppCompatTextView tvProductCount, @NonNull AppCompatTextView txtActualAmt,
      @NonNull AppCompatTextView txtFreeSample, @NonNull AppCompatTextView txtKg,
      @NonNull AppCompatTextView txtOfferSaveAmount, @NonNull AppCompatTextView txtProductName,
      @NonNull AppCompatTextView txtSellingAmt, @NonNull AppCompatTextView txtShopName) {
    this.rootView = rootView;
    this.conAdd = conAdd;
    this.conEnd = conEnd;
    this.conParent = conParent;
    this.conTop = conTop;
    this.conVariant = conVariant;
    this.cvTop = cvTop;
    this.imgProduct = imgProduct;
    this.ivCounter = ivCounter;
    this.ivShareIcon = ivShareIcon;
    this.ivShareTag = ivShareTag;
    this.llcontrols = llcontrols;
    this.pbInProgress = pbInProgress;
    this.spnKg = spnKg;
    this.tvAdd = tvAdd;
    this.tvCounter = tvCounter;
    this.tvMinusProduct = tvMinusProduct;
    this.tvPlusProduct = tvPlusProduct;
    this.tvProductCount = tvProductCount;
    this.txtActualAmt = txtActualAmt;
    this.txtFreeSample = txtFreeSample;
    this.txtKg = txtKg;
    this.txtOfferSaveAmount = txtOfferSaveAmount;
    this.txtProductName = txtProductName;
    this.txtSellingAmt = txtSellingAmt;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  /**
   * Works on any view whose subtree contains all twenty-five ids. findViewById also checks the
   * root itself, so a root carrying one of these ids would be matched for it.
   */
  @NonNull
  public static ProductCounterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves id pointing at the failed
      // lookup. For example, if conTop and txtKg were both absent, conAdd through conParent
      // succeed, the fourth lookup breaks, and the message names conTop.
      id = ViewIds.conAdd;
      ConstraintLayout conAdd = rootView.findViewById(id);
      if (conAdd == null) {
        break missingId;
      }

      id = ViewIds.conEnd;
      ConstraintLayout conEnd = rootView.findViewById(id);
      if (conEnd == null) {
        break missingId;
      }

      id = ViewIds.conParent;
      ConstraintLayout conParent = rootView.findViewById(id);
      if (conParent == null) {
        break missingId;
      }

      id = ViewIds.conTop;
      ConstraintLayout conTop = rootView.findViewById(id);
      if (conTop == null) {
        break missingId;
      }

      id = ViewIds.conVariant;
      ConstraintLayout conVariant = rootView.findViewById(id);
      if (conVariant == null) {
        break missingId;
      }

      id = ViewIds.cvTop;
      ConstraintLayout cvTop = rootView.findViewById(id);
      if (cvTop == null) {
        break missingId;
      }

      id = ViewIds.imgProduct;
      AppCompatImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = ViewIds.ivCounter;
      AppCompatImageView ivCounter = rootView.findViewById(id);
      if (ivCounter == null) {
        break missingId;
      }

      id = ViewIds.ivShareIcon;
      AppCompatImageView ivShareIcon = rootView.findViewById(id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = ViewIds.ivShareTag;
      AppCompatImageView ivShareTag = rootView.findViewById(id);
      if (ivShareTag == null) {
        break missingId;
      }

      id = ViewIds.llcontrols;
      ConstraintLayout llcontrols = rootView.findViewById(id);
      if (llcontrols == null) {
        break missingId;
      }

      id = ViewIds.pbInProgress;
      // Assigning to a specific type casts the generic findViewById result. A view of the wrong
      // class under this id therefore throws ClassCastException rather than breaking out of the
      // block.
      ProgressBar pbInProgress = rootView.findViewById(id);
      if (pbInProgress == null) {
        break missingId;
      }

      id = ViewIds.spnKg;
      Spinner spnKg = rootView.findViewById(id);
      if (spnKg == null) {
        break missingId;
      }

      id = ViewIds.tvAdd;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tvCounter;
      AppCompatTextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = ViewIds.tvMinusProduct;
      AppCompatImageView tvMinusProduct = rootView.findViewById(id);
      if (tvMinusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvPlusProduct;
      AppCompatImageView tvPlusProduct = rootView.findViewById(id);
      if (tvPlusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvProductCount;
      AppCompatTextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = ViewIds.txtActualAmt;
      AppCompatTextView txtActualAmt = rootView.findViewById(id);
      if (txtActualAmt == null) {
        break missingId;
      }

      id = ViewIds.txtFreeSample;
      AppCompatTextView txtFreeSample = rootView.findViewById(id);
      if (txtFreeSample == null) {
        break missingId;
      }

      id = ViewIds.txtKg;
      AppCompatTextView txtKg = rootView.findViewById(id);
      if (txtKg == null) {
        break missingId;
      }

      id = ViewIds.txtOfferSaveAmount;
      AppCompatTextView txtOfferSaveAmount = rootView.findViewById(id);
      if (txtOfferSaveAmount == null) {
        break missingId;
      }

      id = ViewIds.txtProductName;
      AppCompatTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = ViewIds.txtSellingAmt;
      AppCompatTextView txtSellingAmt = rootView.findViewById(id);
      if (txtSellingAmt == null) {
        break missingId;
      }

      id = ViewIds.txtShopName;
      AppCompatTextView txtShopName = rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      // This is reached only after all twenty-five lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new ProductCounterItemBinding((ConstraintLayout) rootView, conAdd, conEnd, conParent,
          conTop, conVariant, cvTop, imgProduct, ivCounter, ivShareIcon, ivShareTag, llcontrols,
          pbInProgress, spnKg, tvAdd, tvCounter, tvMinusProduct, tvPlusProduct, tvProductCount,
          txtActualAmt, txtFreeSample, txtKg, txtOfferSaveAmount, txtProductName, txtSellingAmt,
          txtShopName);
    }
    // This is reached only through a break, so id is always the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning null, which
    // keeps the NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the twenty views of a product card whose root is a ConstraintLayout:
 * nested layouts, product and control images, a progress bar, a weight spinner and several text
 * views. The constructor is private, so a binding is built only through bind on a view that is
 * already inflated. bind looks up each id in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming it, so a returned binding never holds a null child
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class ProductItemBinding implements ViewBinding {
  /**
   * The view passed to bind, kept for getRoot; it is not found by id.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout addLayout;

  public final ConstraintLayout endLayout;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout variantLayout;

  public final ConstraintLayout cardTop;

  public final AppCompatImageView productImage;

  public final AppCompatImageView counterIcon;

  public final AppCompatImageView editImage;

  public final ConstraintLayout controlsLayout;

  public final ProgressBar progressBar;

  public final Spinner kgSpinner;

  public final AppCompatTextView addText;

  public final AppCompatTextView counterText;

  /**
   * Bound from the tvMinusProduct and tvPlusProduct ids but typed as image views, so a layout that
   * puts text views under those ids fails the cast in bind.
   */
  public final AppCompatImageView minusButton;

  public final AppCompatImageView plusButton;

  public final AppCompatTextView productCountText;

  public final AppCompatTextView kgText;

  public final AppCompatTextView offerSaveText;

  public final AppCompatTextView productNameText;

  public final AppCompatTextView shopNameText;

  /**
   * Stores references only; bind, the sole caller, has already checked every argument for null.
   */
  private ProductItemBinding(ConstraintLayout rootView, ConstraintLayout addLayout,
      ConstraintLayout endLayout, ConstraintLayout topLayout, ConstraintLayout variantLayout,
      ConstraintLayout cardTop, AppCompatImageView productImage, AppCompatImageView counterIcon,
      AppCompatImageView editImage, ConstraintLayout controlsLayout, ProgressBar progressBar,
      Spinner kgSpinner, AppCompatTextView addText, AppCompatTextView counterText,
      AppCompatImageView minusButton, AppCompatImageView plusButton,
      AppCompatTextView productCountText, AppCompatTextView kgText,
      AppCompatTextView offerSaveText, AppCompatTextView productNameText,
      AppCompatTextView shopNameText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.endLayout = endLayout;
    this.topLayout = topLayout;
    this.variantLayout = variantLayout;
    this.cardTop = cardTop;
    this.productImage = productImage;
    this.counterIcon = counterIcon;
    this.editImage = editImage;
    this.controlsLayout = controlsLayout;
    this.progressBar = progressBar;
    this.kgSpinner = kgSpinner;
    this.addText = addText;
    this.counterText = counterText;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productCountText = productCountText;
    this.kgText = kgText;
    this.offerSaveText = offerSaveText;
    this.productNameText = productNameText;
    this.shopNameText = shopNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * view must be the inflated product card itself, since it is cast to ConstraintLayout once all
   * lookups succeed.
   */
  public static ProductItemBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId:
    {
      // Lookups run in the order the fields are declared, so when several ids are missing the
      // message names the earliest one in this sequence.
      id = ViewIds.conAdd;
      // findViewById is generic and the result is cast to the variable's type here, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout addLayout = view.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = ViewIds.conEnd;
      ConstraintLayout endLayout = view.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = ViewIds.conTop;
      ConstraintLayout topLayout = view.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.conVariant;
      ConstraintLayout variantLayout = view.findViewById(id);
      if (variantLayout == null) {
        break missingId;
      }

      id = ViewIds.cvTop;
      ConstraintLayout cardTop = view.findViewById(id);
      if (cardTop == null) {
        break missingId;
      }

      id = ViewIds.imgProduct;
      AppCompatImageView productImage = view.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.ivCounter;
      AppCompatImageView counterIcon = view.findViewById(id);
      if (counterIcon == null) {
        break missingId;
      }

      id = ViewIds.ivEditImage;
      AppCompatImageView editImage = view.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      // The llcontrols id is resolved as a ConstraintLayout here, as it is in ProductOfferBinding;
      // the two bindings share this id and most of the others.
      id = ViewIds.llcontrols;
      ConstraintLayout controlsLayout = view.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.pbInProgress;
      ProgressBar progressBar = view.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.spnKg;
      Spinner kgSpinner = view.findViewById(id);
      if (kgSpinner == null) {
        break missingId;
      }

      id = ViewIds.tvAdd;
      AppCompatTextView addText = view.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = ViewIds.tvCounter;
      AppCompatTextView counterText = view.findViewById(id);
      if (counterText == null) {
        break missingId;
      }

      // A null from this or any later lookup leaves id set to the id just tried, and that is the
      // id the error message reports.
      id = ViewIds.tvMinusProduct;
      AppCompatImageView minusButton = view.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = ViewIds.tvPlusProduct;
      AppCompatImageView plusButton = view.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = ViewIds.tvProductCount;
      AppCompatTextView productCountText = view.findViewById(id);
      if (productCountText == null) {
        break missingId;
      }

      id = ViewIds.txtKg;
      AppCompatTextView kgText = view.findViewById(id);
      if (kgText == null) {
        break missingId;
      }

      // This binding looks up txtOfferSaveAmount, whereas ProductOfferBinding uses
      // tvOfferSaveAmount for its saving text.
      id = ViewIds.txtOfferSaveAmount;
      AppCompatTextView offerSaveText = view.findViewById(id);
      if (offerSaveText == null) {
        break missingId;
      }

      id = ViewIds.txtProductName;
      AppCompatTextView productNameText = view.findViewById(id);
      if (productNameText == null) {
        break missingId;
      }

      id = ViewIds.txtShopName;
      AppCompatTextView shopNameText = view.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type only shows up after all twenty children have
      // been found.
      return new ProductItemBinding((ConstraintLayout) view, addLayout, endLayout, topLayout, variantLayout, cardTop, productImage, counterIcon, editImage, controlsLayout, progressBar, kgSpinner, addText, counterText, minusButton, plusButton, productCountText, kgText, offerSaveText, productNameText, shopNameText);
    }
    // Reached only through a break; it resolves the failing id to its resource name, and that call
    // itself throws Resources.NotFoundException for an unknown id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

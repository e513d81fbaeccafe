/*
 * Holds typed references to the twenty-one views of a product-offer card whose root is a
 * ConstraintLayout, among them two product images, share icon and tag images, amount texts, a
 * progress bar and a weight spinner. Instances come only from bind, called on a view that is
 * already inflated. It resolves each id in a fixed order and returns a fully populated binding, or
 * throws a NullPointerException naming the first id that is absent. Many ids match those used by
 * ProductItemBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class ProductOfferBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout addLayout;

  public final ConstraintLayout endLayout;

  /**
   * Unlike the other container fields this one is a LinearLayoutCompat, so the layout must use
   * that class or a subclass under conImgTop.
   */
  public final LinearLayoutCompat imgTopLayout;

  public final ConstraintLayout spinnerLayout;

  public final AppCompatImageView productImage;

  public final AppCompatImageView productImage2;

  public final AppCompatImageView shareIcon;

  public final AppCompatImageView shareTag;

  public final ConstraintLayout controlsLayout;

  public final ProgressBar progressBar;

  public final Spinner kgSpinner;

  public final AppCompatTextView addText;

  public final AppCompatImageView minusButton;

  public final AppCompatTextView offerSaveText;

  public final AppCompatImageView plusButton;

  public final AppCompatTextView productCountText;

  public final AppCompatTextView actualAmtText;

  public final AppCompatTextView kgText;

  public final AppCompatTextView productNameText;

  public final AppCompatTextView sellingAmtText;

  public final AppCompatTextView shopNameText;

  /**
   * Plain field assignment; bind, the only caller, has already rejected any null child.
   */
  private ProductOfferBinding(ConstraintLayout rootView, ConstraintLayout addLayout,
      ConstraintLayout endLayout, LinearLayoutCompat imgTopLayout, ConstraintLayout spinnerLayout,
      AppCompatImageView productImage, AppCompatImageView productImage2,
      AppCompatImageView shareIcon, AppCompatImageView shareTag, ConstraintLayout controlsLayout,
      ProgressBar progressBar, Spinner kgSpinner, AppCompatTextView addText,
      AppCompatImageView minusButton, AppCompatTextView offerSaveText,
      AppCompatImageView plusButton, AppCompatTextView productCountText,
      AppCompatTextView actualAmtText, AppCompatTextView kgText,
      AppCompatTextView productNameText, AppCompatTextView sellingAmtText,
      AppCompatTextView shopNameText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.endLayout = endLayout;
    this.imgTopLayout = imgTopLayout;
    this.spinnerLayout = spinnerLayout;
    this.productImage = productImage;
    this.productImage2 = productImage2;
    this.shareIcon = shareIcon;
    this.shareTag = shareTag;
    this.controlsLayout = controlsLayout;
    this.progressBar = progressBar;
    this.kgSpinner = kgSpinner;
    this.addText = addText;
    this.minusButton = minusButton;
    this.offerSaveText = offerSaveText;
    this.plusButton = plusButton;
    this.productCountText = productCountText;
    this.actualAmtText = actualAmtText;
    this.kgText = kgText;
    this.productNameText = productNameText;
    this.sellingAmtText = sellingAmtText;
    this.shopNameText = shopNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * view must be the card's root ConstraintLayout; passing a child view fails with a missing-id
   * error for ids outside it, and passing another layout type fails with ClassCastException.
   */
  public static ProductOfferBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    // The labeled block turns each failed lookup into one jump to the shared error path, so the
    // twenty-one checks need no nested conditions.
    missingId:
    {
      id = ViewIds.conAdd;
      ConstraintLayout addLayout = view.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = ViewIds.conEnd;
      ConstraintLayout endLayout = view.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens at this generic findViewById call, so a different
      // container class under this id throws ClassCastException, not the missing-view error.
      id = ViewIds.conImgTop;
      LinearLayoutCompat imgTopLayout = view.findViewById(id);
      if (imgTopLayout == null) {
        break missingId;
      }

      id = ViewIds.conSpinner;
      ConstraintLayout spinnerLayout = view.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = ViewIds.imgProduct;
      AppCompatImageView productImage = view.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      // Both product images are required, so a layout with only imgProduct fails here and the
      // message names imgProduct2.
      id = ViewIds.imgProduct2;
      AppCompatImageView productImage2 = view.findViewById(id);
      if (productImage2 == null) {
        break missingId;
      }

      id = ViewIds.ivShareIcon;
      AppCompatImageView shareIcon = view.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = ViewIds.ivShareTag;
      AppCompatImageView shareTag = view.findViewById(id);
      if (shareTag == null) {
        break missingId;
      }

      id = ViewIds.llcontrols;
      ConstraintLayout controlsLayout = view.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      // The progress bar and spinner are required like every other child, and none of the fields
      // may be null in a returned binding.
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

      id = ViewIds.tvMinusProduct;
      AppCompatImageView minusButton = view.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      // This binding uses tvOfferSaveAmount where ProductItemBinding uses txtOfferSaveAmount, so a
      // layout bound by both classes would need both ids.
      id = ViewIds.tvOfferSaveAmount;
      AppCompatTextView offerSaveText = view.findViewById(id);
      if (offerSaveText == null) {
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

      // Both the actual and the selling amount texts are required; if txtActualAmt and
      // txtSellingAmt are both missing, only txtActualAmt is reported because it is checked first.
      id = ViewIds.txtActualAmt;
      AppCompatTextView actualAmtText = view.findViewById(id);
      if (actualAmtText == null) {
        break missingId;
      }

      id = ViewIds.txtKg;
      AppCompatTextView kgText = view.findViewById(id);
      if (kgText == null) {
        break missingId;
      }

      id = ViewIds.txtProductName;
      AppCompatTextView productNameText = view.findViewById(id);
      if (productNameText == null) {
        break missingId;
      }

      id = ViewIds.txtSellingAmt;
      AppCompatTextView sellingAmtText = view.findViewById(id);
      if (sellingAmtText == null) {
        break missingId;
      }

      id = ViewIds.txtShopName;
      AppCompatTextView shopNameText = view.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new ProductOfferBinding((ConstraintLayout) view, addLayout, endLayout, imgTopLayout, spinnerLayout, productImage, productImage2, shareIcon, shareTag, controlsLayout, progressBar, kgSpinner, addText, minusButton, offerSaveText, plusButton, productCountText, actualAmtText, kgText, productNameText, sellingAmtText, shopNameText);
    }
    // id still holds the value set just before the failed lookup, for example txtShopName if only
    // the last check failed, and getResourceName maps it to the package-qualified name used in the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

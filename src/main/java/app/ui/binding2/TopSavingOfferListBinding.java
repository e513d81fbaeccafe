/*
 * Inflates or wraps a product row layout and exposes fourteen child views: a controls container, a
 * guideline, the product image, a progress bar, nine text views and one plain View. inflate
 * creates the row against the parent, attaches it only on request, and hands it to bind. bind
 * looks up each id in field order and constructs the object only when all fourteen exist;
 * otherwise it throws with the resource name of the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class TopSavingOfferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControls;

  /**
   * Looked up under ViewIds.glv75, not an id matching the field name, so the two must change
   * together.
   */
  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvMinusProduct;

  /**
   * Unlike the other text fields, this one is a MaterialTextView, so the layout must declare
   * tvPlusProduct with that class or a subclass. findViewById's result is cast at the assignment,
   * and a plain AppCompatTextView there throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvPlusProduct;

  @NonNull
  public final AppCompatTextView tvProductMrp;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductSp;

  @NonNull
  public final AppCompatTextView tvProductVariant;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final View vFirst;

  /**
   * Private and fed only by bind, so every public field is non-null once an instance exists.
   */
  private TopSavingOfferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControls, @NonNull Guideline guideline75,
      @NonNull AppCompatImageView ivProductImage, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvMinusProduct,
      @NonNull MaterialTextView tvPlusProduct, @NonNull AppCompatTextView tvProductMrp,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProductSp,
      @NonNull AppCompatTextView tvProductVariant, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvTag, @NonNull View vFirst) {
    this.rootView = rootView;
    this.clControls = clControls;
    this.guideline75 = guideline75;
    this.ivProductImage = ivProductImage;
    this.progressBar = progressBar;
    this.tvAdd = tvAdd;
    this.tvMinusProduct = tvMinusProduct;
    this.tvPlusProduct = tvPlusProduct;
    this.tvProductMrp = tvProductMrp;
    this.tvProductName = tvProductName;
    this.tvProductSp = tvProductSp;
    this.tvProductVariant = tvProductVariant;
    this.tvQuantity = tvQuantity;
    this.tvTag = tvTag;
    this.vFirst = vFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the row is returned detached but already carries layout params
   * generated by parent, so it can be added to that parent later.
   */
  @NonNull
  public static TopSavingOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_top_saving_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block, leaving id set to that lookup's id.
   * Example: if the layout lacks both tvProductSp and tvTag, the block exits at the tenth lookup,
   * tvProductSp, and tvTag is never searched, so only tvProductSp appears in the message.
   */
  @NonNull
  public static TopSavingOfferListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.clControls;
      ConstraintLayout clControls = rootView.findViewById(id);
      if (clControls == null) {
        break missingId;
      }

      id = ViewIds.glv75;
      Guideline guideline75 = rootView.findViewById(id);
      if (guideline75 == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvAdd;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tvMinusProduct;
      AppCompatTextView tvMinusProduct = rootView.findViewById(id);
      if (tvMinusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvPlusProduct;
      MaterialTextView tvPlusProduct = rootView.findViewById(id);
      if (tvPlusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvProductMrp;
      AppCompatTextView tvProductMrp = rootView.findViewById(id);
      if (tvProductMrp == null) {
        break missingId;
      }

      id = ViewIds.tvProductName;
      AppCompatTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ViewIds.tvProductSp;
      AppCompatTextView tvProductSp = rootView.findViewById(id);
      if (tvProductSp == null) {
        break missingId;
      }

      id = ViewIds.tvProductVariant;
      AppCompatTextView tvProductVariant = rootView.findViewById(id);
      if (tvProductVariant == null) {
        break missingId;
      }

      id = ViewIds.tvQuantity;
      AppCompatTextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = ViewIds.tvTag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.vFirst;
      View vFirst = rootView.findViewById(id);
      if (vFirst == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException and not with the missing-view message.
      return new TopSavingOfferListBinding((ConstraintLayout) rootView, clControls, guideline75,
          ivProductImage, progressBar, tvAdd, tvMinusProduct, tvPlusProduct, tvProductMrp,
          tvProductName, tvProductSp, tvProductVariant, tvQuantity, tvTag, vFirst);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

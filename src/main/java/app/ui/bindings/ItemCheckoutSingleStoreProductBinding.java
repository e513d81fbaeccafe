/*
 * Binds a single product row in the checkout list. inflate builds the view tree from
 * LayoutIds.item_checkout_single_store_product_binding and passes its root to bind, which finds
 * six child views by their ViewIds constants. If any of them is absent, bind throws a
 * NullPointerException naming the missing resource ID instead of returning a binding.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ItemCheckoutSingleStoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final RelativeLayout prescriptionRequiredLayout;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView productPriceText;

  @NonNull
  public final AppCompatTextView productUnitText;

  /**
   * This constructor is private and only stores references; bind is the only caller, after all its
   * null checks have passed.
   */
  private ItemCheckoutSingleStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView productImage,
      @NonNull RelativeLayout prescriptionRequiredLayout,
      @NonNull AppCompatTextView productNameText, @NonNull AppCompatTextView productPriceText,
      @NonNull AppCompatTextView productUnitText) {
    this.rootView = rootView;
    this.divider = divider;
    this.productImage = productImage;
    this.prescriptionRequiredLayout = prescriptionRequiredLayout;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.productUnitText = productUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSingleStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent's LayoutParams for the
    // root while returning the root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_checkout_single_store_product_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSingleStoreProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.relIsPrescriptionRequired;
      RelativeLayout prescriptionRequiredLayout = rootView.findViewById(id);
      if (prescriptionRequiredLayout == null) {
        break missingId;
      }

      id = ViewIds.tvProductName;
      AppCompatTextView productNameText = rootView.findViewById(id);
      if (productNameText == null) {
        break missingId;
      }

      id = ViewIds.tvProductPrice;
      AppCompatTextView productPriceText = rootView.findViewById(id);
      if (productPriceText == null) {
        break missingId;
      }

      id = ViewIds.tvProductUnit;
      AppCompatTextView productUnitText = rootView.findViewById(id);
      if (productUnitText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass, or the cast throws ClassCastException.
      // The arguments must follow the constructor's order, since several share the
      // AppCompatTextView type.
      return new ItemCheckoutSingleStoreProductBinding((ConstraintLayout) rootView, divider,
          productImage, prescriptionRequiredLayout, productNameText, productPriceText,
          productUnitText);
    }
    // If, say, tvProductUnit is absent, this produces a message ending in that ID's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

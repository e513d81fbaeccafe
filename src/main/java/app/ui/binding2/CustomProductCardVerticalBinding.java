/*
 * Wraps the vertical product card layout, a ConstraintLayout root that contains one included card.
 * bind finds that card by id and wraps it with ProductItemBinding.bind, exposed as productCard. If
 * the card is absent, bind throws with its resource name. inflate inflates detached, attaches to
 * parent on request, then defers to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CustomProductCardVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductItemBinding productCard;

  private CustomProductCardVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductItemBinding productCard) {
    this.rootView = rootView;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProductCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which bind needs.
    View root = inflater.inflate(LayoutIds.parent_custom_product_card_vertical, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProductCardVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path below. id is set
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = ViewIds.layoutProductCard;
      View productCard = rootView.findViewById(id);
      if (productCard == null) {
        break missingId;
      }
      // The included view is handed to ProductItemBinding.bind. This binding is constructed only
      // after that call returns.
      ProductItemBinding binding_productCard = ProductItemBinding.bind(productCard);

      return new CustomProductCardVerticalBinding((ConstraintLayout) rootView, binding_productCard);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root contains an included layout with ID
 * layoutProductCard. bind finds that included view and binds it with ProductCounterItemBinding, so
 * its views are reached through productCard rather than directly from this class.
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

public final class ParentProductCardVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductCounterItemBinding productCard;

  private ParentProductCardVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductCounterItemBinding productCard) {
    this.rootView = rootView;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentProductCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.parent_product_card_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentProductCardVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layoutProductCard;
      // The included root is kept as a plain View and passed to ProductCounterItemBinding.bind,
      // which takes it as its own root.
      View layoutProductCard = rootView.findViewById(id);
      if (layoutProductCard == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found, so a missing
      // layoutProductCard is reported under its own ID by the throw below.
      ProductCounterItemBinding productCard = ProductCounterItemBinding.bind(layoutProductCard);

      return new ParentProductCardVerticalBinding((ConstraintLayout) rootView, productCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

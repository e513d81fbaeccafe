/*
 * Binds the product card carousel item, a ConstraintLayout root holding a spacer and an included
 * product card. bind checks for the spacer first. It then finds the included card and wraps it
 * with ProductOfferBinding.bind, throwing a NullPointerException that names the first required
 * view absent. inflate inflates detached, attaches on request, and calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ProductCardCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final ProductOfferBinding productCard;

  private ProductCardCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull ProductOfferBinding productCard) {
    this.rootView = rootView;
    this.space = space;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated ConstraintLayout itself, which bind expects as its root.
    View root = inflater.inflate(LayoutIds.parent_product_card_carousel, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true, so the two arguments must be
      // consistent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups break to the same throw. Setting id before each search keeps the failing id
    // available for the message.
    missingId: {
      id = ViewIds.flSpace;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Trace: if flSpace is found but layoutProductCard is not, id holds
      // ViewIds.layoutProductCard at the break, and the message names that view.
      id = ViewIds.layoutProductCard;
      View productCard = rootView.findViewById(id);
      if (productCard == null) {
        break missingId;
      }
      // The included view is wrapped by ProductOfferBinding.bind, and the outer binding is
      // constructed only after that returns.
      ProductOfferBinding binding_productCard = ProductOfferBinding.bind(productCard);

      return new ProductCardCarouselBinding((ConstraintLayout) rootView, space,
          binding_productCard);
    }
    // The id is mapped to its resource name so that the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

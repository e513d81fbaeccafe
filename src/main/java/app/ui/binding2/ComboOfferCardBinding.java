/*
 * Binds the combo offer carousel card: a Space and an offer card whose children are bound through
 * ProductCardBinding, all under a ConstraintLayout root. inflate produces the view tree, and bind
 * validates it in the order flSpace, then layoutOfferCard.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ComboOfferCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Space flSpace;

  public final ProductCardBinding offerCard;

  private ComboOfferCardBinding(ConstraintLayout rootView, Space flSpace,
      ProductCardBinding offerCard) {
    this.rootView = rootView;
    this.flSpace = flSpace;
    this.offerCard = offerCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComboOfferCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.parent_card_for_combo_offer_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComboOfferCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.flSpace;
      Space flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = ViewIds.layoutOfferCard;
      // The offer card is fetched as a plain View and handed to ProductCardBinding.bind, so this
      // class checks only that the card itself exists.
      View offerCard = rootView.findViewById(id);
      if (offerCard == null) {
        break missingId;
      }
      ProductCardBinding binding_offerCard = ProductCardBinding.bind(offerCard);

      // Reaching this line means both lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ComboOfferCardBinding((ConstraintLayout) rootView, flSpace, binding_offerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

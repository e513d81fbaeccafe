/*
 * Binds the carousel card layout: its root ConstraintLayout, a Space named flSpace and the store
 * card, which is bound through ProductCounterItemBinding. inflate creates the views and passes
 * them to bind, which checks each required child in order and stops at the first one missing.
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

public final class CarouselCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Space flSpace;

  public final ProductCounterItemBinding storeCard;

  private CarouselCardBinding(ConstraintLayout rootView, Space flSpace,
      ProductCounterItemBinding storeCard) {
    this.rootView = rootView;
    this.flSpace = flSpace;
    this.storeCard = storeCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarouselCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout params only; the view is added by hand when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.parent_card_for_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.flSpace;
      Space flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so on a miss the exception reports this id rather
      // than the earlier flSpace one.
      id = ViewIds.layoutStoreCard;
      View storeCard = rootView.findViewById(id);
      if (storeCard == null) {
        break missingId;
      }
      ProductCounterItemBinding binding_storeCard = ProductCounterItemBinding.bind(storeCard);

      return new CarouselCardBinding((ConstraintLayout) rootView, flSpace, binding_storeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bogo vertical card layout so callers get its root ConstraintLayout and a
 * ProductCardBinding for the offer card. inflate builds the view tree and hands it to bind, which
 * looks up the one required child and throws if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BogoCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProductCardBinding offerCard;

  private BogoCardBinding(ConstraintLayout rootView, ProductCardBinding offerCard) {
    this.rootView = rootView;
    this.offerCard = offerCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BogoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added below only when asked.
    View root = inflater.inflate(LayoutIds.parent_card_for_bogo_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BogoCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.layoutBogoCard;
      // findViewById searches rootView and its descendants; a null means the layout lacks this
      // child, so control jumps to the exception with id still set.
      View offerCard = rootView.findViewById(id);
      if (offerCard == null) {
        break missingId;
      }
      ProductCardBinding binding_offerCard = ProductCardBinding.bind(offerCard);

      return new BogoCardBinding((ConstraintLayout) rootView, binding_offerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

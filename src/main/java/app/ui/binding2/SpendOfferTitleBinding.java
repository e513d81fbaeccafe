/*
 * Binds the spend offer title item: a LinearLayout root with one title text view. inflate creates
 * it, and bind requires that text view, throwing if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class SpendOfferTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvTitle;

  private SpendOfferTitleBinding(LinearLayout rootView, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpendOfferTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, with the parent used for layout params, and added only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_spend_offer_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpendOfferTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root cast can still fail here, if the layout's top element is not a LinearLayout.
      return new SpendOfferTitleBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

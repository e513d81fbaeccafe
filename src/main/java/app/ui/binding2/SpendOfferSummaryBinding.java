/*
 * Binds the spend offer summary item: a LinearLayout root with an offer image and a
 * MaterialTextView for the summary text. inflate creates the layout, and bind checks the image,
 * then the text, before building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class SpendOfferSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivSpendOfferImage;

  public final MaterialTextView tvSpendOfferSummary;

  private SpendOfferSummaryBinding(LinearLayout rootView, AppCompatImageView ivSpendOfferImage,
      MaterialTextView tvSpendOfferSummary) {
    this.rootView = rootView;
    this.ivSpendOfferImage = ivSpendOfferImage;
    this.tvSpendOfferSummary = tvSpendOfferSummary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpendOfferSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the inflater only reads the parent's layout params; the addView
    // below attaches the root when requested.
    View root = inflater.inflate(LayoutIds.item_spend_offer_summary_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpendOfferSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivSpendOfferImage;
      AppCompatImageView ivSpendOfferImage = rootView.findViewById(id);
      if (ivSpendOfferImage == null) {
        break missingId;
      }

      id = ViewIds.tvSpendOfferSummary;
      // The declared type drives the implicit cast from findViewById, so a view with this id that
      // is not a MaterialTextView throws ClassCastException instead of breaking to the error.
      MaterialTextView tvSpendOfferSummary = rootView.findViewById(id);
      if (tvSpendOfferSummary == null) {
        break missingId;
      }

      return new SpendOfferSummaryBinding((LinearLayout) rootView, ivSpendOfferImage,
          tvSpendOfferSummary);
    }
    // Reached only after a break; id then names the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

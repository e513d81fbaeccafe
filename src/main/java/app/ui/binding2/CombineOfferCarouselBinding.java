/*
 * Binds the combine offer carousel item: an icon image and a RecyclerView for offers under a
 * ConstraintLayout root. bind checks the icon first, then the list, and builds the binding only
 * when both exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CombineOfferCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final RecyclerView rvOffer;

  private CombineOfferCarouselBinding(ConstraintLayout rootView, AppCompatImageView ivIcon,
      RecyclerView rvOffer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvOffer = rvOffer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CombineOfferCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attachToParent then
    // decides whether parent.addView runs, so a null parent with attachToParent true fails at that
    // call.
    View root = inflater.inflate(LayoutIds.item_combine_offer_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CombineOfferCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.rvOffer;
      RecyclerView rvOffer = rootView.findViewById(id);
      if (rvOffer == null) {
        break missingId;
      }

      return new CombineOfferCarouselBinding((ConstraintLayout) rootView, ivIcon, rvOffer);
    }
    // getResourceName turns the id left by the failed lookup into its resource name; a missing
    // rvOffer, for example, yields a message naming the rvOffer resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a single coupon-offer layout: a ConstraintLayout root containing an inner content layout,
 * a Space, an offer image and two text views. inflate creates the tree and hands it to bind, which
 * finds the five children in declaration order. It returns the binding only when all of them are
 * found; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CouponOfferBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  public final Space spacer;

  public final AppCompatImageView offerImage;

  public final AppCompatTextView couponCodeText;

  public final AppCompatTextView offerText;

  private CouponOfferBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      Space spacer, AppCompatImageView offerImage, AppCompatTextView couponCodeText,
      AppCompatTextView offerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.offerImage = offerImage;
    this.couponCodeText = couponCodeText;
    this.offerText = offerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CouponOfferBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId:
    {
      // findViewById searches the root and all of its descendants, so each id below is found
      // however deeply it is nested.
      id = ViewIds.clSubParent;
      ConstraintLayout contentLayout = view.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.flSpace;
      Space spacer = view.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.ivOffer;
      AppCompatImageView offerImage = view.findViewById(id);
      if (offerImage == null) {
        break missingId;
      }

      id = ViewIds.tvCouponCode;
      AppCompatTextView couponCodeText = view.findViewById(id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = ViewIds.tvOffer;
      AppCompatTextView offerText = view.findViewById(id);
      if (offerText == null) {
        break missingId;
      }

      return new CouponOfferBinding((ConstraintLayout) view, contentLayout, spacer, offerImage, couponCodeText, offerText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message, and it throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CouponOfferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_single_coupon_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return CouponOfferBinding.bind(root);
  }
}

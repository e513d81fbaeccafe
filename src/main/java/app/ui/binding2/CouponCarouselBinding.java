/*
 * Binds the coupon carousel item, a FrameLayout root holding one RecyclerView of coupon offers;
 * inflate creates it and bind verifies the list is present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CouponCarouselBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvCouponOffer;

  private CouponCarouselBinding(FrameLayout rootView, RecyclerView rvCouponOffer) {
    this.rootView = rootView;
    this.rvCouponOffer = rvCouponOffer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CouponCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding below keeps the parent's layout params without letting the
    // inflater attach the view itself.
    View root = inflater.inflate(LayoutIds.item_coupon_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvCouponOffer;
      // A missing RecyclerView breaks out of the block, leaving id as rvCouponOffer for the error
      // message.
      RecyclerView rvCouponOffer = rootView.findViewById(id);
      if (rvCouponOffer == null) {
        break missingId;
      }

      return new CouponCarouselBinding((FrameLayout) rootView, rvCouponOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

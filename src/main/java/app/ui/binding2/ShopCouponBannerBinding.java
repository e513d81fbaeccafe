/*
 * Binds the shop coupon banner element, a CardView root with one banner image; inflate creates it
 * from its layout, and bind checks that the image is present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ShopCouponBannerBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView imBanner;

  private ShopCouponBannerBinding(CardView rootView, AppCompatImageView imBanner) {
    this.rootView = rootView;
    this.imBanner = imBanner;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ShopCouponBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation; attachment happens only through the
    // addView below.
    View root = inflater.inflate(LayoutIds.item_initial_tab_shop_coupon_banner_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopCouponBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.imBanner;
      // The search covers the root and its descendants; a null result skips straight to the error
      // with id set to imBanner.
      AppCompatImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; the only lookup has passed by now.
      return new ShopCouponBannerBinding((CardView) rootView, imBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

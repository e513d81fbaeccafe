/*
 * Holds direct references to the views of the coupon offer layout, so callers can reach them
 * without repeated lookups. There are two ways to get a binding. inflate builds the layout and
 * passes its root to bind. Or a caller runs bind on a view that already holds that layout. bind
 * looks up each required child by id in a fixed order, and the first one not found stops the whole
 * binding with an exception. After construction every field is final and points into the single
 * tree under the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CouponOfferBinding2 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind also passes this same object in as
   * contentFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnApplyCoupon;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Not looked up by id. bind fills it with the root view itself, so this field and getRoot refer
   * to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCouponCode;

  @NonNull
  public final MaterialTextView tvCouponCode;

  @NonNull
  public final MaterialTextView tvErrorText;

  @NonNull
  public final MaterialTextView tvExpiryText;

  @NonNull
  public final MaterialTextView tvOfferDetail;

  @NonNull
  public final MaterialTextView tvOfferTitle;

  /**
   * Private, so bind is the only caller. It stores the references as given and relies on bind's
   * null checks.
   */
  private CouponOfferBinding2(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView btnApplyCoupon,
      @NonNull final ConstraintLayout clCouponCode, @NonNull final ConstraintLayout clRoot,
      @NonNull final FrameLayout contentFrame, @NonNull final View divider,
      @NonNull final AppCompatImageView ivCouponCode, @NonNull final MaterialTextView tvCouponCode,
      @NonNull final MaterialTextView tvErrorText, @NonNull final MaterialTextView tvExpiryText,
      @NonNull final MaterialTextView tvOfferDetail, @NonNull final MaterialTextView tvOfferTitle) {
    this.rootView = rootView;
    this.btnApplyCoupon = btnApplyCoupon;
    this.clCouponCode = clCouponCode;
    this.clRoot = clRoot;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.ivCouponCode = ivCouponCode;
    this.tvCouponCode = tvCouponCode;
    this.tvErrorText = tvErrorText;
    this.tvExpiryText = tvExpiryText;
    this.tvOfferDetail = tvOfferDetail;
    this.tvOfferTitle = tvOfferTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOfferBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params from that
    // parent. It also returns the inflated view itself rather than the parent, which is the view
    // bind needs. A caller passing attachToParent true must also pass a parent.
    final View root = inflater.inflate(LayoutIds.item_coupon_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CouponOfferBinding2 bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the id in id before its null check, so the message names the first
      // missing view in this order. For example, if both tvErrorText and tvOfferTitle are absent,
      // only tvErrorText is reported.
      id = ViewIds.btnApplyCoupon;
      final AppCompatTextView btnApplyCoupon = rootView.findViewById(id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      id = ViewIds.clCouponCode;
      final ConstraintLayout clCouponCode = rootView.findViewById(id);
      if (clCouponCode == null) {
        break missingId;
      }

      id = ViewIds.clRoot;
      final ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // This cast runs before divider and the later views are looked up. A root that is not a
      // FrameLayout therefore throws ClassCastException even when those later views are also
      // missing.
      final FrameLayout contentFrame = (FrameLayout) rootView;

      id = ViewIds.divider;
      final View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivCouponCode;
      final AppCompatImageView ivCouponCode = rootView.findViewById(id);
      if (ivCouponCode == null) {
        break missingId;
      }

      id = ViewIds.tvCouponCode;
      final MaterialTextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = ViewIds.tvErrorText;
      final MaterialTextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = ViewIds.tvExpiryText;
      final MaterialTextView tvExpiryText = rootView.findViewById(id);
      if (tvExpiryText == null) {
        break missingId;
      }

      id = ViewIds.tvOfferDetail;
      final MaterialTextView tvOfferDetail = rootView.findViewById(id);
      if (tvOfferDetail == null) {
        break missingId;
      }

      id = ViewIds.tvOfferTitle;
      final MaterialTextView tvOfferTitle = rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      return new CouponOfferBinding2((FrameLayout) rootView, btnApplyCoupon, clCouponCode, clRoot,
          contentFrame, divider, ivCouponCode, tvCouponCode, tvErrorText, tvExpiryText, tvOfferDetail,
          tvOfferTitle);
    }
    // Reached only through a break, so id holds the last id looked up. getResourceName turns it
    // into package:type/entry form. An id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps the three views of the declined-offer layout as final fields after one lookup each;
 * inflate creates the view tree without attaching and passes it to bind, which checks the views in
 * a fixed order and fails on the first absent one.
 */
package com.symelor.sharedui.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.symelor.homedelivery.R;

/** Binds the declined-offer title, message and dismiss button (special_offer_decline). */
public final class SpecialOfferDeclineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponView;

  @NonNull
  public final AppCompatTextView couponMessageView;

  @NonNull
  public final MaterialButton dismissButton;

  private SpecialOfferDeclineBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView couponView, @NonNull AppCompatTextView couponMessageView, @NonNull MaterialButton dismissButton) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.couponMessageView = couponMessageView;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferDeclineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the inflated root rather than parent, so bind searches
    // the right tree; parent still sets the layout params.
    View root = inflater.inflate(R.layout.special_offer_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferDeclineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run couponView, couponMessageView, dismissButton: if couponView is found but
    // couponMessageView is not, the break leaves id on couponMessageView and dismissButton is
    // never sought.
    missingId: {
      id = R.id.couponView;
      AppCompatTextView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.couponMessageView;
      AppCompatTextView couponMessageView = rootView.findViewById(id);
      if (couponMessageView == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      return new SpecialOfferDeclineBinding((ConstraintLayout) rootView, couponView, couponMessageView, dismissButton);
    }
    // getResourceName turns the int id into its package:type/name string for the message; callers
    // that want to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the clear-cart bottom sheet layout,
 * LayoutIds.fragment_clear_cart_bottom_sheet, to final fields. inflate creates the tree and calls
 * bind, which looks up nine children in a fixed order under a ConstraintLayout root and stops with
 * a NullPointerException at the first one that is absent.
 */
package app.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.cart.feature.LayoutIds;
import app.drawable.ViewIds;

public final class ClearCartBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnProcess;

  /**
   * An inner ConstraintLayout found by ViewIds.constraintLayout, held apart from rootView; if the
   * root itself carried that id, findViewById would return the root and both fields would hold the
   * same view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from ViewIds.glvCenter rather than an id matching the field name, so a missing
   * guideline is reported under glvCenter.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final AppCompatImageView imgBucket;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ProgressBar pbClearCart;

  @NonNull
  public final AppCompatTextView txtMsg;

  @NonNull
  public final AppCompatTextView txtTitleAlert;

  /**
   * Private; only bind calls it, after all nine lookups have succeeded.
   */
  private ClearCartBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnProcess,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline centerGuideline,
      @NonNull AppCompatImageView imgBucket, @NonNull AppCompatImageView ivCancel,
      @NonNull ProgressBar pbClearCart, @NonNull AppCompatTextView txtMsg,
      @NonNull AppCompatTextView txtTitleAlert) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProcess = btnProcess;
    this.constraintLayout = constraintLayout;
    this.centerGuideline = centerGuideline;
    this.imgBucket = imgBucket;
    this.ivCancel = ivCancel;
    this.pbClearCart = pbClearCart;
    this.txtMsg = txtMsg;
    this.txtTitleAlert = txtTitleAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so the returned view is the
    // sheet's own root and bind receives that root, not parent.
    View root = inflater.inflate(LayoutIds.fragment_clear_cart_bottom_sheet, parent, false);
    // When true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCartBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as the missing view.
    int id;
    missingId: {
      id = ViewIds.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnProcess;
      AppCompatButton btnProcess = rootView.findViewById(id);
      if (btnProcess == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.glvCenter;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = ViewIds.imgBucket;
      AppCompatImageView imgBucket = rootView.findViewById(id);
      if (imgBucket == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.pbClearCart;
      ProgressBar pbClearCart = rootView.findViewById(id);
      if (pbClearCart == null) {
        break missingId;
      }

      id = ViewIds.txtMsg;
      AppCompatTextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = ViewIds.txtTitleAlert;
      AppCompatTextView txtTitleAlert = rootView.findViewById(id);
      if (txtTitleAlert == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // even though every child was found.
      return new ClearCartBottomSheetBinding((ConstraintLayout) rootView, btnCancel, btnProcess,
          constraintLayout, centerGuideline, imgBucket, ivCancel, pbClearCart, txtMsg,
          txtTitleAlert);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // view, the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

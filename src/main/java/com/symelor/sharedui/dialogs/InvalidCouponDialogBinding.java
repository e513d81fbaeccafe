/*
 * Keeps the dialog's message text and done button after one lookup each, so callers skip repeated
 * searches; inflate builds the layout and hands it to bind, which returns a full binding or
 * throws.
 */
package com.symelor.sharedui.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.symelor.homedelivery.R;

/** Binds the invalid-coupon message and its done button (invalid_coupon_dialog). */
public final class InvalidCouponDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final MaterialButton btnDone;

  private InvalidCouponDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtMessage, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidCouponDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind needs, and parent
    // only supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.invalid_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view: a layout
    // lacking btnDone throws with a name ending in id/btnDone.
    missingId: {
      id = R.id.txtMessage;
      AppCompatTextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new InvalidCouponDialogBinding((ConstraintLayout) rootView, txtMessage, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

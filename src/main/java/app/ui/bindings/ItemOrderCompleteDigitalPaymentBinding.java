/*
 * Binds the item_order_complete_digital_payment layout, rooted at a LinearLayout, to a holder with
 * three required text views. inflate creates the tree and delegates to bind, which finds each view
 * by ID and either builds the holder or throws naming the first missing one.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ItemOrderCompleteDigitalPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvLblDigital;

  public final AppCompatTextView tvLblDigitalPayment;

  public final AppCompatTextView tvTransactionId;

  private ItemOrderCompleteDigitalPaymentBinding(LinearLayout rootView, AppCompatTextView tvLblDigital,
      AppCompatTextView tvLblDigitalPayment, AppCompatTextView tvTransactionId) {
    this.rootView = rootView;
    this.tvLblDigital = tvLblDigital;
    this.tvLblDigitalPayment = tvLblDigitalPayment;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false here. The root is added to parent afterwards only when
   * attachToParent is true, in which case parent must not be null.
   */
  public static ItemOrderCompleteDigitalPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_order_complete_digital_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderCompleteDigitalPaymentBinding bind(View rootView) {
    int id;
    // id is set before each of the three lookups so that a break leaves it holding the ID that was
    // not found.
    missingId: {
      id = ViewIds.tvLblDigital;
      AppCompatTextView tvLblDigital = rootView.findViewById(id);
      if (tvLblDigital == null) {
        break missingId;
      }

      id = ViewIds.tvLblDigitalPayment;
      AppCompatTextView tvLblDigitalPayment = rootView.findViewById(id);
      if (tvLblDigitalPayment == null) {
        break missingId;
      }

      id = ViewIds.tvTransactionId;
      AppCompatTextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Casting the root last means a missing view is reported ahead of a ClassCastException for a
      // non-LinearLayout root.
      return new ItemOrderCompleteDigitalPaymentBinding((LinearLayout) rootView, tvLblDigital, tvLblDigitalPayment, tvTransactionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_complete_payment_card layout to a holder exposing its two required text
 * views and its LinearLayout root. inflate builds the tree and calls bind, which looks up both IDs
 * and throws naming the first one absent.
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

public final class ItemOrderCompletePaymentCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvLblPaymentMode;

  public final AppCompatTextView tvPaymentMode;

  private ItemOrderCompletePaymentCardBinding(LinearLayout rootView,
      AppCompatTextView tvLblPaymentMode, AppCompatTextView tvPaymentMode) {
    this.rootView = rootView;
    this.tvLblPaymentMode = tvLblPaymentMode;
    this.tvPaymentMode = tvPaymentMode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and appends the root to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  public static ItemOrderCompletePaymentCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_order_complete_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderCompletePaymentCardBinding bind(View rootView) {
    int id;
    // If tvLblPaymentMode is missing, the lookup for tvPaymentMode never runs and the message
    // names tvLblPaymentMode even when both are absent.
    missingId: {
      id = ViewIds.tvLblPaymentMode;
      AppCompatTextView tvLblPaymentMode = rootView.findViewById(id);
      if (tvLblPaymentMode == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentMode;
      AppCompatTextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      return new ItemOrderCompletePaymentCardBinding((LinearLayout) rootView, tvLblPaymentMode, tvPaymentMode);
    }
    // getResourceName converts the failing ID to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

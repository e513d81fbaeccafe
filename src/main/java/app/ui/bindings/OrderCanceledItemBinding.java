/*
 * Binds the two text views of a canceled-order item, the cancellation reason and the canceled
 * notice, under a LinearLayout root. inflate creates the tree, and bind resolves both ids or
 * throws with the name of the first one missing.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrderCanceledItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancellationReasonText;

  @NonNull
  public final AppCompatTextView orderCanceledText;

  /**
   * Only reached from bind once both text views are found.
   */
  private OrderCanceledItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancellationReasonText,
      @NonNull AppCompatTextView orderCanceledText) {
    this.rootView = rootView;
    this.cancellationReasonText = cancellationReasonText;
    this.orderCanceledText = orderCanceledText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is used for layout params without attaching; if attachToParent is true, the
   * parent must be non-null for addView.
   */
  @NonNull
  public static OrderCanceledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_order_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCanceledItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // With only two lookups, a message naming tv_order_canceled means tvCancellationReason was
    // found and the second lookup failed.
    missingId: {
      id = ViewIds.tvCancellationReason;
      AppCompatTextView cancellationReasonText = rootView.findViewById(id);
      if (cancellationReasonText == null) {
        break missingId;
      }

      id = ViewIds.tv_order_canceled;
      AppCompatTextView orderCanceledText = rootView.findViewById(id);
      if (orderCanceledText == null) {
        break missingId;
      }

      // The root cast follows both lookups, so missing text views are reported before a wrong root
      // type.
      return new OrderCanceledItemBinding((LinearLayout) rootView, cancellationReasonText,
          orderCanceledText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout root and four required child views: two MaterialButtons, a ProgressBar and
 * an AppCompatTextView. inflate creates the tree and hands it to bind. bind looks each id up in
 * order and either builds the instance or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ItemOrderDeliveredCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deliveredButton;

  @NonNull
  public final MaterialButton notDeliveredButton;

  @NonNull
  public final AppCompatTextView deliveryNoteLabel;

  @NonNull
  public final ProgressBar receivedProgress;

  /**
   * Both buttons are MaterialButton, so deliveredButton and notDeliveredButton must be passed from
   * bind in this order. A swap compiles but binds each field to the other button.
   */
  private ItemOrderDeliveredCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deliveredButton, @NonNull MaterialButton notDeliveredButton,
      @NonNull ProgressBar receivedProgress, @NonNull AppCompatTextView deliveryNoteLabel) {
    this.rootView = rootView;
    this.deliveredButton = deliveredButton;
    this.notDeliveredButton = notDeliveredButton;
    this.deliveryNoteLabel = deliveryNoteLabel;
    this.receivedProgress = receivedProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveredCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, leaving attachment to the explicit step below.
    View root = inflater.inflate(LayoutIds.item_order_delivered_card, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveredCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first. For example, if pbOrderReceived is absent, both buttons
    // were found and id is pbOrderReceived when the block is left.
    int id;
    missingId: {
      id = ViewIds.btnOrderDelivered;
      MaterialButton deliveredButton = (MaterialButton) rootView.findViewById(id);
      if (deliveredButton == null) {
        break missingId;
      }

      id = ViewIds.btnOrderNotDelivered;
      MaterialButton notDeliveredButton = (MaterialButton) rootView.findViewById(id);
      if (notDeliveredButton == null) {
        break missingId;
      }

      id = ViewIds.pbOrderReceived;
      ProgressBar receivedProgress = (ProgressBar) rootView.findViewById(id);
      if (receivedProgress == null) {
        break missingId;
      }

      id = ViewIds.tvLblOrderDeliveryNote;
      AppCompatTextView deliveryNoteLabel = (AppCompatTextView) rootView.findViewById(id);
      if (deliveryNoteLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemOrderDeliveredCardBinding((LinearLayout) rootView, deliveredButton,
          notDeliveredButton, receivedProgress, deliveryNoteLabel);
    }
    // The stored id is converted to a resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

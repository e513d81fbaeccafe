/*
 * Holds typed references to the views of an order-alteration confirmation item: accept and reject
 * buttons, a ConstraintLayout Group, a progress bar, and the payable amount text with its label.
 * inflate creates the view tree, and bind resolves six ids below the LinearLayout root. It returns
 * a binding only when all six are found, and otherwise throws with the name of the first absent
 * id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrderAlterConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so changing it
   * shows or hides several controls at once.
   */
  @NonNull
  public final Group alterationControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView payableAmountText;

  @NonNull
  public final AppCompatTextView payableAmountLabel;

  @NonNull
  public final MaterialButton rejectButton;

  /**
   * The parameter order differs from the field declaration order; bind passes arguments in this
   * order, so both must change together.
   */
  private OrderAlterConfirmationItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton rejectButton,
      @NonNull Group alterationControls,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView payableAmountText,
      @NonNull AppCompatTextView payableAmountLabel) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.alterationControls = alterationControls;
    this.progressBar = progressBar;
    this.payableAmountText = payableAmountText;
    this.payableAmountLabel = payableAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so a non-null parent only supplies layout params, then adds the
   * root itself; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static OrderAlterConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_order_alter_conformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAlterConfirmationItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run accept, reject, group, progress, amount, then label. If pbOrderAlteration and
    // tvPayableAmount are both missing, id is left at pbOrderAlteration when the block exits, so
    // only that one is reported.
    missingId: {
      id = ViewIds.btnAccept;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ViewIds.btnReject;
      MaterialButton rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = ViewIds.cgAlterationControls;
      Group alterationControls = rootView.findViewById(id);
      if (alterationControls == null) {
        break missingId;
      }

      id = ViewIds.pbOrderAlteration;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvPayableAmount;
      AppCompatTextView payableAmountText = rootView.findViewById(id);
      if (payableAmountText == null) {
        break missingId;
      }

      id = ViewIds.tvPayableAmountLabel;
      AppCompatTextView payableAmountLabel = rootView.findViewById(id);
      if (payableAmountLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded, so a missing
      // child is reported before a wrong root type.
      return new OrderAlterConfirmationItemBinding((LinearLayout) rootView, acceptButton,
          rejectButton, alterationControls, progressBar, payableAmountText, payableAmountLabel);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

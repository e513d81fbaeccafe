/*
 * Gives typed access to the views of one cancel-reason item: two ConstraintLayout containers, a
 * free-text field, a radio button and a reason label. inflate produces the tree and calls bind.
 * bind resolves five ids under the root and either builds the binding or throws
 * NullPointerException naming the first absent id. The constructor only stores what bind found.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrderCancelReasonsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id through findViewById, which also checks the view it is called on, so this is a
   * separate view from rootView unless the root itself carries the conReasons id.
   */
  @NonNull
  public final ConstraintLayout reasonsContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatEditText reasonsEditText;

  @NonNull
  public final AppCompatRadioButton reasonRadioButton;

  @NonNull
  public final AppCompatTextView reasonsText;

  /**
   * Only bind calls this, after all five lookups succeed, so each stored field is non-null.
   */
  private OrderCancelReasonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reasonsContainer, @NonNull ConstraintLayout topContainer,
      @NonNull AppCompatEditText reasonsEditText,
      @NonNull AppCompatRadioButton reasonRadioButton, @NonNull AppCompatTextView reasonsText) {
    this.rootView = rootView;
    this.reasonsContainer = reasonsContainer;
    this.topContainer = topContainer;
    this.reasonsEditText = reasonsEditText;
    this.reasonRadioButton = reasonRadioButton;
    this.reasonsText = reasonsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot stays false so the parent only provides layout params; the manual addView needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static OrderCancelReasonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_order_cancel_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Order matters for the message: conReasons, conTop, edtReasons, rdButton, txtReasons. With
    // conTop and txtReasons both absent, the block exits at conTop, and that name alone is
    // reported.
    missingId: {
      id = ViewIds.conReasons;
      ConstraintLayout reasonsContainer = rootView.findViewById(id);
      if (reasonsContainer == null) {
        break missingId;
      }

      id = ViewIds.conTop;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = ViewIds.edtReasons;
      AppCompatEditText reasonsEditText = rootView.findViewById(id);
      if (reasonsEditText == null) {
        break missingId;
      }

      id = ViewIds.rdButton;
      AppCompatRadioButton reasonRadioButton = rootView.findViewById(id);
      if (reasonRadioButton == null) {
        break missingId;
      }

      id = ViewIds.txtReasons;
      AppCompatTextView reasonsText = rootView.findViewById(id);
      if (reasonsText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child has been found.
      return new OrderCancelReasonsItemBinding((ConstraintLayout) rootView, reasonsContainer,
          topContainer, reasonsEditText, reasonRadioButton, reasonsText);
    }
    // The failing id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

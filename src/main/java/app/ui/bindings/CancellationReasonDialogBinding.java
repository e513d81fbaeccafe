/*
 * Binds the views of the cancellation-reason dialog layout to typed public fields, so callers
 * reach them without repeated lookups. Creation runs inflate, then bind, then the private
 * constructor. inflate builds the view tree, and bind resolves nine required ids under the root,
 * either handing every view to the constructor or throwing. Every field is final, so a binding
 * stays tied to one inflated tree.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class CancellationReasonDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns this same ConstraintLayout with a
   * covariant type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatEditText reasonEditText;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final MaterialRadioButton firstRadioButton;

  @NonNull
  public final MaterialRadioButton otherRadioButton;

  @NonNull
  public final MaterialRadioButton secondRadioButton;

  @NonNull
  public final MaterialRadioButton thirdRadioButton;

  @NonNull
  public final RadioGroup reasonsRadioGroup;

  @NonNull
  public final AppCompatTextView titleText;

  private CancellationReasonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatEditText reasonEditText,
      @NonNull AppCompatImageView cancelImage, @NonNull MaterialRadioButton firstRadioButton,
      @NonNull MaterialRadioButton otherRadioButton,
      @NonNull MaterialRadioButton secondRadioButton,
      @NonNull MaterialRadioButton thirdRadioButton, @NonNull RadioGroup reasonsRadioGroup,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.reasonEditText = reasonEditText;
    this.cancelImage = cancelImage;
    this.firstRadioButton = firstRadioButton;
    this.otherRadioButton = otherRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so a non-null parent still supplies layout params for the
   * root, then adds the root by hand. attachToParent true therefore needs a non-null parent, or
   * the addView call throws NullPointerException.
   */
  @NonNull
  public static CancellationReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationReasonDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // and control falls through to the throw below; only a full run reaches the return. If both
    // etReason and tvTitle are absent, the block exits at etReason, and only that name is
    // reported.
    missingId: {
      id = ViewIds.btnSubmit;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.etReason;
      AppCompatEditText reasonEditText = rootView.findViewById(id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = ViewIds.rbFirst;
      MaterialRadioButton firstRadioButton = rootView.findViewById(id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = ViewIds.rbOther;
      MaterialRadioButton otherRadioButton = rootView.findViewById(id);
      if (otherRadioButton == null) {
        break missingId;
      }

      id = ViewIds.rbSecond;
      MaterialRadioButton secondRadioButton = rootView.findViewById(id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = ViewIds.rbThird;
      MaterialRadioButton thirdRadioButton = rootView.findViewById(id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = ViewIds.rgReasons;
      RadioGroup reasonsRadioGroup = rootView.findViewById(id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing view is reported before a root
      // of the wrong type fails with ClassCastException.
      return new CancellationReasonDialogBinding((ConstraintLayout) rootView, submitButton,
          reasonEditText, cancelImage, firstRadioButton, otherRadioButton, secondRadioButton,
          thirdRadioButton, reasonsRadioGroup, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the views of a payment item layout onto typed public fields so callers reach them without
 * repeated lookups. inflate builds the view tree from LayoutIds.item_make_payment, optionally
 * attaches it, and hands the root to bind. bind looks up ten child views by id and fails fast when
 * any of them is absent. The finished object keeps the LinearLayout root for getRoot and exposes
 * every child reference as final, so one binding describes one tree for its whole life.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code item_make_payment}. */
public final class MakePaymentBinding implements ViewBinding {

  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a layout whose outer
   * element is another type fails with ClassCastException there.
   */
  private final LinearLayout rootView;

  @NonNull public final AppCompatTextView allTransactionSafeTv;

  @NonNull public final MaterialButton btnMakeDigitalPayment;

  @NonNull public final ConstraintLayout clDowntimesRezorpayUi;

  @NonNull public final ConstraintLayout clPaymentDisabled;

  @NonNull public final AppCompatImageView ivLock;

  @NonNull public final AppCompatImageView ivTime;

  @NonNull public final RecyclerView rcDowntimes;

  @NonNull public final AppCompatTextView tvPaymentDisabledText;

  @NonNull public final AppCompatTextView tvRemoteText;

  @NonNull public final AppCompatTextView txtDowntimeHint;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private MakePaymentBinding(
      LinearLayout rootView,
      AppCompatTextView allTransactionSafeTv,
      MaterialButton btnMakeDigitalPayment,
      ConstraintLayout clDowntimesRezorpayUi,
      ConstraintLayout clPaymentDisabled,
      AppCompatImageView ivLock,
      AppCompatImageView ivTime,
      RecyclerView rcDowntimes,
      AppCompatTextView tvPaymentDisabledText,
      AppCompatTextView tvRemoteText,
      AppCompatTextView txtDowntimeHint) {
    this.rootView = rootView;
    this.allTransactionSafeTv = allTransactionSafeTv;
    this.btnMakeDigitalPayment = btnMakeDigitalPayment;
    this.clDowntimesRezorpayUi = clDowntimesRezorpayUi;
    this.clPaymentDisabled = clPaymentDisabled;
    this.ivLock = ivLock;
    this.ivTime = ivTime;
    this.rcDowntimes = rcDowntimes;
    this.tvPaymentDisabledText = tvPaymentDisabledText;
    this.tvRemoteText = tvRemoteText;
    this.txtDowntimeHint = txtDowntimeHint;
  }

  @NonNull
  public static MakePaymentBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message reports that view.
    int id;
    // Labeled block: each failed lookup breaks out of it to the shared error path below, while
    // success returns from inside it, so the code after the block runs only on failure.
    missingId:
    {
      id = ViewIds.all_transaction_safe_tv;
      AppCompatTextView allTransactionSafeTv = view.findViewById(id);
      if (allTransactionSafeTv == null) {
        break missingId;
      }

      id = ViewIds.btnMakeDigitalPayment;
      MaterialButton btnMakeDigitalPayment = view.findViewById(id);
      if (btnMakeDigitalPayment == null) {
        break missingId;
      }

      // The field is spelled clDowntimesRezorpayUi while the id ends in UI; renaming either side
      // means keeping this lookup in step.
      id = ViewIds.clDowntimesRezorpayUI;
      ConstraintLayout clDowntimesRezorpayUi = view.findViewById(id);
      if (clDowntimesRezorpayUi == null) {
        break missingId;
      }

      id = ViewIds.clPaymentDisabled;
      ConstraintLayout clPaymentDisabled = view.findViewById(id);
      if (clPaymentDisabled == null) {
        break missingId;
      }

      id = ViewIds.ivLock;
      AppCompatImageView ivLock = view.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = ViewIds.ivTime;
      AppCompatImageView ivTime = view.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = ViewIds.rcDowntimes;
      RecyclerView rcDowntimes = view.findViewById(id);
      if (rcDowntimes == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentDisabledText;
      AppCompatTextView tvPaymentDisabledText = view.findViewById(id);
      if (tvPaymentDisabledText == null) {
        break missingId;
      }

      id = ViewIds.tvRemoteText;
      AppCompatTextView tvRemoteText = view.findViewById(id);
      if (tvRemoteText == null) {
        break missingId;
      }

      id = ViewIds.txtDowntimeHint;
      AppCompatTextView txtDowntimeHint = view.findViewById(id);
      if (txtDowntimeHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is the view passed in, not a child
      // found by id.
      return new MakePaymentBinding((LinearLayout) view, allTransactionSafeTv,
          btnMakeDigitalPayment, clDowntimesRezorpayUi, clPaymentDisabled, ivLock, ivTime,
          rcDowntimes, tvPaymentDisabledText, tvRemoteText, txtDowntimeHint);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks; if several are missing, it names the first one in lookup order.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent still supplies layout
    // parameters for the root while the add happens explicitly; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_make_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

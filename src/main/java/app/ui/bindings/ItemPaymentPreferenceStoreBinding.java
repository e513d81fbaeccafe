/*
 * Binds the twelve child views of item_payment_preference_store, plus its LinearLayout root, to
 * typed final fields. inflate always inflates without attaching, adds the root to the parent only
 * when attachToParent is true, and then calls bind. bind looks up each id in a fixed order inside
 * a labelled block. The first null breaks out with id still holding that view's id, and the code
 * after the block turns it into a NullPointerException. Reaching the constructor therefore means
 * every field was found.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/**
 * Binding for one store row of the payment-mode sheet (item_payment_preference_store),
 * used by PaymentModeDelegate.
 */
public final class ItemPaymentPreferenceStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcDowntimes;

  @NonNull
  public final CheckBox cbStoreName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalAmountAndItemCount;

  @NonNull
  public final RadioGroup rgPaymentModes;

  @NonNull
  public final RadioButton rbOnlinePayment;

  @NonNull
  public final RadioButton rbCod;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOnlineDiscount;

  @NonNull
  public final ConstraintLayout clOnlinePaymentOptions;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerOnlinePayment;

  @NonNull
  public final ConstraintLayout clDowntimesRezorpayUI;

  /**
   * Private, so bind is the only way to build this binding, and only after every lookup has
   * succeeded.
   */
  private ItemPaymentPreferenceStoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcDowntimes, @NonNull CheckBox cbStoreName, @NonNull TextView tvStoreName, @NonNull TextView tvTotalAmountAndItemCount, @NonNull RadioGroup rgPaymentModes, @NonNull RadioButton rbOnlinePayment, @NonNull RadioButton rbCod, @NonNull TextView tvInfo, @NonNull TextView tvOnlineDiscount, @NonNull ConstraintLayout clOnlinePaymentOptions, @NonNull View dividerOnlinePayment, @NonNull ConstraintLayout clDowntimesRezorpayUI) {
    this.rootView = rootView;
    this.rcDowntimes = rcDowntimes;
    this.cbStoreName = cbStoreName;
    this.tvStoreName = tvStoreName;
    this.tvTotalAmountAndItemCount = tvTotalAmountAndItemCount;
    this.rgPaymentModes = rgPaymentModes;
    this.rbOnlinePayment = rbOnlinePayment;
    this.rbCod = rbCod;
    this.tvInfo = tvInfo;
    this.tvOnlineDiscount = tvOnlineDiscount;
    this.clOnlinePaymentOptions = clOnlinePaymentOptions;
    this.dividerOnlinePayment = dividerOnlinePayment;
    this.clDowntimesRezorpayUI = clDowntimesRezorpayUI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPreferenceStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.item_payment_preference_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPreferenceStoreBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // For example, if rbCod is absent, id equals ViewIds.rbCod, and tvInfo and the views after it
    // are never searched.
    int id;
    // A break skips the return at the end of this block and lands on the throw below it.
    missingId: {
      id = ViewIds.rcDowntimes;
      // The generic findViewById result is cast to the local's type, so a view of another class
      // under this id throws a ClassCastException here instead of reaching the missing-view error.
      RecyclerView rcDowntimes = rootView.findViewById(id);
      if (rcDowntimes == null) {
        break missingId;
      }

      id = ViewIds.cbStoreName;
      CheckBox cbStoreName = rootView.findViewById(id);
      if (cbStoreName == null) {
        break missingId;
      }

      id = ViewIds.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = ViewIds.tvTotalAmountAndItemCount;
      TextView tvTotalAmountAndItemCount = rootView.findViewById(id);
      if (tvTotalAmountAndItemCount == null) {
        break missingId;
      }

      id = ViewIds.rgPaymentModes;
      RadioGroup rgPaymentModes = rootView.findViewById(id);
      if (rgPaymentModes == null) {
        break missingId;
      }

      id = ViewIds.rbOnlinePayment;
      RadioButton rbOnlinePayment = rootView.findViewById(id);
      if (rbOnlinePayment == null) {
        break missingId;
      }

      id = ViewIds.rbCod;
      RadioButton rbCod = rootView.findViewById(id);
      if (rbCod == null) {
        break missingId;
      }

      id = ViewIds.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.tvOnlineDiscount;
      TextView tvOnlineDiscount = rootView.findViewById(id);
      if (tvOnlineDiscount == null) {
        break missingId;
      }

      id = ViewIds.clOnlinePaymentOptions;
      ConstraintLayout clOnlinePaymentOptions = rootView.findViewById(id);
      if (clOnlinePaymentOptions == null) {
        break missingId;
      }

      id = ViewIds.dividerOnlinePayment;
      View dividerOnlinePayment = rootView.findViewById(id);
      if (dividerOnlinePayment == null) {
        break missingId;
      }

      id = ViewIds.clDowntimesRezorpayUI;
      ConstraintLayout clDowntimesRezorpayUI = rootView.findViewById(id);
      if (clDowntimesRezorpayUI == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws a ClassCastException.
      return new ItemPaymentPreferenceStoreBinding((LinearLayout) rootView, rcDowntimes, cbStoreName, tvStoreName, tvTotalAmountAndItemCount, rgPaymentModes, rbOnlinePayment, rbCod, tvInfo, tvOnlineDiscount, clOnlinePaymentOptions, dividerOnlinePayment, clDowntimesRezorpayUI);
    }
    // getResourceName gives the name in package:type/entry form, which makes the missing view
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

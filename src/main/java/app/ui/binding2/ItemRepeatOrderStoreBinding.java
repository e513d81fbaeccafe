/*
 * Binds the add-all button, progress bar and shop name of a repeat-order store item so callers can
 * use typed fields. inflate creates the item from its layout and passes the root to bind. bind
 * looks up the three children in order and throws, naming the first absent id, before any binding
 * exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ItemRepeatOrderStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton addAllButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView shopName;

  private ItemRepeatOrderStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAllButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView shopName) {
    this.root = rootView;
    this.addAllButton = addAllButton;
    this.progressBar = progressBar;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRepeatOrderStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Returning inside the block means the statements after it run only on a break, when id holds
    // the lookup that came back null.
    missingId: {
      id = ViewIds.btnAddAll;
      MaterialButton addAllButton = rootView.findViewById(id);
      if (addAllButton == null) {
        break missingId;
      }

      id = ViewIds.pbInProgress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvShopName;
      AppCompatTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though all three children were found.
      return new ItemRepeatOrderStoreBinding((ConstraintLayout) rootView, addAllButton, progressBar,
          shopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRepeatOrderStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root that bind expects; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(LayoutIds.item_repeat_order_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

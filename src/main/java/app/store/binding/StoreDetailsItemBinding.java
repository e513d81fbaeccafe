/*
 * Binds the item_store_details layout to typed fields for its two icons and two text views.
 * inflate creates the view and hands it to bind. bind looks up each child by id and fails fast if
 * one is missing. Callers then reach the views through the public fields and the root through
 * getRoot.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.shop.store.R;

public final class StoreDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final AppCompatImageView payModesIcon;

  @NonNull
  public final AppCompatTextView payModes;

  @NonNull
  public final AppCompatTextView storeAddress;

  private StoreDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull AppCompatImageView payModesIcon,
      @NonNull AppCompatTextView payModes, @NonNull AppCompatTextView storeAddress) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.payModesIcon = payModesIcon;
    this.payModes = payModes;
    this.storeAddress = storeAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view itself when asked. The returned binding is the same either way.
    View root = inflater.inflate(R.layout.item_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailsItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.apivAddressIcon;
      AppCompatImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.apivPayModes;
      AppCompatImageView payModesIcon = rootView.findViewById(id);
      if (payModesIcon == null) {
        break missingId;
      }

      id = R.id.tvPayModes;
      AppCompatTextView payModes = rootView.findViewById(id);
      if (payModes == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      AppCompatTextView storeAddress = rootView.findViewById(id);
      if (storeAddress == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new StoreDetailsItemBinding((ConstraintLayout) rootView, addressIcon, payModesIcon,
          payModes, storeAddress);
    }
    // For example, if tvPayModes is absent, the block breaks with id equal to R.id.tvPayModes, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

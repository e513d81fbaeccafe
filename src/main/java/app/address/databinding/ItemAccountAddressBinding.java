/*
 * Binds the item_account_address layout, whose root is a MaterialCardView, to typed fields for its
 * dividers, radio button, edit and remove actions and two text views. inflate creates the view
 * without attaching it and adds it to parent only on request. bind then looks up each child by id
 * in a fixed order. The first lookup that returns null exits the labelled block, and the id it
 * tried is reported by resource name in a NullPointerException.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the item_account_address layout.
 */
public final class ItemAccountAddressBinding implements ViewBinding {

  private final MaterialCardView root;

  /**
   * Field names differ from the layout ids: topDivider is hdivider, editAddressButton is
   * llEditAddress, removeAddressButton is llRemoveAddress and bottomDivider is vdivider.
   */
  public final View topDivider;

  public final AppCompatRadioButton ivAddressIcon;

  public final AppCompatTextView editAddressButton;

  public final AppCompatTextView removeAddressButton;

  public final AppCompatTextView tvAddress;

  public final AppCompatTextView tvLabel;

  public final View bottomDivider;

  private ItemAccountAddressBinding(MaterialCardView root, View topDivider,
                                AppCompatRadioButton ivAddressIcon, AppCompatTextView editAddressButton,
                                AppCompatTextView removeAddressButton, AppCompatTextView tvAddress,
                                AppCompatTextView tvLabel, View bottomDivider) {
    this.root = root;
    this.topDivider = topDivider;
    this.ivAddressIcon = ivAddressIcon;
    this.editAddressButton = editAddressButton;
    this.removeAddressButton = removeAddressButton;
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ItemAccountAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(LayoutIds.item_account_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAccountAddressBinding bind(View rootView) {
    // Holds the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.hdivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.ivAddressIcon;
      // The generic findViewById result is cast to AppCompatRadioButton on assignment, so a view
      // of another class at this id fails with ClassCastException instead of the missing-view
      // message.
      AppCompatRadioButton ivAddressIcon = rootView.findViewById(id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = ResourceIds.llEditAddress;
      AppCompatTextView editAddressButton = rootView.findViewById(id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = ResourceIds.llRemoveAddress;
      AppCompatTextView removeAddressButton = rootView.findViewById(id);
      if (removeAddressButton == null) {
        break missingId;
      }

      id = ResourceIds.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ResourceIds.tvLabel;
      AppCompatTextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ResourceIds.vdivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a MaterialCardView; any other root class throws
      // ClassCastException after all children were found.
      return new ItemAccountAddressBinding((MaterialCardView) rootView, topDivider, ivAddressIcon,
          editAddressButton, removeAddressButton, tvAddress, tvLabel, bottomDivider);
    }
    // Example: if tvLabel is missing, every earlier lookup succeeded, id still equals
    // ResourceIds.tvLabel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

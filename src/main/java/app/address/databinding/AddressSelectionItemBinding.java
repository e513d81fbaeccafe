/*
 * Binds the item_address_selection layout to typed fields: inflate builds the view tree, and bind
 * locates each required child by id and fails fast when one is absent. Lookups run in field order
 * inside a labelled block. The first null breaks out with id still holding the failed lookup, and
 * that id is turned into a resource name for the NullPointerException message. The root view
 * itself doubles as containerLayout, so it must be a ConstraintLayout.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding for the item_address_selection layout.
 */
public final class AddressSelectionItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Public fields are non-null after bind, because bind throws before construction if any lookup
   * fails.
   */
  public final MaterialButton btnCannotDeliver;

  public final ConstraintLayout containerLayout;

  public final MaterialRadioButton rbAddress;

  public final AppCompatTextView tvAddressLabel;

  public final AppCompatTextView tvAddressText;

  public final AppCompatTextView tvCompleteAddressRequired;

  private AddressSelectionItemBinding(ConstraintLayout rootView,
                                      MaterialButton btnCannotDeliver, ConstraintLayout containerLayout,
                                      MaterialRadioButton rbAddress, AppCompatTextView tvAddressLabel,
                                      AppCompatTextView tvAddressText, AppCompatTextView tvCompleteAddressRequired) {
    this.rootView = rootView;
    this.btnCannotDeliver = btnCannotDeliver;
    this.containerLayout = containerLayout;
    this.rbAddress = rbAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressText = tvAddressText;
    this.tvCompleteAddressRequired = tvCompleteAddressRequired;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddressSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
    // Inflated with attachToParent false so the root is added explicitly below; a null parent with
    // attachToParent true throws when addView is called.
    View root = inflater.inflate(LayoutIds.item_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddressSelectionItemBinding bind(View rootView) {
    // Holds the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.btnCannotDeliver;
      MaterialButton btnCannotDeliver = rootView.findViewById(id);
      if (btnCannotDeliver == null) {
        break missingId;
      }

      // No lookup for containerLayout: the cast reuses rootView, so a root of another class throws
      // ClassCastException here, after btnCannotDeliver was found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.rbAddress;
      MaterialRadioButton rbAddress = rootView.findViewById(id);
      if (rbAddress == null) {
        break missingId;
      }

      id = ResourceIds.tvAddressLabel;
      AppCompatTextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvAddressText;
      AppCompatTextView tvAddressText = rootView.findViewById(id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = ResourceIds.tvCompleteAddressRequired;
      AppCompatTextView tvCompleteAddressRequired = rootView.findViewById(id);
      if (tvCompleteAddressRequired == null) {
        break missingId;
      }

      // rootView and containerLayout refer to the same object.
      return new AddressSelectionItemBinding((ConstraintLayout) rootView, btnCannotDeliver,
          containerLayout, rbAddress, tvAddressLabel, tvAddressText, tvCompleteAddressRequired);
    }
    // Reached only via break, so id is the first missing child. For example, if rbAddress is
    // absent, id equals ResourceIds.rbAddress and getResourceName yields its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

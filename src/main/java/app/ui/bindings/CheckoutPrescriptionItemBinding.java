/*
 * Wraps one inflated prescription row so that its close image, prescription image and delete
 * container are held in typed fields. inflate builds the row and passes it to bind, which resolves
 * three child ids and throws with the name of the first id not found; the root itself needs no
 * lookup.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class CheckoutPrescriptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RelativeLayout deleteImageLayout;

  @NonNull
  public final AppCompatImageView prescriptionImage;

  /**
   * Holds the same RelativeLayout object as rootView, because bind assigns the cast root to it;
   * changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout prescriptionLayout;

  /**
   * The parameters follow the order in which bind passes them, not the field declaration order, so
   * a new field must go in matching positions in both places.
   */
  private CheckoutPrescriptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout prescriptionLayout,
      @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView prescriptionImage,
      @NonNull RelativeLayout deleteImageLayout) {
    this.rootView = rootView;
    this.prescriptionLayout = prescriptionLayout;
    this.closeImage = closeImage;
    this.prescriptionImage = prescriptionImage;
    this.deleteImageLayout = deleteImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so a given parent only supplies layout params; attachToParent true needs
   * a non-null parent for addView.
   */
  @NonNull
  public static CheckoutPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkout_prescription_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPrescriptionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This is a cast with no lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child id is checked.
      RelativeLayout prescriptionLayout = (RelativeLayout) rootView;

      id = ViewIds.imgClose;
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.imgPrescription;
      AppCompatImageView prescriptionImage = rootView.findViewById(id);
      if (prescriptionImage == null) {
        break missingId;
      }

      id = ViewIds.relDeleteImage;
      RelativeLayout deleteImageLayout = rootView.findViewById(id);
      if (deleteImageLayout == null) {
        break missingId;
      }

      return new CheckoutPrescriptionItemBinding((RelativeLayout) rootView, prescriptionLayout,
          closeImage, prescriptionImage, deleteImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

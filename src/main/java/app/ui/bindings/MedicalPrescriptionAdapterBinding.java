/*
 * Binds the adapter item layout for a prescription image: inflate builds it from
 * LayoutIds.medical_prescription_adapter, optionally attaches it, and bind finds the one required
 * child view before constructing the holder.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code medical_prescription_adapter}. */
public final class MedicalPrescriptionAdapterBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root; bind fills it with the view it was given rather than
   * looking up a child.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final AppCompatImageView imgPrescription;

  private MedicalPrescriptionAdapterBinding(
      ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      AppCompatImageView imgPrescription) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgPrescription = imgPrescription;
  }

  @NonNull
  public static MedicalPrescriptionAdapterBinding bind(@NonNull View view) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if imgPrescription exists.
    ConstraintLayout contentLayout = (ConstraintLayout) view;

    int id;
    missingId:
    {
      id = ViewIds.imgPrescription;
      AppCompatImageView imgPrescription = view.findViewById(id);
      if (imgPrescription == null) {
        break missingId;
      }

      return new MedicalPrescriptionAdapterBinding((ConstraintLayout) view, contentLayout,
          imgPrescription);
    }
    // Only imgPrescription can be missing here, so the reported name is always its id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MedicalPrescriptionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent only lending layout parameters, then adds the root explicitly
    // when asked; a true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.medical_prescription_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

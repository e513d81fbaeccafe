/*
 * Binds the prescription screen layout and holds its upload button, close icon, preview image,
 * progress bar, capture area, image list and top bar as typed fields. bind checks seven children
 * in a fixed order and throws an exception naming the first one absent. Both inflate overloads end
 * in bind; the short one inflates without a parent, leaving the caller to place the root.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code medical_prescription_activity}. */
public final class MedicalPrescriptionBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnUpload;

  @NonNull public final AppCompatImageView imgClose;

  @NonNull public final AppCompatImageView imgPrescription;

  @NonNull public final ProgressBar progress;

  @NonNull public final RelativeLayout relCaptureImg;

  /**
   * Typed as RecyclerView even though the rel prefix marks RelativeLayout fields elsewhere here;
   * the lookup casts to RecyclerView.
   */
  @NonNull public final RecyclerView relImages;

  @NonNull public final RelativeLayout relTop;

  private MedicalPrescriptionBinding(
      ConstraintLayout rootView,
      MaterialButton btnUpload,
      AppCompatImageView imgClose,
      AppCompatImageView imgPrescription,
      ProgressBar progress,
      RelativeLayout relCaptureImg,
      RecyclerView relImages,
      RelativeLayout relTop) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.imgClose = imgClose;
    this.imgPrescription = imgPrescription;
    this.progress = progress;
    this.relCaptureImg = relCaptureImg;
    this.relImages = relImages;
    this.relTop = relTop;
  }

  @NonNull
  public static MedicalPrescriptionBinding bind(@NonNull View view) {
    // Records the id being looked up so the failure path can name it; the order of lookups fixes
    // which missing view gets reported when several are absent.
    int id;
    missingId:
    {
      id = ViewIds.btnUpload;
      MaterialButton btnUpload = view.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = ViewIds.imgClose;
      AppCompatImageView imgClose = view.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = ViewIds.imgPrescription;
      AppCompatImageView imgPrescription = view.findViewById(id);
      if (imgPrescription == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = view.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.relCaptureImg;
      RelativeLayout relCaptureImg = view.findViewById(id);
      if (relCaptureImg == null) {
        break missingId;
      }

      id = ViewIds.relImages;
      RecyclerView relImages = view.findViewById(id);
      if (relImages == null) {
        break missingId;
      }

      id = ViewIds.relTop;
      RelativeLayout relTop = view.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new MedicalPrescriptionBinding((ConstraintLayout) view, btnUpload, imgClose,
          imgPrescription, progress, relCaptureImg, relImages, relTop);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MedicalPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and nothing is attached; the caller
    // then places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, letting parent supply layout parameters; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.medical_prescription_activity, parent, false);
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

/*
 * Wraps an already inflated prescription-images view tree and exposes an image view, a top row, an
 * image RecyclerView, a container and two text views. Callers build the tree themselves and pass
 * its root to bind. bind requires that root to be a ConstraintLayout and each of the six children
 * to be present.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.menu.ViewIds;

/** View binding for a layout listing prescription images; it offers binding only. */
public final class PrescriptionImagesBinding implements ViewBinding {

  /**
   * Cast from the view passed to bind, after all six children are found.
   */
  private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView imgView;

  @NonNull public final LinearLayout lnrImagesTop;

  @NonNull public final RecyclerView rcPrescriptionImages;

  /**
   * Uses the same id name as the RecyclerView field in MedicalPrescriptionBinding, but this layout
   * looks it up as a RelativeLayout.
   */
  @NonNull public final RelativeLayout relImages;

  @NonNull public final AppCompatTextView txtHeading;

  @NonNull public final AppCompatTextView txtTitle;

  private PrescriptionImagesBinding(
      ConstraintLayout rootView,
      AppCompatImageView imgView,
      LinearLayout lnrImagesTop,
      RecyclerView rcPrescriptionImages,
      RelativeLayout relImages,
      AppCompatTextView txtHeading,
      AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.lnrImagesTop = lnrImagesTop;
    this.rcPrescriptionImages = rcPrescriptionImages;
    this.relImages = relImages;
    this.txtHeading = txtHeading;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static PrescriptionImagesBinding bind(@NonNull View view) {
    // Tracks the id currently being looked up so the single error path can report it by resource
    // name.
    int id;
    // Every lookup failure breaks out here, while success returns from inside, so the statements
    // after the block form the failure path only.
    missingId:
    {
      id = ViewIds.imgView;
      AppCompatImageView imgView = view.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = ViewIds.lnrImagesTop;
      LinearLayout lnrImagesTop = view.findViewById(id);
      if (lnrImagesTop == null) {
        break missingId;
      }

      id = ViewIds.rcPrescriptionImages;
      RecyclerView rcPrescriptionImages = view.findViewById(id);
      if (rcPrescriptionImages == null) {
        break missingId;
      }

      id = ViewIds.relImages;
      RelativeLayout relImages = view.findViewById(id);
      if (relImages == null) {
        break missingId;
      }

      id = ViewIds.txtHeading;
      AppCompatTextView txtHeading = view.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      id = ViewIds.txtTitle;
      AppCompatTextView txtTitle = view.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PrescriptionImagesBinding((ConstraintLayout) view, imgView, lnrImagesTop,
          rcPrescriptionImages, relImages, txtHeading, txtTitle);
    }
    // For example, if txtHeading is the first view missing, id holds ViewIds.txtHeading and the
    // message ends with that resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

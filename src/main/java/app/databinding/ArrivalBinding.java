/*
 * Holds typed references to the views of the arrival fragment layout, so callers do not have to
 * look them up again. inflate builds the view tree from LayoutIds.fragment_arrival and hands its
 * root to bind. bind looks up each required child by ID and passes the children, with the root, to
 * the private constructor. bind can also be called on a tree inflated elsewhere. Every reference
 * is final, so one instance stays tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.LayoutIds;
import app.resources.strings.ViewIds;

public final class ArrivalBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView btnSetLocation;

  public final AppCompatImageView imgLogo;

  public final AppCompatImageView ivNumberHeroImage;

  public final ProgressBar pbProgress;

  public final RelativeLayout relTop;

  public final MaterialButton tvLogin;

  public final AppCompatTextView tvTitle;

  public final View viewBottom;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every child
   * was found; no field is ever null.
   */
  private ArrivalBinding(ConstraintLayout rootView, AppCompatTextView btnSetLocation,
      AppCompatImageView imgLogo, AppCompatImageView ivNumberHeroImage, ProgressBar pbProgress,
      RelativeLayout relTop, MaterialButton tvLogin, AppCompatTextView tvTitle, View viewBottom) {
    this.rootView = rootView;
    this.btnSetLocation = btnSetLocation;
    this.imgLogo = imgLogo;
    this.ivNumberHeroImage = ivNumberHeroImage;
    this.pbProgress = pbProgress;
    this.relTop = relTop;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same object bind cast and stored.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards, while the parent still
   * supplies layout params during inflation; when attachToParent is true, parent must be non-null
   * or addView fails with a NullPointerException.
   */
  public static ArrivalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout in the return throws ClassCastException if rootView has another
   * type, but only after every child was found.
   */
  public static ArrivalBinding bind(View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = ViewIds.btn_set_location;
      AppCompatTextView btnSetLocation = rootView.findViewById(id);
      if (btnSetLocation == null) {
        break missingId;
      }

      id = ViewIds.imgLogo;
      AppCompatImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds.ivNumberHeroImage;
      AppCompatImageView ivNumberHeroImage = rootView.findViewById(id);
      if (ivNumberHeroImage == null) {
        break missingId;
      }

      id = ViewIds.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = ViewIds.relTop;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = ViewIds.tv_login;
      MaterialButton tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ArrivalBinding((ConstraintLayout) rootView, btnSetLocation, imgLogo,
          ivNumberHeroImage, pbProgress, relTop, tvLogin, tvTitle, viewBottom);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order; e.g. with imgLogo and tvTitle both absent, imgLogo is checked first and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

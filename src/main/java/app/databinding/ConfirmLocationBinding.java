/*
 * Holds typed references to the confirm-location fragment's views, including a Google Maps MapView
 * and a custom AddressLabelView. inflate builds the tree from LayoutIds.fragment_confirm_location
 * and passes the root to bind. bind finds each required child by ID in a fixed order and fails on
 * the first one that is missing. The root ConstraintLayout is exposed twice, through getRoot and
 * as the public field conLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.symelor.sharedui.views.AddressLabelView;

import app.LayoutIds;
import app.resources.strings.ViewIds;

public final class ConfirmLocationBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  private final ConstraintLayout rootView;

  public final AddressLabelView alvLabel;

  public final MaterialButton btnChangeLocation;

  public final MaterialButton btnNext;

  public final AppCompatEditText edtLocation;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivLocateMePin;

  public final AppCompatImageView ivLocationMapPin;

  public final MapView mvDelivery;

  public final ProgressBar progress;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so conLayout and getRoot() are
   * the same object for every instance.
   */
  public final ConstraintLayout conLayout;

  public final AppCompatTextView tvLblYourLocation;

  /**
   * Private; bind calls it only after every looked-up child is non-null.
   */
  private ConfirmLocationBinding(ConstraintLayout rootView, AddressLabelView alvLabel,
      MaterialButton btnChangeLocation, MaterialButton btnNext, AppCompatEditText edtLocation,
      AppCompatImageView ivBack, AppCompatImageView ivLocateMePin,
      AppCompatImageView ivLocationMapPin, MapView mvDelivery, ProgressBar progress,
      ConstraintLayout conLayout, AppCompatTextView tvLblYourLocation) {
    this.rootView = rootView;
    this.alvLabel = alvLabel;
    this.btnChangeLocation = btnChangeLocation;
    this.btnNext = btnNext;
    this.edtLocation = edtLocation;
    this.ivBack = ivBack;
    this.ivLocateMePin = ivLocateMePin;
    this.ivLocationMapPin = ivLocationMapPin;
    this.mvDelivery = mvDelivery;
    this.progress = progress;
    this.conLayout = conLayout;
    this.tvLblYourLocation = tvLblYourLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated detached, added with addView only when attachToParent is true (parent
   * must then be non-null), then bound.
   */
  public static ConfirmLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_confirm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmLocationBinding bind(View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = ViewIds.alvLabel;
      AddressLabelView alvLabel = rootView.findViewById(id);
      if (alvLabel == null) {
        break missingId;
      }

      id = ViewIds.btnChangeLocation;
      MaterialButton btnChangeLocation = rootView.findViewById(id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = ViewIds.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.edtLocation;
      AppCompatEditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivLocateMePin;
      AppCompatImageView ivLocateMePin = rootView.findViewById(id);
      if (ivLocateMePin == null) {
        break missingId;
      }

      id = ViewIds.ivLocationMapPin;
      AppCompatImageView ivLocationMapPin = rootView.findViewById(id);
      if (ivLocationMapPin == null) {
        break missingId;
      }

      // The MapView is found like any other view; nothing in this binding forwards lifecycle calls
      // to it.
      id = ViewIds.mvDelivery;
      MapView mvDelivery = rootView.findViewById(id);
      if (mvDelivery == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast here, before tvLblYourLocation is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even if that label is missing; id is not
      // reassigned for this step, so it can never be the one reported as missing.
      ConstraintLayout conLayout = (ConstraintLayout) rootView;

      id = ViewIds.tvLblYourLocation;
      AppCompatTextView tvLblYourLocation = rootView.findViewById(id);
      if (tvLblYourLocation == null) {
        break missingId;
      }

      return new ConfirmLocationBinding((ConstraintLayout) rootView, alvLabel, btnChangeLocation,
          btnNext, edtLocation, ivBack, ivLocateMePin, ivLocationMapPin, mvDelivery, progress,
          conLayout, tvLblYourLocation);
    }
    // id holds the ID that failed; e.g. if ivBack and mvDelivery are both absent, ivBack is tried
    // first, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already inflated card whose root is a MaterialCardView. Unlike the other bindings in
 * this package it offers only bind, so the caller must supply a view tree it already has. bind
 * finds three ConstraintLayouts, two image views, a progress bar and three text views, and also
 * exposes the root itself as cardView. The first missing id ends the lookups and produces a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class MovOfferCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout addMoreValueLayout;

  @NonNull
  public final ConstraintLayout movNotMetLayout;

  @NonNull
  public final ConstraintLayout valueAppliedLayout;

  /**
   * cardView is the root view itself, so cardView and getRoot() return the same object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView offerIcon;

  @NonNull
  public final AppCompatImageView valueAppliedIcon;

  @NonNull
  public final ProgressBar valuePercentageBar;

  @NonNull
  public final AppCompatTextView addForValueText;

  @NonNull
  public final AppCompatTextView movTitleText;

  @NonNull
  public final AppCompatTextView valueAppliedTitleText;

  private MovOfferCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout addMoreValueLayout, @NonNull ConstraintLayout movNotMetLayout,
      @NonNull ConstraintLayout valueAppliedLayout, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView offerIcon, @NonNull AppCompatImageView valueAppliedIcon,
      @NonNull ProgressBar valuePercentageBar, @NonNull AppCompatTextView addForValueText,
      @NonNull AppCompatTextView movTitleText, @NonNull AppCompatTextView valueAppliedTitleText) {
    this.rootView = rootView;
    this.addMoreValueLayout = addMoreValueLayout;
    this.movNotMetLayout = movNotMetLayout;
    this.valueAppliedLayout = valueAppliedLayout;
    this.cardView = cardView;
    this.offerIcon = offerIcon;
    this.valueAppliedIcon = valueAppliedIcon;
    this.valuePercentageBar = valuePercentageBar;
    this.addForValueText = addForValueText;
    this.movTitleText = movTitleText;
    this.valueAppliedTitleText = valueAppliedTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovOfferCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The first three lookups fill the three ConstraintLayout fields. A missing
      // clAddMoreValueLabel is reported before anything else is checked.
      id = ViewIds.clAddMoreValueLabel;
      ConstraintLayout addMoreValueLayout = (ConstraintLayout) rootView.findViewById(id);
      if (addMoreValueLayout == null) {
        break missingId;
      }

      id = ViewIds.clMovNotMet;
      ConstraintLayout movNotMetLayout = (ConstraintLayout) rootView.findViewById(id);
      if (movNotMetLayout == null) {
        break missingId;
      }

      id = ViewIds.clValueAppliedLabel;
      ConstraintLayout valueAppliedLayout = (ConstraintLayout) rootView.findViewById(id);
      if (valueAppliedLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a MaterialCardView throws
      // ClassCastException after the three layout lookups but before the icon lookups, and id
      // plays no part in that failure.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups resume against the same root after the cast. Each still records its id first, so a
      // later failure names the right view.
      id = ViewIds.ivIconOffer;
      AppCompatImageView offerIcon = (AppCompatImageView) rootView.findViewById(id);
      if (offerIcon == null) {
        break missingId;
      }

      id = ViewIds.ivValueAppliedIcon;
      AppCompatImageView valueAppliedIcon = (AppCompatImageView) rootView.findViewById(id);
      if (valueAppliedIcon == null) {
        break missingId;
      }

      id = ViewIds.pbValuePercentage;
      ProgressBar valuePercentageBar = (ProgressBar) rootView.findViewById(id);
      if (valuePercentageBar == null) {
        break missingId;
      }

      id = ViewIds.tvAddForValue;
      AppCompatTextView addForValueText = (AppCompatTextView) rootView.findViewById(id);
      if (addForValueText == null) {
        break missingId;
      }

      id = ViewIds.tvMovTitle;
      AppCompatTextView movTitleText = (AppCompatTextView) rootView.findViewById(id);
      if (movTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvValueAppliedTitle;
      AppCompatTextView valueAppliedTitleText = (AppCompatTextView) rootView.findViewById(id);
      if (valueAppliedTitleText == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object already held in cardView,
      // so the root and cardView alias each other.
      return new MovOfferCardBinding((MaterialCardView) rootView, addMoreValueLayout, movNotMetLayout,
          valueAppliedLayout, cardView, offerIcon, valueAppliedIcon, valuePercentageBar,
          addForValueText, movTitleText, valueAppliedTitleText);
    }
    // Example: if tvMovTitle is absent, seven lookups and the root cast succeed. The eighth lookup
    // sets id to ViewIds.tvMovTitle and fails, and tvValueAppliedTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

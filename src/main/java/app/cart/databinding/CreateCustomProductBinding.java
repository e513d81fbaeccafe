/*
 * Binds the views of the create-custom-product layout, LayoutIds.fragment_create_custom_product,
 * whose root is a NestedScrollView. inflate builds the tree and passes its root to bind. bind
 * fetches nineteen children in order, from barrierImage to tvSubTitle, and hands them to the
 * private constructor, or throws a NullPointerException naming the first absent id. The fields mix
 * a layout helper, containers, editable inputs, image views and text views, and all are final once
 * set.
 */
package app.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.cart.feature.LayoutIds;
import app.drawable.ViewIds;

/**
 * getRoot returns the NestedScrollView itself, the container every other field sits inside.
 */
public final class CreateCustomProductBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is still a View with an id, so it is found like
   * any other child and its absence also stops bind.
   */
  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout clControls;

  @NonNull
  public final ConstraintLayout clEntry;

  @NonNull
  public final MaterialCardView cvCustomProductImage;

  /**
   * Typed as plain View, so any view class carrying ViewIds.divider is accepted and no
   * class-specific cast can fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etProductName;

  @NonNull
  public final AppCompatEditText etUnit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCustomProductImage;

  @NonNull
  public final AppCompatImageView ivEditImage;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvMinusProduct;

  /**
   * The view under ViewIds.tvPlusProduct must be a MaterialTextView or a subclass, while for
   * tvMinusProduct any AppCompatTextView is enough; a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialTextView tvPlusProduct;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private; bind is its only caller and supplies a found view for each parameter.
   */
  private CreateCustomProductBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierImage, @NonNull MaterialButton btnAdd,
      @NonNull ConstraintLayout clControls, @NonNull ConstraintLayout clEntry,
      @NonNull MaterialCardView cvCustomProductImage, @NonNull View divider,
      @NonNull AppCompatEditText etProductName, @NonNull AppCompatEditText etUnit,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCustomProductImage,
      @NonNull AppCompatImageView ivEditImage, @NonNull AppCompatImageView ivPicture,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvMinusProduct,
      @NonNull MaterialTextView tvPlusProduct, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.barrierImage = barrierImage;
    this.btnAdd = btnAdd;
    this.clControls = clControls;
    this.clEntry = clEntry;
    this.cvCustomProductImage = cvCustomProductImage;
    this.divider = divider;
    this.etProductName = etProductName;
    this.etUnit = etUnit;
    this.ivClose = ivClose;
    this.ivCustomProductImage = ivCustomProductImage;
    this.ivEditImage = ivEditImage;
    this.ivPicture = ivPicture;
    this.progress = progress;
    this.tvHeading = tvHeading;
    this.tvInfo = tvInfo;
    this.tvMinusProduct = tvMinusProduct;
    this.tvPlusProduct = tvPlusProduct;
    this.tvQuantity = tvQuantity;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but keeps it
    // detached until the check below.
    View root = inflater.inflate(LayoutIds.fragment_create_custom_product, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCustomProductBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as the missing view.
    int id;
    missingId: {
      id = ViewIds.barrierImage;
      // findViewById is generic and its result is cast to the local's type on assignment: a view
      // with the right id but a class outside that type throws ClassCastException here, which
      // leaves bind directly without the missing-view message.
      Barrier barrierImage = rootView.findViewById(id);
      if (barrierImage == null) {
        break missingId;
      }

      id = ViewIds.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ViewIds.clControls;
      ConstraintLayout clControls = rootView.findViewById(id);
      if (clControls == null) {
        break missingId;
      }

      // clControls and clEntry are inner ConstraintLayouts; since the root is a NestedScrollView,
      // neither can be the root itself without the cast failing.
      id = ViewIds.clEntry;
      ConstraintLayout clEntry = rootView.findViewById(id);
      if (clEntry == null) {
        break missingId;
      }

      id = ViewIds.cvCustomProductImage;
      MaterialCardView cvCustomProductImage = rootView.findViewById(id);
      if (cvCustomProductImage == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.etProductName;
      AppCompatEditText etProductName = rootView.findViewById(id);
      if (etProductName == null) {
        break missingId;
      }

      id = ViewIds.etUnit;
      AppCompatEditText etUnit = rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivCustomProductImage;
      AppCompatImageView ivCustomProductImage = rootView.findViewById(id);
      if (ivCustomProductImage == null) {
        break missingId;
      }

      id = ViewIds.ivEditImage;
      AppCompatImageView ivEditImage = rootView.findViewById(id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = ViewIds.ivPicture;
      AppCompatImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tvHeading;
      AppCompatTextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = ViewIds.tvInfo;
      AppCompatTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.tvMinusProduct;
      AppCompatTextView tvMinusProduct = rootView.findViewById(id);
      if (tvMinusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvPlusProduct;
      MaterialTextView tvPlusProduct = rootView.findViewById(id);
      if (tvPlusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvQuantity;
      AppCompatTextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // All nineteen lookups passed; the root is cast to NestedScrollView last, so a root of
      // another class fails with ClassCastException only here.
      return new CreateCustomProductBinding((NestedScrollView) rootView, barrierImage, btnAdd,
          clControls, clEntry, cvCustomProductImage, divider, etProductName, etUnit, ivClose,
          ivCustomProductImage, ivEditImage, ivPicture, progress, tvHeading, tvInfo, tvMinusProduct,
          tvPlusProduct, tvQuantity, tvSubTitle);
    }
    // Only reached by a break; id then holds the last assigned lookup, for example ViewIds.etUnit
    // when etProductName was found and etUnit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

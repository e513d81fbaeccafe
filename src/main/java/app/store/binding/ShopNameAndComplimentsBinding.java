/*
 * Holds typed references to the seventeen child views of the shop name and compliments item
 * layout: nested containers, image views, text views, plain views and a constraint barrier.
 * inflate creates the tree and passes the root to bind. bind looks up every child by id in a fixed
 * order and stops at the first one absent, then turns that id into its resource name for the
 * thrown exception. Only when all seventeen are present does it call the private constructor.
 * Because of that, every public field of a returned instance is non-null and final.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * Instances exist only through bind, either directly or via inflate, so holding one guarantees the
 * layout had every required id.
 */
public final class ShopNameAndComplimentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the edge of the views it
   * references. Here it is found and stored like any other child.
   */
  @NonNull
  public final Barrier barrierStoreInfo;

  /**
   * clRating, clShopOpening and clStoreJoining are nested ConstraintLayouts found by id. They are
   * separate from the root container that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final ConstraintLayout clShopOpening;

  @NonNull
  public final ConstraintLayout clStoreJoining;

  /**
   * fSpace, sSpace, middleDivider and topDivider are typed as plain View. Their lookups accept any
   * view class, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View fSpace;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStoreRating;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View sSpace;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MaterialTextView tvAverageStoreRating;

  @NonNull
  public final MaterialTextView tvDeliveryAttr;

  @NonNull
  public final MaterialTextView tvJoiningPeriod;

  @NonNull
  public final MaterialTextView tvOpeningYear;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStoreType;

  @NonNull
  public final MaterialTextView tvTotalRatingCount;

  /**
   * Private constructor. bind calls it only after every lookup has succeeded, which is what keeps
   * the non-null annotations true.
   */
  private ShopNameAndComplimentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStoreInfo, @NonNull ConstraintLayout clRating,
      @NonNull ConstraintLayout clShopOpening, @NonNull ConstraintLayout clStoreJoining,
      @NonNull View fSpace, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivStoreRating, @NonNull View middleDivider, @NonNull View sSpace,
      @NonNull View topDivider, @NonNull MaterialTextView tvAverageStoreRating,
      @NonNull MaterialTextView tvDeliveryAttr, @NonNull MaterialTextView tvJoiningPeriod,
      @NonNull MaterialTextView tvOpeningYear, @NonNull AppCompatTextView tvStoreName,
      @NonNull AppCompatTextView tvStoreType, @NonNull MaterialTextView tvTotalRatingCount) {
    this.rootView = rootView;
    this.barrierStoreInfo = barrierStoreInfo;
    this.clRating = clRating;
    this.clShopOpening = clShopOpening;
    this.clStoreJoining = clStoreJoining;
    this.fSpace = fSpace;
    this.ivShare = ivShare;
    this.ivStoreRating = ivStoreRating;
    this.middleDivider = middleDivider;
    this.sSpace = sSpace;
    this.topDivider = topDivider;
    this.tvAverageStoreRating = tvAverageStoreRating;
    this.tvDeliveryAttr = tvDeliveryAttr;
    this.tvJoiningPeriod = tvJoiningPeriod;
    this.tvOpeningYear = tvOpeningYear;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
    this.tvTotalRatingCount = tvTotalRatingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopNameAndComplimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent contributes only layout params. Attaching is
    // done by the explicit addView below, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.item_shop_name_and_compliments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopNameAndComplimentsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // The lookups follow field order, and when several ids are missing only the first in this
      // sequence is reported. Fixing that one can then expose the next.
      id = ViewIds.barrierStoreInfo;
      // findViewById is generic, so the cast to each declared type happens at the assignment. A
      // view with the right id but a different class throws ClassCastException instead of reaching
      // the null check.
      Barrier barrierStoreInfo = rootView.findViewById(id);
      if (barrierStoreInfo == null) {
        break missingId;
      }

      id = ViewIds.clRating;
      ConstraintLayout clRating = rootView.findViewById(id);
      if (clRating == null) {
        break missingId;
      }

      id = ViewIds.clShopOpening;
      ConstraintLayout clShopOpening = rootView.findViewById(id);
      if (clShopOpening == null) {
        break missingId;
      }

      id = ViewIds.clStoreJoining;
      ConstraintLayout clStoreJoining = rootView.findViewById(id);
      if (clStoreJoining == null) {
        break missingId;
      }

      id = ViewIds.fSpace;
      View fSpace = rootView.findViewById(id);
      if (fSpace == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.ivStoreRating;
      AppCompatImageView ivStoreRating = rootView.findViewById(id);
      if (ivStoreRating == null) {
        break missingId;
      }

      id = ViewIds.middleDivider;
      View middleDivider = rootView.findViewById(id);
      if (middleDivider == null) {
        break missingId;
      }

      id = ViewIds.sSpace;
      View sSpace = rootView.findViewById(id);
      if (sSpace == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.tvAverageStoreRating;
      MaterialTextView tvAverageStoreRating = rootView.findViewById(id);
      if (tvAverageStoreRating == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryAttr;
      MaterialTextView tvDeliveryAttr = rootView.findViewById(id);
      if (tvDeliveryAttr == null) {
        break missingId;
      }

      id = ViewIds.tvJoiningPeriod;
      MaterialTextView tvJoiningPeriod = rootView.findViewById(id);
      if (tvJoiningPeriod == null) {
        break missingId;
      }

      id = ViewIds.tvOpeningYear;
      MaterialTextView tvOpeningYear = rootView.findViewById(id);
      if (tvOpeningYear == null) {
        break missingId;
      }

      id = ViewIds.tvStoreName;
      AppCompatTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = ViewIds.tvStoreType;
      AppCompatTextView tvStoreType = rootView.findViewById(id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = ViewIds.tvTotalRatingCount;
      MaterialTextView tvTotalRatingCount = rootView.findViewById(id);
      if (tvTotalRatingCount == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws after all the child
      // lookups have already passed.
      return new ShopNameAndComplimentsBinding((ConstraintLayout) rootView, barrierStoreInfo,
          clRating, clShopOpening, clStoreJoining, fSpace, ivShare, ivStoreRating, middleDivider,
          sSpace, topDivider, tvAverageStoreRating, tvDeliveryAttr, tvJoiningPeriod, tvOpeningYear,
          tvStoreName, tvStoreType, tvTotalRatingCount);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

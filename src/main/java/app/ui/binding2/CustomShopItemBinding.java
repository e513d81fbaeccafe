/*
 * Gives typed access to the views of the custom shop list item, whose root is a LinearLayout.
 * inflate creates the layout and delegates to bind. bind resolves fifteen child views by id and
 * only then wraps the root, so a binding exists only when every listed view was found. The Barrier
 * and Group helpers are found and held like any other child view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CustomShopItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is set from the view passed to bind after the cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierRatingAndDeliveryTypeAndDistance;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDistance;

  @NonNull
  public final Space flSpace;

  @NonNull
  public final Group groupAvailableOffer;

  @NonNull
  public final AppCompatImageView ivDeliveryIcon;

  @NonNull
  public final AppCompatImageView ivIconAvailableOffer;

  @NonNull
  public final AppCompatImageView ivShopImage;

  @NonNull
  public final MaterialCardView mcvParent;

  @NonNull
  public final AppCompatTextView tvAvailableOffers;

  @NonNull
  public final AppCompatTextView tvDeliveryType;

  @NonNull
  public final AppCompatTextView tvShopCategory;

  @NonNull
  public final AppCompatTextView tvShopDistance;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final View vDeliveryTypeSpace;

  /**
   * Only bind calls this private constructor. It copies each reference without checks, because
   * bind has already rejected null lookups.
   */
  private CustomShopItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final Barrier barrierRatingAndDeliveryTypeAndDistance, @NonNull final View divider,
      @NonNull final View dividerDistance, @NonNull final Space flSpace,
      @NonNull final Group groupAvailableOffer, @NonNull final AppCompatImageView ivDeliveryIcon,
      @NonNull final AppCompatImageView ivIconAvailableOffer,
      @NonNull final AppCompatImageView ivShopImage, @NonNull final MaterialCardView mcvParent,
      @NonNull final AppCompatTextView tvAvailableOffers,
      @NonNull final AppCompatTextView tvDeliveryType,
      @NonNull final AppCompatTextView tvShopCategory,
      @NonNull final AppCompatTextView tvShopDistance,
      @NonNull final AppCompatTextView tvShopName, @NonNull final View vDeliveryTypeSpace) {
    this.rootView = rootView;
    this.barrierRatingAndDeliveryTypeAndDistance = barrierRatingAndDeliveryTypeAndDistance;
    this.divider = divider;
    this.dividerDistance = dividerDistance;
    this.flSpace = flSpace;
    this.groupAvailableOffer = groupAvailableOffer;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.ivIconAvailableOffer = ivIconAvailableOffer;
    this.ivShopImage = ivShopImage;
    this.mcvParent = mcvParent;
    this.tvAvailableOffers = tvAvailableOffers;
    this.tvDeliveryType = tvDeliveryType;
    this.tvShopCategory = tvShopCategory;
    this.tvShopDistance = tvShopDistance;
    this.tvShopName = tvShopName;
    this.vDeliveryTypeSpace = vDeliveryTypeSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShopItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching keeps the inflated root as the return value.
    // The parent still supplies its layout params. With a null parent the root gets no layout
    // params from a container.
    final View root = inflater.inflate(LayoutIds.item_custom_shop_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CustomShopItemBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. id is reassigned before every check so
      // the failure message always matches the view that was not found. For example, with flSpace
      // and tvShopName both absent, flSpace is reported, because it is checked fourth.
      id = ViewIds.barrierRatingAndDeliveryTypeAndDistance;
      Barrier barrierRatingAndDeliveryTypeAndDistance = rootView.findViewById(id);
      if (barrierRatingAndDeliveryTypeAndDistance == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dividerDistance;
      View dividerDistance = rootView.findViewById(id);
      if (dividerDistance == null) {
        break missingId;
      }

      id = ViewIds.flSpace;
      Space flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = ViewIds.groupAvailableOffer;
      // A Group is found through findViewById like any other view. A missing Group aborts binding
      // just as a missing visible view does.
      Group groupAvailableOffer = rootView.findViewById(id);
      if (groupAvailableOffer == null) {
        break missingId;
      }

      id = ViewIds.ivDeliveryIcon;
      AppCompatImageView ivDeliveryIcon = rootView.findViewById(id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = ViewIds.ivIconAvailableOffer;
      AppCompatImageView ivIconAvailableOffer = rootView.findViewById(id);
      if (ivIconAvailableOffer == null) {
        break missingId;
      }

      id = ViewIds.ivShopImage;
      AppCompatImageView ivShopImage = rootView.findViewById(id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = ViewIds.mcvParent;
      MaterialCardView mcvParent = rootView.findViewById(id);
      if (mcvParent == null) {
        break missingId;
      }

      id = ViewIds.tvAvailableOffers;
      AppCompatTextView tvAvailableOffers = rootView.findViewById(id);
      if (tvAvailableOffers == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryType;
      AppCompatTextView tvDeliveryType = rootView.findViewById(id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = ViewIds.tvShopCategory;
      AppCompatTextView tvShopCategory = rootView.findViewById(id);
      if (tvShopCategory == null) {
        break missingId;
      }

      id = ViewIds.tvShopDistance;
      AppCompatTextView tvShopDistance = rootView.findViewById(id);
      if (tvShopDistance == null) {
        break missingId;
      }

      id = ViewIds.tvShopName;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = ViewIds.vDeliveryTypeSpace;
      View vDeliveryTypeSpace = rootView.findViewById(id);
      if (vDeliveryTypeSpace == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all fifteen lookups. A root of another type surfaces
      // as ClassCastException only when every child is present. Otherwise the missing-view error
      // wins.
      return new CustomShopItemBinding((LinearLayout) rootView,
          barrierRatingAndDeliveryTypeAndDistance, divider, dividerDistance, flSpace,
          groupAvailableOffer, ivDeliveryIcon, ivIconAvailableOffer, ivShopImage, mcvParent,
          tvAvailableOffers, tvDeliveryType, tvShopCategory, tvShopDistance, tvShopName,
          vDeliveryTypeSpace);
    }
    // id is definitely assigned here, because every break follows an assignment to it. A new
    // lookup added to the block must set id before its break, or the message will name the wrong
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view and ConstraintLayout helper in one favourite-store item:
 * store name and type, a tile image with its text, and the discount, delivery, distance, rating
 * and pick-up parts. inflate builds the item from its layout resource and passes the root to bind.
 * bind resolves twenty-seven children by id in a fixed order and stops at the first absent one, so
 * it constructs a binding only when every view is present. All references are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class ItemFavouriteStoreBinding implements ViewBinding {
  /**
   * The bound root. bind casts the view it receives to ConstraintLayout, so the item layout must
   * have that type at its top.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Barrier takes its position from the views it references, so it moves as they grow or hide;
   * it draws nothing itself.
   */
  @NonNull
  public final Barrier barrierStoreBottom;

  /**
   * Setting a Group's visibility applies it to every view the Group references, so one call shows
   * or hides all of them together.
   */
  @NonNull
  public final Group discountGroup;

  /**
   * Guidelines are invisible position anchors inside the ConstraintLayout; holding them lets code
   * reposition them at runtime, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline imageStartGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Like discountGroup, each of these four Groups controls the visibility of its referenced views
   * as a unit. A Group's visibility overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group deliveryGroup;

  @NonNull
  public final Group distanceGroup;

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final Group pickUpGroup;

  @NonNull
  public final AppCompatImageView deliveryIcon;

  @NonNull
  public final AppCompatImageView discountIcon;

  @NonNull
  public final AppCompatImageView distanceIcon;

  @NonNull
  public final AppCompatImageView dividerIcon;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatImageView pickUpIcon;

  @NonNull
  public final AppCompatImageView shopTileImage;

  @NonNull
  public final MaterialTextView deliveryText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView distanceText;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView pickUpText;

  /**
   * Typed as AppCompatTextView rather than MaterialTextView. The view declared for tvShopTile must
   * be of this class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView shopTileText;

  @NonNull
  public final MaterialTextView storeNameText;

  @NonNull
  public final MaterialTextView storeTypeText;

  /**
   * These three are bound as plain View, so only generic View operations such as visibility or
   * background apply to them without a cast.
   */
  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final View distanceDot;

  @NonNull
  public final View ratingDivider;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private ItemFavouriteStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStoreBottom, @NonNull Group discountGroup,
      @NonNull Guideline endGuideline, @NonNull Guideline imageStartGuideline,
      @NonNull Guideline startGuideline, @NonNull Group deliveryGroup,
      @NonNull Group distanceGroup, @NonNull Group ratingGroup, @NonNull Group pickUpGroup,
      @NonNull AppCompatImageView deliveryIcon, @NonNull AppCompatImageView discountIcon,
      @NonNull AppCompatImageView distanceIcon, @NonNull AppCompatImageView dividerIcon,
      @NonNull AppCompatImageView ratingIcon, @NonNull AppCompatImageView pickUpIcon,
      @NonNull AppCompatImageView shopTileImage, @NonNull MaterialTextView deliveryText,
      @NonNull MaterialTextView discountText, @NonNull MaterialTextView distanceText,
      @NonNull MaterialTextView ratingText, @NonNull MaterialTextView pickUpText,
      @NonNull AppCompatTextView shopTileText, @NonNull MaterialTextView storeNameText,
      @NonNull MaterialTextView storeTypeText, @NonNull View deliveryDivider,
      @NonNull View distanceDot, @NonNull View ratingDivider) {
    this.root = rootView;
    this.barrierStoreBottom = barrierStoreBottom;
    this.discountGroup = discountGroup;
    this.endGuideline = endGuideline;
    this.imageStartGuideline = imageStartGuideline;
    this.startGuideline = startGuideline;
    this.deliveryGroup = deliveryGroup;
    this.distanceGroup = distanceGroup;
    this.ratingGroup = ratingGroup;
    this.pickUpGroup = pickUpGroup;
    this.deliveryIcon = deliveryIcon;
    this.discountIcon = discountIcon;
    this.distanceIcon = distanceIcon;
    this.dividerIcon = dividerIcon;
    this.ratingIcon = ratingIcon;
    this.pickUpIcon = pickUpIcon;
    this.shopTileImage = shopTileImage;
    this.deliveryText = deliveryText;
    this.discountText = discountText;
    this.distanceText = distanceText;
    this.ratingText = ratingText;
    this.pickUpText = pickUpText;
    this.shopTileText = shopTileText;
    this.storeNameText = storeNameText;
    this.storeTypeText = storeTypeText;
    this.deliveryDivider = deliveryDivider;
    this.distanceDot = distanceDot;
    this.ratingDivider = ratingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFavouriteStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Reordering these lookups changes which id the error names when more than one view is absent.
    missingId: {
      id = ViewIds.barrier_store_attr_bottom;
      // findViewById is generic, so the result is cast to the declared type at this assignment. A
      // view with this id but an unrelated class throws ClassCastException here and never reaches
      // the null check.
      Barrier barrierStoreBottom = rootView.findViewById(id);
      if (barrierStoreBottom == null) {
        break missingId;
      }

      id = ViewIds.discount_group;
      Group discountGroup = rootView.findViewById(id);
      if (discountGroup == null) {
        break missingId;
      }

      id = ViewIds.gl_end;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.gl_image_start;
      Guideline imageStartGuideline = rootView.findViewById(id);
      if (imageStartGuideline == null) {
        break missingId;
      }

      id = ViewIds.gl_start;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.group_delivery;
      Group deliveryGroup = rootView.findViewById(id);
      if (deliveryGroup == null) {
        break missingId;
      }

      id = ViewIds.group_distance;
      Group distanceGroup = rootView.findViewById(id);
      if (distanceGroup == null) {
        break missingId;
      }

      id = ViewIds.group_rating;
      Group ratingGroup = rootView.findViewById(id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = ViewIds.group_shop_pick_up;
      Group pickUpGroup = rootView.findViewById(id);
      if (pickUpGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_delivery;
      AppCompatImageView deliveryIcon = rootView.findViewById(id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_discount_offers;
      AppCompatImageView discountIcon = rootView.findViewById(id);
      if (discountIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_distance;
      AppCompatImageView distanceIcon = rootView.findViewById(id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_divider;
      AppCompatImageView dividerIcon = rootView.findViewById(id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_rating;
      AppCompatImageView ratingIcon = rootView.findViewById(id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_shop_pick_up;
      AppCompatImageView pickUpIcon = rootView.findViewById(id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = ViewIds.ivShopTile;
      AppCompatImageView shopTileImage = rootView.findViewById(id);
      if (shopTileImage == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery;
      MaterialTextView deliveryText = rootView.findViewById(id);
      if (deliveryText == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_offers;
      MaterialTextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      MaterialTextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = ViewIds.tv_rating;
      MaterialTextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_pick_up;
      MaterialTextView pickUpText = rootView.findViewById(id);
      if (pickUpText == null) {
        break missingId;
      }

      id = ViewIds.tvShopTile;
      AppCompatTextView shopTileText = rootView.findViewById(id);
      if (shopTileText == null) {
        break missingId;
      }

      id = ViewIds.tv_store_name;
      MaterialTextView storeNameText = rootView.findViewById(id);
      if (storeNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_store_type;
      MaterialTextView storeTypeText = rootView.findViewById(id);
      if (storeTypeText == null) {
        break missingId;
      }

      // The last three lookups accept any View subclass, so they can fail only when the id is
      // absent, not on a change of view type.
      id = ViewIds.v_delivery;
      View deliveryDivider = rootView.findViewById(id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = ViewIds.v_distance_dot;
      View distanceDot = rootView.findViewById(id);
      if (distanceDot == null) {
        break missingId;
      }

      id = ViewIds.v_rating;
      View ratingDivider = rootView.findViewById(id);
      if (ratingDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The root cast throws
      // ClassCastException if the item's top view is not a ConstraintLayout.
      return new ItemFavouriteStoreBinding((ConstraintLayout) rootView, barrierStoreBottom,
          discountGroup, endGuideline, imageStartGuideline, startGuideline, deliveryGroup,
          distanceGroup, ratingGroup, pickUpGroup, deliveryIcon, discountIcon, distanceIcon,
          dividerIcon, ratingIcon, pickUpIcon, shopTileImage, deliveryText, discountText,
          distanceText, ratingText, pickUpText, shopTileText, storeNameText, storeTypeText,
          deliveryDivider, distanceDot, ratingDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. If id is not a known resource, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, not parent, and bind needs that
    // root. parent still shapes the generated layout params, and attaching happens afterwards only
    // on request.
    View root = inflater.inflate(LayoutIds.item_favourite_home_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

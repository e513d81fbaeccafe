/*
 * Binds the newly opened shop item, a LinearLayout root holding a card with an image, name,
 * category, distance, delivery and offer views, plus layout helpers. bind looks up fifteen
 * required views in a fixed order, each checked for null before the next. The first missing view
 * ends the search with a NullPointerException carrying its resource name. The binding is built
 * only after every lookup succeeds. inflate inflates detached, optionally attaches to parent, and
 * returns bind's result, so callers use each exposed field without null checks.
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

public final class NewlyOpenedShopBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and the MaterialCardView and other children are found beneath it
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier holds no content. It marks a position derived from the views it
   * references, and other views can be constrained to it.
   */
  @NonNull
  public final Barrier ratingDeliveryDistanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDistance;

  @NonNull
  public final Space space;

  /**
   * A ConstraintLayout Group lets the visibility of all its referenced views be changed through
   * this one object.
   */
  @NonNull
  public final Group offerGroup;

  @NonNull
  public final AppCompatImageView deliveryIcon;

  @NonNull
  public final AppCompatImageView availableOfferIcon;

  @NonNull
  public final AppCompatImageView shopImage;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final AppCompatTextView availableOffers;

  @NonNull
  public final AppCompatTextView deliveryType;

  @NonNull
  public final AppCompatTextView shopCategory;

  @NonNull
  public final AppCompatTextView shopDistance;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final View deliveryTypeSpace;

  /**
   * Private, so instances come only from bind once all fifteen lookups have returned non-null
   * views.
   */
  private NewlyOpenedShopBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier ratingDeliveryDistanceBarrier, @NonNull View divider,
      @NonNull View dividerDistance, @NonNull Space space, @NonNull Group offerGroup,
      @NonNull AppCompatImageView deliveryIcon, @NonNull AppCompatImageView availableOfferIcon,
      @NonNull AppCompatImageView shopImage, @NonNull MaterialCardView parentCard,
      @NonNull AppCompatTextView availableOffers, @NonNull AppCompatTextView deliveryType,
      @NonNull AppCompatTextView shopCategory, @NonNull AppCompatTextView shopDistance,
      @NonNull AppCompatTextView shopName, @NonNull View deliveryTypeSpace) {
    this.rootView = rootView;
    this.ratingDeliveryDistanceBarrier = ratingDeliveryDistanceBarrier;
    this.divider = divider;
    this.dividerDistance = dividerDistance;
    this.space = space;
    this.offerGroup = offerGroup;
    this.deliveryIcon = deliveryIcon;
    this.availableOfferIcon = availableOfferIcon;
    this.shopImage = shopImage;
    this.parentCard = parentCard;
    this.availableOffers = availableOffers;
    this.deliveryType = deliveryType;
    this.shopCategory = shopCategory;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
    this.deliveryTypeSpace = deliveryTypeSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewlyOpenedShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated LinearLayout rather than parent.
    View root = inflater.inflate(LayoutIds.item_newly_opened_shop_adapter, parent, false);
    if (attachToParent) {
      // parent is used unchecked here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewlyOpenedShopBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every one of the fifteen lookups the same exit. Each step assigns
    // id before searching, so whichever check breaks leaves id set to that view's id.
    missingId: {
      // The lookup order decides which view is reported when several are missing, because only the
      // first failure is reached.
      id = ViewIds.barrierRatingAndDeliveryTypeAndDistance;
      Barrier ratingDeliveryDistanceBarrier = (Barrier) rootView.findViewById(id);
      if (ratingDeliveryDistanceBarrier == null) {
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
      // A Space only takes up room and draws nothing. It is still required, and a missing flSpace
      // aborts the bind.
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.groupAvailableOffer;
      Group offerGroup = (Group) rootView.findViewById(id);
      if (offerGroup == null) {
        break missingId;
      }

      id = ViewIds.ivDeliveryIcon;
      // Each typed lookup casts the result. A view declared with a different class fails with
      // ClassCastException rather than reaching the null check.
      AppCompatImageView deliveryIcon = (AppCompatImageView) rootView.findViewById(id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = ViewIds.ivIconAvailableOffer;
      AppCompatImageView availableOfferIcon = (AppCompatImageView) rootView.findViewById(id);
      if (availableOfferIcon == null) {
        break missingId;
      }

      id = ViewIds.ivShopImage;
      AppCompatImageView shopImage = (AppCompatImageView) rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = ViewIds.mcvParent;
      // findViewById searches the root's descendants, so the card is found even though it sits
      // inside the LinearLayout rather than being the root.
      MaterialCardView parentCard = (MaterialCardView) rootView.findViewById(id);
      if (parentCard == null) {
        break missingId;
      }

      id = ViewIds.tvAvailableOffers;
      AppCompatTextView availableOffers = (AppCompatTextView) rootView.findViewById(id);
      if (availableOffers == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryType;
      AppCompatTextView deliveryType = (AppCompatTextView) rootView.findViewById(id);
      if (deliveryType == null) {
        break missingId;
      }

      id = ViewIds.tvShopCategory;
      AppCompatTextView shopCategory = (AppCompatTextView) rootView.findViewById(id);
      if (shopCategory == null) {
        break missingId;
      }

      id = ViewIds.tvShopDistance;
      AppCompatTextView shopDistance = (AppCompatTextView) rootView.findViewById(id);
      if (shopDistance == null) {
        break missingId;
      }

      // Trace: if all earlier views exist but tvShopName is absent, id equals ViewIds.tvShopName
      // at the break, and the exception message names that view.
      id = ViewIds.tvShopName;
      AppCompatTextView shopName = (AppCompatTextView) rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = ViewIds.vDeliveryTypeSpace;
      View deliveryTypeSpace = rootView.findViewById(id);
      if (deliveryTypeSpace == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded. The root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new NewlyOpenedShopBinding((LinearLayout) rootView, ratingDeliveryDistanceBarrier,
          divider, dividerDistance, space, offerGroup, deliveryIcon, availableOfferIcon, shopImage,
          parentCard, availableOffers, deliveryType, shopCategory, shopDistance, shopName,
          deliveryTypeSpace);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

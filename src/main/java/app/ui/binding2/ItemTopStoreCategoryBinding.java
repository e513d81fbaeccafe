/*
 * Gives typed access to a store card in a top-store-category item: nested layouts, a card, a
 * spacer, a rating Group, four icons, and the texts for name, distance, delivery time, rating and
 * offer. The root is a LinearLayout, and the ConstraintLayouts inside it are found by id like any
 * other child. inflate creates the tree from its layout and hands the root to bind. bind checks
 * fifteen ids in order and throws, naming the first absent one, so only a full set of views
 * produces a binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class ItemTopStoreCategoryBinding implements ViewBinding {
  /**
   * Top of the item. getRoot returns it as a LinearLayout, so callers get that type without
   * casting.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final MaterialCardView parentCard;

  /**
   * Found under the id cvStore but typed ConstraintLayout. The view in the layout must be that
   * class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final Space spaceView;

  /**
   * Changing this Group's visibility changes all the views it references together, overriding
   * their own visibility.
   */
  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final AppCompatImageView deliveryIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatImageView storeTypeIcon;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView offerText;

  @NonNull
  public final AppCompatTextView rating;

  /**
   * Bound as a plain View even though its id starts with tv, so any view class is accepted for it.
   */
  @NonNull
  public final View ratingDivider;

  @NonNull
  public final AppCompatTextView shopDistance;

  @NonNull
  public final AppCompatTextView shopName;

  private ItemTopStoreCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull MaterialCardView parentCard,
      @NonNull ConstraintLayout storeLayout, @NonNull Space spaceView, @NonNull Group ratingGroup,
      @NonNull AppCompatImageView deliveryIcon, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ratingIcon, @NonNull AppCompatImageView storeTypeIcon,
      @NonNull AppCompatTextView deliveryTime, @NonNull AppCompatTextView offerText,
      @NonNull AppCompatTextView rating, @NonNull View ratingDivider,
      @NonNull AppCompatTextView shopDistance, @NonNull AppCompatTextView shopName) {
    this.root = rootView;
    this.topLayout = topLayout;
    this.parentCard = parentCard;
    this.storeLayout = storeLayout;
    this.spaceView = spaceView;
    this.ratingGroup = ratingGroup;
    this.deliveryIcon = deliveryIcon;
    this.icon = icon;
    this.ratingIcon = ratingIcon;
    this.storeTypeIcon = storeTypeIcon;
    this.deliveryTime = deliveryTime;
    this.offerText = offerText;
    this.rating = rating;
    this.ratingDivider = ratingDivider;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopStoreCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = ViewIds.clTop;
      // findViewById searches rootView and every descendant, so nesting depth in the layout does
      // not matter; only the id and the view's class do.
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.cvParent;
      MaterialCardView parentCard = rootView.findViewById(id);
      if (parentCard == null) {
        break missingId;
      }

      id = ViewIds.cvStore;
      ConstraintLayout storeLayout = rootView.findViewById(id);
      if (storeLayout == null) {
        break missingId;
      }

      id = ViewIds.flSpace;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = ViewIds.groupRating;
      Group ratingGroup = rootView.findViewById(id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = ViewIds.ivDeliveryIcon;
      AppCompatImageView deliveryIcon = rootView.findViewById(id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.ivRating;
      AppCompatImageView ratingIcon = rootView.findViewById(id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = ViewIds.ivStoreType;
      AppCompatImageView storeTypeIcon = rootView.findViewById(id);
      if (storeTypeIcon == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryTime;
      AppCompatTextView deliveryTime = rootView.findViewById(id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = ViewIds.tvOfferText;
      AppCompatTextView offerText = rootView.findViewById(id);
      if (offerText == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      AppCompatTextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = ViewIds.tvRatingDivider;
      View ratingDivider = rootView.findViewById(id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = ViewIds.tvShopDistance;
      AppCompatTextView shopDistance = rootView.findViewById(id);
      if (shopDistance == null) {
        break missingId;
      }

      id = ViewIds.tvShopName;
      AppCompatTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the item's top view to
      // be a LinearLayout.
      return new ItemTopStoreCategoryBinding((LinearLayout) rootView, topLayout, parentCard,
          storeLayout, spaceView, ratingGroup, deliveryIcon, icon, ratingIcon, storeTypeIcon,
          deliveryTime, offerText, rating, ratingDivider, shopDistance, shopName);
    }
    // id still holds the constant of the lookup that failed, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTopStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root, which bind casts. parent is
    // consulted only for layout params until addView runs.
    View root = inflater.inflate(LayoutIds.item_top_store_category_store_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

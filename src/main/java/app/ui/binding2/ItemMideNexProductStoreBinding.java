/*
 * Binds the item_server_driven_product_store layout: a ConstraintLayout root with an add-all
 * button, a ConstraintLayout and a RelativeLayout container, five image views and five text views.
 * inflate creates the tree detached, optionally adds it to the parent, and passes it to bind. bind
 * resolves the thirteen children one after another, recording each id before its lookup. It
 * constructs the binding only when every lookup returns a view; otherwise it stops at the first
 * missing one and throws with that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ItemMideNexProductStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addAllButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final RelativeLayout shopNameContainer;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView bikeIcon;

  @NonNull
  public final AppCompatImageView dot1Image;

  @NonNull
  public final AppCompatImageView dot2Image;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatTextView shopNameText;

  @NonNull
  public final AppCompatTextView visitShopText;

  @NonNull
  public final AppCompatTextView deliveryKmsText;

  @NonNull
  public final AppCompatTextView deliveryTimeText;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Each field
   * therefore refers to a view found inside rootView's own tree.
   */
  private ItemMideNexProductStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAllButton, @NonNull ConstraintLayout bottomContainer,
      @NonNull RelativeLayout shopNameContainer, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView bikeIcon, @NonNull AppCompatImageView dot1Image,
      @NonNull AppCompatImageView dot2Image, @NonNull AppCompatImageView ratingIcon,
      @NonNull AppCompatTextView shopNameText, @NonNull AppCompatTextView visitShopText,
      @NonNull AppCompatTextView deliveryKmsText, @NonNull AppCompatTextView deliveryTimeText,
      @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.addAllButton = addAllButton;
    this.bottomContainer = bottomContainer;
    this.shopNameContainer = shopNameContainer;
    this.arrowIcon = arrowIcon;
    this.bikeIcon = bikeIcon;
    this.dot1Image = dot1Image;
    this.dot2Image = dot2Image;
    this.ratingIcon = ratingIcon;
    this.shopNameText = shopNameText;
    this.visitShopText = visitShopText;
    this.deliveryKmsText = deliveryKmsText;
    this.deliveryTimeText = deliveryTimeText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMideNexProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(LayoutIds.item_server_driven_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMideNexProductStoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id an error names. A layout missing both conBottom and
      // txtRating reports conBottom.
      id = ViewIds.btnAddAll;
      MaterialButton addAllButton = (MaterialButton) rootView.findViewById(id);
      if (addAllButton == null) {
        break missingId;
      }

      id = ViewIds.conBottom;
      ConstraintLayout bottomContainer = (ConstraintLayout) rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.conShopName;
      RelativeLayout shopNameContainer = (RelativeLayout) rootView.findViewById(id);
      if (shopNameContainer == null) {
        break missingId;
      }

      // Five image lookups follow, each cast to AppCompatImageView. A view of another class under
      // one of these ids throws ClassCastException instead of reaching the null check.
      id = ViewIds.imgArrow;
      AppCompatImageView arrowIcon = (AppCompatImageView) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.imgBike;
      AppCompatImageView bikeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (bikeIcon == null) {
        break missingId;
      }

      id = ViewIds.imgDot1;
      AppCompatImageView dot1Image = (AppCompatImageView) rootView.findViewById(id);
      if (dot1Image == null) {
        break missingId;
      }

      id = ViewIds.imgDot2;
      AppCompatImageView dot2Image = (AppCompatImageView) rootView.findViewById(id);
      if (dot2Image == null) {
        break missingId;
      }

      id = ViewIds.imgRating;
      AppCompatImageView ratingIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ratingIcon == null) {
        break missingId;
      }

      // The text lookups cast to AppCompatTextView. A MaterialTextView extends that class, so it
      // also passes the cast.
      id = ViewIds.tvShopName;
      AppCompatTextView shopNameText = (AppCompatTextView) rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      id = ViewIds.tvVisitShop;
      AppCompatTextView visitShopText = (AppCompatTextView) rootView.findViewById(id);
      if (visitShopText == null) {
        break missingId;
      }

      id = ViewIds.txtDeliveryKms;
      AppCompatTextView deliveryKmsText = (AppCompatTextView) rootView.findViewById(id);
      if (deliveryKmsText == null) {
        break missingId;
      }

      id = ViewIds.txtDeliveryTime;
      AppCompatTextView deliveryTimeText = (AppCompatTextView) rootView.findViewById(id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = ViewIds.txtRating;
      AppCompatTextView ratingText = (AppCompatTextView) rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups succeeded. The root cast to
      // ConstraintLayout is the final check.
      return new ItemMideNexProductStoreBinding((ConstraintLayout) rootView, addAllButton,
          bottomContainer, shopNameContainer, arrowIcon, bikeIcon, dot1Image, dot2Image, ratingIcon,
          shopNameText, visitShopText, deliveryKmsText, deliveryTimeText, ratingText);
    }
    // Example: with txtDeliveryTime absent, the block stops there and id holds
    // ViewIds.txtDeliveryTime. The message ends with that entry's resource name, and txtRating is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

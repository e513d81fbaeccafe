/*
 * Binds a layout whose root is a LinearLayout and exposes ten child views: a CardView, two
 * ConstraintLayouts, a Space, three image views and three text views. inflate builds the layout
 * from its resource and passes the root to bind. bind looks up the children in a fixed order and
 * either returns a binding with every field set or throws, naming the first view that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class TopPickSingleShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvParent;

  /**
   * cvStore is a ConstraintLayout while cvParent is a CardView, so CardView-only calls such as
   * setRadius apply only to cvParent.
   */
  @NonNull
  public final ConstraintLayout cvStore;

  /**
   * flSpace is an android.widget.Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space flSpace;

  @NonNull
  public final AppCompatImageView ivDeliveryIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStoreType;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvOfferText;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * Private; bind is its only caller and passes only views it has already found.
   */
  private TopPickSingleShopBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull CardView cvParent, @NonNull ConstraintLayout cvStore, @NonNull Space flSpace,
      @NonNull AppCompatImageView ivDeliveryIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivStoreType, @NonNull AppCompatTextView tvDeliveryTime,
      @NonNull AppCompatTextView tvOfferText, @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.cvParent = cvParent;
    this.cvStore = cvStore;
    this.flSpace = flSpace;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.ivIcon = ivIcon;
    this.ivStoreType = ivStoreType;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOfferText = tvOfferText;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPickSingleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's LinearLayout, which bind casts
    // to that type.
    View root = inflater.inflate(LayoutIds.item_top_pick_single_shop, parent, false);
    if (attachToParent) {
      // Attached by hand, so parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPickSingleShopBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw below can name it; for example, if ivIcon is
    // missing, clTop through ivDeliveryIcon were found and the message names ivIcon.
    int id;
    missingId: {
      id = ViewIds.clTop;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = ViewIds.cvParent;
      // A view with this ID that is not a CardView throws ClassCastException here, not the
      // missing-view exception.
      CardView cvParent = (CardView) rootView.findViewById(id);
      if (cvParent == null) {
        break missingId;
      }

      id = ViewIds.cvStore;
      ConstraintLayout cvStore = (ConstraintLayout) rootView.findViewById(id);
      if (cvStore == null) {
        break missingId;
      }

      id = ViewIds.flSpace;
      Space flSpace = (Space) rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = ViewIds.ivDeliveryIcon;
      AppCompatImageView ivDeliveryIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ivStoreType;
      AppCompatImageView ivStoreType = (AppCompatImageView) rootView.findViewById(id);
      if (ivStoreType == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryTime;
      AppCompatTextView tvDeliveryTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.tvOfferText;
      AppCompatTextView tvOfferText = (AppCompatTextView) rootView.findViewById(id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = ViewIds.tvShopName;
      AppCompatTextView tvShopName = (AppCompatTextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children were found.
      return new TopPickSingleShopBinding((LinearLayout) rootView, clTop, cvParent, cvStore, flSpace,
          ivDeliveryIcon, ivIcon, ivStoreType, tvDeliveryTime, tvOfferText, tvShopName);
    }
    // getResourceName turns the int back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

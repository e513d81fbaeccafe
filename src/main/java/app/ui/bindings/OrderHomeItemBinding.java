/*
 * Turns one inflated item_order_home row, rooted in a LinearLayout, into a holder of typed
 * references to its twenty-five required children: layout sections, a guideline, a divider view,
 * image views, text views and two MaterialButtons. inflate creates the row from that layout and
 * passes the root to bind, which looks up each child by ID in a fixed order. Binding is all or
 * nothing: a single missing ID ends it with a NullPointerException carrying the ID's resource
 * name. Otherwise the private constructor stores every reference once in a final field, and
 * getRoot hands back the LinearLayout.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.menu.R;

import com.google.android.material.button.MaterialButton;

/**
 * Fields mirror the constructor's parameters one to one and are all public final, so callers read
 * views directly but cannot replace them.
 */
public final class OrderHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReOrder;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clMultiImage;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivChatIcon;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivMultiPicOne;

  @NonNull
  public final AppCompatImageView ivMultiPicThree;

  @NonNull
  public final AppCompatImageView ivMultiPicTwo;

  @NonNull
  public final AppCompatImageView ivOrderStatus;

  @NonNull
  public final AppCompatImageView ivSingleProduct;

  /**
   * Typed as a plain View, so the lookup accepts any view class under the lineCenter ID.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvChatCount;

  @NonNull
  public final AppCompatTextView tvDeliverInfo;

  @NonNull
  public final AppCompatTextView tvMultiProductLast;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStorePrice;

  /**
   * Despite the tv prefix, this field is a MaterialButton, matching the type its lookup assigns
   * to.
   */
  @NonNull
  public final MaterialButton tvViewDetails;

  /**
   * Private, so each instance comes from bind with all twenty-five references already checked
   * non-null; parameter order must match the call at the end of bind.
   */
  private OrderHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReOrder, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clMiddle, @NonNull ConstraintLayout clMultiImage,
      @NonNull ConstraintLayout clTop, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivChatIcon, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivMultiPicOne, @NonNull AppCompatImageView ivMultiPicThree,
      @NonNull AppCompatImageView ivMultiPicTwo, @NonNull AppCompatImageView ivOrderStatus,
      @NonNull AppCompatImageView ivSingleProduct, @NonNull View lineCenter,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvChatCount,
      @NonNull AppCompatTextView tvDeliverInfo, @NonNull AppCompatTextView tvMultiProductLast,
      @NonNull AppCompatTextView tvOrderDate, @NonNull AppCompatTextView tvOrderId,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderTime,
      @NonNull AppCompatTextView tvStoreName, @NonNull AppCompatTextView tvStorePrice,
      @NonNull MaterialButton tvViewDetails) {
    this.rootView = rootView;
    this.btnReOrder = btnReOrder;
    this.clChat = clChat;
    this.clMiddle = clMiddle;
    this.clMultiImage = clMultiImage;
    this.clTop = clTop;
    this.guideline = guideline;
    this.ivChatIcon = ivChatIcon;
    this.ivCopy = ivCopy;
    this.ivMultiPicOne = ivMultiPicOne;
    this.ivMultiPicThree = ivMultiPicThree;
    this.ivMultiPicTwo = ivMultiPicTwo;
    this.ivOrderStatus = ivOrderStatus;
    this.ivSingleProduct = ivSingleProduct;
    this.lineCenter = lineCenter;
    this.tvChat = tvChat;
    this.tvChatCount = tvChatCount;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvMultiProductLast = tvMultiProductLast;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvStoreName = tvStoreName;
    this.tvStorePrice = tvStorePrice;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params; adding happens
    // below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps a single place where the required IDs are checked, whether the row
    // was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static OrderHomeItemBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and identifies the
    // failing lookup.
    int id;
    // Each null check breaks out of this block and skips the constructor. Lookups run in the
    // listed order, so a row lacking both clTop and tvOrderId reports clTop, and tvOrderId is
    // never looked up.
    missingId: {
      id = R.id.btnReOrder;
      MaterialButton btnReOrder = rootView.findViewById(id);
      if (btnReOrder == null) {
        break missingId;
      }

      id = R.id.clChat;
      ConstraintLayout clChat = rootView.findViewById(id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.clMiddle;
      ConstraintLayout clMiddle = rootView.findViewById(id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.clMultiImage;
      ConstraintLayout clMultiImage = rootView.findViewById(id);
      if (clMultiImage == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivChatIcon;
      AppCompatImageView ivChatIcon = rootView.findViewById(id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      // The three multi-picture images are looked up as One, Three, Two; this order only affects
      // which ID a failure reports first.
      id = R.id.ivMultiPicOne;
      AppCompatImageView ivMultiPicOne = rootView.findViewById(id);
      if (ivMultiPicOne == null) {
        break missingId;
      }

      id = R.id.ivMultiPicThree;
      AppCompatImageView ivMultiPicThree = rootView.findViewById(id);
      if (ivMultiPicThree == null) {
        break missingId;
      }

      id = R.id.ivMultiPicTwo;
      AppCompatImageView ivMultiPicTwo = rootView.findViewById(id);
      if (ivMultiPicTwo == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      AppCompatImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ivSingleProduct;
      AppCompatImageView ivSingleProduct = rootView.findViewById(id);
      if (ivSingleProduct == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      // findViewById returns null when neither the root nor any descendant has the ID, which is
      // what triggers the break here.
      View lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      AppCompatTextView tvChatCount = rootView.findViewById(id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvDeliverInfo;
      AppCompatTextView tvDeliverInfo = rootView.findViewById(id);
      if (tvDeliverInfo == null) {
        break missingId;
      }

      id = R.id.tvMultiProductLast;
      AppCompatTextView tvMultiProductLast = rootView.findViewById(id);
      if (tvMultiProductLast == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      AppCompatTextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      AppCompatTextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      AppCompatTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStorePrice;
      AppCompatTextView tvStorePrice = rootView.findViewById(id);
      if (tvStorePrice == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      // Last lookup; reaching the constructor means all twenty-five IDs were found.
      MaterialButton tvViewDetails = rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Many arguments share AppCompatTextView or
      // AppCompatImageView, so a reordered argument would still compile but put views in the wrong
      // fields.
      return new OrderHomeItemBinding((LinearLayout) rootView, btnReOrder, clChat, clMiddle,
          clMultiImage, clTop, guideline, ivChatIcon, ivCopy, ivMultiPicOne, ivMultiPicThree,
          ivMultiPicTwo, ivOrderStatus, ivSingleProduct, lineCenter, tvChat, tvChatCount,
          tvDeliverInfo, tvMultiProductLast, tvOrderDate, tvOrderId, tvOrderStatus, tvOrderTime,
          tvStoreName, tvStorePrice, tvViewDetails);
    }
    // getResourceName converts the int ID to its package:type/entry name, using the bound view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so that is the type a caller sees for a row
    // missing any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

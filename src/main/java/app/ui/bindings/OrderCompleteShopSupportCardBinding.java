/*
 * Gives typed access to the views of the shop-support card layout,
 * LayoutIds.item_order_complete_shop_support_card, rooted at a ConstraintLayout. inflate creates
 * the card and hands it to bind. bind looks up ten child views, among them three containers, three
 * images and four text views, and builds the binding only once all are present. The first absent
 * view stops bind with a NullPointerException naming its ID.
 */
package app.ui.bindings;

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

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrderCompleteShopSupportCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a RelativeLayout, so the view under ViewIds.clChatTitle must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout clChatTitle;

  @NonNull
  public final ConstraintLayout clLastText;

  @NonNull
  public final ConstraintLayout clSendText;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivChatIcon;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvChatCount;

  @NonNull
  public final AppCompatTextView tvContactText;

  @NonNull
  public final AppCompatTextView tvLastUnreadText;

  /**
   * Only bind calls this, with each view already confirmed non-null.
   */
  private OrderCompleteShopSupportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clChatTitle, @NonNull ConstraintLayout clLastText,
      @NonNull ConstraintLayout clSendText, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivChatIcon, @NonNull AppCompatImageView ivSend,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvChatCount,
      @NonNull AppCompatTextView tvContactText, @NonNull AppCompatTextView tvLastUnreadText) {
    this.rootView = rootView;
    this.clChatTitle = clChatTitle;
    this.clLastText = clLastText;
    this.clSendText = clSendText;
    this.ivChat = ivChat;
    this.ivChatIcon = ivChatIcon;
    this.ivSend = ivSend;
    this.tvChat = tvChat;
    this.tvChatCount = tvChatCount;
    this.tvContactText = tvContactText;
    this.tvLastUnreadText = tvLastUnreadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteShopSupportCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the ID whose lookup failed.
    int id;
    // Lookups run in declaration order and stop at the first null. If ivSend and tvChatCount are
    // both absent, id still holds ViewIds.ivSend when the break happens, so only that name reaches
    // the message.
    missingId: {
      id = ViewIds.clChatTitle;
      RelativeLayout clChatTitle = rootView.findViewById(id);
      if (clChatTitle == null) {
        break missingId;
      }

      id = ViewIds.clLastText;
      ConstraintLayout clLastText = rootView.findViewById(id);
      if (clLastText == null) {
        break missingId;
      }

      id = ViewIds.clSendText;
      ConstraintLayout clSendText = rootView.findViewById(id);
      if (clSendText == null) {
        break missingId;
      }

      id = ViewIds.ivChat;
      AppCompatImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = ViewIds.ivChatIcon;
      AppCompatImageView ivChatIcon = rootView.findViewById(id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSend;
      AppCompatImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = ViewIds.tvChat;
      AppCompatTextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = ViewIds.tvChatCount;
      AppCompatTextView tvChatCount = rootView.findViewById(id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = ViewIds.tvContactText;
      AppCompatTextView tvContactText = rootView.findViewById(id);
      if (tvContactText == null) {
        break missingId;
      }

      id = ViewIds.tvLastUnreadText;
      AppCompatTextView tvLastUnreadText = rootView.findViewById(id);
      if (tvLastUnreadText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new OrderCompleteShopSupportCardBinding((ConstraintLayout) rootView, clChatTitle,
          clLastText, clSendText, ivChat, ivChatIcon, ivSend, tvChat, tvChatCount, tvContactText,
          tvLastUnreadText);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderCompleteShopSupportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is done below on request.
    View root = inflater.inflate(LayoutIds.item_order_complete_shop_support_card, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a ConstraintLayout root that wraps one included store card, exposed as storeCard through
 * ShopCategoryCardBinding.bind. bind fails with a NullPointerException naming the id when the
 * included card is absent. inflate inflates detached, attaches on request, and defers to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class StoreCardVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopCategoryCardBinding storeCard;

  private StoreCardVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopCategoryCardBinding storeCard) {
    this.rootView = rootView;
    this.storeCard = storeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the new ConstraintLayout rather than parent, which
    // bind then casts.
    View root = inflater.inflate(LayoutIds.parent_card_for_store_vertical, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCardVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookup one exit to the error path. id is set first, so it names
    // the missing view when the block breaks.
    missingId: {
      id = ViewIds.layoutStoreCard;
      View storeCard = rootView.findViewById(id);
      if (storeCard == null) {
        break missingId;
      }
      // The included view gets its own binding from ShopCategoryCardBinding.bind. The outer
      // binding exists only if that call returns.
      ShopCategoryCardBinding binding_storeCard = ShopCategoryCardBinding.bind(storeCard);

      return new StoreCardVerticalBinding((ConstraintLayout) rootView, binding_storeCard);
    }
    // getResourceName converts the id into package:type/entry form, which keeps the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

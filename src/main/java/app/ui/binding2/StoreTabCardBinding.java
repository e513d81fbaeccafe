/*
 * Binds the vertical store tab card, whose only field wraps an included store card in a nested
 * ShopCategoryCardBinding. inflate creates the layout and delegates to bind. bind finds the
 * included view by id, binds it through ShopCategoryCardBinding.bind and keeps that nested binding
 * alongside the root.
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

public final class StoreTabCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with id layoutStoreCard. Callers reach the card's inner views
   * through it.
   */
  @NonNull
  public final ShopCategoryCardBinding layoutStoreCard;

  private StoreTabCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShopCategoryCardBinding layoutStoreCard) {
    this.rootView = rootView;
    this.layoutStoreCard = layoutStoreCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTabCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached so bind receives the card root. addView attaches it only on
    // request.
    final View root = inflater.inflate(LayoutIds.parent_card_for_store_tab_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static StoreTabCardBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.layoutStoreCard;
      View layoutStoreCard = rootView.findViewById(id);
      if (layoutStoreCard == null) {
        break missingId;
      }
      // Reached only when the included view exists. Any exception from the nested bind passes
      // straight out of this method.
      ShopCategoryCardBinding binding_layoutStoreCard = ShopCategoryCardBinding.bind(layoutStoreCard);

      return new StoreTabCardBinding((ConstraintLayout) rootView, binding_layoutStoreCard);
    }
    // With a single lookup, id here is always layoutStoreCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

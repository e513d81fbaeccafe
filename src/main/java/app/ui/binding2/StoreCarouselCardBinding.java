/*
 * Binds the carousel wrapper card. It holds a Space and an included store card whose views are
 * wrapped by a nested ShopCategoryCardBinding. bind first finds both children by id. It then hands
 * the included card's view to ShopCategoryCardBinding.bind and keeps the nested binding rather
 * than the raw view. inflate creates the layout and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class StoreCarouselCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space flSpace;

  /**
   * A nested binding built from the view with id layoutStoreCard. Its own fields give access to
   * the views inside that card.
   */
  @NonNull
  public final ShopCategoryCardBinding layoutStoreCard;

  private StoreCarouselCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Space flSpace, @NonNull final ShopCategoryCardBinding layoutStoreCard) {
    this.rootView = rootView;
    this.flSpace = flSpace;
    this.layoutStoreCard = layoutStoreCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCarouselCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching returns the card root itself. addView attaches it afterwards
    // only when asked.
    final View root = inflater.inflate(LayoutIds.parent_card_for_store_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static StoreCarouselCardBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.flSpace;
      Space flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = ViewIds.layoutStoreCard;
      // Kept as a plain View, since it is only passed on to ShopCategoryCardBinding.bind and not
      // stored directly.
      View layoutStoreCard = rootView.findViewById(id);
      if (layoutStoreCard == null) {
        break missingId;
      }
      // Runs only after both lookups succeed. Any exception thrown while binding the nested card
      // propagates out of this method uncaught.
      ShopCategoryCardBinding binding_layoutStoreCard = ShopCategoryCardBinding.bind(layoutStoreCard);

      return new StoreCarouselCardBinding((ConstraintLayout) rootView, flSpace,
          binding_layoutStoreCard);
    }
    // Reports flSpace or layoutStoreCard, whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

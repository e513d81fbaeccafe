/*
 * Binds the store carousel item: an included title row wrapped in its own binding and a
 * RecyclerView for the carousel. bind resolves the included row first and delegates its inner
 * lookups to ItemViewAllWithTitleBinding.bind. It then finds the list and throws with the id name
 * if either top-level view is missing.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.ItemViewAllWithTitleBinding;
import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code item_initial_tab_store_carousel}. */
public final class StoreCarouselBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included top row rather than a view; its fields point into that
   * subtree.
   */
  @NonNull public final ItemViewAllWithTitleBinding layoutTop;

  @NonNull public final RecyclerView rvStoreCarousel;

  private StoreCarouselBinding(
      ConstraintLayout rootView,
      ItemViewAllWithTitleBinding layoutTop,
      RecyclerView rvStoreCarousel) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvStoreCarousel = rvStoreCarousel;
  }

  @NonNull
  public static StoreCarouselBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = ViewIds.layoutTop;
      View layoutTop = view.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // Delegated before the RecyclerView lookup, so any failure inside the included row surfaces
      // first.
      ItemViewAllWithTitleBinding binding_layoutTop = ItemViewAllWithTitleBinding.bind(layoutTop);

      id = ViewIds.rvStoreCarousel;
      RecyclerView rvStoreCarousel = view.findViewById(id);
      if (rvStoreCarousel == null) {
        break missingId;
      }

      return new StoreCarouselBinding((ConstraintLayout) view, binding_layoutTop, rvStoreCarousel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StoreCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout parameters; with attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.item_initial_tab_store_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the item_parent_search_product layout: a ConstraintLayout root holding a nested
 * ShopInfoBinding for the top section and a RecyclerView for products. inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind finds the top view and
 * wraps it with ShopInfoBinding.bind before it looks up the list, then builds the binding or
 * throws NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ItemParentSearchProductBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the top section's children through it.
   */
  @NonNull
  public final ShopInfoBinding layoutTop;

  @NonNull
  public final RecyclerView storeProductsList;

  private ItemParentSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopInfoBinding layoutTop, @NonNull RecyclerView storeProductsList) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.storeProductsList = storeProductsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params only; when attachToParent is true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(LayoutIds.item_parent_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentSearchProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layoutTop;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs right after the top view is found, so any exception from ShopInfoBinding.bind
      // propagates before the RecyclerView lookup runs.
      ShopInfoBinding binding_layoutTop = ShopInfoBinding.bind(layoutTop);

      // The field is filled from the id rvStoreProducts, so a missing list is reported under that
      // resource name, not storeProductsList.
      id = ViewIds.rvStoreProducts;
      RecyclerView storeProductsList = (RecyclerView) rootView.findViewById(id);
      if (storeProductsList == null) {
        break missingId;
      }

      return new ItemParentSearchProductBinding((ConstraintLayout) rootView, binding_layoutTop,
          storeProductsList);
    }
    // Resolves whichever id was last assigned, layoutTop or rvStoreProducts, to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

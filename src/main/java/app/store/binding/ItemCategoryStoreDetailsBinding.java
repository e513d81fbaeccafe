/*
 * Wraps a layout whose only view is its root, a RecyclerView. inflate builds it from
 * LayoutIds.item_category_store_details, and bind casts the root rather than looking up any id.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;

public final class ItemCategoryStoreDetailsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; both fields refer to the one RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  private ItemCategoryStoreDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the RecyclerView root, not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_category_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryStoreDetailsBinding bind(@NonNull View rootView) {
    // With no id lookups, this is the only null check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new ItemCategoryStoreDetailsBinding((RecyclerView) rootView, list);
  }
}

/*
 * Inflates or wraps a layout whose root is itself a RecyclerView, so there are no child lookups.
 * bind only checks the root for null and casts it, and inflate creates the list under the parent,
 * optionally attaches it, then calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;

public final class TopSavingProductCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private TopSavingProductCarouselBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSavingProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_top_saving_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSavingProductCarouselBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of id lookups; its message names the parameter, not a
    // resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and getRoot return the same object; a root of another type throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new TopSavingProductCarouselBinding((RecyclerView) rootView, recyclerView);
  }
}

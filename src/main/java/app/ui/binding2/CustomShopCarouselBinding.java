/*
 * Wraps the custom shop carousel layout, whose root is a RecyclerView exposed both as the root and
 * as list. inflate inflates without attaching and optionally adds the root to parent before
 * calling bind, so every binding is created through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;

public final class CustomShopCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private CustomShopCarouselBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShopCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated RecyclerView and not parent.
    View root = inflater.inflate(LayoutIds.item_custom_shop_carousel, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShopCarouselBinding bind(@NonNull View rootView) {
    // This runtime check backs the NonNull annotation and throws a NullPointerException whose
    // message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the list is the root. A root of any other type throws
    // ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new CustomShopCarouselBinding((RecyclerView) rootView, list);
  }
}

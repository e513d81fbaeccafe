/*
 * Binds a layout that is only a RecyclerView, so getRoot and recyclerView return the same
 * instance; inflate and bind follow the same flow as the other bindings but do no child search.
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

public final class TopPicksShopCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private TopPicksShopCarouselBinding(@NonNull RecyclerView rootView,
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
  public static TopPicksShopCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_top_picks_shop_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPicksShopCarouselBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException named rootView, since the @NonNull
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a RecyclerView fails with
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new TopPicksShopCarouselBinding((RecyclerView) rootView, recyclerView);
  }
}

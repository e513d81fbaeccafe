/*
 * Binds a layout whose root is itself a RecyclerView, so the root and the recyclerView field are
 * the same object and no child lookup is needed.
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

public final class NewlyOpenedShopCarouselDelegateBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private NewlyOpenedShopCarouselDelegateBinding(@NonNull RecyclerView rootView,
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
  public static NewlyOpenedShopCarouselDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the RecyclerView itself; when attachToParent is true it
    // is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_newly_opened_shop_carousel_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewlyOpenedShopCarouselDelegateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A plain cast: a root of any other class fails with ClassCastException rather than the
    // missing-view exception that bindings searching for children throw.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new NewlyOpenedShopCarouselDelegateBinding((RecyclerView) rootView, recyclerView);
  }
}

/*
 * Wraps the coupons carousel layout, whose root view is itself a RecyclerView, and exposes it both
 * as the root and as carousel. inflate builds the view tree detached, attaches it to parent only
 * on request, and passes the root to bind; both entry points end in the same cast and
 * construction.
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

public final class CouponsCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView carousel;

  private CouponsCarouselBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater would
    // return parent instead, so attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.item_ll_coupons_carousel, parent, false);
    if (attachToParent) {
      // parent is used here without a check, so callers passing attachToParent true must also pass
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsCarouselBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into a NullPointerException whose message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the carousel are one object. A root that is not a RecyclerView fails with
    // ClassCastException here rather than later.
    RecyclerView carousel = (RecyclerView) rootView;

    return new CouponsCarouselBinding((RecyclerView) rootView, carousel);
  }
}

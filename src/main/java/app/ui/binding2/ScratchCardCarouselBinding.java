/*
 * Wraps the item_scratch_card_carousel layout, whose root is itself the RecyclerView. inflate
 * creates it and passes it to bind. bind does no child lookup; it casts the root and stores it in
 * both fields.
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

public final class ScratchCardCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ScratchCardCarouselBinding(@NonNull RecyclerView rootView,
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
  public static ScratchCardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_scratch_card_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchCardCarouselBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException that names the parameter, rather than a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here; no id lookup is involved.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ScratchCardCarouselBinding((RecyclerView) rootView, recyclerView);
  }
}

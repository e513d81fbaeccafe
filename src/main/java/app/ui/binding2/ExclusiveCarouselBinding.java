/*
 * Binds the exclusive carousel item: a FrameLayout root and a RecyclerView exposed as
 * recyclerView. inflate creates the views from its layout, and bind checks that the list exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ExclusiveCarouselBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Filled from the view with ViewIds.rvExclusiveOffer, so the field name differs from the id it
   * is looked up by.
   */
  public final RecyclerView recyclerView;

  private ExclusiveCarouselBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ExclusiveCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_initial_tab_exclusive_carousal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExclusiveCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvExclusiveOffer;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ExclusiveCarouselBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only through the break, so id holds rvExclusiveOffer here; the throw turns a layout
    // mismatch into a NullPointerException naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

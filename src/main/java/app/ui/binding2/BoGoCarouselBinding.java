/*
 * Binds a FrameLayout-rooted offer carousel layout to its single RecyclerView child. inflate
 * creates the layout, optionally adds it to parent, then calls bind, which throws a
 * NullPointerException naming the id if the list is absent.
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

public final class BoGoCarouselBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView offerList;

  private BoGoCarouselBinding(FrameLayout rootView, RecyclerView offerList) {
    this.rootView = rootView;
    this.offerList = offerList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BoGoCarouselBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId:
    {
      id = ViewIds.rvOffer;
      RecyclerView offerList = view.findViewById(id);
      if (offerList == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type, even
      // when the list was found.
      return new BoGoCarouselBinding((FrameLayout) view, offerList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BoGoCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_initial_bo_go_carousel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }

    return BoGoCarouselBinding.bind(root);
  }
}

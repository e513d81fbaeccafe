/*
 * Binds a LinearLayout-rooted layout holding one RecyclerView, found under the same rvOffer id
 * that BoGoCarouselBinding uses. inflate and bind work as in the other bindings: inflate creates
 * the view tree, and bind finds the list or throws naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BogoShimmerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView offerList;

  private BogoShimmerBinding(LinearLayout rootView, RecyclerView offerList) {
    this.rootView = rootView;
    this.offerList = offerList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BogoShimmerBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId:
    {
      id = ViewIds.rvOffer;
      RecyclerView offerList = view.findViewById(id);
      if (offerList == null) {
        break missingId;
      }

      // Only the root type differs from the carousel binding, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BogoShimmerBinding((LinearLayout) view, offerList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BogoShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so parent only supplies layout params
    // unless attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_bogo_compact_carousel_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return BogoShimmerBinding.bind(root);
  }
}

/*
 * Inflates or wraps a layout whose LinearLayout root holds a RecyclerView, exposing that list as
 * rvOffer. inflate creates the layout under the given parent, optionally adds it, and delegates to
 * bind, which finds rvOffer by id or throws naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ExclusiveCarouselShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOffer;

  private ExclusiveCarouselShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOffer) {
    this.rootView = rootView;
    this.rvOffer = rvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_exclusive_carousel_shimmer, parent, false);
    // Adds the root only after inflation, so a false flag leaves the view detached and the caller
    // decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveCarouselShimmerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.rvOffer;
      RecyclerView rvOffer = rootView.findViewById(id);
      if (rvOffer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
      // rvOffer has already been found.
      return new ExclusiveCarouselShimmerBinding((LinearLayout) rootView, rvOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shimmer placeholder for the elastic filter, whose root ShimmerFrameLayout is exposed
 * both as the root and as shimmer. bind looks up three required children in this order:
 * contentLayout, topBox, then topImage. If one is missing, bind throws a NullPointerException
 * naming the first one absent. inflate builds the tree detached and then goes through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ElasticFilterShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View topBox;

  @NonNull
  public final View topImage;

  private ElasticFilterShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View topBox, @NonNull View topImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmer = shimmer;
    this.topBox = topBox;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElasticFilterShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the root returned here is the ShimmerFrameLayout
    // that bind casts.
    View root = inflater.inflate(LayoutIds.item_elastic_filter_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElasticFilterShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects all failed lookups into one error path. Because id is updated
    // before each lookup, a break leaves it pointing at the missing view.
    missingId: {
      id = ViewIds.clSubParent;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The shimmer needs no lookup because it is the root itself. The cast cannot yield null, and
      // id keeps its previous value.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = ViewIds.vTopBox;
      View topBox = rootView.findViewById(id);
      if (topBox == null) {
        break missingId;
      }

      // Trace: if clSubParent and vTopBox are found but vTopImage is not, id equals
      // ViewIds.vTopImage when the break runs, and the message names that view.
      id = ViewIds.vTopImage;
      View topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      return new ElasticFilterShimmerBinding((ShimmerFrameLayout) rootView, contentLayout, shimmer,
          topBox, topImage);
    }
    // getResourceName maps the id back to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references into the item_best_deals_shop_shimmer_adapter layout: a ConstraintLayout root,
 * an inner ConstraintLayout and six children typed only as View. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind resolves the seven
 * children in a fixed order and throws on the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ItemBestDealsShopShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout subParent;

  @NonNull
  public final View bottomBox;

  @NonNull
  public final View bottomBoxFirst;

  @NonNull
  public final View bottomBoxSecond;

  @NonNull
  public final View bottomBoxThird;

  @NonNull
  public final View firstImage;

  @NonNull
  public final View topBox;

  private ItemBestDealsShopShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subParent, @NonNull View bottomBox,
      @NonNull View bottomBoxFirst, @NonNull View bottomBoxSecond, @NonNull View bottomBoxThird,
      @NonNull View firstImage, @NonNull View topBox) {
    this.rootView = rootView;
    this.subParent = subParent;
    this.bottomBox = bottomBox;
    this.bottomBoxFirst = bottomBoxFirst;
    this.bottomBoxSecond = bottomBoxSecond;
    this.bottomBoxThird = bottomBoxThird;
    this.firstImage = firstImage;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestDealsShopShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and addView does it instead. This means
    // parent is dereferenced whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_best_deals_shop_shimmer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestDealsShopShimmerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If both vBottomBox and vTopBox are missing, the error
    // reports vBottomBox, the earlier one, and vTopBox is never searched.
    missingId: {
      id = ViewIds.clSubParent;
      ConstraintLayout subParent = (ConstraintLayout) rootView.findViewById(id);
      if (subParent == null) {
        break missingId;
      }

      // From here on no cast is applied, so these six ids may belong to any View subclass in the
      // layout. Only their presence is checked.
      id = ViewIds.vBottomBox;
      View bottomBox = rootView.findViewById(id);
      if (bottomBox == null) {
        break missingId;
      }

      id = ViewIds.vBottomBoxFirst;
      View bottomBoxFirst = rootView.findViewById(id);
      if (bottomBoxFirst == null) {
        break missingId;
      }

      id = ViewIds.vBottomBoxSecond;
      View bottomBoxSecond = rootView.findViewById(id);
      if (bottomBoxSecond == null) {
        break missingId;
      }

      id = ViewIds.vBottomBoxThird;
      View bottomBoxThird = rootView.findViewById(id);
      if (bottomBoxThird == null) {
        break missingId;
      }

      id = ViewIds.vFirstImage;
      View firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.vTopBox;
      View topBox = rootView.findViewById(id);
      if (topBox == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child has been found.
      return new ItemBestDealsShopShimmerBinding((ConstraintLayout) rootView, subParent, bottomBox,
          bottomBoxFirst, bottomBoxSecond, bottomBoxThird, firstImage, topBox);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

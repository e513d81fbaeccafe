/*
 * Inflates or wraps a shimmer placeholder layout and exposes its nested container, a
 * ShimmerFrameLayout and seven plain View boxes. inflate builds the layout against the parent,
 * adds it only when asked, and then calls bind. bind looks up nine ids in field order and builds
 * the object only if every one is found; otherwise it throws, naming the first missing id. The
 * root must be a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ExclusiveOfferShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubParent;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the layout must declare this id on that
   * class or a subclass; findViewById's generic result is cast at the assignment in bind.
   */
  @NonNull
  public final ShimmerFrameLayout progressShimmerInitialTab;

  /**
   * The divider and box fields are plain View instances, so findViewById accepts any widget type
   * carrying these ids.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vFifthBox;

  @NonNull
  public final View vFirstBox;

  @NonNull
  public final View vFourthBox;

  @NonNull
  public final View vSecondBox;

  @NonNull
  public final View vSquareImage;

  @NonNull
  public final View vThirdBox;

  private ExclusiveOfferShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubParent, @NonNull ShimmerFrameLayout progressShimmerInitialTab,
      @NonNull View vDivider, @NonNull View vFifthBox, @NonNull View vFirstBox,
      @NonNull View vFourthBox, @NonNull View vSecondBox, @NonNull View vSquareImage,
      @NonNull View vThirdBox) {
    this.rootView = rootView;
    this.clSubParent = clSubParent;
    this.progressShimmerInitialTab = progressShimmerInitialTab;
    this.vDivider = vDivider;
    this.vFifthBox = vFifthBox;
    this.vFirstBox = vFirstBox;
    this.vFourthBox = vFourthBox;
    this.vSecondBox = vSecondBox;
    this.vSquareImage = vSquareImage;
    this.vThirdBox = vThirdBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveOfferShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_exclusive_offer_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run clSubParent, progressShimmerInitialTab and vDivider, then the boxes in the order
   * fifth, first, fourth, second, square image, third. This order only decides which id the
   * exception reports when several are absent. Example: with both vFirstBox and vThirdBox missing,
   * the message names vFirstBox because its lookup runs earlier.
   */
  @NonNull
  public static ExclusiveOfferShimmerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.clSubParent;
      ConstraintLayout clSubParent = rootView.findViewById(id);
      if (clSubParent == null) {
        break missingId;
      }

      id = ViewIds.progressShimmerInitialTab;
      ShimmerFrameLayout progressShimmerInitialTab = rootView.findViewById(id);
      if (progressShimmerInitialTab == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.vFifthBox;
      View vFifthBox = rootView.findViewById(id);
      if (vFifthBox == null) {
        break missingId;
      }

      id = ViewIds.vFirstBox;
      View vFirstBox = rootView.findViewById(id);
      if (vFirstBox == null) {
        break missingId;
      }

      id = ViewIds.vFourthBox;
      View vFourthBox = rootView.findViewById(id);
      if (vFourthBox == null) {
        break missingId;
      }

      id = ViewIds.vSecondBox;
      View vSecondBox = rootView.findViewById(id);
      if (vSecondBox == null) {
        break missingId;
      }

      id = ViewIds.vSquareImage;
      View vSquareImage = rootView.findViewById(id);
      if (vSquareImage == null) {
        break missingId;
      }

      id = ViewIds.vThirdBox;
      View vThirdBox = rootView.findViewById(id);
      if (vThirdBox == null) {
        break missingId;
      }

      return new ExclusiveOfferShimmerBinding((ConstraintLayout) rootView, clSubParent,
          progressShimmerInitialTab, vDivider, vFifthBox, vFirstBox, vFourthBox, vSecondBox,
          vSquareImage, vThirdBox);
    }
    // Reached only through a break, so id names the failed lookup and never a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

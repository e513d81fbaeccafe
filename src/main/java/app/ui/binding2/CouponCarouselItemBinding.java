/*
 * Collects fourteen typed child views of a tree rooted in a FrameLayout into one object with final
 * fields. inflate creates the tree and passes it to bind. bind resolves thirteen views by id in
 * declaration order and takes the root itself as flRoot. The first id that findViewById cannot
 * resolve ends the search and becomes a NullPointerException carrying that id's resource name, so
 * a binding exists only when every view was found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class CouponCarouselItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnApplyCoupon;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is always the same object that getRoot returns, because bind assigns it from the root
   * rather than looking it up.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * It is typed only as View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View divider;

  /**
   * It is stored as a ConstraintLayout, so a different view type under this id makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flSpace;

  @NonNull
  public final AppCompatImageView ivCouponCode;

  @NonNull
  public final AppCompatImageView ivSeeAll;

  @NonNull
  public final MaterialTextView tvCouponCode;

  @NonNull
  public final MaterialTextView tvErrorText;

  @NonNull
  public final MaterialTextView tvExpiryText;

  @NonNull
  public final MaterialTextView tvOfferDetail;

  @NonNull
  public final MaterialTextView tvOfferTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null.
   */
  private CouponCarouselItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnApplyCoupon, @NonNull ConstraintLayout clCouponCode,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flRoot, @NonNull View divider,
      @NonNull ConstraintLayout flSpace, @NonNull AppCompatImageView ivCouponCode,
      @NonNull AppCompatImageView ivSeeAll, @NonNull MaterialTextView tvCouponCode,
      @NonNull MaterialTextView tvErrorText, @NonNull MaterialTextView tvExpiryText,
      @NonNull MaterialTextView tvOfferDetail, @NonNull MaterialTextView tvOfferTitle,
      @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.btnApplyCoupon = btnApplyCoupon;
    this.clCouponCode = clCouponCode;
    this.clRoot = clRoot;
    this.flRoot = flRoot;
    this.divider = divider;
    this.flSpace = flSpace;
    this.ivCouponCode = ivCouponCode;
    this.ivSeeAll = ivSeeAll;
    this.tvCouponCode = tvCouponCode;
    this.tvErrorText = tvErrorText;
    this.tvExpiryText = tvExpiryText;
    this.tvOfferDetail = tvOfferDetail;
    this.tvOfferTitle = tvOfferTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so attaching is a separate, optional step. When
    // parent is non-null the inflater still takes layout params from it.
    View root = inflater.inflate(LayoutIds.item_carousel_ll_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCarouselItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step records the id before calling findViewById. When a lookup returns null, the
      // exception below reports exactly that id, and the lookups after it never run.
      id = ViewIds.btnApplyCoupon;
      AppCompatTextView btnApplyCoupon = rootView.findViewById(id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      id = ViewIds.clCouponCode;
      ConstraintLayout clCouponCode = rootView.findViewById(id);
      if (clCouponCode == null) {
        break missingId;
      }

      id = ViewIds.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // No lookup happens here; the root view is reused. The cast fails with ClassCastException
      // before any later lookup if the root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.flSpace;
      ConstraintLayout flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = ViewIds.ivCouponCode;
      AppCompatImageView ivCouponCode = rootView.findViewById(id);
      if (ivCouponCode == null) {
        break missingId;
      }

      id = ViewIds.ivSeeAll;
      AppCompatImageView ivSeeAll = rootView.findViewById(id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tvCouponCode;
      MaterialTextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = ViewIds.tvErrorText;
      MaterialTextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = ViewIds.tvExpiryText;
      MaterialTextView tvExpiryText = rootView.findViewById(id);
      if (tvExpiryText == null) {
        break missingId;
      }

      id = ViewIds.tvOfferDetail;
      MaterialTextView tvOfferDetail = rootView.findViewById(id);
      if (tvOfferDetail == null) {
        break missingId;
      }

      id = ViewIds.tvOfferTitle;
      MaterialTextView tvOfferTitle = rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSeeAll;
      AppCompatTextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new CouponCarouselItemBinding((FrameLayout) rootView, btnApplyCoupon, clCouponCode,
          clRoot, flRoot, divider, flSpace, ivCouponCode, ivSeeAll, tvCouponCode, tvErrorText,
          tvExpiryText, tvOfferDetail, tvOfferTitle, tvSeeAll);
    }
    // getResourceName turns the numeric id into its resource name for the message. If the id has
    // no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fourteen typed child views of a tree whose root is a ConstraintLayout. inflate builds the
 * view tree from a layout resource, optionally attaches it to a parent, and then delegates to
 * bind. bind searches for each view by id in a fixed order and returns a binding only when all of
 * them exist. Otherwise it throws with the resource name of the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScratchCardItemBinding implements ViewBinding {
  /**
   * This is the root passed to bind. The fields below are all found by findViewById on it, so they
   * all live in this root's tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnScratchNow;

  @NonNull
  public final ConstraintLayout clScratchCard;

  /**
   * It is found as a CardView from the androidx cardview library, so a layout using a different
   * card class under this id fails the cast in bind.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ConstraintLayout flSpace;

  @NonNull
  public final AppCompatImageView ivScratchCardCover;

  @NonNull
  public final AppCompatImageView ivScratchCardHero;

  @NonNull
  public final AppCompatImageView ivSeeAll;

  /**
   * It is typed as MaterialTextView, so the view under this id must be one. The other text fields
   * accept any AppCompatTextView.
   */
  @NonNull
  public final MaterialTextView tvAvailableFrom;

  @NonNull
  public final AppCompatTextView tvScratchCardTillDate;

  @NonNull
  public final AppCompatTextView tvScratchCardTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitleAvailableOn;

  @NonNull
  public final AppCompatTextView tvTitleScratchNow;

  /**
   * The constructor is private, so every instance comes from bind with all fourteen views checked
   * non-null.
   */
  private ScratchCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnScratchNow,
      @NonNull ConstraintLayout clScratchCard, @NonNull CardView cvImage,
      @NonNull ConstraintLayout flSpace, @NonNull AppCompatImageView ivScratchCardCover,
      @NonNull AppCompatImageView ivScratchCardHero, @NonNull AppCompatImageView ivSeeAll,
      @NonNull MaterialTextView tvAvailableFrom,
      @NonNull AppCompatTextView tvScratchCardTillDate,
      @NonNull AppCompatTextView tvScratchCardTitle, @NonNull AppCompatTextView tvSeeAll,
      @NonNull AppCompatTextView tvTitleAvailableOn,
      @NonNull AppCompatTextView tvTitleScratchNow) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnScratchNow = btnScratchNow;
    this.clScratchCard = clScratchCard;
    this.cvImage = cvImage;
    this.flSpace = flSpace;
    this.ivScratchCardCover = ivScratchCardCover;
    this.ivScratchCardHero = ivScratchCardHero;
    this.ivSeeAll = ivSeeAll;
    this.tvAvailableFrom = tvAvailableFrom;
    this.tvScratchCardTillDate = tvScratchCardTillDate;
    this.tvScratchCardTitle = tvScratchCardTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvTitleAvailableOn = tvTitleAvailableOn;
    this.tvTitleScratchNow = tvTitleScratchNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the branch below. The inflater only uses parent, when
    // present, to build the root's layout params.
    View root = inflater.inflate(LayoutIds.item_carousel_scratch_card, parent, false);
    // Attaching needs parent to be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The two buttons are checked first. If only btnScratchNow is absent, btnApply is found, the
      // second lookup breaks, and the message names btnScratchNow's id.
      id = ViewIds.btnApply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = ViewIds.btnScratchNow;
      MaterialButton btnScratchNow = rootView.findViewById(id);
      if (btnScratchNow == null) {
        break missingId;
      }

      id = ViewIds.clScratchCard;
      ConstraintLayout clScratchCard = rootView.findViewById(id);
      if (clScratchCard == null) {
        break missingId;
      }

      id = ViewIds.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      // This reads the same ViewIds.flSpace as CouponCarouselItemBinding, which also binds it as a
      // ConstraintLayout.
      id = ViewIds.flSpace;
      ConstraintLayout flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = ViewIds.ivScratchCardCover;
      AppCompatImageView ivScratchCardCover = rootView.findViewById(id);
      if (ivScratchCardCover == null) {
        break missingId;
      }

      id = ViewIds.ivScratchCardHero;
      AppCompatImageView ivScratchCardHero = rootView.findViewById(id);
      if (ivScratchCardHero == null) {
        break missingId;
      }

      id = ViewIds.ivSeeAll;
      AppCompatImageView ivSeeAll = rootView.findViewById(id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tvAvailableFrom;
      MaterialTextView tvAvailableFrom = rootView.findViewById(id);
      if (tvAvailableFrom == null) {
        break missingId;
      }

      id = ViewIds.tvScratchCardTillDate;
      AppCompatTextView tvScratchCardTillDate = rootView.findViewById(id);
      if (tvScratchCardTillDate == null) {
        break missingId;
      }

      id = ViewIds.tvScratchCardTitle;
      AppCompatTextView tvScratchCardTitle = rootView.findViewById(id);
      if (tvScratchCardTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSeeAll;
      AppCompatTextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tvTitleAvailableOn;
      AppCompatTextView tvTitleAvailableOn = rootView.findViewById(id);
      if (tvTitleAvailableOn == null) {
        break missingId;
      }

      id = ViewIds.tvTitleScratchNow;
      AppCompatTextView tvTitleScratchNow = rootView.findViewById(id);
      if (tvTitleScratchNow == null) {
        break missingId;
      }

      // All lookups have succeeded here. Casting the root throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ScratchCardItemBinding((ConstraintLayout) rootView, btnApply, btnScratchNow,
          clScratchCard, cvImage, flSpace, ivScratchCardCover, ivScratchCardHero, ivSeeAll,
          tvAvailableFrom, tvScratchCardTillDate, tvScratchCardTitle, tvSeeAll, tvTitleAvailableOn,
          tvTitleScratchNow);
    }
    // getResourceName gives the readable name of the failed id for the message. For an id with no
    // resource, it throws Resources.NotFoundException itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

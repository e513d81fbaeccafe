/*
 * Wraps the item_value_offer_card layout, rooted at a LinearLayout, with typed references to a
 * card, two ConstraintLayouts, three image views and two text views. inflate creates the tree and
 * delegates to bind. bind resolves the eight children by id in field order and throws on the first
 * absent one, naming its resource. The private constructor is reached only with every child found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ValueOfferCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  /**
   * Typed as ConstraintLayout despite its prefix. findViewById is generic, so the cast happens at
   * the assignment in bind, and a view of another class under this id throws ClassCastException
   * there.
   */
  @NonNull
  public final ConstraintLayout cvValueOffer;

  @NonNull
  public final ConstraintLayout flSpace;

  @NonNull
  public final AppCompatImageView ivOfferImage;

  @NonNull
  public final AppCompatImageView ivSeeAll;

  @NonNull
  public final AppCompatImageView ivfreeBadge;

  @NonNull
  public final AppCompatTextView tvOfferName;

  @NonNull
  public final AppCompatTextView tvStoreName;

  private ValueOfferCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage,
      @NonNull ConstraintLayout cvValueOffer, @NonNull ConstraintLayout flSpace,
      @NonNull AppCompatImageView ivOfferImage, @NonNull AppCompatImageView ivSeeAll,
      @NonNull AppCompatImageView ivfreeBadge, @NonNull AppCompatTextView tvOfferName,
      @NonNull AppCompatTextView tvStoreName) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.cvValueOffer = cvValueOffer;
    this.flSpace = flSpace;
    this.ivOfferImage = ivOfferImage;
    this.ivSeeAll = ivSeeAll;
    this.ivfreeBadge = ivfreeBadge;
    this.tvOfferName = tvOfferName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the view is attached only for attachToParent true;
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.item_value_offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueOfferCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // id is set before each of the eight lookups. For example, a layout lacking ivSeeAll and
    // tvStoreName passes cvImage through iv_offer_image, then breaks with id at ViewIds.ivSeeAll,
    // and that is the name reported.
    missingId: {
      id = ViewIds.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = ViewIds.cvValueOffer;
      ConstraintLayout cvValueOffer = rootView.findViewById(id);
      if (cvValueOffer == null) {
        break missingId;
      }

      id = ViewIds.flSpace;
      ConstraintLayout flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      // The id constant is iv_offer_image while the field is ivOfferImage; the two names differ
      // only here.
      id = ViewIds.iv_offer_image;
      AppCompatImageView ivOfferImage = rootView.findViewById(id);
      if (ivOfferImage == null) {
        break missingId;
      }

      id = ViewIds.ivSeeAll;
      AppCompatImageView ivSeeAll = rootView.findViewById(id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = ViewIds.ivfreeBadge;
      AppCompatImageView ivfreeBadge = rootView.findViewById(id);
      if (ivfreeBadge == null) {
        break missingId;
      }

      id = ViewIds.tvOfferName;
      AppCompatTextView tvOfferName = rootView.findViewById(id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = ViewIds.tvStoreName;
      AppCompatTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // pass.
      return new ValueOfferCardBinding((LinearLayout) rootView, cvImage, cvValueOffer, flSpace,
          ivOfferImage, ivSeeAll, ivfreeBadge, tvOfferName, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

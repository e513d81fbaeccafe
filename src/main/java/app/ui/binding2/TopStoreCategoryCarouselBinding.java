/*
 * Inflates or wraps a category section layout holding an image, a RecyclerView, three text views
 * and a plain View. inflate creates the section against the parent, adds it only when
 * attachToParent is true, and calls bind. bind looks up the six children by id in field order and
 * returns a populated instance when all are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. The root must be a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class TopStoreCategoryCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCatImage;

  @NonNull
  public final RecyclerView rvStoreCarousel;

  @NonNull
  public final AppCompatTextView tvCategorySubTitle;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final View vGradient;

  private TopStoreCategoryCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCatImage, @NonNull RecyclerView rvStoreCarousel,
      @NonNull AppCompatTextView tvCategorySubTitle, @NonNull AppCompatTextView tvCategoryTitle,
      @NonNull AppCompatTextView tvSeeAll, @NonNull View vGradient) {
    this.rootView = rootView;
    this.ivCatImage = ivCatImage;
    this.rvStoreCarousel = rvStoreCarousel;
    this.tvCategorySubTitle = tvCategorySubTitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvSeeAll = tvSeeAll;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoreCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaching separately through addView keeps inflate's value as the section root in both
    // cases, which bind requires because it searches from that root and casts it.
    View root = inflater.inflate(LayoutIds.item_top_store_category_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout missing only tvSeeAll passes the first four lookups and breaks at the fifth,
   * and the message names the tvSeeAll resource; vGradient is never searched.
   */
  @NonNull
  public static TopStoreCategoryCarouselBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.ivCatImage;
      AppCompatImageView ivCatImage = rootView.findViewById(id);
      if (ivCatImage == null) {
        break missingId;
      }

      id = ViewIds.rvStoreCarousel;
      RecyclerView rvStoreCarousel = rootView.findViewById(id);
      if (rvStoreCarousel == null) {
        break missingId;
      }

      id = ViewIds.tvCategorySubTitle;
      AppCompatTextView tvCategorySubTitle = rootView.findViewById(id);
      if (tvCategorySubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryTitle;
      AppCompatTextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSeeAll;
      AppCompatTextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = ViewIds.vGradient;
      // Declared as a plain View, so any widget type carrying the vGradient id satisfies this
      // lookup.
      View vGradient = rootView.findViewById(id);
      if (vGradient == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrongly typed root throws
      // ClassCastException and not the missing-view message.
      return new TopStoreCategoryCarouselBinding((ConstraintLayout) rootView, ivCatImage,
          rvStoreCarousel, tvCategorySubTitle, tvCategoryTitle, tvSeeAll, vGradient);
    }
    // Reachable only through break, so id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search store row, a ConstraintLayout holding two guidelines, three images and three
 * text views. Callers either inflate the layout through inflate or pass an existing root to bind.
 * bind looks up eight children in a fixed order. A single missing child aborts the binding with an
 * exception that names it. The root is cast only once every child has been found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

/**
 * Instances exist only through bind, so every public field is non-null once a binding is returned.
 */
public final class SearchStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glV20;

  @NonNull
  public final Guideline glh50;

  @NonNull
  public final AppCompatImageView ivDeliveryTime;

  @NonNull
  public final AppCompatImageView ivRating;

  @NonNull
  public final AppCompatImageView ivSearchStoreImg;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvSearchStoreTitle;

  private SearchStoreItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline glV20, @NonNull final Guideline glh50,
      @NonNull final AppCompatImageView ivDeliveryTime,
      @NonNull final AppCompatImageView ivRating,
      @NonNull final AppCompatImageView ivSearchStoreImg,
      @NonNull final AppCompatTextView tvDeliveryTime, @NonNull final AppCompatTextView tvRating,
      @NonNull final AppCompatTextView tvSearchStoreTitle) {
    this.rootView = rootView;
    this.glV20 = glV20;
    this.glh50 = glh50;
    this.ivDeliveryTime = ivDeliveryTime;
    this.ivRating = ivRating;
    this.ivSearchStoreImg = ivSearchStoreImg;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvRating = tvRating;
    this.tvSearchStoreTitle = tvSearchStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStoreItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this row's root. When
    // attachToParent is true, the separate addView call performs the attachment.
    final View root = inflater.inflate(LayoutIds.item_list_search_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static SearchStoreItemBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The two Guideline lookups come first. With both glV20 and tvRating absent, the error names
      // glV20.
      id = ViewIds.glV20;
      final Guideline glV20 = rootView.findViewById(id);
      if (glV20 == null) {
        break missingId;
      }

      id = ViewIds.glh50;
      final Guideline glh50 = rootView.findViewById(id);
      if (glh50 == null) {
        break missingId;
      }

      id = ViewIds.ivDeliveryTime;
      final AppCompatImageView ivDeliveryTime = rootView.findViewById(id);
      if (ivDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.ivRating;
      final AppCompatImageView ivRating = rootView.findViewById(id);
      if (ivRating == null) {
        break missingId;
      }

      id = ViewIds.ivSearchStoreImg;
      final AppCompatImageView ivSearchStoreImg = rootView.findViewById(id);
      if (ivSearchStoreImg == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryTime;
      final AppCompatTextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      final AppCompatTextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvSearchStoreTitle;
      final AppCompatTextView tvSearchStoreTitle = rootView.findViewById(id);
      if (tvSearchStoreTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last. A wrong root type is reported as ClassCastException
      // only if all eight children were present.
      return new SearchStoreItemBinding((ConstraintLayout) rootView, glV20, glh50, ivDeliveryTime,
          ivRating, ivSearchStoreImg, tvDeliveryTime, tvRating, tvSearchStoreTitle);
    }
    // id holds the value set just before the failing break. getResourceName expands it to the full
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

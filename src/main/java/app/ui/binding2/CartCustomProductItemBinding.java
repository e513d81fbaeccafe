/*
 * Holds typed references to the five required child views of a tree whose root is a LinearLayout.
 * inflate creates the tree from the layout resource and calls bind. bind looks up each view by id
 * in a fixed order and builds the binding only when all five are found. The first absent view
 * stops the lookups and becomes the subject of the thrown exception, so the views after it are
 * never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CartCustomProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvParent;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CartCustomProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvParent, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivProductImage, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.ivIcon = ivIcon;
    this.ivProductImage = ivProductImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCustomProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When parent is non-null it still derives layout
    // params from it, and attachToParent then needs that parent to be non-null for addView.
    View root = inflater.inflate(LayoutIds.item_cart_add_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCustomProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both ivIcon and tvTitle are absent, id still
      // holds ivIcon's value when the block is left, so the message names ivIcon.
      id = ViewIds.cvParent;
      ConstraintLayout cvParent = rootView.findViewById(id);
      if (cvParent == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new CartCustomProductItemBinding((LinearLayout) rootView, cvParent, ivIcon,
          ivProductImage, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

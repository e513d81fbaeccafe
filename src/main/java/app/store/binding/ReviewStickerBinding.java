/*
 * Gives typed access to the views of the review sticker item layout, so callers reach its image
 * and label without looking them up. inflate builds the view tree and hands the root to bind. bind
 * finds each required child by id and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it returns an instance whose fields never change afterwards.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ReviewStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvSticker;

  private ReviewStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivSticker,
      @NonNull TextView tvSticker) {
    this.rootView = rootView;
    this.container = container;
    this.ivSticker = ivSticker;
    this.tvSticker = tvSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so parent only supplies layout params here.
    // Attaching happens below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_review_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewStickerBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.ivSticker;
      ImageView ivSticker = rootView.findViewById(id);
      if (ivSticker == null) {
        break missingId;
      }

      id = ViewIds.tvSticker;
      TextView tvSticker = rootView.findViewById(id);
      if (tvSticker == null) {
        break missingId;
      }

      return new ReviewStickerBinding((ConstraintLayout) rootView, container, ivSticker, tvSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

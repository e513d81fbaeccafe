/*
 * Binds the story top image item, one image view inside a ConstraintLayout root. inflate builds
 * the tree and hands the root to bind, which finds the image by id. bind either returns a holder
 * or throws with the missing view's resource name.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ShopStoryTopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoreCover;

  private ShopStoryTopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStoreCover) {
    this.rootView = rootView;
    this.ivStoreCover = ivStoreCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopStoryTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false. The separate addView below attaches it only
    // on request, and that step needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_shop_story_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopStoryTopImageBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      id = ViewIds.ivStoreCover;
      // The generic lookup casts at the assignment. A view with this id but not an
      // AppCompatImageView throws ClassCastException instead of yielding null.
      AppCompatImageView ivStoreCover = rootView.findViewById(id);
      if (ivStoreCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShopStoryTopImageBinding((ConstraintLayout) rootView, ivStoreCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

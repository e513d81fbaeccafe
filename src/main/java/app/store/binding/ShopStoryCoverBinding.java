/*
 * Binds the story cover item: a play button image and a YouTube thumbnail view under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves both
 * children by id, stops at the first missing one, and reports its resource name in a
 * NullPointerException. Loading the thumbnail and handling the play button are left to callers.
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

import com.google.android.youtube.player.YouTubeThumbnailView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ShopStoryCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayBtn;

  /**
   * Despite its name, this field is typed as the YouTube player library's thumbnail view. The view
   * with this id must be of that class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final YouTubeThumbnailView ivStoreCover;

  private ShopStoryCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlayBtn, @NonNull YouTubeThumbnailView ivStoreCover) {
    this.rootView = rootView;
    this.ivPlayBtn = ivPlayBtn;
    this.ivStoreCover = ivStoreCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopStoryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only shapes layout params. Attaching is the explicit
    // addView below, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_shop_story_cover_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopStoryCoverBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // The play button is looked up first, so its id is the one reported if both views are
      // absent.
      id = ViewIds.ivPlayBtn;
      AppCompatImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = ViewIds.ivStoreCover;
      YouTubeThumbnailView ivStoreCover = rootView.findViewById(id);
      if (ivStoreCover == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, since the cast throws otherwise.
      return new ShopStoryCoverBinding((ConstraintLayout) rootView, ivPlayBtn, ivStoreCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

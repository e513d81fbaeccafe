/*
 * Binds the order-completion layout: a GIF texture view plus three text views for the shop name
 * and two titles. inflate creates the tree from LayoutIds.activity_order_completion_animation and
 * passes it to bind. bind finds the four children in order and throws an exception naming the
 * first missing id. The no-parent overload forwards with a null parent and no attach.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifTextureView;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code activity_order_completion_animation}. */
public final class OrderCompletionAnimationBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * A GifTextureView from the imported GIF library; bind looks it up by ViewIds.ivGif with that
   * type.
   */
  @NonNull public final GifTextureView ivGif;

  @NonNull public final AppCompatTextView tvShopName;

  @NonNull public final AppCompatTextView tvTitleOrderComplete;

  @NonNull public final AppCompatTextView tvTitleThanks;

  private OrderCompletionAnimationBinding(
      ConstraintLayout rootView,
      GifTextureView ivGif,
      AppCompatTextView tvShopName,
      AppCompatTextView tvTitleOrderComplete,
      AppCompatTextView tvTitleThanks) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvShopName = tvShopName;
    this.tvTitleOrderComplete = tvTitleOrderComplete;
    this.tvTitleThanks = tvTitleThanks;
  }

  @NonNull
  public static OrderCompletionAnimationBinding bind(@NonNull View view) {
    // Updated before each lookup so the error path reports the id of the view that was not found.
    int id;
    missingId:
    {
      id = ViewIds.ivGif;
      GifTextureView ivGif = view.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = ViewIds.tvShopName;
      AppCompatTextView tvShopName = view.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = ViewIds.tvTitleOrderComplete;
      AppCompatTextView tvTitleOrderComplete = view.findViewById(id);
      if (tvTitleOrderComplete == null) {
        break missingId;
      }

      id = ViewIds.tvTitleThanks;
      AppCompatTextView tvTitleThanks = view.findViewById(id);
      if (tvTitleThanks == null) {
        break missingId;
      }

      // The root cast waits until every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new OrderCompletionAnimationBinding((ConstraintLayout) view, ivGif, tvShopName,
          tvTitleOrderComplete, tvTitleThanks);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderCompletionAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompletionAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout parameters; attachment happens only through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_order_completion_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds four required child views of a tree whose root is a LinearLayout. inflate creates the tree
 * and passes it to bind. bind looks up each view by id in order and stops at the first absent one,
 * throwing an exception that names it. A binding is returned only when all four exist.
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
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class SpecialOfferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is kept as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View bottomRounded;

  @NonNull
  public final AppCompatImageView ivSpecialBogoOfferImage;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView tvText;

  private SpecialOfferItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomRounded,
      @NonNull AppCompatImageView ivSpecialBogoOfferImage, @NonNull AppCompatImageView ivTick,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.bottomRounded = bottomRounded;
    this.ivSpecialBogoOfferImage = ivSpecialBogoOfferImage;
    this.ivTick = ivTick;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below. Passing parent here, when non-null, still gives the
    // root layout params from it.
    View root = inflater.inflate(LayoutIds.item_special_spend_offer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With bottomRounded present but ivTick absent, the first two lookups succeed, the third
      // breaks out, and the exception names ivTick's id without tvText being checked.
      id = ViewIds.bottomRounded;
      View bottomRounded = rootView.findViewById(id);
      if (bottomRounded == null) {
        break missingId;
      }

      id = ViewIds.ivSpecialBogoOfferImage;
      AppCompatImageView ivSpecialBogoOfferImage = rootView.findViewById(id);
      if (ivSpecialBogoOfferImage == null) {
        break missingId;
      }

      id = ViewIds.ivTick;
      AppCompatImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = ViewIds.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout.
      return new SpecialOfferItemBinding((LinearLayout) rootView, bottomRounded,
          ivSpecialBogoOfferImage, ivTick, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

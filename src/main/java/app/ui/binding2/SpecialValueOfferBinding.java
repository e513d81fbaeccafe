/*
 * Binds the special value offer item: a LinearLayout root holding a plain View called
 * bottomRounded, two images and a text view. inflate creates the layout, and bind looks the four
 * children up in order, reporting the first missing id through a NullPointerException. Every field
 * of a returned binding refers to a view found under the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class SpecialValueOfferBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the lookup accepts any widget type carrying this id.
   */
  public final View bottomRounded;

  public final AppCompatImageView ivSpecialBogoOfferImage;

  public final AppCompatImageView ivTick;

  public final AppCompatTextView tvText;

  private SpecialValueOfferBinding(LinearLayout rootView, View bottomRounded,
      AppCompatImageView ivSpecialBogoOfferImage, AppCompatImageView ivTick,
      AppCompatTextView tvText) {
    this.rootView = rootView;
    this.bottomRounded = bottomRounded;
    this.ivSpecialBogoOfferImage = ivSpecialBogoOfferImage;
    this.ivTick = ivTick;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpecialValueOfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; attachToParent
    // controls the addView below.
    View root = inflater.inflate(LayoutIds.item_special_value_offer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpecialValueOfferBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottomRounded;
      View bottomRounded = rootView.findViewById(id);
      if (bottomRounded == null) {
        break missingId;
      }

      // Each step overwrites id first, so if ivTick is missing after bottomRounded and the offer
      // image were found, the error names ivTick.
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

      // All four lookups succeeded; the cast requires a LinearLayout root.
      return new SpecialValueOfferBinding((LinearLayout) rootView, bottomRounded,
          ivSpecialBogoOfferImage, ivTick, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

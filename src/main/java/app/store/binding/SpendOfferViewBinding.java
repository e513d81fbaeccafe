/*
 * Binds the spend offer layout to typed fields: a guideline, an image view and two text views
 * under a FrameLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * four views in order and throws on the first one that is absent, so a returned binding never
 * holds a null field.
 */
package app.store.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SpendOfferViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * bind requires this Guideline just as it requires the visible views, so removing it from the
   * layout makes bind throw.
   */
  public final Guideline glOfferImageEnd;

  public final AppCompatImageView ivOfferImage;

  public final MaterialTextView tvOfferDescription;

  public final MaterialTextView tvOfferTitle;

  private SpendOfferViewBinding(FrameLayout rootView, Guideline glOfferImageEnd,
      AppCompatImageView ivOfferImage, MaterialTextView tvOfferDescription,
      MaterialTextView tvOfferTitle) {
    this.rootView = rootView;
    this.glOfferImageEnd = glOfferImageEnd;
    this.ivOfferImage = ivOfferImage;
    this.tvOfferDescription = tvOfferDescription;
    this.tvOfferTitle = tvOfferTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SpendOfferViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params even when it is not attached to; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_spend_offer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpendOfferViewBinding bind(View rootView) {
    int id;
    // Lookup order matches the field order. If both the guideline and the image are missing, only
    // the guideline's id is reported, because the first break ends the search.
    missingId: {
      id = ViewIds.gl_offer_image_end;
      Guideline glOfferImageEnd = (Guideline) rootView.findViewById(id);
      if (glOfferImageEnd == null) {
        break missingId;
      }

      id = ViewIds.iv_offer_image;
      AppCompatImageView ivOfferImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivOfferImage == null) {
        break missingId;
      }

      id = ViewIds.tv_offer_description;
      MaterialTextView tvOfferDescription = (MaterialTextView) rootView.findViewById(id);
      if (tvOfferDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_offer_title;
      MaterialTextView tvOfferTitle = (MaterialTextView) rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's top element is one; any other root
      // type throws ClassCastException here.
      return new SpendOfferViewBinding((FrameLayout) rootView, glOfferImageEnd, ivOfferImage,
          tvOfferDescription, tvOfferTitle);
    }
    // The numeric id held in id is resolved to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the brand banner card layout and hands back its single image view. inflate
 * builds the layout, optionally attaches it to the parent, then passes it to bind, which looks up
 * the banner image and throws if it is absent; the root must be a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BrandBannerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imBanner;

  private BrandBannerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imBanner) {
    this.rootView = rootView;
    this.imBanner = imBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while returning the card root itself, so bind receives the card and not the parent;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(LayoutIds.brand_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBannerCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.imBanner;
      AppCompatImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      return new BrandBannerCardBinding((ConstraintLayout) rootView, imBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

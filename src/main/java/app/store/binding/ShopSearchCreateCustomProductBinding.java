/*
 * Binds the create custom product search item, whose root is a LinearLayout containing a
 * ConstraintLayout, two image views and two text views. inflate builds the tree and passes the
 * root to bind. bind looks up the five children by id in a fixed order, aborts with the resource
 * name of the first one absent, and otherwise returns a holder whose references stay fixed.
 * Nothing here sets content. Callers fill the views through the public fields.
 */
package app.store.binding;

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

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ShopSearchCreateCustomProductBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot narrows its return type to LinearLayout through a
   * covariant override of the ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clParent is a ConstraintLayout found by id inside the root. It is not the root itself, which
   * is the LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ShopSearchCreateCustomProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivProductImage, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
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
  public static ShopSearchCreateCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, so parent affects only layout params. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_shop_search_create_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSearchCreateCustomProductBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several are missing.
      // Here clParent is checked first and tvTitle last.
      id = ViewIds.clParent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      // The generic findViewById casts at the assignment, so a view with this id but of another
      // class throws ClassCastException rather than returning null.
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

      // The root is cast to LinearLayout, and this throws ClassCastException if the layout root
      // has another type.
      return new ShopSearchCreateCustomProductBinding((LinearLayout) rootView, clParent, ivIcon,
          ivProductImage, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

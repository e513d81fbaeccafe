/*
 * Binds the item_global_search_product_to_store_navigation layout, whose root is a RelativeLayout
 * holding a ConstraintLayout, two image views and a title text. inflate inflates without
 * attaching, optionally adds the root to the parent, then delegates to bind. bind resolves
 * clParent, ivIcon, ivProductImage and tvTitle in that order and builds the binding only when all
 * four exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ItemGlobalSearchProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemGlobalSearchProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.icon = icon;
    this.productImage = productImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView, not by the inflater, so parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(LayoutIds.item_global_search_product_to_store_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.clParent;
      ConstraintLayout parentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView productImage = (AppCompatImageView) rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      // FragmentStoreSearchFilterBinding also looks up tvTitle. Ids resolve only inside the given
      // rootView, so sharing the name across layouts does not mix their views.
      id = ViewIds.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only once all four children have been
      // found.
      return new ItemGlobalSearchProductBinding((RelativeLayout) rootView, parentLayout, icon,
          productImage, titleText);
    }
    // For a tree lacking ivProductImage, id equals ViewIds.ivProductImage here, and the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

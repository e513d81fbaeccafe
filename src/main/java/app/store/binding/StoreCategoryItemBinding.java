/*
 * Binds the store category item: a category image, a name label and a plain view, all under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind finds the
 * three children by id and throws with the resource name of the first one missing. Otherwise it
 * returns a holder whose references never change.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategoryImage;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. Callers get only
   * View methods, such as visibility or background.
   */
  @NonNull
  public final View vSelected;

  private StoreCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCategoryImage, @NonNull AppCompatTextView tvCategoryName,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.tvCategoryName = tvCategoryName;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only affects layout params. Attaching happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCategoryItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // The lookups run image, name, then vSelected. When several are missing, the first in this
      // order is the one named.
      id = ViewIds.ivCategoryImage;
      AppCompatImageView ivCategoryImage = rootView.findViewById(id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryName;
      AppCompatTextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = ViewIds.vSelected;
      View vSelected = rootView.findViewById(id);
      if (vSelected == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and it throws ClassCastException if it
      // is not a ConstraintLayout.
      return new StoreCategoryItemBinding((ConstraintLayout) rootView, ivCategoryImage,
          tvCategoryName, vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

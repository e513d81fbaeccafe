/*
 * Binds a single category cell whose root ConstraintLayout holds an icon and a label. inflate
 * creates the cell and passes it to bind, which checks the icon before the text and throws a
 * NullPointerException naming whichever id is absent first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CategoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  public final ConstraintLayout categoryLayout;

  public final AppCompatImageView categoryIcon;

  public final AppCompatTextView categoryText;

  private CategoryItemBinding(ConstraintLayout rootView, ConstraintLayout categoryLayout,
      AppCompatImageView categoryIcon, AppCompatTextView categoryText) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryIcon = categoryIcon;
    this.categoryText = categoryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CategoryItemBinding bind(View view) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId:
    {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // if both children exist.
      ConstraintLayout categoryLayout = (ConstraintLayout) view;
      id = ViewIds.ivCategory;
      AppCompatImageView categoryIcon = view.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = ViewIds.tvCategory;
      AppCompatTextView categoryText = view.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      return new CategoryItemBinding((ConstraintLayout) view, categoryLayout, categoryIcon,
          categoryText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the returned binding's root is already a child of parent; with
    // false, the caller must add it.
    View root = inflater.inflate(LayoutIds.item_shop_single_category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return CategoryItemBinding.bind(root);
  }
}

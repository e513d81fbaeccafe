/*
 * Binds a sorting option row, a ConstraintLayout root with one required text view exposed as
 * sortingText. inflate inflates without attaching, adds the root to parent on request, and passes
 * it to bind. bind finds the text by id and throws a NullPointerException with its resource name
 * if it is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class StoreSortingChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sortingText;

  private StoreSortingChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sortingText) {
    this.rootView = rootView;
    this.sortingText = sortingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSortingChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row, not parent, is returned and bound.
    View root = inflater.inflate(LayoutIds.item_store_sorting_child_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSortingChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes a failed lookup to the shared throw. Assigning id beforehand keeps
    // the missing view's id for the message.
    missingId: {
      id = ViewIds.tvSortingText;
      // The cast expects an AppCompatTextView. A view of another class throws ClassCastException
      // before the null check runs.
      AppCompatTextView sortingText = (AppCompatTextView) rootView.findViewById(id);
      if (sortingText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new StoreSortingChildItemBinding((ConstraintLayout) rootView, sortingText);
    }
    // The id is converted to its full resource name so that the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the elastic search filter row, a ConstraintLayout with a filter button and a text view.
 * bind looks up the button first, then the text. A missing one ends in a NullPointerException
 * carrying its resource name, and the binding is built only when both are found. inflate inflates
 * detached, attaches on request, then calls bind.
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

import com.google.android.material.button.MaterialButton;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ElasticSearchFilterBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final AppCompatTextView showText;

  private ElasticSearchFilterBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton filterButton, @NonNull AppCompatTextView showText) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.showText = showText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElasticSearchFilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated ConstraintLayout, not parent, is returned and
    // passed to bind.
    View root = inflater.inflate(LayoutIds.item_elastic_search_filter, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElasticSearchFilterBinding2 bind(@NonNull View rootView) {
    int id;
    // All failed lookups break to the shared throw below. Each lookup first stores its id, so the
    // id left behind identifies the view that was absent.
    missingId: {
      id = ViewIds.btnFilter;
      // The cast assumes the layout declares this id on a MaterialButton. A view of another type
      // throws ClassCastException instead of returning null.
      MaterialButton filterButton = (MaterialButton) rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      // Trace: with btnFilter present but tvTitleShowText absent, id holds ViewIds.tvTitleShowText
      // at the break, and the message names that view.
      id = ViewIds.tvTitleShowText;
      AppCompatTextView showText = (AppCompatTextView) rootView.findViewById(id);
      if (showText == null) {
        break missingId;
      }

      return new ElasticSearchFilterBinding2((ConstraintLayout) rootView, filterButton, showText);
    }
    // The numeric id is resolved to its full resource name so that the exception text says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

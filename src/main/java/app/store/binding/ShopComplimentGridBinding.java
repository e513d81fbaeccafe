/*
 * Wraps the compliment grid item layout: a RecyclerView and a title text view under a
 * ConstraintLayout root. inflate creates the tree, optionally adds it to the parent, and delegates
 * to bind. bind resolves both children by id, fails fast on the first missing one, and builds an
 * immutable holder.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ShopComplimentGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvComplements;

  @NonNull
  public final AppCompatTextView tvTitleCompliments;

  private ShopComplimentGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvComplements, @NonNull AppCompatTextView tvTitleCompliments) {
    this.rootView = rootView;
    this.rvComplements = rvComplements;
    this.tvTitleCompliments = tvTitleCompliments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopComplimentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params. Any attaching is done by
    // the explicit addView below, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_shop_compliment_grid_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopComplimentGridBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so if both views are absent the error names rvComplements,
      // the first one checked.
      id = ViewIds.rvComplements;
      RecyclerView rvComplements = rootView.findViewById(id);
      if (rvComplements == null) {
        break missingId;
      }

      id = ViewIds.tvTitleCompliments;
      AppCompatTextView tvTitleCompliments = rootView.findViewById(id);
      if (tvTitleCompliments == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ShopComplimentGridBinding((ConstraintLayout) rootView, rvComplements,
          tvTitleCompliments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

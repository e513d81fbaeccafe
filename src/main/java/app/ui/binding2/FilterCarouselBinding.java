/*
 * Wraps the item_filter_carousel layout, a ConstraintLayout with an expand icon, a list of filter
 * items and a title. inflate creates the tree and defers to bind. bind looks up the three children
 * in turn and fails on the first absent one; only when all are present does it call the private
 * constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class FilterCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final RecyclerView rvFilterItem;

  @NonNull
  public final AppCompatTextView tvFilterTitle;

  private FilterCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExpand, @NonNull RecyclerView rvFilterItem,
      @NonNull AppCompatTextView tvFilterTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rvFilterItem = rvFilterItem;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. attachToParent true needs
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.item_filter_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCarouselBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Lookups follow the order ivExpand, rvFilterItem, tvFilterTitle, and id is updated before
    // each one. For example, a layout lacking only tvFilterTitle passes the first two checks,
    // breaks with id set to ViewIds.tvFilterTitle, and the exception names that resource.
    missingId: {
      id = ViewIds.ivExpand;
      AppCompatImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = ViewIds.rvFilterItem;
      RecyclerView rvFilterItem = rootView.findViewById(id);
      if (rvFilterItem == null) {
        break missingId;
      }

      id = ViewIds.tvFilterTitle;
      AppCompatTextView tvFilterTitle = rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FilterCarouselBinding((ConstraintLayout) rootView, ivExpand, rvFilterItem,
          tvFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

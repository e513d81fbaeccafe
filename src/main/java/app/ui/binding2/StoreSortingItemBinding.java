/*
 * Binds an expandable sorting section, a ConstraintLayout root with an expand icon, a nested
 * RecyclerView of options and a title. bind looks up the icon, the list and the title in that
 * order. It throws a NullPointerException naming the first one missing and builds the binding only
 * when all three exist. inflate inflates detached, attaches on request, and calls bind.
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

public final class StoreSortingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final RecyclerView sortingList;

  @NonNull
  public final AppCompatTextView sortingTitle;

  private StoreSortingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView expandIcon, @NonNull RecyclerView sortingList,
      @NonNull AppCompatTextView sortingTitle) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.sortingList = sortingList;
    this.sortingTitle = sortingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSortingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs in order to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.item_store_sorting_item, parent, false);
    if (attachToParent) {
      // parent is used unchecked here, so callers passing attachToParent true must supply it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSortingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this block leaves id naming the
    // view that was not found.
    missingId: {
      id = ViewIds.ivExpand;
      // The casts assume the declared widget types. A mismatch throws ClassCastException rather
      // than breaking to the missing-view message.
      AppCompatImageView expandIcon = (AppCompatImageView) rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      // Trace: if ivExpand is present but rvSortingItem is absent, id equals ViewIds.rvSortingItem
      // at the break, and the message names that list.
      id = ViewIds.rvSortingItem;
      RecyclerView sortingList = (RecyclerView) rootView.findViewById(id);
      if (sortingList == null) {
        break missingId;
      }

      id = ViewIds.tvSortingTitle;
      AppCompatTextView sortingTitle = (AppCompatTextView) rootView.findViewById(id);
      if (sortingTitle == null) {
        break missingId;
      }

      return new StoreSortingItemBinding((ConstraintLayout) rootView, expandIcon, sortingList,
          sortingTitle);
    }
    // getResourceName turns the stored id into package:type/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the filter section row, which has an expand icon, a RecyclerView and a title. inflate
 * creates the layout and hands its root to bind. bind then looks up all three children in order
 * and throws on the first one missing. Only the view references are stored. No adapter or layout
 * manager is set here.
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

public final class StoreFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * Only the reference is held. Whatever adapter or layout manager this list uses must be set up
   * by the caller after binding.
   */
  @NonNull
  public final RecyclerView rvFilterItem;

  @NonNull
  public final AppCompatTextView tvFilterTitle;

  private StoreFilterItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivExpand, @NonNull final RecyclerView rvFilterItem,
      @NonNull final AppCompatTextView tvFilterTitle) {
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
  public static StoreFilterItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation, so the inflated root comes back and is attached separately
    // when attachToParent is true.
    final View root = inflater.inflate(LayoutIds.item_store_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static StoreFilterItemBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.ivExpand;
      AppCompatImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      // Checked after ivExpand. With both missing, ivExpand is the one reported.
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

      // The cast to ConstraintLayout follows the three lookups, so a wrong root type shows up only
      // when all of them exist.
      return new StoreFilterItemBinding((ConstraintLayout) rootView, ivExpand, rvFilterItem,
          tvFilterTitle);
    }
    // Builds the message from whichever of the three ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_store_search_filter layout, whose root is a NestedScrollView, and holds
 * direct references to its close icon, filter list and title text. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class FragmentStoreSearchFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final AppCompatTextView titleText;

  private FragmentStoreSearchFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView filterList,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.filterList = filterList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent supplies layout params but does not attach the
    // view. The addView below does the attaching, so parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_store_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Only a complete
    // set of three views reaches the return.
    missingId: {
      id = ViewIds.ivClose;
      AppCompatImageView closeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.rvFilter;
      RecyclerView filterList = (RecyclerView) rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // NestedScrollView therefore throws ClassCastException, not the missing-view error.
      return new FragmentStoreSearchFilterBinding((NestedScrollView) rootView, closeIcon,
          filterList, titleText);
    }
    // Example: if the tree has no rvFilter view, id still holds ViewIds.rvFilter here.
    // getResourceName turns it into the full package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

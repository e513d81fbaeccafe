/*
 * Inflates or wraps the fragment_elastic_search_filter layout and keeps typed references to its
 * divider, filter list and two text views, with a NestedScrollView as the root. Callers either
 * call inflate, which builds the view tree and passes it to bind, or call bind on a tree they
 * already hold. Both paths end in the private constructor, so an instance exists only once all
 * four children have been found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ElasticSearchFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View hDivider;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ElasticSearchFilterBinding(@NonNull NestedScrollView rootView, @NonNull View hDivider,
      @NonNull RecyclerView rvFilter, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.hDivider = hDivider;
    this.rvFilter = rvFilter;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElasticSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the view;
    // attachment happens only on request below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_elastic_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElasticSearchFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Each lookup sets id first, then breaks out of this block on null and so skips the return.
    // Lookups run in field order: if both rvFilter and tvTitle are absent, the message names
    // rvFilter.
    missingId: {
      id = ViewIds.hDivider;
      View hDivider = rootView.findViewById(id);
      if (hDivider == null) {
        break missingId;
      }

      id = ViewIds.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = ViewIds.tvClose;
      AppCompatTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even when all
      // four children were found.
      return new ElasticSearchFilterBinding((NestedScrollView) rootView, hDivider, rvFilter,
          tvClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

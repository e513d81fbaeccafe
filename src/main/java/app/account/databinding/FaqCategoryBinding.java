/*
 * Holds typed references to the views of the FAQ category layout: an error-state include, a
 * progress bar and a list, all under a FrameLayout root. Callers either inflate the layout through
 * inflate or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required view by id and builds the instance through the private constructor, so a binding exists
 * only when every view was found.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.account.LayoutRes;
import app.account.ViewIds;
import app.ui.binding2.ErrorStateBinding;

public final class FaqCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorStateBinding incFaqCategory;

  @NonNull
  public final ProgressBar pbFaqCategory;

  @NonNull
  public final RecyclerView rvFaqCategory;

  private FaqCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorStateBinding incFaqCategory, @NonNull ProgressBar pbFaqCategory,
      @NonNull RecyclerView rvFaqCategory) {
    this.rootView = rootView;
    this.incFaqCategory = incFaqCategory;
    this.pbFaqCategory = pbFaqCategory;
    this.rvFaqCategory = rvFaqCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Passing parent still lets the inflater build
    // layout params for the root, and attaching happens below only when asked.
    View root = inflater.inflate(LayoutRes.fragment_faq_category, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that returns null leaves this labelled block, so only that view's id
    // reaches the error below. Views after it are never checked.
    missingId: {
      id = ViewIds.incFaqCategory;
      View incFaqCategory = rootView.findViewById(id);
      if (incFaqCategory == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorState = ErrorStateBinding.bind(incFaqCategory);

      id = ViewIds.pbFaqCategory;
      ProgressBar pbFaqCategory = rootView.findViewById(id);
      if (pbFaqCategory == null) {
        break missingId;
      }

      id = ViewIds.rvFaqCategory;
      RecyclerView rvFaqCategory = rootView.findViewById(id);
      if (rvFaqCategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // ClassCastException.
      return new FaqCategoryBinding((FrameLayout) rootView, binding_errorState, pbFaqCategory,
          rvFaqCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

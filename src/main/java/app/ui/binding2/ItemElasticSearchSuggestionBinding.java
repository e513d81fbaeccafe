/*
 * Binds the item_elastic_search_suggestion layout, whose root is a LinearLayout, to five typed
 * child fields. inflate inflates without attaching, optionally adds the root to the parent, then
 * calls bind. bind finds each child by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class ItemElasticSearchSuggestionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout child inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout cvParent;

  @NonNull
  public final AppCompatImageView ivCopySearchText;

  @NonNull
  public final MaterialTextView tvCategory;

  @NonNull
  public final MaterialTextView tvSearchText;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ItemElasticSearchSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout cvParent,
      @NonNull AppCompatImageView ivCopySearchText, @NonNull MaterialTextView tvCategory,
      @NonNull MaterialTextView tvSearchText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cvParent = cvParent;
    this.ivCopySearchText = ivCopySearchText;
    this.tvCategory = tvCategory;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElasticSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; addView below attaches
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_elastic_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElasticSearchSuggestionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name it.
    int id;
    // The five lookups run in field order and the first null breaks out to the error path. For
    // example, a missing tvCategory leaves id set to ViewIds.tvCategory, and the message names
    // that resource.
    missingId: {
      id = ViewIds.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.cvParent;
      ConstraintLayout cvParent = (ConstraintLayout) rootView.findViewById(id);
      if (cvParent == null) {
        break missingId;
      }

      id = ViewIds.ivCopySearchText;
      AppCompatImageView ivCopySearchText = (AppCompatImageView) rootView.findViewById(id);
      if (ivCopySearchText == null) {
        break missingId;
      }

      id = ViewIds.tvCategory;
      MaterialTextView tvCategory = (MaterialTextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = ViewIds.tvSearchText;
      MaterialTextView tvSearchText = (MaterialTextView) rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded.
      return new ItemElasticSearchSuggestionBinding((LinearLayout) rootView, bottomDivider,
          cvParent, ivCopySearchText, tvCategory, tvSearchText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the FAQ category row: inflate builds it from LayoutRes.item_faq_category, and bind
 * resolves the arrow image and two text views by id. rootLayout is not searched for. It is the
 * root view itself cast to ConstraintLayout, so rootLayout and getRoot() return the same object.
 * bind returns a binding only when all three children exist, and otherwise throws with the
 * resource name of the first one missing.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class FaqCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final MaterialTextView tvFaqCategory;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  private FaqCategoryItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout rootLayout, @NonNull final AppCompatImageView ivArrow,
      @NonNull final MaterialTextView tvFaqCategory,
      @NonNull final MaterialTextView tvQuestionCount) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivArrow = ivArrow;
    this.tvFaqCategory = tvFaqCategory;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in the order ivArrow, tvFaqCategory, tvQuestionCount. If both text views are
      // missing, only the id of tvFaqCategory is reported, because the block is left at the first
      // failure.
      id = ViewIds.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tvFaqCategory;
      MaterialTextView tvFaqCategory = rootView.findViewById(id);
      if (tvFaqCategory == null) {
        break missingId;
      }

      id = ViewIds.tvQuestionCount;
      MaterialTextView tvQuestionCount = rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      return new FaqCategoryItemBinding((ConstraintLayout) rootView, rootLayout, ivArrow,
          tvFaqCategory, tvQuestionCount);
    }
    // Reached only through a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root, whose type the cast above
    // depends on.
    View root = inflater.inflate(LayoutRes.item_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

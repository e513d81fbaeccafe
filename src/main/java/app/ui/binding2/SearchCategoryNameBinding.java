/*
 * Binds the search category name row. The root ConstraintLayout is exposed both through getRoot
 * and as categoryRoot. It also holds a guideline, an image and two text views. inflate creates the
 * layout and hands the root to bind. bind casts the root first and then requires each of the four
 * children in turn, throwing on the first one missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class SearchCategoryNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id. bind passes the cast root for both this field and rootView, so it is the root
   * view itself.
   */
  @NonNull
  public final ConstraintLayout categoryRoot;

  @NonNull
  public final Guideline glV20;

  @NonNull
  public final AppCompatImageView ivCategoryNameImg;

  @NonNull
  public final AppCompatTextView tvCategoryNameDescription;

  @NonNull
  public final AppCompatTextView tvCategoryNameTitle;

  /**
   * The parameter named root becomes categoryRoot. The separate rootView parameter receives the
   * same object from bind.
   */
  private SearchCategoryNameBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout root, @NonNull final Guideline glV20,
      @NonNull final AppCompatImageView ivCategoryNameImg,
      @NonNull final AppCompatTextView tvCategoryNameDescription,
      @NonNull final AppCompatTextView tvCategoryNameTitle) {
    this.rootView = rootView;
    this.categoryRoot = root;
    this.glV20 = glV20;
    this.ivCategoryNameImg = ivCategoryNameImg;
    this.tvCategoryNameDescription = tvCategoryNameDescription;
    this.tvCategoryNameTitle = tvCategoryNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryNameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the row root and not the
    // parent. It is added to the parent only on request.
    final View root = inflater.inflate(LayoutIds.item_list_search_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static SearchCategoryNameBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup and needs no id. A root of another type throws
      // ClassCastException before any missing-view check. id is still unset at this point, which
      // is allowed because no break comes before the first assignment.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.glV20;
      final Guideline glV20 = rootView.findViewById(id);
      if (glV20 == null) {
        break missingId;
      }

      id = ViewIds.ivCategoryNameImg;
      final AppCompatImageView ivCategoryNameImg = rootView.findViewById(id);
      if (ivCategoryNameImg == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryNameDescription;
      final AppCompatTextView tvCategoryNameDescription = rootView.findViewById(id);
      if (tvCategoryNameDescription == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryNameTitle;
      final AppCompatTextView tvCategoryNameTitle = rootView.findViewById(id);
      if (tvCategoryNameTitle == null) {
        break missingId;
      }

      return new SearchCategoryNameBinding((ConstraintLayout) rootView, root, glV20,
          ivCategoryNameImg, tvCategoryNameDescription, tvCategoryNameTitle);
    }
    // Names the first of glV20, ivCategoryNameImg, tvCategoryNameDescription and
    // tvCategoryNameTitle that was not found, in that order.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the filter and sort footer row, which holds two buttons and a guideline. inflate creates
 * the layout and passes its root to bind. bind looks up the buttons first and then the guideline,
 * stopping with an exception at the first one missing. The root is cast to ConstraintLayout only
 * after all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class StoreFilterSortApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnViewResult;

  @NonNull
  public final Guideline glv50;

  private StoreFilterSortApplyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnClear, @NonNull final MaterialButton btnViewResult,
      @NonNull final Guideline glv50) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnViewResult = btnViewResult;
    this.glv50 = glv50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterSortApplyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with false keeps the footer root as the return value while taking layout
    // params from the parent.
    final View root = inflater.inflate(LayoutIds.item_store_filter_and_sorting_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static StoreFilterSortApplyBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for error reporting. With btnViewResult and glv50 both absent, only
      // btnViewResult is named.
      id = ViewIds.btnClear;
      MaterialButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.btnViewResult;
      MaterialButton btnViewResult = rootView.findViewById(id);
      if (btnViewResult == null) {
        break missingId;
      }

      id = ViewIds.glv50;
      Guideline glv50 = rootView.findViewById(id);
      if (glv50 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The constructor then stores the references
      // unchecked.
      return new StoreFilterSortApplyBinding((ConstraintLayout) rootView, btnClear, btnViewResult,
          glv50);
    }
    // id still holds the lookup that failed. getResourceName throws Resources.NotFoundException if
    // that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

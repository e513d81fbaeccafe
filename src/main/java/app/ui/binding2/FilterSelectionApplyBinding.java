/*
 * Wraps the item_filter_selection_apply layout, a ConstraintLayout holding two MaterialButtons and
 * a Guideline. inflate creates the tree and passes it to bind. bind requires all three by id, in a
 * fixed order, before it builds the instance.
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

public final class FilterSelectionApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnViewResult;

  /**
   * A Guideline only positions other views, yet bind still rejects the layout if it is absent.
   */
  @NonNull
  public final Guideline glv50;

  private FilterSelectionApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnViewResult,
      @NonNull Guideline glv50) {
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
  public static FilterSelectionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_filter_selection_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectionApplyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // On a null result control jumps past the return to the throw, with id still naming the view
    // just sought. If both buttons are absent, btnClear is reported because it is looked up first.
    missingId: {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new FilterSelectionApplyBinding((ConstraintLayout) rootView, btnClear, btnViewResult,
          glv50);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

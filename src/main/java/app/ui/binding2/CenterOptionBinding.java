/*
 * Binds the center option item, where the root ConstraintLayout doubles as the container field and
 * only the title text view is looked up. inflate creates the layout and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class CenterOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final AppCompatTextView tvTitle;

  private CenterOptionBinding(ConstraintLayout rootView, ConstraintLayout container,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CenterOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_center_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CenterOptionBinding bind(View rootView) {
    int id;
    missingId: {
      // No lookup is needed for container because it is the root itself; a root of another type
      // makes this cast throw ClassCastException before any id is set. The exception path below is
      // reached only through the break, which comes after id is assigned.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passing container twice makes getRoot and the container field return the same view.
      return new CenterOptionBinding(container, container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

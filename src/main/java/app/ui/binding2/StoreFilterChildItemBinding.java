/*
 * Binds the child filter row, a ConstraintLayout root with a single text view. inflate creates the
 * layout and passes the root to bind. bind requires that text view and throws with its resource
 * name if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class StoreFilterChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFilterText;

  private StoreFilterChildItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView tvFilterText) {
    this.rootView = rootView;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterChildItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned root is the one bind
    // receives.
    final View root = inflater.inflate(LayoutIds.item_store_filter_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static StoreFilterChildItemBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.tvFilterText;
      AppCompatTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // The root cast happens only after the text view is found, so a missing tvFilterText is
      // reported before any ClassCastException.
      return new StoreFilterChildItemBinding((ConstraintLayout) rootView, tvFilterText);
    }
    // Only one lookup exists, so id here is always tvFilterText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

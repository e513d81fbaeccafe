/*
 * Binds the empty-cart section from an existing view only: CartHomeBinding.bind finds the
 * emptyCartGroup view and passes it to bind. bind needs that view to be a ConstraintLayout holding
 * btnExploreCart and tvEmptyCart, and throws a NullPointerException naming the first one absent.
 */
package app.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.drawable.ViewIds;

public final class EmptyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExploreCart;

  /**
   * Holds the same object as rootView: bind assigns the cast root to it instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout emptyCartLayout;

  @NonNull
  public final MaterialTextView tvEmptyCart;

  private EmptyCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnExploreCart,
      @NonNull ConstraintLayout emptyCartLayout, @NonNull MaterialTextView tvEmptyCart) {
    this.rootView = rootView;
    this.btnExploreCart = btnExploreCart;
    this.emptyCartLayout = emptyCartLayout;
    this.tvEmptyCart = tvEmptyCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as the missing view.
    int id;
    missingId: {
      id = ViewIds.btnExploreCart;
      MaterialButton btnExploreCart = rootView.findViewById(id);
      if (btnExploreCart == null) {
        break missingId;
      }

      // No lookup is done for the layout itself, so it cannot trigger the missing-view break; a
      // root that is not a ConstraintLayout throws ClassCastException here, before tvEmptyCart is
      // searched.
      ConstraintLayout emptyCartLayout = (ConstraintLayout) rootView;

      id = ViewIds.tvEmptyCart;
      MaterialTextView tvEmptyCart = rootView.findViewById(id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      return new EmptyCartBinding((ConstraintLayout) rootView, btnExploreCart, emptyCartLayout,
          tvEmptyCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store-closed sub-layout to its three text views. It is built only from an existing
 * view, through bind; ItemCheckoutSingleStoreBinding.bind calls it on the view found under
 * inc_storeOffline. A missing text view makes bind throw a NullPointerException naming that ID.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.ViewIds;

public final class StoreClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeSubtitleText;

  @NonNull
  public final TextView closeTitleText;

  @NonNull
  public final TextView timingText;

  private StoreClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeSubtitleText, @NonNull TextView closeTitleText,
      @NonNull TextView timingText) {
    this.rootView = rootView;
    this.closeSubtitleText = closeSubtitleText;
    this.closeTitleText = closeTitleText;
    this.timingText = timingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the included layout's root, not the outer checkout row. Lookups
   * then search only inside that subtree.
   */
  @NonNull
  public static StoreClosedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its ID.
    int id;
    missingId: {
      id = ViewIds.tvStoreCloseSubTitle;
      TextView closeSubtitleText = rootView.findViewById(id);
      if (closeSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.tvStoreCloseTitle;
      TextView closeTitleText = rootView.findViewById(id);
      if (closeTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvStoreTiming;
      TextView timingText = rootView.findViewById(id);
      if (timingText == null) {
        break missingId;
      }

      // The cast requires the included root to be a ConstraintLayout or a subclass; otherwise it
      // throws ClassCastException.
      return new StoreClosedBinding((ConstraintLayout) rootView, closeSubtitleText, closeTitleText,
          timingText);
    }
    // If, for example, tvStoreTiming is absent, the message names that inner ID. The outer
    // checkout binding never catches this exception, so it reaches that binding's caller
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout root that holds one included card for a vertical list, wrapped with
 * ProductCounterItemBinding.bind and exposed as verticalCard. inflate inflates detached, attaches
 * on request, and calls bind. bind throws a NullPointerException naming the id when the included
 * card is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class VerticalListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductCounterItemBinding verticalCard;

  private VerticalListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductCounterItemBinding verticalCard) {
    this.rootView = rootView;
    this.verticalCard = verticalCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, which keeps
    // bind's cast valid.
    View root = inflater.inflate(LayoutIds.parent_card_for_vertical_list, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true, so the arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so when the block breaks the shared throw still knows which
    // view was missing.
    missingId: {
      id = ViewIds.layoutStoreCard;
      // The included card is found by the layoutStoreCard id and then treated as a
      // ProductCounterItemBinding root.
      View verticalCard = rootView.findViewById(id);
      if (verticalCard == null) {
        break missingId;
      }
      // The outer binding is constructed only after ProductCounterItemBinding.bind returns for the
      // included view.
      ProductCounterItemBinding binding_verticalCard = ProductCounterItemBinding.bind(verticalCard);

      return new VerticalListCardBinding((ConstraintLayout) rootView, binding_verticalCard);
    }
    // getResourceName renders the id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

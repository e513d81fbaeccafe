/*
 * Binds the home refer card, whose root is a MaterialCardView holding one required image. With a
 * single child, bind skips the labeled-block pattern and checks ivRefer directly before casting
 * the root. inflate builds the tree from LayoutIds.item_home_refer_card and optionally attaches it
 * before binding.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code item_home_refer_card}. */
public final class ReferCardBinding implements ViewBinding {

  private final MaterialCardView rootView;

  @NonNull public final AppCompatImageView ivRefer;

  private ReferCardBinding(MaterialCardView rootView, AppCompatImageView ivRefer) {
    this.rootView = rootView;
    this.ivRefer = ivRefer;
  }

  @NonNull
  public static ReferCardBinding bind(@NonNull View view) {
    AppCompatImageView ivRefer =
        view.findViewById(ViewIds.ivRefer);
    if (ivRefer == null) {
      // The id is named directly because only one lookup can fail.
      String missingId = view.getResources().getResourceName(ViewIds.ivRefer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens after the child check, so a missing ivRefer is reported ahead of a
    // wrong root type.
    return new ReferCardBinding((MaterialCardView) view, ivRefer);
  }

  @NonNull
  public static ReferCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_home_refer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}

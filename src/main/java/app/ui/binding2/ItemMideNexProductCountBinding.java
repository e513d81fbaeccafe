/*
 * Binds the item_server_driven_product_count layout into a ConstraintLayout root plus an add-all
 * button, a RelativeLayout container, a progress bar and a count text. inflate and bind share one
 * path: inflate produces the tree and bind looks up the four children by id. If any child is
 * missing, bind throws NullPointerException carrying that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ItemMideNexProductCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addAllButton;

  @NonNull
  public final RelativeLayout shopNameContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView countText;

  private ItemMideNexProductCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAllButton, @NonNull RelativeLayout shopNameContainer,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.addAllButton = addAllButton;
    this.shopNameContainer = shopNameContainer;
    this.progressBar = progressBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMideNexProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects this layout's ids. Any replacement layout must contain btnAddAll, conShopName,
    // pbInProgress and tvCount with matching view classes.
    View root = inflater.inflate(LayoutIds.item_server_driven_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMideNexProductCountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // btnAddAll must be a MaterialButton, conShopName a RelativeLayout and pbInProgress a
      // ProgressBar. A view of another class throws ClassCastException at the cast, before the
      // null check runs.
      id = ViewIds.btnAddAll;
      MaterialButton addAllButton = (MaterialButton) rootView.findViewById(id);
      if (addAllButton == null) {
        break missingId;
      }

      id = ViewIds.conShopName;
      RelativeLayout shopNameContainer = (RelativeLayout) rootView.findViewById(id);
      if (shopNameContainer == null) {
        break missingId;
      }

      id = ViewIds.pbInProgress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvCount;
      AppCompatTextView countText = (AppCompatTextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass.
      return new ItemMideNexProductCountBinding((ConstraintLayout) rootView, addAllButton,
          shopNameContainer, progressBar, countText);
    }
    // getResourceName runs only on this failure path and resolves the id assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

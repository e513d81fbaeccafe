/*
 * Binds a layout rooted at a ConstraintLayout that holds conShopClick, a cancel image view and a
 * shop-name text view. inflate creates the layout and passes its root to bind, which looks up the
 * three children in order and returns a binding only when all of them exist.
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
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ItemElasticSearchShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conShopClick;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvShopName;

  private ItemElasticSearchShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conShopClick, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.conShopClick = conShopClick;
    this.ivCancel = ivCancel;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElasticSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind requires;
    // attaching is done by hand below, and parent must not be null in that case.
    View root = inflater.inflate(LayoutIds.item_elastic_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElasticSearchShopBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the missing view, for example
    // tvShopName when only that one is absent.
    int id;
    missingId: {
      id = ViewIds.conShopClick;
      ConstraintLayout conShopClick = (ConstraintLayout) rootView.findViewById(id);
      if (conShopClick == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView ivCancel = (AppCompatImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.tvShopName;
      AppCompatTextView tvShopName = (AppCompatTextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemElasticSearchShopBinding((ConstraintLayout) rootView, conShopClick, ivCancel,
          tvShopName);
    }
    // Reports only the first missing child in lookup order, not every child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_favourite_un_available_home_store layout, a ConstraintLayout row with two
 * guidelines, a shop tile image and text, and store name and type text views. inflate creates the
 * row, then bind checks six ids in order: the guidelines gl_image_start and gl_start first, then
 * the tile views, then tv_store_name and tv_store_type. Each found view is stored in a final
 * public field under a camel-case name, so ViewIds.gl_start backs glStart and
 * ViewIds.tv_store_name backs tvStoreName. If any lookup returns null, no binding is created and a
 * NullPointerException reports that view's resource name.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class FavouriteUnavailableStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glImageStart;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivShopTile;

  @NonNull
  public final AppCompatTextView tvShopTile;

  @NonNull
  public final MaterialTextView tvStoreName;

  @NonNull
  public final MaterialTextView tvStoreType;

  private FavouriteUnavailableStoreItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline glImageStart, @NonNull final Guideline glStart,
      @NonNull final AppCompatImageView ivShopTile, @NonNull final AppCompatTextView tvShopTile,
      @NonNull final MaterialTextView tvStoreName, @NonNull final MaterialTextView tvStoreType) {
    this.rootView = rootView;
    this.glImageStart = glImageStart;
    this.glStart = glStart;
    this.ivShopTile = ivShopTile;
    this.tvShopTile = tvShopTile;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteUnavailableStoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The ViewIds constants mix snake_case and camelCase, while the fields are always camel
      // case. Renaming a layout id changes the constant read here but not the field name.
      id = ViewIds.gl_image_start;
      Guideline glImageStart = rootView.findViewById(id);
      if (glImageStart == null) {
        break missingId;
      }

      id = ViewIds.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      // ivShopTile and tvShopTile have separate ids and both are required, so a layout that
      // contains only one of them fails to bind.
      id = ViewIds.ivShopTile;
      AppCompatImageView ivShopTile = rootView.findViewById(id);
      if (ivShopTile == null) {
        break missingId;
      }

      id = ViewIds.tvShopTile;
      AppCompatTextView tvShopTile = rootView.findViewById(id);
      if (tvShopTile == null) {
        break missingId;
      }

      id = ViewIds.tv_store_name;
      MaterialTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = ViewIds.tv_store_type;
      MaterialTextView tvStoreType = rootView.findViewById(id);
      if (tvStoreType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all six views are found. A root of another
      // type throws ClassCastException here.
      return new FavouriteUnavailableStoreItemBinding((ConstraintLayout) rootView, glImageStart,
          glStart, ivShopTile, tvShopTile, tvStoreName, tvStoreType);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // tv_store_type is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FavouriteUnavailableStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself. It is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_favourite_un_available_home_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

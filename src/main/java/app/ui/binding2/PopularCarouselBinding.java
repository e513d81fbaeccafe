/*
 * Binds the popular products carousel item: a ConstraintLayout root with a title text, a see-all
 * text and icon, a LinearLayout named llViewAll and a RecyclerView of products. inflate creates
 * the tree, and bind fetches these five children in a fixed order, throwing at the first absent
 * one so the binding is never built with a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class PopularCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivSeeAll;

  public final LinearLayout llViewAll;

  public final RecyclerView rvPopularProducts;

  public final MaterialTextView tvSeeAll;

  public final MaterialTextView tvTitlePopular;

  private PopularCarouselBinding(ConstraintLayout rootView, AppCompatImageView ivSeeAll,
      LinearLayout llViewAll, RecyclerView rvPopularProducts, MaterialTextView tvSeeAll,
      MaterialTextView tvTitlePopular) {
    this.rootView = rootView;
    this.ivSeeAll = ivSeeAll;
    this.llViewAll = llViewAll;
    this.rvPopularProducts = rvPopularProducts;
    this.tvSeeAll = tvSeeAll;
    this.tvTitlePopular = tvTitlePopular;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopularCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_initial_tab_popular_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopularCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivSeeAll;
      AppCompatImageView ivSeeAll = rootView.findViewById(id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = ViewIds.llViewAll;
      LinearLayout llViewAll = rootView.findViewById(id);
      if (llViewAll == null) {
        break missingId;
      }

      // Ids here are snake case while the fields are camel case; rv_popular_products fills
      // rvPopularProducts, and tv_title_popular below fills tvTitlePopular.
      id = ViewIds.rv_popular_products;
      RecyclerView rvPopularProducts = rootView.findViewById(id);
      if (rvPopularProducts == null) {
        break missingId;
      }

      id = ViewIds.tvSeeAll;
      // MaterialTextView is the expected type; a view with this id of another type makes the
      // implicit cast throw ClassCastException rather than reach the break.
      MaterialTextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tv_title_popular;
      MaterialTextView tvTitlePopular = rootView.findViewById(id);
      if (tvTitlePopular == null) {
        break missingId;
      }

      // Built only after all five checks pass, so every public field is non-null.
      return new PopularCarouselBinding((ConstraintLayout) rootView, ivSeeAll, llViewAll,
          rvPopularProducts, tvSeeAll, tvTitlePopular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever id was set last, for example tvSeeAll when the first three
    // lookups succeed and it does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

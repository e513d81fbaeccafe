/*
 * Binds the views of the shop story layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout, attaches it to the parent if
 * asked, and hands the root to bind. bind looks up the seven child views by id in a fixed order
 * and builds the binding only when all of them are found. A binding keeps references into the one
 * view tree it was bound from.
 */
package app.store.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class ShopStoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnRetry;

  public final ConstraintLayout cvSearch;

  public final AppCompatTextView etShopElasticSearch;

  public final FrameLayout flSearch;

  public final AppCompatImageView ivSearch;

  public final ProgressBar pbShopStory;

  public final RecyclerView rvShopStory;

  private ShopStoryBinding(ConstraintLayout rootView, MaterialButton btnRetry,
      ConstraintLayout cvSearch, AppCompatTextView etShopElasticSearch, FrameLayout flSearch,
      AppCompatImageView ivSearch, ProgressBar pbShopStory, RecyclerView rvShopStory) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cvSearch = cvSearch;
    this.etShopElasticSearch = etShopElasticSearch;
    this.flSearch = flSearch;
    this.ivSearch = ivSearch;
    this.pbShopStory = pbShopStory;
    this.rvShopStory = rvShopStory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShopStoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root;
    // the addView call below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_shop_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopStoryBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The labelled block is the single exit for every failed lookup: a break skips the constructor
    // and falls through to the error path. For example, if btnRetry through flSearch are found but
    // ivSearch is not, id is ViewIds.ivSearch when the break runs, pbShopStory and rvShopStory are
    // never searched, and the exception names ivSearch.
    missingId: {
      id = ViewIds.btnRetry;
      MaterialButton btnRetry = (MaterialButton) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.cvSearch;
      ConstraintLayout cvSearch = (ConstraintLayout) rootView.findViewById(id);
      if (cvSearch == null) {
        break missingId;
      }

      id = ViewIds.etShopElasticSearch;
      AppCompatTextView etShopElasticSearch = (AppCompatTextView) rootView.findViewById(id);
      if (etShopElasticSearch == null) {
        break missingId;
      }

      id = ViewIds.flSearch;
      FrameLayout flSearch = (FrameLayout) rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.pbShopStory;
      ProgressBar pbShopStory = (ProgressBar) rootView.findViewById(id);
      if (pbShopStory == null) {
        break missingId;
      }

      id = ViewIds.rvShopStory;
      RecyclerView rvShopStory = (RecyclerView) rootView.findViewById(id);
      if (rvShopStory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout,
      // even when every child was found.
      return new ShopStoryBinding((ConstraintLayout) rootView, btnRetry, cvSearch,
          etShopElasticSearch, flSearch, ivSearch, pbShopStory, rvShopStory);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

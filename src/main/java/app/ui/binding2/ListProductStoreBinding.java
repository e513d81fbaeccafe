/*
 * Binds the product store list item: a LinearLayout root with eighteen child views covering price
 * texts, plus and minus controls, a progress bar, store name, tag and layout helpers such as a
 * Barrier and a Guideline. inflate builds the tree, and bind looks up every child by id in a fixed
 * order, stopping at the first one that is missing. A caller holding the binding reaches each
 * child through its public final field instead of calling findViewById again.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ListProductStoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A constraint helper rather than a drawn view, but still required: bind fails if the layout
   * lacks it.
   */
  public final Barrier barrierControls;

  public final AppCompatTextView btnAdd;

  public final View divider;

  /**
   * Bound from ViewIds.glV75, not from an id matching the field name.
   */
  public final Guideline guidelineV75;

  public final AppCompatImageView ivCustomizable;

  public final LinearLayoutCompat llControls;

  public final LinearLayout llStoreName;

  public final ProgressBar progress;

  public final AppCompatTextView tsProductCount;

  public final AppCompatTextView tvCustomizable;

  public final AppCompatTextView tvMinusProduct;

  public final AppCompatTextView tvOfferPrice;

  public final AppCompatTextView tvPlusProduct;

  public final AppCompatTextView tvProductMrp;

  public final AppCompatTextView tvSellingPrice;

  public final AppCompatTextView tvStoreName;

  public final AppCompatTextView tvTag;

  public final AppCompatTextView tvVariantValue;

  /**
   * Parameters arrive in the same order bind looks them up, and each is stored in the matching
   * field.
   */
  private ListProductStoreBinding(LinearLayout rootView, Barrier barrierControls,
      AppCompatTextView btnAdd, View divider, Guideline guidelineV75,
      AppCompatImageView ivCustomizable, LinearLayoutCompat llControls, LinearLayout llStoreName,
      ProgressBar progress, AppCompatTextView tsProductCount, AppCompatTextView tvCustomizable,
      AppCompatTextView tvMinusProduct, AppCompatTextView tvOfferPrice,
      AppCompatTextView tvPlusProduct, AppCompatTextView tvProductMrp,
      AppCompatTextView tvSellingPrice, AppCompatTextView tvStoreName, AppCompatTextView tvTag,
      AppCompatTextView tvVariantValue) {
    this.rootView = rootView;
    this.barrierControls = barrierControls;
    this.btnAdd = btnAdd;
    this.divider = divider;
    this.guidelineV75 = guidelineV75;
    this.ivCustomizable = ivCustomizable;
    this.llControls = llControls;
    this.llStoreName = llStoreName;
    this.progress = progress;
    this.tsProductCount = tsProductCount;
    this.tvCustomizable = tvCustomizable;
    this.tvMinusProduct = tvMinusProduct;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPlusProduct = tvPlusProduct;
    this.tvProductMrp = tvProductMrp;
    this.tvSellingPrice = tvSellingPrice;
    this.tvStoreName = tvStoreName;
    this.tvTag = tvTag;
    this.tvVariantValue = tvVariantValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListProductStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false during inflation keeps the parent's layout params; the explicit addView
    // below attaches the view only on request.
    View root = inflater.inflate(LayoutIds.item_list_product_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListProductStoreBinding bind(View rootView) {
    // id is reassigned before each of the eighteen lookups, so after any break it holds the id of
    // the first view not found. For example, if tvTag is absent, all earlier lookups succeed and
    // the message names tvTag, while tvVariantValue is never searched.
    int id;
    missingId: {
      // Lookups run top to bottom; the order matters only for which missing id is reported when
      // several are absent.
      id = ViewIds.barrierControls;
      // If a view with this id exists but is not a Barrier, the implicit cast from findViewById
      // throws ClassCastException instead of reaching the break.
      Barrier barrierControls = rootView.findViewById(id);
      if (barrierControls == null) {
        break missingId;
      }

      id = ViewIds.btnAdd;
      AppCompatTextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Typed as plain View, so any widget with this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.glV75;
      Guideline guidelineV75 = rootView.findViewById(id);
      if (guidelineV75 == null) {
        break missingId;
      }

      id = ViewIds.ivCustomizable;
      AppCompatImageView ivCustomizable = rootView.findViewById(id);
      if (ivCustomizable == null) {
        break missingId;
      }

      id = ViewIds.llControls;
      LinearLayoutCompat llControls = rootView.findViewById(id);
      if (llControls == null) {
        break missingId;
      }

      id = ViewIds.llStoreName;
      LinearLayout llStoreName = rootView.findViewById(id);
      if (llStoreName == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tsProductCount;
      AppCompatTextView tsProductCount = rootView.findViewById(id);
      if (tsProductCount == null) {
        break missingId;
      }

      id = ViewIds.tvCustomizable;
      AppCompatTextView tvCustomizable = rootView.findViewById(id);
      if (tvCustomizable == null) {
        break missingId;
      }

      id = ViewIds.tvMinusProduct;
      AppCompatTextView tvMinusProduct = rootView.findViewById(id);
      if (tvMinusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvOfferPrice;
      AppCompatTextView tvOfferPrice = rootView.findViewById(id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPlusProduct;
      AppCompatTextView tvPlusProduct = rootView.findViewById(id);
      if (tvPlusProduct == null) {
        break missingId;
      }

      id = ViewIds.tvProductMrp;
      AppCompatTextView tvProductMrp = rootView.findViewById(id);
      if (tvProductMrp == null) {
        break missingId;
      }

      id = ViewIds.tvSellingPrice;
      AppCompatTextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = ViewIds.tvStoreName;
      AppCompatTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = ViewIds.tvTag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.tvVariantValue;
      AppCompatTextView tvVariantValue = rootView.findViewById(id);
      if (tvVariantValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ListProductStoreBinding((LinearLayout) rootView, barrierControls, btnAdd, divider,
          guidelineV75, ivCustomizable, llControls, llStoreName, progress, tsProductCount,
          tvCustomizable, tvMinusProduct, tvOfferPrice, tvPlusProduct, tvProductMrp, tvSellingPrice,
          tvStoreName, tvTag, tvVariantValue);
    }
    // getResourceName converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

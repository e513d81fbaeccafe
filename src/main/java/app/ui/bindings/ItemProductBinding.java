/*
 * Wraps the item_product layout, whose root is a ConstraintLayout, in a holder with one typed
 * field per required child: the add button, control cards and layouts, image views, a progress
 * bar, layout helpers and a set of MaterialTextViews. inflate builds the tree from the layout and
 * passes its root to bind. bind finds each child by ID in a fixed order and constructs the holder
 * only when all of them exist. A missing child stops binding at once with a NullPointerException
 * naming its resource, so a half-filled holder is never returned.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.menu.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialCardView cardControls;

  /**
   * The Barrier and the Guideline glV7 are ConstraintLayout helpers that draw nothing, yet binding
   * still requires both to be present under their IDs.
   */
  @NonNull
  public final Barrier controlsBarrier;

  @NonNull
  public final MaterialCardView flProductImage;

  @NonNull
  public final Guideline glV7;

  @NonNull
  public final AppCompatImageView ivProductDropDown;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView tvAddProduct;

  @NonNull
  public final MaterialTextView tvCustomizableProduct;

  @NonNull
  public final MaterialTextView tvProductCount;

  @NonNull
  public final MaterialTextView tvProductName;

  @NonNull
  public final MaterialTextView tvProductPriceAttrs;

  @NonNull
  public final MaterialTextView tvProductSaveValue;

  @NonNull
  public final MaterialTextView tvRemoveProduct;

  @NonNull
  public final MaterialTextView tvStoreName;

  /**
   * Private; its only caller is bind, after every argument has been found non-null.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull MaterialCardView cardControls, @NonNull Barrier controlsBarrier,
      @NonNull MaterialCardView flProductImage, @NonNull Guideline glV7,
      @NonNull AppCompatImageView ivProductDropDown, @NonNull ShapeableImageView ivProductImage,
      @NonNull LinearLayout llControls, @NonNull ProgressBar progress,
      @NonNull MaterialTextView tvAddProduct, @NonNull MaterialTextView tvCustomizableProduct,
      @NonNull MaterialTextView tvProductCount, @NonNull MaterialTextView tvProductName,
      @NonNull MaterialTextView tvProductPriceAttrs,
      @NonNull MaterialTextView tvProductSaveValue, @NonNull MaterialTextView tvRemoveProduct,
      @NonNull MaterialTextView tvStoreName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cardControls = cardControls;
    this.controlsBarrier = controlsBarrier;
    this.flProductImage = flProductImage;
    this.glV7 = glV7;
    this.ivProductDropDown = ivProductDropDown;
    this.ivProductImage = ivProductImage;
    this.llControls = llControls;
    this.progress = progress;
    this.tvAddProduct = tvAddProduct;
    this.tvCustomizableProduct = tvCustomizableProduct;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPriceAttrs = tvProductPriceAttrs;
    this.tvProductSaveValue = tvProductSaveValue;
    this.tvRemoveProduct = tvRemoveProduct;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false here lets parent supply layout params for the root without adding
    // it, so the add happens at most once, in the next step.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; when the
    // flag is false, the caller decides where the returned root goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can name it.
    int id;
    // Each of the seventeen lookups breaks out on null, and they run top to bottom, so only the
    // first missing ID is reported: with gl_v_7 and tv_store_name both absent, the message names
    // gl_v_7.
    missingId: {
      id = R.id.btn_add;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID. The assignment relies on the generic return type, so a view of another class under
      // this ID would fail with ClassCastException rather than break.
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.card_controls;
      MaterialCardView cardControls = rootView.findViewById(id);
      if (cardControls == null) {
        break missingId;
      }

      id = R.id.controls_barrier;
      Barrier controlsBarrier = rootView.findViewById(id);
      if (controlsBarrier == null) {
        break missingId;
      }

      id = R.id.fl_product_image;
      MaterialCardView flProductImage = rootView.findViewById(id);
      if (flProductImage == null) {
        break missingId;
      }

      id = R.id.gl_v_7;
      Guideline glV7 = rootView.findViewById(id);
      if (glV7 == null) {
        break missingId;
      }

      id = R.id.iv_product_drop_down;
      AppCompatImageView ivProductDropDown = rootView.findViewById(id);
      if (ivProductDropDown == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ShapeableImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_controls;
      LinearLayout llControls = rootView.findViewById(id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_add_product;
      MaterialTextView tvAddProduct = rootView.findViewById(id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_customizable_product;
      MaterialTextView tvCustomizableProduct = rootView.findViewById(id);
      if (tvCustomizableProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      MaterialTextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      MaterialTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price_attrs;
      MaterialTextView tvProductPriceAttrs = rootView.findViewById(id);
      if (tvProductPriceAttrs == null) {
        break missingId;
      }

      id = R.id.tv_product_save_value;
      MaterialTextView tvProductSaveValue = rootView.findViewById(id);
      if (tvProductSaveValue == null) {
        break missingId;
      }

      id = R.id.tv_remove_product;
      MaterialTextView tvRemoveProduct = rootView.findViewById(id);
      if (tvRemoveProduct == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      MaterialTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Arguments must stay in the
      // constructor's parameter order, because several share the MaterialTextView type and a swap
      // would compile but put views in the wrong fields.
      return new ItemProductBinding((ConstraintLayout) rootView, btnAdd, cardControls,
          controlsBarrier, flProductImage, glV7, ivProductDropDown, ivProductImage, llControls,
          progress, tvAddProduct, tvCustomizableProduct, tvProductCount, tvProductName,
          tvProductPriceAttrs, tvProductSaveValue, tvRemoveProduct, tvStoreName);
    }
    // getResourceName yields the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

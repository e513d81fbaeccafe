/*
 * Binds a ConstraintLayout root and six required child views: three AppCompatTextView labels, an
 * image, a plain divider View and a RecyclerView. inflate creates the view tree and defers to
 * bind. bind looks up each id in order and throws a NullPointerException naming the first one
 * absent. rootLayout is not a lookup but the root itself, so it and getRoot hand back the same
 * object.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class FragmentProductStoreSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView closeLabel;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productNameLabel;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Three parameters are AppCompatTextView, so closeLabel, productNameLabel and titleLabel must be
   * passed from bind in exactly this order. A swap compiles but misassigns them.
   */
  private FragmentProductStoreSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View titleDivider,
      @NonNull AppCompatImageView productImage, @NonNull RecyclerView storeList,
      @NonNull AppCompatTextView closeLabel, @NonNull AppCompatTextView productNameLabel,
      @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.closeLabel = closeLabel;
    this.productImage = productImage;
    this.productNameLabel = productNameLabel;
    this.storeList = storeList;
    this.titleDivider = titleDivider;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductStoreSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the only attachment is the explicit step below, under the caller's
    // control.
    View root = inflater.inflate(LayoutIds.fragment_product_store_selection_bottom_sheet, parent, false);
    // attachToParent true with a null parent throws here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductStoreSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists. No break can happen before id is first
      // assigned below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.dividerTitle;
      // A plain View lookup has no cast, so any view class under this id is accepted.
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView productImage = (AppCompatImageView) rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.rvProductStoreList;
      RecyclerView storeList = (RecyclerView) rootView.findViewById(id);
      if (storeList == null) {
        break missingId;
      }

      id = ViewIds.tvClose;
      AppCompatTextView closeLabel = (AppCompatTextView) rootView.findViewById(id);
      if (closeLabel == null) {
        break missingId;
      }

      id = ViewIds.tvProductName;
      AppCompatTextView productNameLabel = (AppCompatTextView) rootView.findViewById(id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView titleLabel = (AppCompatTextView) rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and rootLayout receive the same object.
      return new FragmentProductStoreSelectionBottomSheetBinding((ConstraintLayout) rootView,
          rootLayout, titleDivider, productImage, storeList, closeLabel, productNameLabel,
          titleLabel);
    }
    // id still holds the failing lookup. For example, it is tvClose when the first three views
    // were found but the close label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one ordered-product row, built from
 * LayoutIds.item_order_complete_products. inflate creates the row and hands its root to bind. bind
 * looks up ten child views by ViewIds constants in a fixed order and creates the binding only if
 * every one is found. The root must be a LinearLayout. On the first absent view, bind throws a
 * NullPointerException carrying that view's resource name, so no partly filled instance exists.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrderCompleteProductBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot. It is not among the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomRounded;

  @NonNull
  public final View bottomSquare;

  @NonNull
  public final FrameLayout flImageUnserviceable;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductSellingPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Reached only from bind, after every argument has been found under rootView.
   */
  private OrderCompleteProductBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull View bottomRounded, @NonNull View bottomSquare,
      @NonNull FrameLayout flImageUnserviceable, @NonNull AppCompatImageView ivProductImage,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProductSellingPrice,
      @NonNull AppCompatTextView tvQuantity, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomRounded = bottomRounded;
    this.bottomSquare = bottomSquare;
    this.flImageUnserviceable = flImageUnserviceable;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvProductSellingPrice = tvProductSellingPrice;
    this.tvQuantity = tvQuantity;
    this.tvTag = tvTag;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteProductBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can report which lookup
    // failed.
    int id;
    // A null lookup breaks to the error path below, and only the first absent view is reported.
    // With both bottomRounded and tvUnit absent, the break occurs at bottomRounded, and tvUnit is
    // never looked up.
    missingId: {
      id = ViewIds.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.bottomRounded;
      View bottomRounded = rootView.findViewById(id);
      if (bottomRounded == null) {
        break missingId;
      }

      id = ViewIds.bottomSquare;
      View bottomSquare = rootView.findViewById(id);
      if (bottomSquare == null) {
        break missingId;
      }

      id = ViewIds.flImageUnserviceable;
      FrameLayout flImageUnserviceable = rootView.findViewById(id);
      if (flImageUnserviceable == null) {
        break missingId;
      }

      id = ViewIds.ivProductImage;
      AppCompatImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = ViewIds.tvProductName;
      AppCompatTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ViewIds.tvProductSellingPrice;
      AppCompatTextView tvProductSellingPrice = rootView.findViewById(id);
      if (tvProductSellingPrice == null) {
        break missingId;
      }

      id = ViewIds.tvQuantity;
      AppCompatTextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = ViewIds.tvTag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.tvUnit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only when all ten views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new OrderCompleteProductBinding((LinearLayout) rootView, bottomDivider, bottomRounded,
          bottomSquare, flImageUnserviceable, ivProductImage, tvProductName, tvProductSellingPrice,
          tvQuantity, tvTag, tvUnit);
    }
    // At this point id is the ID that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderCompleteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. Attaching happens below
    // when requested.
    View root = inflater.inflate(LayoutIds.item_order_complete_products, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the item_view_cart_home_store layout, a LinearLayout root holding a divider kept as a
 * plain View, a ConstraintLayout, an arrow image and three text views of mixed classes. inflate
 * creates the tree detached, adds it to parent on request and calls bind. bind finds the six
 * children in order and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class ItemViewCartHomeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout cardParent;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MaterialTextView storeClosedText;

  @NonNull
  public final MaterialTextView storeNameText;

  @NonNull
  public final AppCompatTextView visitShopText;

  private ItemViewCartHomeStoreBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout cardParent,
      @NonNull AppCompatImageView arrowIcon, @NonNull MaterialTextView storeClosedText,
      @NonNull MaterialTextView storeNameText, @NonNull AppCompatTextView visitShopText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cardParent = cardParent;
    this.arrowIcon = arrowIcon;
    this.storeClosedText = storeClosedText;
    this.storeNameText = storeNameText;
    this.visitShopText = visitShopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCartHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater gets false, parent supplies layout params without attaching the view.
    // The addView step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_view_cart_home_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCartHomeStoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // bottomDivider is fetched without a cast, so any View subclass satisfies it; only a missing
      // id fails.
      id = ViewIds.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.cvParent;
      ConstraintLayout cardParent = (ConstraintLayout) rootView.findViewById(id);
      if (cardParent == null) {
        break missingId;
      }

      id = ViewIds.imgArrow;
      AppCompatImageView arrowIcon = (AppCompatImageView) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      // tvStoreClosed and tvStoreName are cast to MaterialTextView, while tv_visit_shop is cast to
      // AppCompatTextView. Each view must be that class or a subclass, or the cast throws
      // ClassCastException.
      id = ViewIds.tvStoreClosed;
      MaterialTextView storeClosedText = (MaterialTextView) rootView.findViewById(id);
      if (storeClosedText == null) {
        break missingId;
      }

      id = ViewIds.tvStoreName;
      MaterialTextView storeNameText = (MaterialTextView) rootView.findViewById(id);
      if (storeNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_visit_shop;
      AppCompatTextView visitShopText = (AppCompatTextView) rootView.findViewById(id);
      if (visitShopText == null) {
        break missingId;
      }

      // The LinearLayout root cast comes last, after every child lookup has passed.
      return new ItemViewCartHomeStoreBinding((LinearLayout) rootView, bottomDivider, cardParent,
          arrowIcon, storeClosedText, storeNameText, visitShopText);
    }
    // This line is reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

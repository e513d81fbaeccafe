/*
 * Wraps an already-inflated bottom cart layout and resolves its eight child views once, so callers
 * reach them through final fields instead of repeated lookups. The static bind method is the only
 * way to get an instance. It looks up each view by id under the given root, in field order, and
 * either builds the object from all of them or throws, naming the first id it could not find. The
 * root itself must be a ConstraintLayout, because bind casts it before calling the private
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class BottomCartBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as ConstraintLayout so callers get the
   * concrete layout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any widget type declared with the cartDivider id satisfies the lookup.
   */
  @NonNull
  public final View cartDivider;

  @NonNull
  public final ConstraintLayout clBottomCartLabel;

  @NonNull
  public final AppCompatImageView ivBottomCartIcon;

  @NonNull
  public final RelativeLayout relTotalAmtSaved;

  @NonNull
  public final AppCompatTextView tvBottomCartAmount;

  @NonNull
  public final AppCompatTextView tvBottomCartCount;

  @NonNull
  public final AppCompatTextView tvBottomCartTotalSavingAmt;

  @NonNull
  public final AppCompatTextView tvBottomGoToCart;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BottomCartBinding(@NonNull ConstraintLayout rootView, @NonNull View cartDivider,
      @NonNull ConstraintLayout clBottomCartLabel, @NonNull AppCompatImageView ivBottomCartIcon,
      @NonNull RelativeLayout relTotalAmtSaved, @NonNull AppCompatTextView tvBottomCartAmount,
      @NonNull AppCompatTextView tvBottomCartCount,
      @NonNull AppCompatTextView tvBottomCartTotalSavingAmt,
      @NonNull AppCompatTextView tvBottomGoToCart) {
    this.rootView = rootView;
    this.cartDivider = cartDivider;
    this.clBottomCartLabel = clBottomCartLabel;
    this.ivBottomCartIcon = ivBottomCartIcon;
    this.relTotalAmtSaved = relTotalAmtSaved;
    this.tvBottomCartAmount = tvBottomCartAmount;
    this.tvBottomCartCount = tvBottomCartCount;
    this.tvBottomCartTotalSavingAmt = tvBottomCartTotalSavingAmt;
    this.tvBottomGoToCart = tvBottomGoToCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each id in turn; the first lookup that returns null
   * jumps past the return to the error path, so later ids are never searched. Example: if the root
   * has no clBottomCartLabel view, id still holds ViewIds.clBottomCartLabel when the block exits,
   * and the message names that resource.
   */
  @NonNull
  public static BottomCartBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.cartDivider;
      View cartDivider = rootView.findViewById(id);
      if (cartDivider == null) {
        break missingId;
      }

      id = ViewIds.clBottomCartLabel;
      ConstraintLayout clBottomCartLabel = rootView.findViewById(id);
      if (clBottomCartLabel == null) {
        break missingId;
      }

      id = ViewIds.ivBottomCartIcon;
      AppCompatImageView ivBottomCartIcon = rootView.findViewById(id);
      if (ivBottomCartIcon == null) {
        break missingId;
      }

      id = ViewIds.relTotalAmtSaved;
      RelativeLayout relTotalAmtSaved = rootView.findViewById(id);
      if (relTotalAmtSaved == null) {
        break missingId;
      }

      id = ViewIds.tvBottomCartAmount;
      AppCompatTextView tvBottomCartAmount = rootView.findViewById(id);
      if (tvBottomCartAmount == null) {
        break missingId;
      }

      id = ViewIds.tvBottomCartCount;
      AppCompatTextView tvBottomCartCount = rootView.findViewById(id);
      if (tvBottomCartCount == null) {
        break missingId;
      }

      id = ViewIds.tvBottomCartTotalSavingAmt;
      AppCompatTextView tvBottomCartTotalSavingAmt = rootView.findViewById(id);
      if (tvBottomCartTotalSavingAmt == null) {
        break missingId;
      }

      id = ViewIds.tvBottomGoToCart;
      AppCompatTextView tvBottomGoToCart = rootView.findViewById(id);
      if (tvBottomGoToCart == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout, even though all the children were found.
      return new BottomCartBinding((ConstraintLayout) rootView, cartDivider, clBottomCartLabel,
          ivBottomCartIcon, relTotalAmtSaved, tvBottomCartAmount, tvBottomCartCount,
          tvBottomCartTotalSavingAmt, tvBottomGoToCart);
    }
    // Reached only by a break, so id is always the id whose lookup failed; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

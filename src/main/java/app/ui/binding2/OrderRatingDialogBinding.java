/*
 * Inflates or wraps the fragment_order_rating_dialog layout, rooted at a NestedScrollView, and
 * keeps typed references to its two dividers, close icon, rating bar and four text views. inflate
 * builds the tree and delegates to bind. bind resolves all eight children by id, stops at the
 * first one absent and names it in the exception; only a complete set reaches the private
 * constructor. dividerSecond and hDivider are plain Views, so no narrower type is required for
 * them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class OrderRatingDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View hDivider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvConformation;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvShopDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderRatingDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull View dividerSecond, @NonNull View hDivider, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView tvConformation,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvShopDetail,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dividerSecond = dividerSecond;
    this.hDivider = hDivider;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvConformation = tvConformation;
    this.tvContactUs = tvContactUs;
    this.tvShopDetail = tvShopDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false takes layout params from parent without attaching. The explicit addView runs only for
    // attachToParent true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragment_order_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRatingDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Eight lookups run in field order, and id changes before each one. For example, when
    // ratingBar and tvTitle are both absent, the first three lookups succeed, the fourth breaks
    // with id equal to ViewIds.ratingBar, and tvTitle is never sought. Adding or reordering a
    // field changes which id a partly broken layout reports.
    missingId: {
      id = ViewIds.dividerSecond;
      View dividerSecond = rootView.findViewById(id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = ViewIds.hDivider;
      View hDivider = rootView.findViewById(id);
      if (hDivider == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.tvConformation;
      AppCompatTextView tvConformation = rootView.findViewById(id);
      if (tvConformation == null) {
        break missingId;
      }

      id = ViewIds.tvContactUs;
      AppCompatTextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = ViewIds.tvShopDetail;
      AppCompatTextView tvShopDetail = rootView.findViewById(id);
      if (tvShopDetail == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView is checked only here, after all eight lookups; any other root
      // type throws ClassCastException.
      return new OrderRatingDialogBinding((NestedScrollView) rootView, dividerSecond, hDivider,
          ivClose, ratingBar, tvConformation, tvContactUs, tvShopDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

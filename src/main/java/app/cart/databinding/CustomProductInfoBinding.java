/*
 * Binds the custom-product info layout, LayoutIds.fragment_custom_product_info, whose eleven
 * children are three barriers, three image views, four text views and btnClose, under a
 * ConstraintLayout root. inflate creates the tree and calls bind; bind fetches each child in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.cart.feature.LayoutIds;
import app.drawable.ViewIds;

public final class CustomProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three barriers are ConstraintLayout helpers, not visible content, yet bind requires each
   * of them; removing one from the layout makes bind throw even if every visible view exists.
   */
  @NonNull
  public final Barrier barrierFirst;

  @NonNull
  public final Barrier barrierSecond;

  @NonNull
  public final Barrier barrierThird;

  /**
   * Typed as AppCompatTextView; the view under ViewIds.btnClose must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final AppCompatImageView ivThird;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  /**
   * Private; bind calls it only after all eleven lookups succeed.
   */
  private CustomProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFirst, @NonNull Barrier barrierSecond,
      @NonNull Barrier barrierThird, @NonNull AppCompatTextView btnClose,
      @NonNull AppCompatImageView ivFirst, @NonNull AppCompatImageView ivSecond,
      @NonNull AppCompatImageView ivThird, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvThird) {
    this.rootView = rootView;
    this.barrierFirst = barrierFirst;
    this.barrierSecond = barrierSecond;
    this.barrierThird = barrierThird;
    this.btnClose = btnClose;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvFirst = tvFirst;
    this.tvHeading = tvHeading;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root even when parent
    // is given; parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_custom_product_info, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProductInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as the missing view.
    int id;
    // With a layout that lacks both ivSecond and tvThird, the block breaks after ivSecond with id
    // equal to ViewIds.ivSecond; tvThird is never searched, so its absence shows up only once
    // ivSecond is restored.
    missingId: {
      id = ViewIds.barrierFirst;
      Barrier barrierFirst = rootView.findViewById(id);
      if (barrierFirst == null) {
        break missingId;
      }

      id = ViewIds.barrierSecond;
      Barrier barrierSecond = rootView.findViewById(id);
      if (barrierSecond == null) {
        break missingId;
      }

      id = ViewIds.barrierThird;
      Barrier barrierThird = rootView.findViewById(id);
      if (barrierThird == null) {
        break missingId;
      }

      id = ViewIds.btnClose;
      AppCompatTextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.ivFirst;
      AppCompatImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = ViewIds.ivSecond;
      AppCompatImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = ViewIds.ivThird;
      AppCompatImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = ViewIds.tvFirst;
      AppCompatTextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = ViewIds.tvHeading;
      AppCompatTextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = ViewIds.tvSecond;
      AppCompatTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = ViewIds.tvThird;
      AppCompatTextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after every child was found, so a root of another
      // class fails here with ClassCastException.
      return new CustomProductInfoBinding((ConstraintLayout) rootView, barrierFirst, barrierSecond,
          barrierThird, btnClose, ivFirst, ivSecond, ivThird, tvFirst, tvHeading, tvSecond,
          tvThird);
    }
    // Converts the id of the first absent view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_server_driven_product layout, so callers can
 * reach them without their own lookups. inflate builds the view tree from that layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child by ID, wraps
 * the incRetry include in an ErrorStateBinding, and constructs the binding only when every lookup
 * succeeded. Fields never change after construction, and getRoot returns the RelativeLayout root.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.menu.R;
import app.ui.binding2.ErrorStateBinding;

public final class FragmentMideNexProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ConstraintLayout clLeftTop;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final Guideline glH5;

  @NonNull
  public final Guideline glv5;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through that object's own fields.
   */
  @NonNull
  public final ErrorStateBinding incRetry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final ProgressBar pbServerProduct;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final RecyclerView rvServerProduct;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentMideNexProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCart, @NonNull ConstraintLayout clLeftTop,
      @NonNull ConstraintLayout clTopBar, @NonNull Guideline glH5, @NonNull Guideline glv5,
      @NonNull ErrorStateBinding incRetry,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivImg,
      @NonNull ProgressBar pbServerProduct, @NonNull ProgressBar progressBottom,
      @NonNull RecyclerView rvServerProduct, @NonNull TextView tvCartCount,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.clCart = clCart;
    this.clLeftTop = clLeftTop;
    this.clTopBar = clTopBar;
    this.glH5 = glH5;
    this.glv5 = glv5;
    this.incRetry = incRetry;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.pbServerProduct = pbServerProduct;
    this.progressBottom = progressBottom;
    this.rvServerProduct = rvServerProduct;
    this.tvCartCount = tvCartCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMideNexProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to create layout
    // params for the root, while leaving the decision to add it to the next step.
    View root = inflater.inflate(R.layout.fragment_server_driven_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, a null parent is accepted and the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMideNexProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each break leaves this block early and skips the constructor call. Lookups run in order, so
    // only the first missing view is reported: if clLeftTop and ivBack are both absent, the error
    // names clLeftTop.
    missingId: {
      id = R.id.clCart;
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.clLeftTop;
      ConstraintLayout clLeftTop = rootView.findViewById(id);
      if (clLeftTop == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.glH5;
      Guideline glH5 = rootView.findViewById(id);
      if (glH5 == null) {
        break missingId;
      }

      id = R.id.glv5;
      Guideline glv5 = rootView.findViewById(id);
      if (glv5 == null) {
        break missingId;
      }

      id = R.id.incRetry;
      // Found as a plain View and passed to ErrorStateBinding.bind, which receives the include's
      // root.
      View incRetry = rootView.findViewById(id);
      if (incRetry == null) {
        break missingId;
      }
      ErrorStateBinding binding_incRetry = ErrorStateBinding.bind(incRetry);

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImg;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pbServerProduct;
      ProgressBar pbServerProduct = rootView.findViewById(id);
      if (pbServerProduct == null) {
        break missingId;
      }

      id = R.id.progressBottom;
      ProgressBar progressBottom = rootView.findViewById(id);
      if (progressBottom == null) {
        break missingId;
      }

      id = R.id.rvServerProduct;
      RecyclerView rvServerProduct = rootView.findViewById(id);
      if (rvServerProduct == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type raises
      // ClassCastException here even when every ID was found.
      return new FragmentMideNexProductBinding((RelativeLayout) rootView, clCart,
          clLeftTop, clTopBar, glH5, glv5, binding_incRetry, ivBack, ivImg, pbServerProduct,
          progressBottom, rvServerProduct, tvCartCount, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

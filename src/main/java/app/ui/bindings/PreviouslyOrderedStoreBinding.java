/*
 * Gives typed access to the previously-ordered-store screen layout,
 * LayoutIds.fragment_previously_ordered_store, rooted at a RelativeLayout. bind looks up twelve
 * child views in a fixed order, among them two Guideline views and an included layout under
 * ViewIds.incRetry that it wraps with ErrorStateBinding.bind. It constructs the binding only once
 * all are found. inflate builds the layout and passes it to bind. The first absent view ends bind
 * with a NullPointerException naming its ID.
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

import app.ui.binding2.ErrorStateBinding;
import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class PreviouslyOrderedStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ConstraintLayout clLeftTop;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * Guideline views are looked up like any other child, so removing one from the layout makes bind
   * throw too.
   */
  @NonNull
  public final Guideline glH5;

  @NonNull
  public final Guideline glv5;

  /**
   * Nested binding for the included retry layout. It is created inside bind from the view found
   * under ViewIds.incRetry.
   */
  @NonNull
  public final ErrorStateBinding incRetry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final ProgressBar pbPreviouslyOrderedStore;

  @NonNull
  public final RecyclerView rvPreviouslyOrderedStore;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView used for txtTitle, and looked up as
   * that type.
   */
  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final AppCompatTextView txtTitle;

  private PreviouslyOrderedStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCart, @NonNull ConstraintLayout clLeftTop,
      @NonNull ConstraintLayout clTopBar, @NonNull Guideline glH5, @NonNull Guideline glv5,
      @NonNull ErrorStateBinding incRetry, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivImg, @NonNull ProgressBar pbPreviouslyOrderedStore,
      @NonNull RecyclerView rvPreviouslyOrderedStore, @NonNull TextView tvCartCount,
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
    this.pbPreviouslyOrderedStore = pbPreviouslyOrderedStore;
    this.rvPreviouslyOrderedStore = rvPreviouslyOrderedStore;
    this.tvCartCount = tvCartCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviouslyOrderedStoreBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error path can name the view that was not found.
    int id;
    // Each null lookup breaks out to the error path. With both glv5 and tvCartCount absent, the
    // break comes at glv5 and only its name is reported.
    missingId: {
      id = ViewIds.clCart;
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = ViewIds.clLeftTop;
      ConstraintLayout clLeftTop = rootView.findViewById(id);
      if (clLeftTop == null) {
        break missingId;
      }

      id = ViewIds.clTopBar;
      ConstraintLayout clTopBar = rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = ViewIds.glH5;
      Guideline glH5 = rootView.findViewById(id);
      if (glH5 == null) {
        break missingId;
      }

      id = ViewIds.glv5;
      Guideline glv5 = rootView.findViewById(id);
      if (glv5 == null) {
        break missingId;
      }

      id = ViewIds.incRetry;
      View incRetry = rootView.findViewById(id);
      if (incRetry == null) {
        break missingId;
      }
      // Called after the incRetry root is found and before ivBack is looked up, so anything
      // ErrorStateBinding.bind throws comes first.
      ErrorStateBinding binding_incRetry = ErrorStateBinding.bind(incRetry);

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivImg;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.pbPreviouslyOrderedStore;
      ProgressBar pbPreviouslyOrderedStore = rootView.findViewById(id);
      if (pbPreviouslyOrderedStore == null) {
        break missingId;
      }

      id = ViewIds.rvPreviouslyOrderedStore;
      RecyclerView rvPreviouslyOrderedStore = rootView.findViewById(id);
      if (rvPreviouslyOrderedStore == null) {
        break missingId;
      }

      id = ViewIds.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = ViewIds.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when all twelve views were found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new PreviouslyOrderedStoreBinding((RelativeLayout) rootView, clCart, clLeftTop,
          clTopBar, glH5, glv5, binding_incRetry, ivBack, ivImg, pbPreviouslyOrderedStore,
          rvPreviouslyOrderedStore, tvCartCount, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreviouslyOrderedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching waits for the flag below.
    View root = inflater.inflate(LayoutIds.fragment_previously_ordered_store, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

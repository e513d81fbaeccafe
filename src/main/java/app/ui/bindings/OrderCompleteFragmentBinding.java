/*
 * Gives typed access to the views of the order-complete fragment layout. inflate builds that
 * layout from LayoutIds.fragment_order_complete and passes its root to bind, and bind can also be
 * called on a tree that already exists. bind looks up sixteen child views by their ViewIds
 * constants and calls the private constructor only when all of them are found, so every field of
 * an instance is non-null and never reassigned. The first failed lookup ends in a
 * NullPointerException that names that ID.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrderCompleteFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object given to bind. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnPendingOrder;

  @NonNull
  public final MaterialButton btnTrackOrder;

  @NonNull
  public final ConstraintLayout clRiderDetails;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCallDeliveryAgent;

  @NonNull
  public final AppCompatImageView ivRider;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final MaterialCardView mclRiderDetails;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View rootDimView;

  @NonNull
  public final RecyclerView rvOfferComplete;

  @NonNull
  public final SwipeRefreshLayout srlOfferComplete;

  @NonNull
  public final AppCompatTextView tvAgentNumber;

  @NonNull
  public final AppCompatTextView tvOutForDelivery;

  @NonNull
  public final AppCompatTextView tvRiderName;

  @NonNull
  public final AppCompatTextView tvRiderTimer;

  /**
   * Private so that instances come only from bind, which passes nothing here until each view has
   * been found.
   */
  private OrderCompleteFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPendingOrder, @NonNull MaterialButton btnTrackOrder,
      @NonNull ConstraintLayout clRiderDetails, @NonNull View divider,
      @NonNull AppCompatImageView ivCallDeliveryAgent, @NonNull AppCompatImageView ivRider,
      @NonNull LottieAnimationView lottieAnim, @NonNull MaterialCardView mclRiderDetails,
      @NonNull ProgressBar progress, @NonNull View rootDimView,
      @NonNull RecyclerView rvOfferComplete, @NonNull SwipeRefreshLayout srlOfferComplete,
      @NonNull AppCompatTextView tvAgentNumber, @NonNull AppCompatTextView tvOutForDelivery,
      @NonNull AppCompatTextView tvRiderName, @NonNull AppCompatTextView tvRiderTimer) {
    this.rootView = rootView;
    this.btnPendingOrder = btnPendingOrder;
    this.btnTrackOrder = btnTrackOrder;
    this.clRiderDetails = clRiderDetails;
    this.divider = divider;
    this.ivCallDeliveryAgent = ivCallDeliveryAgent;
    this.ivRider = ivRider;
    this.lottieAnim = lottieAnim;
    this.mclRiderDetails = mclRiderDetails;
    this.progress = progress;
    this.rootDimView = rootDimView;
    this.rvOfferComplete = rvOfferComplete;
    this.srlOfferComplete = srlOfferComplete;
    this.tvAgentNumber = tvAgentNumber;
    this.tvOutForDelivery = tvOutForDelivery;
    this.tvRiderName = tvRiderName;
    this.tvRiderTimer = tvRiderTimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that returned null.
    int id;
    // Each step sets id, looks the view up and breaks out on null, which skips the constructor.
    // The order of steps decides which ID is reported: if both btnTrackOrder and tvRiderName are
    // absent, the break happens at btnTrackOrder, so id keeps ViewIds.btnTrackOrder and
    // tvRiderName is never checked.
    missingId: {
      id = ViewIds.btnPendingOrder;
      // findViewById returns null when no view under the root has this ID. If a view of another
      // class has the ID, this assignment fails with ClassCastException instead.
      MaterialButton btnPendingOrder = rootView.findViewById(id);
      if (btnPendingOrder == null) {
        break missingId;
      }

      id = ViewIds.btnTrackOrder;
      MaterialButton btnTrackOrder = rootView.findViewById(id);
      if (btnTrackOrder == null) {
        break missingId;
      }

      id = ViewIds.clRiderDetails;
      ConstraintLayout clRiderDetails = rootView.findViewById(id);
      if (clRiderDetails == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivCallDeliveryAgent;
      AppCompatImageView ivCallDeliveryAgent = rootView.findViewById(id);
      if (ivCallDeliveryAgent == null) {
        break missingId;
      }

      id = ViewIds.ivRider;
      AppCompatImageView ivRider = rootView.findViewById(id);
      if (ivRider == null) {
        break missingId;
      }

      id = ViewIds.lottieAnim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = ViewIds.mclRiderDetails;
      MaterialCardView mclRiderDetails = rootView.findViewById(id);
      if (mclRiderDetails == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.rootDimView;
      View rootDimView = rootView.findViewById(id);
      if (rootDimView == null) {
        break missingId;
      }

      id = ViewIds.rvOfferComplete;
      RecyclerView rvOfferComplete = rootView.findViewById(id);
      if (rvOfferComplete == null) {
        break missingId;
      }

      id = ViewIds.srlOfferComplete;
      SwipeRefreshLayout srlOfferComplete = rootView.findViewById(id);
      if (srlOfferComplete == null) {
        break missingId;
      }

      id = ViewIds.tvAgentNumber;
      AppCompatTextView tvAgentNumber = rootView.findViewById(id);
      if (tvAgentNumber == null) {
        break missingId;
      }

      id = ViewIds.tvOutForDelivery;
      AppCompatTextView tvOutForDelivery = rootView.findViewById(id);
      if (tvOutForDelivery == null) {
        break missingId;
      }

      id = ViewIds.tvRiderName;
      AppCompatTextView tvRiderName = rootView.findViewById(id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = ViewIds.tvRiderTimer;
      AppCompatTextView tvRiderTimer = rootView.findViewById(id);
      if (tvRiderTimer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new OrderCompleteFragmentBinding((CoordinatorLayout) rootView, btnPendingOrder,
          btnTrackOrder, clRiderDetails, divider, ivCallDeliveryAgent, ivRider, lottieAnim,
          mclRiderDetails, progress, rootDimView, rvOfferComplete, srlOfferComplete, tvAgentNumber,
          tvOutForDelivery, tvRiderName, tvRiderTimer);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create layout params for the root from
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(LayoutIds.fragment_order_complete, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it despite the
    // @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

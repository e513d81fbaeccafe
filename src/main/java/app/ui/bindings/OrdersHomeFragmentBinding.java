/*
 * Gives typed access to the orders home screen layout, whose root is a SwipeRefreshLayout. bind
 * looks up plain views by ID. For two included layouts, it finds their root view and wraps it with
 * ErrorStateBinding.bind or PerformLoginBinding.bind. inflate builds
 * LayoutIds.fragment_orders_home and runs the same bind. Any absent view stops bind with a
 * NullPointerException naming the first ID that failed.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.symelor.sharedui.views.EmptyContentView;

import app.ui.binding2.ErrorStateBinding;
import app.ui.binding2.PerformLoginBinding;
import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class OrdersHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyContentView emptyContent;

  /**
   * Nested binding for the included layout found under ViewIds.inc_error_holder. Its own views are
   * reached through its fields.
   */
  @NonNull
  public final ErrorStateBinding errorHolder;

  @NonNull
  public final PerformLoginBinding loginHolder;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView rvOrders;

  /**
   * Not looked up: it is the root itself, so refreshLayout and getRoot() return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private OrdersHomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyContentView emptyContent, @NonNull ErrorStateBinding errorHolder,
      @NonNull PerformLoginBinding loginHolder, @NonNull LottieAnimationView lottieAnim,
      @NonNull ProgressBar progressBottom, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView rvOrders, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.errorHolder = errorHolder;
    this.loginHolder = loginHolder;
    this.lottieAnim = lottieAnim;
    this.progressBottom = progressBottom;
    this.progressShimmer = progressShimmer;
    this.rvOrders = rvOrders;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.emptyContent;
      EmptyContentView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      // The ID differs from the field name. The view found here is the root of the included error
      // layout.
      id = ViewIds.inc_error_holder;
      View errorHolder = rootView.findViewById(id);
      if (errorHolder == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything ErrorStateBinding.bind throws surfaces before
      // lottieAnim and the rest are checked.
      ErrorStateBinding binding_errorHolder = ErrorStateBinding.bind(errorHolder);

      id = ViewIds.inc_perform_login;
      View loginHolder = rootView.findViewById(id);
      if (loginHolder == null) {
        break missingId;
      }
      PerformLoginBinding binding_loginHolder = PerformLoginBinding.bind(loginHolder);

      id = ViewIds.lottieAnim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = ViewIds.progressBottom;
      ProgressBar progressBottom = rootView.findViewById(id);
      if (progressBottom == null) {
        break missingId;
      }

      id = ViewIds.progressShimmer;
      ShimmerFrameLayout progressShimmer = rootView.findViewById(id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = ViewIds.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      // Cast rather than looked up. A root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new OrdersHomeFragmentBinding((SwipeRefreshLayout) rootView, emptyContent,
          binding_errorHolder, binding_loginHolder, lottieAnim, progressBottom, progressShimmer,
          rvOrders, refreshLayout);
    }
    // Also reached when an included layout's root is absent, in which case the message names
    // inc_error_holder or inc_perform_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrdersHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_orders_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

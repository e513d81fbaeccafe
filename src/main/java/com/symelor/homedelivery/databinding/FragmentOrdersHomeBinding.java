/*
 * Gives typed references to the views of the orders home layout. inflate creates the layout and
 * hands it to bind, which looks up each view by id once, so later code reads fields instead of
 * searching the view tree. The two included layouts are wrapped in their own binding classes.
 */
package com.symelor.homedelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding2.ErrorStateBinding;
import app.ui.binding2.PerformLoginBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.symelor.homedelivery.R;

public final class FragmentOrdersHomeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the layout's root to it, and a root of a different
   * type throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final View emptyContent;

  public final ErrorStateBinding incErrorHolder;

  public final PerformLoginBinding incPerformLogin;

  public final LottieAnimationView lottieAnim;

  public final ProgressBar progressBottom;

  public final RecyclerView rvOrders;

  public final SwipeRefreshLayout srlOrders;

  private FragmentOrdersHomeBinding(FrameLayout rootView, View emptyContent, ErrorStateBinding incErrorHolder,
      PerformLoginBinding incPerformLogin, LottieAnimationView lottieAnim, ProgressBar progressBottom,
      RecyclerView rvOrders, SwipeRefreshLayout srlOrders) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.incErrorHolder = incErrorHolder;
    this.incPerformLogin = incPerformLogin;
    this.lottieAnim = lottieAnim;
    this.progressBottom = progressBottom;
    this.rvOrders = rvOrders;
    this.srlOrders = srlOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives the right view. The root is then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_orders_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHomeBinding bind(@NonNull View rootView) {
    // Every lookup uses the layout's ids, so renaming an id in the XML means changing it here as
    // well.
    return new FragmentOrdersHomeBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.emptyContent),
        ErrorStateBinding.bind(rootView.findViewById(R.id.inc_error_holder)),
        PerformLoginBinding.bind(rootView.findViewById(R.id.inc_perform_login)),
        rootView.findViewById(R.id.lottieAnim),
        rootView.findViewById(R.id.progressBottom),
        rootView.findViewById(R.id.rvOrders),
        rootView.findViewById(R.id.srlOrders));
  }
}

/*
 * Gives typed access to the three required children of the fragment_repeat_order layout: a nested
 * error-state binding, a progress bar and a list. inflate creates the tree and delegates to bind.
 * bind checks each ID in turn and either builds the binding over a FrameLayout root or throws,
 * naming the first missing ID.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.menu.R;
import app.ui.binding2.ErrorStateBinding;

public final class FragmentRepeatOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the view with ID incRetry, not from an ID that matches this field's name.
   */
  @NonNull
  public final ErrorStateBinding repeatOrderLoading;

  @NonNull
  public final ProgressBar pbRepeatOrder;

  @NonNull
  public final RecyclerView rvRepeatOrder;

  private FragmentRepeatOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorStateBinding repeatOrderLoading, @NonNull ProgressBar pbRepeatOrder,
      @NonNull RecyclerView rvRepeatOrder) {
    this.rootView = rootView;
    this.repeatOrderLoading = repeatOrderLoading;
    this.pbRepeatOrder = pbRepeatOrder;
    this.rvRepeatOrder = rvRepeatOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_repeat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatOrderBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the error path, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.incRetry;
      View repeatOrderLoading = rootView.findViewById(id);
      if (repeatOrderLoading == null) {
        break missingId;
      }
      ErrorStateBinding binding_repeatOrderLoading = ErrorStateBinding.bind(repeatOrderLoading);

      id = R.id.pb_repeat_order;
      ProgressBar pbRepeatOrder = rootView.findViewById(id);
      if (pbRepeatOrder == null) {
        break missingId;
      }

      id = R.id.rv_repeat_order;
      RecyclerView rvRepeatOrder = rootView.findViewById(id);
      if (rvRepeatOrder == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws.
      return new FragmentRepeatOrderBinding((FrameLayout) rootView, binding_repeatOrderLoading,
          pbRepeatOrder, rvRepeatOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

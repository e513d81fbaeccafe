/*
 * Holds typed references to the FAQ questions layout: an error-state include, a progress bar and a
 * list under a FrameLayout root. inflate builds the view tree and hands it to bind. bind resolves
 * each required id in a fixed order, wraps the include in ErrorStateBinding and calls the private
 * constructor. If any id is absent, the whole binding is refused with a NullPointerException that
 * names that id.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.account.LayoutRes;
import app.account.ViewIds;
import app.ui.binding2.ErrorStateBinding;

public final class FaqQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorStateBinding incFaqQuestions;

  @NonNull
  public final ProgressBar pbFaqQuestions;

  @NonNull
  public final RecyclerView rvFaqQuestions;

  private FaqQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorStateBinding incFaqQuestions, @NonNull ProgressBar pbFaqQuestions,
      @NonNull RecyclerView rvFaqQuestions) {
    this.rootView = rootView;
    this.incFaqQuestions = incFaqQuestions;
    this.pbFaqQuestions = pbFaqQuestions;
    this.rvFaqQuestions = rvFaqQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, and parent serves only for layout params. The
    // manual addView below is the only place it gets attached.
    View root = inflater.inflate(LayoutRes.fragment_faq_questions, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqQuestionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id in id before the lookup. When a break leaves this block, id names
    // exactly the view that was missing.
    missingId: {
      id = ViewIds.incFaqQuestions;
      View incFaqQuestions = rootView.findViewById(id);
      if (incFaqQuestions == null) {
        break missingId;
      }
      // The include is wrapped in its own ErrorStateBinding as soon as it is found, before the
      // progress bar and list are checked. If a later view is missing, bind throws and this
      // binding is dropped.
      ErrorStateBinding binding_errorState = ErrorStateBinding.bind(incFaqQuestions);

      id = ViewIds.pbFaqQuestions;
      ProgressBar pbFaqQuestions = rootView.findViewById(id);
      if (pbFaqQuestions == null) {
        break missingId;
      }

      id = ViewIds.rvFaqQuestions;
      RecyclerView rvFaqQuestions = rootView.findViewById(id);
      if (rvFaqQuestions == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FaqQuestionsBinding((FrameLayout) rootView, binding_errorState, pbFaqQuestions,
          rvFaqQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

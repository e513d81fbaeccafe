/*
 * Binds the FAQ question row, which holds three feedback buttons, a progress bar, question and
 * answer text views and a guideline. inflate builds the tree from LayoutRes.item_faq_question
 * without attaching it, adds it to parent when asked, and then calls bind. bind searches the root
 * and its descendants for seven ids in a fixed order. It builds the binding only when all are
 * found, so callers can use every field without null checks. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class FaqQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddressed;

  @NonNull
  public final MaterialButton btnHelpful;

  @NonNull
  public final MaterialButton btnNotHelpful;

  /**
   * A Guideline is a helper view inside the ConstraintLayout tree that is not drawn. It is still
   * bound as a required field like the visible children.
   */
  @NonNull
  public final Guideline glv50;

  @NonNull
  public final ProgressBar pbFaq;

  @NonNull
  public final AppCompatTextView tvAnswerText;

  @NonNull
  public final AppCompatTextView tvQuestionText;

  private FaqQuestionItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnAddressed, @NonNull final MaterialButton btnHelpful,
      @NonNull final MaterialButton btnNotHelpful, @NonNull final Guideline glv50,
      @NonNull final ProgressBar pbFaq, @NonNull final AppCompatTextView tvAnswerText,
      @NonNull final AppCompatTextView tvQuestionText) {
    this.rootView = rootView;
    this.btnAddressed = btnAddressed;
    this.btnHelpful = btnHelpful;
    this.btnNotHelpful = btnNotHelpful;
    this.glv50 = glv50;
    this.pbFaq = pbFaq;
    this.tvAnswerText = tvAnswerText;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is updated before each findViewById so that the error path reports exactly the view
      // whose lookup returned null.
      id = ViewIds.btnAddressed;
      MaterialButton btnAddressed = rootView.findViewById(id);
      if (btnAddressed == null) {
        break missingId;
      }

      id = ViewIds.btnHelpful;
      MaterialButton btnHelpful = rootView.findViewById(id);
      if (btnHelpful == null) {
        break missingId;
      }

      id = ViewIds.btnNotHelpful;
      MaterialButton btnNotHelpful = rootView.findViewById(id);
      if (btnNotHelpful == null) {
        break missingId;
      }

      id = ViewIds.glv50;
      // The guideline is required too: if the layout drops it, binding fails here even though
      // every visible view is present.
      Guideline glv50 = rootView.findViewById(id);
      if (glv50 == null) {
        break missingId;
      }

      id = ViewIds.pbFaq;
      ProgressBar pbFaq = rootView.findViewById(id);
      if (pbFaq == null) {
        break missingId;
      }

      id = ViewIds.tvAnswerText;
      AppCompatTextView tvAnswerText = rootView.findViewById(id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = ViewIds.tvQuestionText;
      AppCompatTextView tvQuestionText = rootView.findViewById(id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException at this point.
      return new FaqQuestionItemBinding((ConstraintLayout) rootView, btnAddressed, btnHelpful,
          btnNotHelpful, glv50, pbFaq, tvAnswerText, tvQuestionText);
    }
    // getResourceName needs id to be a real resource id. If it is not, Resources.NotFoundException
    // is thrown instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FaqQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(LayoutRes.item_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the bottom_sheet_feedback layout to typed fields. inflate inflates the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required child by id,
 * casts it to the expected class, and either builds the binding or throws for the first missing
 * view. No instance can be made without bind, because the constructor is private.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds every view of bottom_sheet_feedback. Once bind returns, every field is non-null. The root
 * is private and is exposed only through getRoot().
 */
public final class BottomSheetFeedbackBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLaunchPlayStore;

  @NonNull
  public final MaterialButton btnSubmitFeedback;

  @NonNull
  public final View dividerRating;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final AppCompatEditText etFeedBackComment;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it is still required.
   */
  @NonNull
  public final Barrier feedbackContentBarrier;

  /**
   * Also a ConstraintLayout helper, looked up and required like the widgets.
   */
  @NonNull
  public final Group feedbackControlGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar pbFeedback;

  @NonNull
  public final AppCompatRatingBar rbPlayStoreFeedBack;

  @NonNull
  public final MaterialTextView tvFeedBackError;

  @NonNull
  public final MaterialTextView tvFeedBackRateUsTitle;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private BottomSheetFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLaunchPlayStore, @NonNull MaterialButton btnSubmitFeedback,
      @NonNull View dividerRating, @NonNull View dividerTitle,
      @NonNull AppCompatEditText etFeedBackComment, @NonNull Barrier feedbackContentBarrier,
      @NonNull Group feedbackControlGroup, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar pbFeedback, @NonNull AppCompatRatingBar rbPlayStoreFeedBack,
      @NonNull MaterialTextView tvFeedBackError,
      @NonNull MaterialTextView tvFeedBackRateUsTitle) {
    this.rootView = rootView;
    this.btnLaunchPlayStore = btnLaunchPlayStore;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.dividerRating = dividerRating;
    this.dividerTitle = dividerTitle;
    this.etFeedBackComment = etFeedBackComment;
    this.feedbackContentBarrier = feedbackContentBarrier;
    this.feedbackControlGroup = feedbackControlGroup;
    this.ivClose = ivClose;
    this.pbFeedback = pbFeedback;
    this.rbPlayStoreFeedBack = rbPlayStoreFeedBack;
    this.tvFeedBackError = tvFeedBackError;
    this.tvFeedBackRateUsTitle = tvFeedBackRateUsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params; attaching is done below
    // with addView.
    View root = inflater.inflate(LayoutIds.bottom_sheet_feedback, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. Lookups run in
    // field order, so only the first missing view is reported. For example, if btnLaunchPlayStore
    // is found and btnSubmitFeedback is not, id still equals ViewIds.btnSubmitFeedback at the
    // break, and the message names that resource.
    missingId: {
      id = ViewIds.btnLaunchPlayStore;
      // The cast is not checked against the layout; a view of another class with this id throws
      // ClassCastException, not the missing-view error.
      MaterialButton btnLaunchPlayStore = (MaterialButton) rootView.findViewById(id);
      if (btnLaunchPlayStore == null) {
        break missingId;
      }

      id = ViewIds.btnSubmitFeedback;
      MaterialButton btnSubmitFeedback = (MaterialButton) rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = ViewIds.dividerRating;
      // The dividers are kept as plain View, so no cast can fail here.
      View dividerRating = rootView.findViewById(id);
      if (dividerRating == null) {
        break missingId;
      }

      id = ViewIds.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.etFeedBackComment;
      AppCompatEditText etFeedBackComment = (AppCompatEditText) rootView.findViewById(id);
      if (etFeedBackComment == null) {
        break missingId;
      }

      id = ViewIds.feedbackContentBarrier;
      Barrier feedbackContentBarrier = (Barrier) rootView.findViewById(id);
      if (feedbackContentBarrier == null) {
        break missingId;
      }

      id = ViewIds.feedbackControlGroup;
      Group feedbackControlGroup = (Group) rootView.findViewById(id);
      if (feedbackControlGroup == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.pbFeedback;
      ProgressBar pbFeedback = (ProgressBar) rootView.findViewById(id);
      if (pbFeedback == null) {
        break missingId;
      }

      id = ViewIds.rbPlayStoreFeedBack;
      AppCompatRatingBar rbPlayStoreFeedBack = (AppCompatRatingBar) rootView.findViewById(id);
      if (rbPlayStoreFeedBack == null) {
        break missingId;
      }

      id = ViewIds.tvFeedBackError;
      MaterialTextView tvFeedBackError = (MaterialTextView) rootView.findViewById(id);
      if (tvFeedBackError == null) {
        break missingId;
      }

      id = ViewIds.tvFeedBackRateUsTitle;
      MaterialTextView tvFeedBackRateUsTitle = (MaterialTextView) rootView.findViewById(id);
      if (tvFeedBackRateUsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new BottomSheetFeedbackBinding((ConstraintLayout) rootView, btnLaunchPlayStore,
          btnSubmitFeedback, dividerRating, dividerTitle, etFeedBackComment, feedbackContentBarrier,
          feedbackControlGroup, ivClose, pbFeedback, rbPlayStoreFeedBack, tvFeedBackError,
          tvFeedBackRateUsTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

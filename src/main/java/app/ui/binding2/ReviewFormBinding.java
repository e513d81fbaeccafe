/*
 * Binds an existing review form tree whose root is a ConstraintLayout. The class offers only bind,
 * so callers pass in a tree they have already inflated. bind looks up eight children by id in
 * order and exposes the root a second time as layout. Any absent child stops binding, and the
 * exception names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.drawable2.ViewIds;

public final class ReviewFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The same object as rootView, which is private; this public field gives callers the root under
   * another name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etReviewComment;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final ProgressBar pbReview;

  @NonNull
  public final AppCompatRatingBar rbReviewStars;

  @NonNull
  public final AppCompatTextView tvRatingText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ReviewFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout layout, @NonNull View divider,
      @NonNull AppCompatEditText etReviewComment, @NonNull AppCompatImageView imClose,
      @NonNull ProgressBar pbReview, @NonNull AppCompatRatingBar rbReviewStars,
      @NonNull AppCompatTextView tvRatingText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.divider = divider;
    this.etReviewComment = etReviewComment;
    this.imClose = imClose;
    this.pbReview = pbReview;
    this.rbReviewStars = rbReviewStars;
    this.tvRatingText = tvRatingText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception can name the missing one.
    int id;
    missingId: {
      id = ViewIds.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This step does no lookup; the root itself is cast, and id still holds ViewIds.btnSubmit. A
      // non-ConstraintLayout root throws ClassCastException here, before divider or any later view
      // is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.etReviewComment;
      AppCompatEditText etReviewComment = rootView.findViewById(id);
      if (etReviewComment == null) {
        break missingId;
      }

      id = ViewIds.imClose;
      AppCompatImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      // The id constant is pb_review while the field is pbReview; a renamed resource must change
      // this constant, not the field.
      id = ViewIds.pb_review;
      ProgressBar pbReview = rootView.findViewById(id);
      if (pbReview == null) {
        break missingId;
      }

      id = ViewIds.rbReviewStars;
      AppCompatRatingBar rbReviewStars = rootView.findViewById(id);
      if (rbReviewStars == null) {
        break missingId;
      }

      id = ViewIds.tvRatingText;
      AppCompatTextView tvRatingText = rootView.findViewById(id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as layout, so both
      // fields refer to the same view.
      return new ReviewFormBinding((ConstraintLayout) rootView, btnSubmit, layout, divider,
          etReviewComment, imClose, pbReview, rbReviewStars, tvRatingText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

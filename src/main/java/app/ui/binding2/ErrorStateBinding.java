/*
 * Binds an error screen whose root is a NestedScrollView, giving typed access to its retry button,
 * guideline, placeholder image and error text. bind looks up four child views by id in order and
 * throws a NullPointerException naming the first missing one. The scrollView field is never looked
 * up; it is the root itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.drawable2.ViewIds;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final Guideline guidelineH7;

  @NonNull
  public final AppCompatImageView ivErrorPlaceHolder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvErrorText;

  private ErrorStateBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnRetry,
      @NonNull Guideline guidelineH7, @NonNull AppCompatImageView ivErrorPlaceHolder,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView tvErrorText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.guidelineH7 = guidelineH7;
    this.ivErrorPlaceHolder = ivErrorPlaceHolder;
    this.scrollView = scrollView;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.btnRetry;
      MaterialButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // The field is named guidelineH7 but the id looked up is ViewIds.glH7, so renaming either
      // side must keep this pairing.
      id = ViewIds.glH7;
      Guideline guidelineH7 = rootView.findViewById(id);
      if (guidelineH7 == null) {
        break missingId;
      }

      id = ViewIds.ivErrorPlaceHolder;
      AppCompatImageView ivErrorPlaceHolder = rootView.findViewById(id);
      if (ivErrorPlaceHolder == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so scrollView and getRoot return the same
      // object. A root of any other type fails with ClassCastException before the error-text
      // lookup runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.tvErrorText;
      MaterialTextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      return new ErrorStateBinding((NestedScrollView) rootView, btnRetry, guidelineH7,
          ivErrorPlaceHolder, scrollView, tvErrorText);
    }
    // The id here is whichever of btnRetry, glH7, ivErrorPlaceHolder or tvErrorText failed first,
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

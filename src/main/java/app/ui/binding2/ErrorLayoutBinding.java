/*
 * Wraps an already inflated layout whose root is a NestedScrollView, looking up a retry button, a
 * guideline, an image and a text view once so callers can use them as final fields. There is no
 * inflate method here, so callers inflate the layout themselves and pass its root to bind. bind
 * either returns a binding with every field set or throws, naming the first view it could not
 * find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.drawable2.ViewIds;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final MaterialTextView errorText;

  private ErrorLayoutBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnRetry,
      @NonNull Guideline guideline, @NonNull ImageView errorImage,
      @NonNull MaterialTextView errorText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.guideline = guideline;
    this.errorImage = errorImage;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.btnRetry;
      MaterialButton btnRetry = (MaterialButton) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.glH7;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.ivErrorPlaceHolder;
      ImageView errorImage = (ImageView) rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = ViewIds.tvErrorText;
      MaterialTextView errorText = (MaterialTextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a NestedScrollView
      // fails here with ClassCastException.
      return new ErrorLayoutBinding((NestedScrollView) rootView, btnRetry, guideline, errorImage,
          errorText);
    }
    // Turns the numeric ID back into its resource name, so the message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_rate_review layout, a LinearLayout holding a rating bar and a title text,
 * into a typed holder. inflate creates the views and calls bind, which either finds both children
 * and builds the holder or throws with the missing ID's resource name.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.menu.R;

public final class ItemOrderRateReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID rbOrder; titleReviewText below comes from tvTitleReview.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView titleReviewText;

  private ItemOrderRateReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView titleReviewText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.titleReviewText = titleReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_rate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRateReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the reported ID: if both rbOrder and tvTitleReview are absent, the
    // message names rbOrder.
    missingId: {
      id = R.id.rbOrder;
      AppCompatRatingBar rbOrder = rootView.findViewById(id);
      if (rbOrder == null) {
        break missingId;
      }

      id = R.id.tvTitleReview;
      AppCompatTextView tvTitleReview = rootView.findViewById(id);
      if (tvTitleReview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOrderRateReviewBinding((LinearLayout) rootView, rbOrder, tvTitleReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

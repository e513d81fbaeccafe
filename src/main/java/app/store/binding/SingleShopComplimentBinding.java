/*
 * Binds the single shop compliment item. Its root is a LinearLayout holding a ConstraintLayout
 * container, a rating image and two text views. inflate builds and optionally attaches the tree,
 * then delegates to bind. bind finds the four children by id in a fixed order and throws with the
 * resource name of the first one absent. Only when all four are found does it construct the
 * immutable holder. Values are set by callers through the public fields.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SingleShopComplimentBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot overrides the ViewBinding method with that narrower
   * return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cvStore is a ConstraintLayout child found by id. It is distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout cvStore;

  @NonNull
  public final AppCompatImageView ivRatingImage;

  @NonNull
  public final AppCompatTextView tvRatingName;

  @NonNull
  public final AppCompatTextView tvRatingValue;

  private SingleShopComplimentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvStore, @NonNull AppCompatImageView ivRatingImage,
      @NonNull AppCompatTextView tvRatingName, @NonNull AppCompatTextView tvRatingValue) {
    this.rootView = rootView;
    this.cvStore = cvStore;
    this.ivRatingImage = ivRatingImage;
    this.tvRatingName = tvRatingName;
    this.tvRatingValue = tvRatingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleShopComplimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only gives layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_single_shop_compliment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleShopComplimentBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error message.
    int id;
    missingId: {
      // The checks run in the order cvStore, ivRatingImage, tvRatingName, tvRatingValue. Only the
      // first absent id is reported, so fixing it can expose the next.
      id = ViewIds.cvStore;
      ConstraintLayout cvStore = rootView.findViewById(id);
      if (cvStore == null) {
        break missingId;
      }

      id = ViewIds.ivRatingImage;
      AppCompatImageView ivRatingImage = rootView.findViewById(id);
      if (ivRatingImage == null) {
        break missingId;
      }

      id = ViewIds.tvRatingName;
      AppCompatTextView tvRatingName = rootView.findViewById(id);
      if (tvRatingName == null) {
        break missingId;
      }

      id = ViewIds.tvRatingValue;
      AppCompatTextView tvRatingValue = rootView.findViewById(id);
      if (tvRatingValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after all four
      // children were found.
      return new SingleShopComplimentBinding((LinearLayout) rootView, cvStore, ivRatingImage,
          tvRatingName, tvRatingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a login prompt layout and exposes its login button, hero image and title.
 * inflate creates the layout against the parent, attaches it only when attachToParent is true, and
 * delegates to bind, which finds the three views by id and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class PerformLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatImageView ivHeroImage;

  @NonNull
  public final MaterialTextView tvLoginTitle;

  private PerformLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull AppCompatImageView ivHeroImage,
      @NonNull MaterialTextView tvLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivHeroImage = ivHeroImage;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the login root itself, with layout
    // params taken from parent, and bind needs that root as its starting point.
    View root = inflater.inflate(LayoutIds.item_perform_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformLoginBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // These ids use underscored names such as btn_login while the fields use camel case; bind is
      // the one place that maps each id to its field.
      id = ViewIds.btn_login;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.iv_hero_image;
      AppCompatImageView ivHeroImage = rootView.findViewById(id);
      if (ivHeroImage == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title;
      MaterialTextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrongly typed root fails with
      // ClassCastException only after all three children were found.
      return new PerformLoginBinding((ConstraintLayout) rootView, btnLogin, ivHeroImage,
          tvLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

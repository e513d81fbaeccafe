/*
 * Holds direct references to the three child views of the boot-up layout so callers reach them
 * without repeated lookups. inflate builds the view tree from R.layout.fragment_boot_up and passes
 * its root to bind. bind looks up each child by id in a fixed order and either returns a binding
 * over all three or throws, naming the first id it could not find. bind casts the root to
 * ConstraintLayout, so a layout with any other root type fails with a ClassCastException.
 */
package ixretro.symelor.com.android.ixretro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixretro.symelor.com.android.ixretro.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentBootUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSplashView;

  @NonNull
  public final AppCompatImageView madeInIndiaView;

  @NonNull
  public final AppCompatImageView splashImageView;

  private FragmentBootUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieSplashView, @NonNull AppCompatImageView madeInIndiaView,
      @NonNull AppCompatImageView splashImageView) {
    this.rootView = rootView;
    this.lottieSplashView = lottieSplashView;
    this.madeInIndiaView = madeInIndiaView;
    this.splashImageView = splashImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBootUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand afterwards, because inflate
    // returns the parent instead of the new view when it attaches; this way bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_boot_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBootUpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves the failing id in id for
    // the error message below; when all three views are found, the return inside the block skips
    // the throw.
    missingId: {
      id = R.id.ivLottieSplash;
      LottieAnimationView lottieSplashView = rootView.findViewById(id);
      if (lottieSplashView == null) {
        break missingId;
      }

      id = R.id.ivMadeInIndia;
      AppCompatImageView madeInIndiaView = rootView.findViewById(id);
      if (madeInIndiaView == null) {
        break missingId;
      }

      id = R.id.ivSplashImage;
      AppCompatImageView splashImageView = rootView.findViewById(id);
      if (splashImageView == null) {
        break missingId;
      }

      return new FragmentBootUpBinding((ConstraintLayout) rootView, lottieSplashView,
          madeInIndiaView, splashImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

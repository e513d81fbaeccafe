/*
 * Wraps the auth activity layout, whose root is a NestedScrollView, and keeps a typed reference to
 * its one required child, the FrameLayout flAuth; both inflate overloads build the tree and
 * delegate to bind, which creates the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.LayoutIds;
import app.resources.strings.ViewIds;

public final class AuthBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  private final NestedScrollView rootView;

  public final FrameLayout flAuth;

  private AuthBinding(NestedScrollView rootView, FrameLayout flAuth) {
    this.rootView = rootView;
    this.flAuth = flAuth;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes have no parent to produce LayoutParams,
   * and nothing is attached.
   */
  public static AuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthBinding bind(View rootView) {
    // Looks up the required child view; a missing one jumps to the error below.
    int id;
    missingId: {
      id = ViewIds.flAuth;
      FrameLayout flAuth = rootView.findViewById(id);
      if (flAuth == null) {
        break missingId;
      }
      return new AuthBinding((NestedScrollView) rootView, flAuth);
    }
    // Reached only when flAuth is absent; the NullPointerException message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

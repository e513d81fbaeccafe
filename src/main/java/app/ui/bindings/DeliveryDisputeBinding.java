/*
 * Turns the fragment_delivery_dispute layout into a holder object whose public final fields point
 * at its required views. inflate builds the view tree detached, attaches it to the parent if
 * asked, then hands the root to bind. bind can also be called alone on a tree that already exists.
 * bind looks up each child by ID in a fixed order and builds the holder only when every lookup
 * succeeds; otherwise it throws, naming the first ID it could not find. The root FrameLayout is
 * exposed both by getRoot and by frameRoot.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class DeliveryDisputeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnRetry;

  /**
   * Refers to the root view itself rather than a child, so frameRoot and getRoot() return the same
   * object.
   */
  public final FrameLayout frameRoot;

  public final ConstraintLayout cvRegret;

  public final ConstraintLayout cvThanks;

  public final View dividerRegretOkay;

  public final View dividerThanksOkay;

  public final AppCompatImageView ivRegret;

  public final AppCompatImageView ivThanks;

  public final ProgressBar progress;

  public final AppCompatTextView tvRegret;

  public final AppCompatTextView tvRegretOk;

  public final AppCompatTextView tvThanks;

  public final AppCompatTextView tvThanksOk;

  /**
   * Private, so instances exist only through bind, after it has found every view passed here.
   */
  private DeliveryDisputeBinding(FrameLayout rootView, MaterialButton retryButton,
      FrameLayout frameRoot, ConstraintLayout cvRegret, ConstraintLayout cvThanks,
      View dividerRegretOkay, View dividerThanksOkay, AppCompatImageView ivRegret,
      AppCompatImageView ivThanks, ProgressBar progressBar, AppCompatTextView tvRegret,
      AppCompatTextView tvRegretOk, AppCompatTextView tvThanks, AppCompatTextView tvThanksOk) {
    this.rootView = rootView;
    this.btnRetry = retryButton;
    this.frameRoot = frameRoot;
    this.cvRegret = cvRegret;
    this.cvThanks = cvThanks;
    this.dividerRegretOkay = dividerRegretOkay;
    this.dividerThanksOkay = dividerThanksOkay;
    this.ivRegret = ivRegret;
    this.ivThanks = ivThanks;
    this.progress = progressBar;
    this.tvRegret = tvRegret;
    this.tvRegretOk = tvRegretOk;
    this.tvThanks = tvThanks;
    this.tvThanksOk = tvThanksOk;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always receives false, so parent only supplies layout parameters. When
   * attachToParent is true the root is then added as the parent's last child, which needs a
   * non-null parent.
   */
  public static DeliveryDisputeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_delivery_dispute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliveryDisputeBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the error path. id
    // is set before each lookup so it still holds the failing ID after a break.
    missingId: {
      id = ViewIds.btnRetry;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // This cast runs after the btnRetry lookup but before the others. A root that is not a
      // FrameLayout therefore throws ClassCastException, unless btnRetry was already missing.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = ViewIds.cvRegret;
      ConstraintLayout cvRegret = rootView.findViewById(id);
      if (cvRegret == null) {
        break missingId;
      }

      id = ViewIds.cvThanks;
      ConstraintLayout cvThanks = rootView.findViewById(id);
      if (cvThanks == null) {
        break missingId;
      }

      id = ViewIds.dividerRegretOkay;
      View dividerRegretOkay = rootView.findViewById(id);
      if (dividerRegretOkay == null) {
        break missingId;
      }

      id = ViewIds.dividerThanksOkay;
      View dividerThanksOkay = rootView.findViewById(id);
      if (dividerThanksOkay == null) {
        break missingId;
      }

      id = ViewIds.ivRegret;
      AppCompatImageView ivRegret = rootView.findViewById(id);
      if (ivRegret == null) {
        break missingId;
      }

      id = ViewIds.ivThanks;
      AppCompatImageView ivThanks = rootView.findViewById(id);
      if (ivThanks == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvRegret;
      AppCompatTextView tvRegret = rootView.findViewById(id);
      if (tvRegret == null) {
        break missingId;
      }

      id = ViewIds.tvRegretOk;
      AppCompatTextView tvRegretOk = rootView.findViewById(id);
      if (tvRegretOk == null) {
        break missingId;
      }

      id = ViewIds.tvThanks;
      AppCompatTextView tvThanks = rootView.findViewById(id);
      if (tvThanks == null) {
        break missingId;
      }

      id = ViewIds.tvThanksOk;
      AppCompatTextView tvThanksOk = rootView.findViewById(id);
      if (tvThanksOk == null) {
        break missingId;
      }

      return new DeliveryDisputeBinding((FrameLayout) rootView, retryButton, frameRoot, cvRegret, cvThanks, dividerRegretOkay, dividerThanksOkay, ivRegret, ivThanks, progressBar, tvRegret, tvRegretOk, tvThanks, tvThanksOk);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message. For
    // example, with every view present except tvThanks, the lookups succeed through tvRegretOk and
    // the message ends with the name of ViewIds.tvThanks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

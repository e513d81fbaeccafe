/*
 * Holds typed references to the login fragment's views: text inputs, image views, layouts, a
 * progress bar and a Barrier helper. inflate builds the tree from LayoutIds.fragment_login and
 * passes the root to bind. bind looks up all eighteen required children by ID in declaration order
 * and stops at the first one missing. Only after every lookup succeeds does bind cast the root to
 * ConstraintLayout and call the private constructor, so a finished instance holds no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.LayoutIds;
import app.resources.strings.ViewIds;

public final class LoginBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but still a View, so bind finds it with findViewById
   * like the visible widgets, and its absence fails binding too.
   */
  public final Barrier barrierTC;

  public final MaterialButton btnSubmit;

  /**
   * A nested ConstraintLayout found by ID and distinct from the root; only the root is cast rather
   * than looked up.
   */
  public final ConstraintLayout conMobTop;

  /**
   * Typed as AppCompatTextView, unlike edtMobileNumber, which is an AppCompatEditText; code using
   * this field gets TextView methods only.
   */
  public final AppCompatTextView edtContryCode;

  public final AppCompatEditText edtMobileNumber;

  public final AppCompatImageView imgIndFlag;

  public final AppCompatImageView ivCloseButton;

  public final AppCompatImageView ivError;

  public final AppCompatImageView ivNumberHeroImage;

  public final ProgressBar progress;

  public final RelativeLayout relError;

  public final RelativeLayout relMob;

  public final AppCompatTextView tvNumLabel;

  public final AppCompatTextView tvNumberError;

  public final AppCompatTextView tvTC;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView txtSkip;

  public final View viewDash;

  /**
   * Private and called only from bind, so each field is assigned once, to a view already checked
   * for null.
   */
  private LoginBinding(ConstraintLayout rootView, Barrier barrierTC, MaterialButton btnSubmit,
      ConstraintLayout conMobTop, AppCompatTextView edtContryCode, AppCompatEditText edtMobileNumber,
      AppCompatImageView imgIndFlag, AppCompatImageView ivCloseButton, AppCompatImageView ivError,
      AppCompatImageView ivNumberHeroImage, ProgressBar progress, RelativeLayout relError,
      RelativeLayout relMob, AppCompatTextView tvNumLabel, AppCompatTextView tvNumberError,
      AppCompatTextView tvTC, AppCompatTextView tvTitle, AppCompatTextView txtSkip, View viewDash) {
    this.rootView = rootView;
    this.barrierTC = barrierTC;
    this.btnSubmit = btnSubmit;
    this.conMobTop = conMobTop;
    this.edtContryCode = edtContryCode;
    this.edtMobileNumber = edtMobileNumber;
    this.imgIndFlag = imgIndFlag;
    this.ivCloseButton = ivCloseButton;
    this.ivError = ivError;
    this.ivNumberHeroImage = ivNumberHeroImage;
    this.progress = progress;
    this.relError = relError;
    this.relMob = relMob;
    this.tvNumLabel = tvNumLabel;
    this.tvNumberError = tvNumberError;
    this.tvTC = tvTC;
    this.tvTitle = tvTitle;
    this.txtSkip = txtSkip;
    this.viewDash = viewDash;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers use ConstraintLayout methods
   * without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching, so bind sees it the same way in both cases; parent
   * must be non-null only when attachToParent is true.
   */
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout containing
   * every ID below; findViewById searches the root's whole subtree, so nesting depth does not
   * matter.
   */
  public static LoginBinding bind(View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = ViewIds.barrierTC;
      Barrier barrierTC = rootView.findViewById(id);
      if (barrierTC == null) {
        break missingId;
      }

      id = ViewIds.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.conMobTop;
      ConstraintLayout conMobTop = rootView.findViewById(id);
      if (conMobTop == null) {
        break missingId;
      }

      id = ViewIds.edtContryCode;
      AppCompatTextView edtContryCode = rootView.findViewById(id);
      if (edtContryCode == null) {
        break missingId;
      }

      id = ViewIds.edtMobileNumber;
      AppCompatEditText edtMobileNumber = rootView.findViewById(id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = ViewIds.imgIndFlag;
      AppCompatImageView imgIndFlag = rootView.findViewById(id);
      if (imgIndFlag == null) {
        break missingId;
      }

      id = ViewIds.ivCloseButton;
      AppCompatImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = ViewIds.ivError;
      AppCompatImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = ViewIds.ivNumberHeroImage;
      AppCompatImageView ivNumberHeroImage = rootView.findViewById(id);
      if (ivNumberHeroImage == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.relError;
      RelativeLayout relError = rootView.findViewById(id);
      if (relError == null) {
        break missingId;
      }

      id = ViewIds.relMob;
      RelativeLayout relMob = rootView.findViewById(id);
      if (relMob == null) {
        break missingId;
      }

      id = ViewIds.tvNumLabel;
      AppCompatTextView tvNumLabel = rootView.findViewById(id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = ViewIds.tvNumberError;
      AppCompatTextView tvNumberError = rootView.findViewById(id);
      if (tvNumberError == null) {
        break missingId;
      }

      id = ViewIds.tvTC;
      AppCompatTextView tvTC = rootView.findViewById(id);
      if (tvTC == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.txtSkip;
      AppCompatTextView txtSkip = rootView.findViewById(id);
      if (txtSkip == null) {
        break missingId;
      }

      id = ViewIds.viewDash;
      View viewDash = rootView.findViewById(id);
      if (viewDash == null) {
        break missingId;
      }

      // The cast is the last step, so a wrong root type shows up as ClassCastException only when
      // all children exist.
      return new LoginBinding((ConstraintLayout) rootView, barrierTC, btnSubmit, conMobTop,
          edtContryCode, edtMobileNumber, imgIndFlag, ivCloseButton, ivError, ivNumberHeroImage,
          progress, relError, relMob, tvNumLabel, tvNumberError, tvTC, tvTitle, txtSkip, viewDash);
    }
    // Resolves the failing int ID to its full resource name for the message; with the order above,
    // a missing btnSubmit is reported before a missing viewDash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

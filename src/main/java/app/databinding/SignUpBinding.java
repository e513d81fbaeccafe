/*
 * Holds typed references to the sign-up fragment's views: text fields, buttons, two progress bars
 * and several ConstraintLayout helpers. inflate builds the tree from LayoutIds.fragment_sign_up
 * and hands the root to bind. bind looks up twenty required children by ID in declaration order,
 * then casts the root and calls the private constructor. Any missing child stops bind at once with
 * a NullPointerException naming that child's resource, so no instance is ever partly bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.LayoutIds;
import app.resources.strings.ViewIds;

public final class SignUpBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrierTC;

  public final MaterialButton btnEnterOtpManual;

  /**
   * Typed as AppCompatTextView rather than MaterialButton, so only TextView methods are reachable
   * through this field.
   */
  public final AppCompatTextView btnResendOtp;

  public final MaterialButton btnSubmit;

  public final ConstraintLayout clAutoFetchContainer;

  public final ConstraintLayout conError;

  public final ConstraintLayout conMobTop;

  public final AppCompatEditText edtOTP;

  /**
   * A Guideline is a ConstraintLayout helper view; it is still required, so removing it from the
   * layout makes bind throw.
   */
  public final Guideline glv80;

  /**
   * A Group is a ConstraintLayout helper that applies visibility to the views it references; it is
   * looked up and required like any other view here.
   */
  public final Group groupOtpError;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivNumberHeroImage;

  /**
   * One of two ProgressBar fields; this one and progress are separate views with separate IDs.
   */
  public final ProgressBar pbFetchOptBig;

  public final ProgressBar progress;

  public final RelativeLayout relTop;

  public final AppCompatTextView tvLblFetchingOtp;

  public final AppCompatTextView tvLblOtpSent;

  public final AppCompatTextView tvOtpError;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView txtSkip;

  /**
   * Private; reached only from bind after all twenty lookups succeeded.
   */
  private SignUpBinding(ConstraintLayout rootView, Barrier barrierTC,
      MaterialButton btnEnterOtpManual, AppCompatTextView btnResendOtp, MaterialButton btnSubmit,
      ConstraintLayout clAutoFetchContainer, ConstraintLayout conError, ConstraintLayout conMobTop,
      AppCompatEditText edtOTP, Guideline glv80, Group groupOtpError, AppCompatImageView ivBack,
      AppCompatImageView ivNumberHeroImage, ProgressBar pbFetchOptBig, ProgressBar progress,
      RelativeLayout relTop, AppCompatTextView tvLblFetchingOtp, AppCompatTextView tvLblOtpSent,
      AppCompatTextView tvOtpError, AppCompatTextView tvTitle, AppCompatTextView txtSkip) {
    this.rootView = rootView;
    this.barrierTC = barrierTC;
    this.btnEnterOtpManual = btnEnterOtpManual;
    this.btnResendOtp = btnResendOtp;
    this.btnSubmit = btnSubmit;
    this.clAutoFetchContainer = clAutoFetchContainer;
    this.conError = conError;
    this.conMobTop = conMobTop;
    this.edtOTP = edtOTP;
    this.glv80 = glv80;
    this.groupOtpError = groupOtpError;
    this.ivBack = ivBack;
    this.ivNumberHeroImage = ivNumberHeroImage;
    this.pbFetchOptBig = pbFetchOptBig;
    this.progress = progress;
    this.relTop = relTop;
    this.tvLblFetchingOtp = tvLblFetchingOtp;
    this.tvLblOtpSent = tvLblOtpSent;
    this.tvOtpError = tvOtpError;
    this.tvTitle = tvTitle;
    this.txtSkip = txtSkip;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, the same view inflate created or the
   * caller passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, adds the root to parent only when attachToParent is true (parent must then
   * be non-null), and binds in both cases.
   */
  public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a check breaks out of the labelled block, id is
   * exactly the ID that came back null.
   */
  public static SignUpBinding bind(View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = ViewIds.barrierTC;
      Barrier barrierTC = rootView.findViewById(id);
      if (barrierTC == null) {
        break missingId;
      }

      id = ViewIds.btnEnterOtpManual;
      MaterialButton btnEnterOtpManual = rootView.findViewById(id);
      if (btnEnterOtpManual == null) {
        break missingId;
      }

      id = ViewIds.btnResendOtp;
      AppCompatTextView btnResendOtp = rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = ViewIds.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.clAutoFetchContainer;
      ConstraintLayout clAutoFetchContainer = rootView.findViewById(id);
      if (clAutoFetchContainer == null) {
        break missingId;
      }

      id = ViewIds.conError;
      ConstraintLayout conError = rootView.findViewById(id);
      if (conError == null) {
        break missingId;
      }

      id = ViewIds.conMobTop;
      ConstraintLayout conMobTop = rootView.findViewById(id);
      if (conMobTop == null) {
        break missingId;
      }

      id = ViewIds.edtOTP;
      AppCompatEditText edtOTP = rootView.findViewById(id);
      if (edtOTP == null) {
        break missingId;
      }

      id = ViewIds.glv80;
      Guideline glv80 = rootView.findViewById(id);
      if (glv80 == null) {
        break missingId;
      }

      id = ViewIds.groupOtpError;
      Group groupOtpError = rootView.findViewById(id);
      if (groupOtpError == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivNumberHeroImage;
      AppCompatImageView ivNumberHeroImage = rootView.findViewById(id);
      if (ivNumberHeroImage == null) {
        break missingId;
      }

      id = ViewIds.pbFetchOptBig;
      ProgressBar pbFetchOptBig = rootView.findViewById(id);
      if (pbFetchOptBig == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.relTop;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = ViewIds.tvLblFetchingOtp;
      AppCompatTextView tvLblFetchingOtp = rootView.findViewById(id);
      if (tvLblFetchingOtp == null) {
        break missingId;
      }

      id = ViewIds.tvLblOtpSent;
      AppCompatTextView tvLblOtpSent = rootView.findViewById(id);
      if (tvLblOtpSent == null) {
        break missingId;
      }

      id = ViewIds.tvOtpError;
      AppCompatTextView tvOtpError = rootView.findViewById(id);
      if (tvOtpError == null) {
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

      // The root cast happens only here; a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass.
      return new SignUpBinding((ConstraintLayout) rootView, barrierTC, btnEnterOtpManual,
          btnResendOtp, btnSubmit, clAutoFetchContainer, conError, conMobTop, edtOTP, glv80,
          groupOtpError, ivBack, ivNumberHeroImage, pbFetchOptBig, progress, relTop, tvLblFetchingOtp,
          tvLblOtpSent, tvOtpError, tvTitle, txtSkip);
    }
    // getResourceName turns the int ID into a package:type/entry name; e.g. with glv80 and txtSkip
    // both absent, glv80 is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

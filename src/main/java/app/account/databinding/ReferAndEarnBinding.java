/*
 * Binds the refer-and-earn screen under a FrameLayout root. The screen holds several
 * ConstraintLayout sections, four guidelines, three step rows with their texts, share icons and
 * labels for several channels, referral code texts, two progress bars, and two nested includes:
 * one wrapped in ErrorStateBinding and one in PerformLoginBinding. inflate builds the view tree
 * and hands it to bind, which looks up every required view in a fixed order and constructs the
 * instance only when all are present. The first absent id stops the lookup and is reported by
 * resource name in a NullPointerException, so callers get either a fully populated binding or
 * none.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.account.LayoutRes;
import app.account.ViewIds;
import app.ui.binding2.ErrorStateBinding;
import app.ui.binding2.PerformLoginBinding;

public final class ReferAndEarnBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the four ConstraintLayout fields after it are each looked up by an id of the
   * same name.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clReferAllContent;

  @NonNull
  public final ConstraintLayout clSocialMedia;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View dividerVertical;

  /**
   * The four guideline fields come from ids glv20, glv40, glv60 and glv80, in that order. The
   * field names spell the number out in words.
   */
  @NonNull
  public final Guideline guidelineTwenty;

  @NonNull
  public final Guideline guidelineForty;

  @NonNull
  public final Guideline guidelineSixty;

  @NonNull
  public final Guideline guidelineEighty;

  /**
   * Holds the ErrorStateBinding built from the included view, not the view itself.
   */
  @NonNull
  public final ErrorStateBinding incErrorHolderReferAndEarn;

  /**
   * Holds the PerformLoginBinding built from the view with id inc_perform_login, not that view
   * itself.
   */
  @NonNull
  public final PerformLoginBinding incPerformLogin;

  /**
   * The image fields from ivAllShare to ivWhatsapp are looked up by ids of the same name, except
   * ivFacebook, whose id is ivFaceBook.
   */
  @NonNull
  public final AppCompatImageView ivAllShare;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivLink;

  @NonNull
  public final AppCompatImageView ivOffer;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTelegram;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  /**
   * The three step rows are looked up by ids of the same name and are passed to the constructor in
   * step order.
   */
  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  /**
   * bind requires both progress bars, so neither may be left out of the layout.
   */
  @NonNull
  public final ProgressBar pbPageLoading;

  @NonNull
  public final ProgressBar pbShareSocialMedia;

  /**
   * The text fields are looked up by ids of the same name, except tvFacebook, whose id is
   * tvFaceBook.
   */
  @NonNull
  public final AppCompatTextView tvAllShare;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvInstagram;

  @NonNull
  public final AppCompatTextView tvPreCodeText;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  @NonNull
  public final AppCompatTextView tvStepI;

  @NonNull
  public final AppCompatTextView tvStepII;

  @NonNull
  public final AppCompatTextView tvStepIII;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTelegram;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWhatsApp;

  /**
   * Parameter order matches field declaration order, and the call in bind must pass its arguments
   * in that same order. Many neighbouring parameters share a type, such as the fourteen
   * AppCompatTextView ones or the five ConstraintLayout ones. A swap among them still compiles,
   * but it binds the wrong view to a field.
   */
  private ReferAndEarnBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clCouponCode,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clReferAllContent,
      @NonNull ConstraintLayout clSocialMedia, @NonNull View dividerVertical,
      @NonNull Guideline guidelineTwenty, @NonNull Guideline guidelineForty,
      @NonNull Guideline guidelineSixty, @NonNull Guideline guidelineEighty,
      @NonNull ErrorStateBinding incErrorHolderReferAndEarn, @NonNull PerformLoginBinding incPerformLogin,
      @NonNull AppCompatImageView ivAllShare, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivInstagram,
      @NonNull AppCompatImageView ivLink, @NonNull AppCompatImageView ivOffer,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTelegram,
      @NonNull AppCompatImageView ivWhatsapp, @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep3,
      @NonNull ProgressBar pbPageLoading, @NonNull ProgressBar pbShareSocialMedia,
      @NonNull AppCompatTextView tvAllShare, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvFacebook, @NonNull AppCompatTextView tvInstagram,
      @NonNull AppCompatTextView tvPreCodeText, @NonNull AppCompatTextView tvReferralCode,
      @NonNull AppCompatTextView tvShareTitle, @NonNull AppCompatTextView tvStepI,
      @NonNull AppCompatTextView tvStepII, @NonNull AppCompatTextView tvStepIII,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTelegram,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWhatsApp) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clCouponCode = clCouponCode;
    this.clParent = clParent;
    this.clReferAllContent = clReferAllContent;
    this.clSocialMedia = clSocialMedia;
    this.dividerVertical = dividerVertical;
    this.guidelineTwenty = guidelineTwenty;
    this.guidelineForty = guidelineForty;
    this.guidelineSixty = guidelineSixty;
    this.guidelineEighty = guidelineEighty;
    this.incErrorHolderReferAndEarn = incErrorHolderReferAndEarn;
    this.incPerformLogin = incPerformLogin;
    this.ivAllShare = ivAllShare;
    this.ivCancel = ivCancel;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLink = ivLink;
    this.ivOffer = ivOffer;
    this.ivShare = ivShare;
    this.ivTelegram = ivTelegram;
    this.ivWhatsapp = ivWhatsapp;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.pbPageLoading = pbPageLoading;
    this.pbShareSocialMedia = pbShareSocialMedia;
    this.tvAllShare = tvAllShare;
    this.tvCopy = tvCopy;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvPreCodeText = tvPreCodeText;
    this.tvReferralCode = tvReferralCode;
    this.tvShareTitle = tvShareTitle;
    this.tvStepI = tvStepI;
    this.tvStepII = tvStepII;
    this.tvStepIII = tvStepIII;
    this.tvSubTitle = tvSubTitle;
    this.tvTelegram = tvTelegram;
    this.tvTitle = tvTitle;
    this.tvWhatsApp = tvWhatsApp;
  }

  /**
   * The covariant FrameLayout return type lets callers use FrameLayout methods on the root without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the caller decides on attaching through attachToParent. Parent still
    // provides layout params for the root.
    View root = inflater.inflate(LayoutRes.fragment_refer_and_earn, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferAndEarnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run top to bottom, and the first miss wins. For example, if ivCancel and tvTitle are
    // both absent, the lookup breaks at ivCancel and the message names its id. tvTitle is never
    // reached.
    missingId: {
      id = ViewIds.clBackground;
      ConstraintLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = ViewIds.clCouponCode;
      ConstraintLayout clCouponCode = rootView.findViewById(id);
      if (clCouponCode == null) {
        break missingId;
      }

      id = ViewIds.clParent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = ViewIds.clReferAllContent;
      ConstraintLayout clReferAllContent = rootView.findViewById(id);
      if (clReferAllContent == null) {
        break missingId;
      }

      id = ViewIds.clSocialMedia;
      ConstraintLayout clSocialMedia = rootView.findViewById(id);
      if (clSocialMedia == null) {
        break missingId;
      }

      id = ViewIds.dividerVertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      // The Guideline is found like any other view. The local takes the word-spelled name used by
      // the field.
      id = ViewIds.glv20;
      Guideline guidelineTwenty = rootView.findViewById(id);
      if (guidelineTwenty == null) {
        break missingId;
      }

      id = ViewIds.glv40;
      Guideline guidelineForty = rootView.findViewById(id);
      if (guidelineForty == null) {
        break missingId;
      }

      id = ViewIds.glv60;
      Guideline guidelineSixty = rootView.findViewById(id);
      if (guidelineSixty == null) {
        break missingId;
      }

      id = ViewIds.glv80;
      Guideline guidelineEighty = rootView.findViewById(id);
      if (guidelineEighty == null) {
        break missingId;
      }

      // The id incErrorHolderReferAndEarn fills the field incErrorHolderReferAndEarn. Its nested ErrorStateBinding
      // is built only after the include is found.
      id = ViewIds.incErrorHolderReferAndEarn;
      View incErrorHolderReferAndEarn = rootView.findViewById(id);
      if (incErrorHolderReferAndEarn == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorState = ErrorStateBinding.bind(incErrorHolderReferAndEarn);

      // The id inc_perform_login becomes incPerformLogin through PerformLoginBinding. Its snake_case
      // name differs from the camelCase ids around it.
      id = ViewIds.inc_perform_login;
      View incPerformLogin = rootView.findViewById(id);
      if (incPerformLogin == null) {
        break missingId;
      }
      // The login include is wrapped right after it is found. Like the error include, its binding
      // is dropped if a later lookup fails and bind throws.
      PerformLoginBinding binding_loginPrompt = PerformLoginBinding.bind(incPerformLogin);

      id = ViewIds.ivAllShare;
      AppCompatImageView ivAllShare = rootView.findViewById(id);
      if (ivAllShare == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // Looked up by id ivFaceBook, while the local and the field use ivFacebook.
      id = ViewIds.ivFaceBook;
      AppCompatImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = ViewIds.ivInstagram;
      AppCompatImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = ViewIds.ivLink;
      AppCompatImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = ViewIds.ivOffer;
      AppCompatImageView ivOffer = rootView.findViewById(id);
      if (ivOffer == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.ivTelegram;
      AppCompatImageView ivTelegram = rootView.findViewById(id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = ViewIds.ivWhatsapp;
      AppCompatImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = ViewIds.llStep1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = ViewIds.llStep2;
      LinearLayout llStep2 = rootView.findViewById(id);
      if (llStep2 == null) {
        break missingId;
      }

      id = ViewIds.llStep3;
      LinearLayout llStep3 = rootView.findViewById(id);
      if (llStep3 == null) {
        break missingId;
      }

      // This is the first of the two required progress bars. A missing one aborts the binding like
      // any other view.
      id = ViewIds.pbPageLoading;
      ProgressBar pbPageLoading = rootView.findViewById(id);
      if (pbPageLoading == null) {
        break missingId;
      }

      id = ViewIds.pbShareSocialMedia;
      ProgressBar pbShareSocialMedia = rootView.findViewById(id);
      if (pbShareSocialMedia == null) {
        break missingId;
      }

      id = ViewIds.tvAllShare;
      AppCompatTextView tvAllShare = rootView.findViewById(id);
      if (tvAllShare == null) {
        break missingId;
      }

      id = ViewIds.tvCopy;
      AppCompatTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // Looked up by id tvFaceBook, while the local and the field use tvFacebook.
      id = ViewIds.tvFaceBook;
      AppCompatTextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = ViewIds.tvInstagram;
      AppCompatTextView tvInstagram = rootView.findViewById(id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = ViewIds.tvPreCodeText;
      AppCompatTextView tvPreCodeText = rootView.findViewById(id);
      if (tvPreCodeText == null) {
        break missingId;
      }

      id = ViewIds.tvReferralCode;
      AppCompatTextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = ViewIds.tvShareTitle;
      AppCompatTextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = ViewIds.tvStepI;
      AppCompatTextView tvStepI = rootView.findViewById(id);
      if (tvStepI == null) {
        break missingId;
      }

      id = ViewIds.tvStepII;
      AppCompatTextView tvStepII = rootView.findViewById(id);
      if (tvStepII == null) {
        break missingId;
      }

      id = ViewIds.tvStepIII;
      AppCompatTextView tvStepIII = rootView.findViewById(id);
      if (tvStepIII == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTelegram;
      AppCompatTextView tvTelegram = rootView.findViewById(id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every view the constructor needs has been
      // found.
      id = ViewIds.tvWhatsApp;
      AppCompatTextView tvWhatsApp = rootView.findViewById(id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast. The two include bindings go into the slots of
      // incErrorHolderReferAndEarn and incPerformLogin, in place of their views.
      return new ReferAndEarnBinding((FrameLayout) rootView, clBackground, clCouponCode, clParent,
          clReferAllContent, clSocialMedia, dividerVertical, guidelineTwenty, guidelineForty,
          guidelineSixty, guidelineEighty, binding_errorState, binding_loginPrompt, ivAllShare,
          ivCancel, ivFacebook, ivInstagram, ivLink, ivOffer, ivShare, ivTelegram, ivWhatsapp,
          llStep1, llStep2, llStep3, pbPageLoading, pbShareSocialMedia, tvAllShare, tvCopy,
          tvFacebook, tvInstagram, tvPreCodeText, tvReferralCode, tvShareTitle, tvStepI, tvStepII,
          tvStepIII, tvSubTitle, tvTelegram, tvTitle, tvWhatsApp);
    }
    // The message carries the resource name of the first missing id. If id is not a known
    // resource, getResourceName throws Resources.NotFoundException before the NullPointerException
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the support-local-shop screen: review and share buttons, an inner
 * ConstraintLayout, a Group, two images, a share progress bar and four text views. It is created
 * through inflate, which builds the tree from the layout and delegates to bind, or through bind
 * called directly on an existing tree. bind resolves eleven ids in a fixed order under the
 * ConstraintLayout root. Only then does it call the private constructor, so every field of a
 * returned instance is non-null.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class SupportLocalShopActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Found by id below the root; it is a separate view from rootView unless the root itself carries
   * clSupportShop, because findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout supportShopLayout;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * toggling it changes several views together.
   */
  @NonNull
  public final Group referralSubmitGroup;

  @NonNull
  public final AppCompatImageView brandBannerImage;

  @NonNull
  public final AppCompatImageView melviToBatchImage;

  /**
   * A single view bound from pbShare; it is the only progress bar this binding exposes.
   */
  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final AppCompatTextView offText;

  @NonNull
  public final AppCompatTextView shareTitleText;

  @NonNull
  public final AppCompatTextView subTitleReferText;

  @NonNull
  public final AppCompatTextView titleAwesomeText;

  /**
   * bind supplies the arguments in this order; adding a field means extending both the parameter
   * list and that call.
   */
  private SupportLocalShopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton reviewButton, @NonNull MaterialButton shareButton,
      @NonNull ConstraintLayout supportShopLayout, @NonNull Group referralSubmitGroup,
      @NonNull AppCompatImageView brandBannerImage,
      @NonNull AppCompatImageView melviToBatchImage, @NonNull ProgressBar shareProgressBar,
      @NonNull AppCompatTextView offText, @NonNull AppCompatTextView shareTitleText,
      @NonNull AppCompatTextView subTitleReferText,
      @NonNull AppCompatTextView titleAwesomeText) {
    this.rootView = rootView;
    this.reviewButton = reviewButton;
    this.shareButton = shareButton;
    this.supportShopLayout = supportShopLayout;
    this.referralSubmitGroup = referralSubmitGroup;
    this.brandBannerImage = brandBannerImage;
    this.melviToBatchImage = melviToBatchImage;
    this.shareProgressBar = shareProgressBar;
    this.offText = offText;
    this.shareTitleText = shareTitleText;
    this.subTitleReferText = subTitleReferText;
    this.titleAwesomeText = titleAwesomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no parent layout params and the addView
   * branch cannot run.
   */
  @NonNull
  public static SupportLocalShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so a non-null parent only shapes layout params, then adds the root manually;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static SupportLocalShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_support_local_shop_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportLocalShopActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Buttons are checked first, then the layout and group, images, progress bar and texts. If
    // both btnShare and tvTitleAwesome are missing, the block exits at btnShare, so only that name
    // is reported.
    missingId: {
      id = ViewIds.btnReview;
      MaterialButton reviewButton = rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }

      id = ViewIds.btnShare;
      MaterialButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.clSupportShop;
      ConstraintLayout supportShopLayout = rootView.findViewById(id);
      if (supportShopLayout == null) {
        break missingId;
      }

      id = ViewIds.groupReferralSubmit;
      Group referralSubmitGroup = rootView.findViewById(id);
      if (referralSubmitGroup == null) {
        break missingId;
      }

      id = ViewIds.ivBrandBanner;
      AppCompatImageView brandBannerImage = rootView.findViewById(id);
      if (brandBannerImage == null) {
        break missingId;
      }

      id = ViewIds.ivMelviToBatch;
      AppCompatImageView melviToBatchImage = rootView.findViewById(id);
      if (melviToBatchImage == null) {
        break missingId;
      }

      id = ViewIds.pbShare;
      ProgressBar shareProgressBar = rootView.findViewById(id);
      if (shareProgressBar == null) {
        break missingId;
      }

      id = ViewIds.tvOffText;
      AppCompatTextView offText = rootView.findViewById(id);
      if (offText == null) {
        break missingId;
      }

      id = ViewIds.tvShareTitle;
      AppCompatTextView shareTitleText = rootView.findViewById(id);
      if (shareTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitleRefer;
      AppCompatTextView subTitleReferText = rootView.findViewById(id);
      if (subTitleReferText == null) {
        break missingId;
      }

      id = ViewIds.tvTitleAwesome;
      AppCompatTextView titleAwesomeText = rootView.findViewById(id);
      if (titleAwesomeText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all eleven lookups, so a missing view is reported
      // before a wrong root type.
      return new SupportLocalShopActivityBinding((ConstraintLayout) rootView, reviewButton,
          shareButton, supportShopLayout, referralSubmitGroup, brandBannerImage,
          melviToBatchImage, shareProgressBar, offText, shareTitleText, subTitleReferText,
          titleAwesomeText);
    }
    // getResourceName maps the failing id to its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

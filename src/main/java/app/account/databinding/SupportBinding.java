/*
 * Binds the support layout under a ConstraintLayout root: three icon-and-text pairs for call, chat
 * and help, a cancel icon, a divider and a guideline. inflate inflates the layout and defers to
 * bind. bind resolves each id in a fixed order. It throws a NullPointerException naming the first
 * missing one; otherwise it builds the instance through the private constructor.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class SupportBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The icon fields come from ids ivCallIcon, ivCancel, ivChatIcon and ivHelpIcon. The text fields
   * come from tvCall, tvChat and tvHelp.
   */
  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AppCompatTextView callText;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final AppCompatImageView chatIcon;

  @NonNull
  public final AppCompatTextView chatText;

  /**
   * Filled from the view with id glv50.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatTextView helpText;

  /**
   * Parameter order differs from field order: guideline50 comes second, and all four icons come
   * before the three texts. The call in bind follows this order. The four icons share a type and
   * so do the three texts, so swapping two of them still compiles but binds the wrong view.
   */
  private SupportBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline50, @NonNull AppCompatImageView callIcon,
      @NonNull AppCompatImageView cancelIcon, @NonNull AppCompatImageView chatIcon,
      @NonNull AppCompatImageView helpIcon, @NonNull AppCompatTextView callText,
      @NonNull AppCompatTextView chatText, @NonNull AppCompatTextView helpText) {
    this.rootView = rootView;
    this.divider = divider;
    this.callIcon = callIcon;
    this.callText = callText;
    this.cancelIcon = cancelIcon;
    this.chatIcon = chatIcon;
    this.chatText = chatText;
    this.guideline50 = guideline50;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Parent only provides layout params unless attachToParent triggers the
    // addView below.
    View root = inflater.inflate(LayoutRes.fragment_support, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is divider, glv50, the icons, then the texts. If both ivCancel and tvHelp
    // are missing, the message names ivCancel's id, because the block is left there.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.glv50;
      Guideline guideline50 = rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      id = ViewIds.ivCallIcon;
      AppCompatImageView callIcon = rootView.findViewById(id);
      if (callIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = ViewIds.ivChatIcon;
      AppCompatImageView chatIcon = rootView.findViewById(id);
      if (chatIcon == null) {
        break missingId;
      }

      id = ViewIds.ivHelpIcon;
      AppCompatImageView helpIcon = rootView.findViewById(id);
      if (helpIcon == null) {
        break missingId;
      }

      id = ViewIds.tvCall;
      AppCompatTextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = ViewIds.tvChat;
      AppCompatTextView chatText = rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      id = ViewIds.tvHelp;
      AppCompatTextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SupportBinding((ConstraintLayout) rootView, divider, guideline50, callIcon,
          cancelIcon, chatIcon, helpIcon, callText, chatText, helpText);
    }
    // getResourceName gives a name of the form package:type/entry for the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the member option row from LayoutRes.item_member_option: an icon, the option text, a
 * sub-text and a title tag text view. inflate builds the row and calls bind. bind looks up the
 * four ids under the root in order and builds the binding only if every one is present. It shares
 * the ids apivOption, tvOption and tvSubText with AccountReferItemBinding but needs tvTitleTag
 * where that class needs iv_refer, so a layout has to contain the right set for whichever binding
 * is used.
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
import androidx.viewbinding.ViewBinding;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class MemberOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView apivOption;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final AppCompatTextView tvSubText;

  @NonNull
  public final AppCompatTextView tvTitleTag;

  private MemberOptionItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView apivOption, @NonNull final AppCompatTextView tvOption,
      @NonNull final AppCompatTextView tvSubText, @NonNull final AppCompatTextView tvTitleTag) {
    this.rootView = rootView;
    this.apivOption = apivOption;
    this.tvOption = tvOption;
    this.tvSubText = tvSubText;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it set to the missing view's id.
      id = ViewIds.apivOption;
      AppCompatImageView apivOption = rootView.findViewById(id);
      if (apivOption == null) {
        break missingId;
      }

      id = ViewIds.tvOption;
      AppCompatTextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = ViewIds.tvSubText;
      AppCompatTextView tvSubText = rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      // tvTitleTag is checked last, so a layout that has every other view but no tag fails here
      // and reports the resource name of tvTitleTag.
      id = ViewIds.tvTitleTag;
      AppCompatTextView tvTitleTag = rootView.findViewById(id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type throws
      // ClassCastException here.
      return new MemberOptionItemBinding((ConstraintLayout) rootView, apivOption, tvOption,
          tvSubText, tvTitleTag);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the row root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutRes.item_member_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

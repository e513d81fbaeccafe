/*
 * Binds the profile header row from LayoutRes.item_profile_header. The row shows a round profile
 * image, name, mail and phone number text views, a navigation arrow and two guidelines. inflate
 * inflates against parent without attaching, optionally adds the row to parent itself, and calls
 * bind. bind resolves seven ids in a fixed order under the root and keeps the last id it tried so
 * that a failure can name it. It builds the binding only when every view is present.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.account.LayoutRes;
import app.account.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final Guideline gDivider;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final AppCompatImageView ivNavArrow;

  @NonNull
  public final MaterialTextView tvMail;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  private ProfileHeaderItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CircleImageView civProfileImage, @NonNull final Guideline gDivider,
      @NonNull final Guideline glEnd, @NonNull final AppCompatImageView ivNavArrow,
      @NonNull final MaterialTextView tvMail, @NonNull final MaterialTextView tvName,
      @NonNull final MaterialTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.gDivider = gDivider;
    this.glEnd = glEnd;
    this.ivNavArrow = ivNavArrow;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.civProfileImage;
      // The result is cast to CircleImageView on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      CircleImageView civProfileImage = rootView.findViewById(id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = ViewIds.gDivider;
      Guideline gDivider = rootView.findViewById(id);
      if (gDivider == null) {
        break missingId;
      }

      // The id gl_end backs the field glEnd, while gDivider keeps its id name unchanged.
      id = ViewIds.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.ivNavArrow;
      AppCompatImageView ivNavArrow = rootView.findViewById(id);
      if (ivNavArrow == null) {
        break missingId;
      }

      id = ViewIds.tvMail;
      MaterialTextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tvPhoneNumber is the last lookup and is reached only when the six views before it were all
      // found.
      id = ViewIds.tvPhoneNumber;
      MaterialTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ProfileHeaderItemBinding((ConstraintLayout) rootView, civProfileImage, gDivider,
          glEnd, ivNavArrow, tvMail, tvName, tvPhoneNumber);
    }
    // Reached only through a break. id holds the id whose lookup returned null, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The row is attached below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

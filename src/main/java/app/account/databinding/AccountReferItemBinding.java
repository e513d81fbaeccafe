/*
 * Holds typed references to the four child views of the refer item layout. inflate builds the view
 * tree from LayoutRes.item_account_refer and passes its root to bind. bind looks up each child by
 * id and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The constructor is private and is reached only after every lookup succeeds, so no field of
 * a returned binding is null.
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

public final class AccountReferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView apivOption;

  @NonNull
  public final AppCompatImageView ivRefer;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final AppCompatTextView tvSubText;

  private AccountReferItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView apivOption, @NonNull final AppCompatImageView ivRefer,
      @NonNull final AppCompatTextView tvOption, @NonNull final AppCompatTextView tvSubText) {
    this.rootView = rootView;
    this.apivOption = apivOption;
    this.ivRefer = ivRefer;
    this.tvOption = tvOption;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountReferItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found. Setting it after the check would report the id of the previous view
      // instead.
      id = ViewIds.apivOption;
      AppCompatImageView apivOption = rootView.findViewById(id);
      if (apivOption == null) {
        break missingId;
      }

      id = ViewIds.iv_refer;
      AppCompatImageView ivRefer = rootView.findViewById(id);
      if (ivRefer == null) {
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

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new AccountReferItemBinding((ConstraintLayout) rootView, apivOption, ivRefer,
          tvOption, tvSubText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountReferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that fit it. attachToRoot is false,
    // so the item root itself comes back and goes to bind, not the parent.
    View root = inflater.inflate(LayoutRes.item_account_refer, parent, false);
    // When attachToParent is true the root is added by hand after inflation, so parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

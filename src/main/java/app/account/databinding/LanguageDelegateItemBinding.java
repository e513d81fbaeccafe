/*
 * Binds the language option row from LayoutRes.item_language_delegate: a divider, a radio button,
 * and title and subtitle text views under a ConstraintLayout root. inflate inflates the row
 * against parent without attaching it, adds it when asked, and passes it to bind. bind resolves
 * the four ids in order and returns the binding, or throws with the resource name of the first id
 * missing.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class LanguageDelegateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider is typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * The row root is a ConstraintLayout, not a RadioGroup, so the framework does not group this
   * button with the buttons of other rows.
   */
  @NonNull
  public final AppCompatRadioButton rbLanguage;

  @NonNull
  public final AppCompatTextView tvLanguageSubTitle;

  @NonNull
  public final AppCompatTextView tvLanguageTitle;

  private LanguageDelegateItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final AppCompatRadioButton rbLanguage,
      @NonNull final AppCompatTextView tvLanguageSubTitle,
      @NonNull final AppCompatTextView tvLanguageTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbLanguage = rbLanguage;
    this.tvLanguageSubTitle = tvLanguageSubTitle;
    this.tvLanguageTitle = tvLanguageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDelegateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the throw after the block names the view that
      // was not found.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.rbLanguage;
      AppCompatRadioButton rbLanguage = rootView.findViewById(id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = ViewIds.tvLanguageSubTitle;
      AppCompatTextView tvLanguageSubTitle = rootView.findViewById(id);
      if (tvLanguageSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvLanguageTitle;
      AppCompatTextView tvLanguageTitle = rootView.findViewById(id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      // All four children were found, so the root is cast and the binding is built. A
      // non-ConstraintLayout root throws ClassCastException here.
      return new LanguageDelegateItemBinding((ConstraintLayout) rootView, divider, rbLanguage,
          tvLanguageSubTitle, tvLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LanguageDelegateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attaching is done by hand below so that bind always
    // receives the row root.
    View root = inflater.inflate(LayoutRes.item_language_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

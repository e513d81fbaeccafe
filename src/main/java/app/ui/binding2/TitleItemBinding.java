/*
 * Binds a title row, a ConstraintLayout root with a leading icon, a subtitle and a title. bind
 * looks up these three views in that order and throws a NullPointerException naming the first one
 * missing. The binding is created only when all three are present. inflate inflates without
 * attaching, adds the root to parent on request, and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private TitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated ConstraintLayout, which bind
    // casts.
    View root = inflater.inflate(LayoutIds.item_title, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block merges all lookup failures into one throw. id is reassigned before each
    // search and so always holds the id of the current check.
    missingId: {
      id = ViewIds.ivTitleStart;
      AppCompatImageView startIcon = (AppCompatImageView) rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      // Trace: if ivTitleStart exists but tvSubTitle does not, the break leaves id at
      // ViewIds.tvSubTitle, and tvTitle is never searched.
      id = ViewIds.tvSubTitle;
      AppCompatTextView subTitle = (AppCompatTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      // Because the lookups run in order, a missing title is reported only when the icon and
      // subtitle were both found.
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TitleItemBinding((ConstraintLayout) rootView, startIcon, subTitle, title);
    }
    // The id is mapped back to its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_view_all_with_title layout, a RelativeLayout root whose fields are named after
 * their view ids. The children are an add-all button, a leading image, a LinearLayout, a
 * RelativeLayout and four MaterialTextViews. inflate builds the tree and hands it to bind. bind
 * looks up the eight children in order and returns a binding only when all are present; otherwise
 * it throws with the first missing id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewAllWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddAll;

  @NonNull
  public final AppCompatImageView ivTitleStart;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final RelativeLayout relEnd;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvSeeAll;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemViewAllWithTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddAll, @NonNull AppCompatImageView ivTitleStart,
      @NonNull LinearLayout llViewAll, @NonNull RelativeLayout relEnd,
      @NonNull MaterialTextView tvCount, @NonNull MaterialTextView tvSeeAll,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.ivTitleStart = ivTitleStart;
    this.llViewAll = llViewAll;
    this.relEnd = relEnd;
    this.tvCount = tvCount;
    this.tvSeeAll = tvSeeAll;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Attaching is done by the explicit addView, which
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_view_all_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The local names match the ids one to one, and the lookup order below is also the parameter
      // order of the constructor.
      id = ViewIds.btnAddAll;
      MaterialButton btnAddAll = (MaterialButton) rootView.findViewById(id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = ViewIds.ivTitleStart;
      AppCompatImageView ivTitleStart = (AppCompatImageView) rootView.findViewById(id);
      if (ivTitleStart == null) {
        break missingId;
      }

      id = ViewIds.llViewAll;
      LinearLayout llViewAll = (LinearLayout) rootView.findViewById(id);
      if (llViewAll == null) {
        break missingId;
      }

      id = ViewIds.relEnd;
      RelativeLayout relEnd = (RelativeLayout) rootView.findViewById(id);
      if (relEnd == null) {
        break missingId;
      }

      // tvCount is a MaterialTextView here, so a layout using a plain TextView under tvCount
      // fails with ClassCastException, not the missing-view message.
      id = ViewIds.tvCount;
      MaterialTextView tvCount = (MaterialTextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // tvSeeAll, tvSubtitle and tvTitle use the same MaterialTextView cast as tvCount, so each of
      // them fails the same way if the layout uses a different class.
      id = ViewIds.tvSeeAll;
      MaterialTextView tvSeeAll = (MaterialTextView) rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups. A root that is not a RelativeLayout throws
      // ClassCastException only once every child exists.
      return new ItemViewAllWithTitleBinding((RelativeLayout) rootView, btnAddAll, ivTitleStart,
          llViewAll, relEnd, tvCount, tvSeeAll, tvSubtitle, tvTitle);
    }
    // Example: a layout lacking tvSubtitle passes the first six lookups, then breaks with id set
    // to ViewIds.tvSubtitle, and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

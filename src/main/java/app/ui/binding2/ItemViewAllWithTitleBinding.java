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

/**
 * Holds the views of the item_view_all_with_title layout as fields. Every field is non-null once
 * bind returns, because bind throws rather than leave a view unset.
 */
public final class ItemViewAllWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addAllButton;

  @NonNull
  public final AppCompatImageView titleStartIcon;

  @NonNull
  public final LinearLayout viewAllContainer;

  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView seeAllText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private ItemViewAllWithTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addAllButton, @NonNull AppCompatImageView titleStartIcon,
      @NonNull LinearLayout viewAllContainer, @NonNull RelativeLayout endLayout,
      @NonNull MaterialTextView countText, @NonNull MaterialTextView seeAllText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addAllButton = addAllButton;
    this.titleStartIcon = titleStartIcon;
    this.viewAllContainer = viewAllContainer;
    this.endLayout = endLayout;
    this.countText = countText;
    this.seeAllText = seeAllText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent. False is required here
    // because inflating with true would return the parent, and bind would then search the parent
    // instead of this layout.
    View root = inflater.inflate(LayoutIds.item_view_all_with_title, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The block never completes normally. It either returns the binding or breaks out with id
    // naming the first view not found in this order.
    missingId: {
      id = ViewIds.btnAddAll;
      MaterialButton addAllButton = (MaterialButton) rootView.findViewById(id);
      if (addAllButton == null) {
        break missingId;
      }

      id = ViewIds.ivTitleStart;
      AppCompatImageView titleStartIcon = (AppCompatImageView) rootView.findViewById(id);
      if (titleStartIcon == null) {
        break missingId;
      }

      id = ViewIds.llViewAll;
      LinearLayout viewAllContainer = (LinearLayout) rootView.findViewById(id);
      if (viewAllContainer == null) {
        break missingId;
      }

      id = ViewIds.relEnd;
      RelativeLayout endLayout = (RelativeLayout) rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      // countText is a MaterialTextView here, so a layout using a plain TextView under tvCount
      // fails with ClassCastException, not the missing-view message.
      id = ViewIds.tvCount;
      MaterialTextView countText = (MaterialTextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.tvSeeAll;
      MaterialTextView seeAllText = (MaterialTextView) rootView.findViewById(id);
      if (seeAllText == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      MaterialTextView subtitleText = (MaterialTextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleText = (MaterialTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root of another type therefore throws
      // ClassCastException only once every child was found.
      return new ItemViewAllWithTitleBinding((RelativeLayout) rootView, addAllButton, titleStartIcon,
          viewAllContainer, endLayout, countText, seeAllText, subtitleText, titleText);
    }
    // Turns the failed id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

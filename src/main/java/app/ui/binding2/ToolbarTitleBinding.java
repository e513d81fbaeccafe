/*
 * Binds the views of a toolbar layout whose root is a MaterialToolbar holding a container, a
 * title, a subtitle, two icons and layout helpers. Only bind is offered, so callers pass a view
 * tree they already have. bind checks seven ids in order and throws, naming the first absent one;
 * otherwise it returns a binding around that tree.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarTitleBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field; bind assigns both from the view it receives.
   */
  @NonNull
  private final MaterialToolbar root;

  @NonNull
  public final Barrier subtitleBarrier;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * A Guideline draws nothing. Code can move it through its layout params or with
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final AppCompatImageView myLocationIcon;

  @NonNull
  public final AppCompatImageView shopByStoreIcon;

  /**
   * Refers to the root view itself rather than a child, so it equals getRoot().
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ToolbarTitleBinding(@NonNull MaterialToolbar rootView, @NonNull Barrier subtitleBarrier,
      @NonNull ConstraintLayout toolbarContainer, @NonNull Guideline guideline50,
      @NonNull AppCompatImageView myLocationIcon, @NonNull AppCompatImageView shopByStoreIcon,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.root = rootView;
    this.subtitleBarrier = subtitleBarrier;
    this.toolbarContainer = toolbarContainer;
    this.guideline50 = guideline50;
    this.myLocationIcon = myLocationIcon;
    this.shopByStoreIcon = shopByStoreIcon;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = ViewIds.barrierSubTitleTop;
      Barrier subtitleBarrier = rootView.findViewById(id);
      if (subtitleBarrier == null) {
        break missingId;
      }

      id = ViewIds.clToolBarContainer;
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIds.glV50;
      Guideline guideline50 = rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      id = ViewIds.ivMyLocation;
      AppCompatImageView myLocationIcon = rootView.findViewById(id);
      if (myLocationIcon == null) {
        break missingId;
      }

      id = ViewIds.ivShopByStore;
      AppCompatImageView shopByStoreIcon = rootView.findViewById(id);
      if (shopByStoreIcon == null) {
        break missingId;
      }

      // The toolbar is the root itself, so no lookup or null check is needed and id is left
      // unchanged. A root of another class throws ClassCastException here.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      id = ViewIds.vSubTitle;
      MaterialTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.vTitle;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarTitleBinding((MaterialToolbar) rootView, subtitleBarrier, toolbarContainer,
          guideline50, myLocationIcon, shopByStoreIcon, toolbar, subtitle, title);
    }
    // On a break, id holds the failed constant, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

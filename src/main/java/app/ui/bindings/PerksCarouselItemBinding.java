/*
 * Binds the views of a perks carousel item: six vertical ConstraintLayout guidelines and three
 * icon images. inflate creates the tree and passes it to bind. bind resolves all nine ids under
 * the ConstraintLayout root in a fixed order and either returns the binding or throws with the
 * first id it could not find. The fields are public and final, so callers read views directly but
 * cannot replace them.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class PerksCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size helper views used as anchors for constraints. They are still required
   * here, so removing one from the layout makes bind throw even if no code reads its field.
   */
  @NonNull
  public final Guideline guidelineVertical28;

  @NonNull
  public final Guideline guidelineVertical40;

  @NonNull
  public final Guideline guidelineVertical60;

  @NonNull
  public final Guideline guidelineVertical72;

  @NonNull
  public final Guideline guidelineVertical8;

  @NonNull
  public final Guideline guidelineVertical92;

  /**
   * The three icons are plain image views, resolved by bind only after all six guidelines have
   * been found.
   */
  @NonNull
  public final AppCompatImageView freshnessIcon;

  @NonNull
  public final AppCompatImageView instantDeliveryIcon;

  @NonNull
  public final AppCompatImageView trustedIcon;

  /**
   * Called only by bind with all nine views non-null.
   */
  private PerksCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical28, @NonNull Guideline guidelineVertical40,
      @NonNull Guideline guidelineVertical60, @NonNull Guideline guidelineVertical72,
      @NonNull Guideline guidelineVertical8, @NonNull Guideline guidelineVertical92,
      @NonNull AppCompatImageView freshnessIcon,
      @NonNull AppCompatImageView instantDeliveryIcon, @NonNull AppCompatImageView trustedIcon) {
    this.rootView = rootView;
    this.guidelineVertical28 = guidelineVertical28;
    this.guidelineVertical40 = guidelineVertical40;
    this.guidelineVertical60 = guidelineVertical60;
    this.guidelineVertical72 = guidelineVertical72;
    this.guidelineVertical8 = guidelineVertical8;
    this.guidelineVertical92 = guidelineVertical92;
    this.freshnessIcon = freshnessIcon;
    this.instantDeliveryIcon = instantDeliveryIcon;
    this.trustedIcon = trustedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so a non-null parent only supplies layout params, then attaches by hand;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PerksCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_symelor_perks_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerksCarouselItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Guidelines are checked first, in the order glV28, glV40, glV60, glV72, glV8, glV92, then the
    // icons. A layout missing both glV8 and ivTrusted therefore reports glV8.
    missingId: {
      id = ViewIds.glV28;
      Guideline guidelineVertical28 = rootView.findViewById(id);
      if (guidelineVertical28 == null) {
        break missingId;
      }

      id = ViewIds.glV40;
      Guideline guidelineVertical40 = rootView.findViewById(id);
      if (guidelineVertical40 == null) {
        break missingId;
      }

      id = ViewIds.glV60;
      Guideline guidelineVertical60 = rootView.findViewById(id);
      if (guidelineVertical60 == null) {
        break missingId;
      }

      id = ViewIds.glV72;
      Guideline guidelineVertical72 = rootView.findViewById(id);
      if (guidelineVertical72 == null) {
        break missingId;
      }

      id = ViewIds.glV8;
      Guideline guidelineVertical8 = rootView.findViewById(id);
      if (guidelineVertical8 == null) {
        break missingId;
      }

      id = ViewIds.glV92;
      Guideline guidelineVertical92 = rootView.findViewById(id);
      if (guidelineVertical92 == null) {
        break missingId;
      }

      id = ViewIds.ivFreshness;
      AppCompatImageView freshnessIcon = rootView.findViewById(id);
      if (freshnessIcon == null) {
        break missingId;
      }

      id = ViewIds.ivInstantDelivery;
      AppCompatImageView instantDeliveryIcon = rootView.findViewById(id);
      if (instantDeliveryIcon == null) {
        break missingId;
      }

      id = ViewIds.ivTrusted;
      AppCompatImageView trustedIcon = rootView.findViewById(id);
      if (trustedIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens once every lookup has succeeded.
      return new PerksCarouselItemBinding((ConstraintLayout) rootView, guidelineVertical28,
          guidelineVertical40, guidelineVertical60, guidelineVertical72, guidelineVertical8,
          guidelineVertical92, freshnessIcon, instantDeliveryIcon, trustedIcon);
    }
    // Resolves the failing id to its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

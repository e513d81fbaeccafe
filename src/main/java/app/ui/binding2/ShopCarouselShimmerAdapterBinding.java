/*
 * Binds the shimmer placeholder used for one shop carousel item to a holder exposing its
 * ConstraintLayout root, an inner ConstraintLayout and seven plain views. inflate builds the tree
 * from the layout resource and hands it to bind. bind resolves each child by ID, throws for the
 * first one missing, and wraps them all. Only subParent and the root are cast to ConstraintLayout;
 * every other field is typed as View, so those layout elements can be any widget class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ShopCarouselShimmerAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by clSubParent, the same ID the compact BOGO card uses for its own subParent, and
     * cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout subParent;

    /**
     * Each View field is found under an ID that adds a leading v to the field name, for example
     * bottomBox under vBottomBox and divider under vDivider; renaming an ID in the layout means
     * changing its lookup in bind.
     */
    @NonNull
    public final View bottomBox;

    @NonNull
    public final View bottomBoxFirst;

    @NonNull
    public final View bottomBoxSecond;

    @NonNull
    public final View bottomBoxThird;

    @NonNull
    public final View divider;

    @NonNull
    public final View firstImage;

    @NonNull
    public final View topBox;

    /**
     * Private, so bind is the only source of instances and every field is non-null.
     */
    private ShopCarouselShimmerAdapterBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout subParent, @NonNull final View bottomBox,
            @NonNull final View bottomBoxFirst, @NonNull final View bottomBoxSecond,
            @NonNull final View bottomBoxThird, @NonNull final View divider,
            @NonNull final View firstImage, @NonNull final View topBox) {
        this.rootView = rootView;
        this.subParent = subParent;
        this.bottomBox = bottomBox;
        this.bottomBoxFirst = bottomBoxFirst;
        this.bottomBoxSecond = bottomBoxSecond;
        this.bottomBoxThird = bottomBoxThird;
        this.divider = divider;
        this.firstImage = firstImage;
        this.topBox = topBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCarouselShimmerAdapterBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout parameters only; attachToRoot is false, so attaching is left
        // to the check below.
        final View root = inflater.inflate(LayoutIds.item_shop_carousel_shimmer_adapter, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopCarouselShimmerAdapterBinding bind(@NonNull final View rootView) {
        // Assigned only right before a throw, so the final local needs just one declaration.
        final String missingId;
        final ConstraintLayout subParent = (ConstraintLayout) rootView.findViewById(ViewIds.clSubParent);
        if (subParent == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.clSubParent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No cast is applied to the View lookups, so they can fail only by being null, never with
        // ClassCastException.
        final View bottomBox = rootView.findViewById(ViewIds.vBottomBox);
        if (bottomBox == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vBottomBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final View bottomBoxFirst = rootView.findViewById(ViewIds.vBottomBoxFirst);
        if (bottomBoxFirst == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vBottomBoxFirst);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final View bottomBoxSecond = rootView.findViewById(ViewIds.vBottomBoxSecond);
        if (bottomBoxSecond == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vBottomBoxSecond);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final View bottomBoxThird = rootView.findViewById(ViewIds.vBottomBoxThird);
        if (bottomBoxThird == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vBottomBoxThird);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Uses vDivider, not the divider ID that the compact BOGO card looks up.
        final View divider = rootView.findViewById(ViewIds.vDivider);
        if (divider == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vDivider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final View firstImage = rootView.findViewById(ViewIds.vFirstImage);
        if (firstImage == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vFirstImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final View topBox = rootView.findViewById(ViewIds.vTopBox);
        if (topBox == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.vTopBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException; the
        // arguments follow the constructor's parameter order.
        return new ShopCarouselShimmerAdapterBinding((ConstraintLayout) rootView, subParent,
                bottomBox, bottomBoxFirst, bottomBoxSecond, bottomBoxThird, divider, firstImage,
                topBox);
    }
}

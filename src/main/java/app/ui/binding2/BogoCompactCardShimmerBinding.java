/*
 * Wraps the views of the inflated item_bogo_compact_card_shimmer layout in one object, so callers
 * reach each child through a typed final field instead of repeated lookups. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind resolves every child id under that root, stops at the first one that is absent, and only
 * then calls the private constructor. missingId turns an absent id into a NullPointerException
 * that carries the resource name. Once built, the binding holds no other state and never looks
 * views up again.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BogoCompactCardShimmerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clSubParent;
    public final AppCompatImageView ivProductPlus;
    /**
     * The shimmer container is required like every other field, so a layout variant without it
     * cannot be bound.
     */
    public final ShimmerFrameLayout progressShimmerInitialTab;
    public final View vBottomBox;
    public final View vBottomBoxFirst;
    public final View vBottomBoxSecond;
    public final View vBottomBoxThird;
    public final View vDivider;
    public final View vFirstImage;
    public final View vSecondImage;
    public final View vTopBox;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private BogoCompactCardShimmerBinding(
            ConstraintLayout rootView,
            ConstraintLayout clSubParent,
            AppCompatImageView ivProductPlus,
            ShimmerFrameLayout progressShimmerInitialTab,
            View vBottomBox,
            View vBottomBoxFirst,
            View vBottomBoxSecond,
            View vBottomBoxThird,
            View vDivider,
            View vFirstImage,
            View vSecondImage,
            View vTopBox) {
        this.rootView = rootView;
        this.clSubParent = clSubParent;
        this.ivProductPlus = ivProductPlus;
        this.progressShimmerInitialTab = progressShimmerInitialTab;
        this.vBottomBox = vBottomBox;
        this.vBottomBoxFirst = vBottomBoxFirst;
        this.vBottomBoxSecond = vBottomBoxSecond;
        this.vBottomBoxThird = vBottomBoxThird;
        this.vDivider = vDivider;
        this.vFirstImage = vFirstImage;
        this.vSecondImage = vSecondImage;
        this.vTopBox = vTopBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BogoCompactCardShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view, so the addView below is the only place the view is attached.
        // When attachToParent is true, a null parent throws NullPointerException there.
        View root = inflater.inflate(LayoutIds.item_bogo_compact_card_shimmer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. The generic findViewById assigns the
     * result to the declared type, so a view of a different class under the same id fails with
     * ClassCastException instead of returning null.
     */
    public static BogoCompactCardShimmerBinding bind(View rootView) {
        int id = ViewIds.clSubParent;
        ConstraintLayout clSubParent = rootView.findViewById(id);
        // Checks run in field order, so when several ids are absent only the first one, here
        // clSubParent, is named in the exception.
        if (clSubParent == null) throw missingId(rootView, id);

        id = ViewIds.ivProductPlus;
        AppCompatImageView ivProductPlus = rootView.findViewById(id);
        if (ivProductPlus == null) throw missingId(rootView, id);

        id = ViewIds.progressShimmerInitialTab;
        ShimmerFrameLayout progressShimmerInitialTab = rootView.findViewById(id);
        if (progressShimmerInitialTab == null) throw missingId(rootView, id);

        id = ViewIds.vBottomBox;
        View vBottomBox = rootView.findViewById(id);
        if (vBottomBox == null) throw missingId(rootView, id);

        id = ViewIds.vBottomBoxFirst;
        View vBottomBoxFirst = rootView.findViewById(id);
        if (vBottomBoxFirst == null) throw missingId(rootView, id);

        id = ViewIds.vBottomBoxSecond;
        View vBottomBoxSecond = rootView.findViewById(id);
        if (vBottomBoxSecond == null) throw missingId(rootView, id);

        id = ViewIds.vBottomBoxThird;
        View vBottomBoxThird = rootView.findViewById(id);
        if (vBottomBoxThird == null) throw missingId(rootView, id);

        id = ViewIds.vDivider;
        View vDivider = rootView.findViewById(id);
        if (vDivider == null) throw missingId(rootView, id);

        id = ViewIds.vFirstImage;
        View vFirstImage = rootView.findViewById(id);
        if (vFirstImage == null) throw missingId(rootView, id);

        id = ViewIds.vSecondImage;
        View vSecondImage = rootView.findViewById(id);
        if (vSecondImage == null) throw missingId(rootView, id);

        id = ViewIds.vTopBox;
        View vTopBox = rootView.findViewById(id);
        if (vTopBox == null) throw missingId(rootView, id);

        // The root is cast last, so a root that is not a ConstraintLayout fails with
        // ClassCastException only after all child checks have passed.
        return new BogoCompactCardShimmerBinding(
                (ConstraintLayout) rootView,
                clSubParent,
                ivProductPlus,
                progressShimmerInitialTab,
                vBottomBox,
                vBottomBoxFirst,
                vBottomBoxSecond,
                vBottomBoxThird,
                vDivider,
                vFirstImage,
                vSecondImage,
                vTopBox);
    }

    /**
     * Returns the exception instead of throwing it, so bind can write throw missingId(...).
     * getResourceName turns the int id into a package:type/entry name for the message, and it
     * throws Resources.NotFoundException instead if the id is not a valid resource.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

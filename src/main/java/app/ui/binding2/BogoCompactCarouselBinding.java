/*
 * Binds the item_bogo_compact_carousel layout, whose FrameLayout root must contain one
 * RecyclerView. inflate creates the tree and defers to bind, which looks up rvOffer and fails with
 * a named NullPointerException if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BogoCompactCarouselBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout rootView;
    public final RecyclerView rvOffer;

    private BogoCompactCarouselBinding(FrameLayout rootView, RecyclerView rvOffer) {
        this.rootView = rootView;
        this.rvOffer = rvOffer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BogoCompactCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater only borrows parent's layout params. Attaching
        // happens on the next line, and that step needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_bogo_compact_carousel, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BogoCompactCarouselBinding bind(View rootView) {
        int id = ViewIds.rvOffer;
        RecyclerView rvOffer = rootView.findViewById(id);
        if (rvOffer == null) throw missingId(rootView, id);
        // A root that is not a FrameLayout throws ClassCastException here.
        return new BogoCompactCarouselBinding((FrameLayout) rootView, rvOffer);
    }

    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

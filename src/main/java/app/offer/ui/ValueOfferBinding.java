/*
 * Gives typed access to the fragment_value_offer layout, whose ConstraintLayout root holds a list,
 * a progress bar and an included retry layout. inflate builds the tree and calls bind. bind checks
 * each id, hands the include's container to ErrorStateBinding.bind, and stores that binding. This
 * layout reads its ids from the camelCase constants incRetry, pbValueOffer and rvValueOffer, not
 * the snake_case inc_retry used by the other offer screens.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.offer.core.LayoutIds;
import app.resources3.ViewIds;
import app.ui.binding2.ErrorStateBinding;

/**
 * Binding for `R.layout.fragment_value_offer` (@layout/fragment_value_offer).
 * ViewIds come from `app.offer.core`.
 */
public final class ValueOfferBinding implements ViewBinding {
    /**
     * Reached through getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final ErrorStateBinding incRetry;
    public final ProgressBar pbValueOffer;
    public final RecyclerView rvValueOffer;

    private ValueOfferBinding(ConstraintLayout root, ErrorStateBinding incRetry, ProgressBar pbValueOffer, RecyclerView rvValueOffer) {
        this.root = root;

        this.incRetry = incRetry;
        this.pbValueOffer = pbValueOffer;
        this.rvValueOffer = rvValueOffer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is attached only through addView when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static ValueOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_value_offer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The retry include is resolved first. If it is absent, the progress bar and list are never
     * searched.
     */
    public static ValueOfferBinding bind(View root) {
        int __id;

        __id = ViewIds.incRetry;
        // Bind included layout and keep a reference to its binding object
        View retryContainer = root.findViewById(__id);
        // Only the container is checked here. ErrorStateBinding.bind decides what it needs inside
        // it.
        if (retryContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        ErrorStateBinding incRetry = ErrorStateBinding.bind(retryContainer);
        __id = ViewIds.pbValueOffer;
        ProgressBar pbValueOffer = root.findViewById(__id);
        if (pbValueOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rvValueOffer;
        RecyclerView rvValueOffer = root.findViewById(__id);
        if (rvValueOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The cast follows all lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ValueOfferBinding((ConstraintLayout) root, incRetry, pbValueOffer, rvValueOffer);
    }

}

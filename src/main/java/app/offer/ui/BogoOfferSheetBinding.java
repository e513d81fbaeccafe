/*
 * Gives typed access to the divider, cancel icon, list and title inside the
 * fragment_bogo_offer_bottom_sheet layout. inflate builds the view tree and passes it to bind.
 * bind finds each child, rejects a tree that lacks any of them, and hands them all to the private
 * constructor. The object keeps only final references, fixed at the moment bind ran.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.offer.core.LayoutIds;
import app.resources3.ViewIds;

/**
 * Binding for `R.layout.fragment_bogo_offer_bottom_sheet` (@layout/fragment_bogo_offer_bottom_sheet).
 * ViewIds come from `app.offer.core`.
 */
public final class BogoOfferSheetBinding implements ViewBinding {
    /**
     * Reached through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final View divider;
    public final AppCompatImageView ivCancel;
    public final RecyclerView rvBgList;
    public final AppCompatTextView tvTitleAlert;

    private BogoOfferSheetBinding(ConstraintLayout root, View divider, AppCompatImageView ivCancel, RecyclerView rvBgList, AppCompatTextView tvTitleAlert) {
        this.root = root;

        this.divider = divider;
        this.ivCancel = ivCancel;
        this.rvBgList = rvBgList;
        this.tvTitleAlert = tvTitleAlert;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater is always told not to attach, and the view is added by hand only when
     * attachToParent is true. parent is still passed so the root's layout parameters are built
     * from it. With attachToParent true, a null parent makes addView throw.
     */
    public static BogoOfferSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_bogo_offer_bottom_sheet, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static BogoOfferSheetBinding bind(View root) {
        int __id;

        // __id is reassigned before each lookup so the exception text names the id that failed.
        // Checks stop at the first missing view: in a tree lacking ivCancel, the message names
        // ivCancel and rvBgList is never searched.
        __id = ViewIds.divider;
        View divider = root.findViewById(__id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.ivCancel;
        AppCompatImageView ivCancel = root.findViewById(__id);
        if (ivCancel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rvBgList;
        RecyclerView rvBgList = root.findViewById(__id);
        if (rvBgList == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvTitleAlert;
        AppCompatTextView tvTitleAlert = root.findViewById(__id);
        if (tvTitleAlert == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The cast runs only after every lookup has passed, so a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new BogoOfferSheetBinding((ConstraintLayout) root, divider, ivCancel, rvBgList, tvTitleAlert);
    }

}

/*
 * Gives typed access to the children of the fragment_exclusive_offer_bottom_sheet layout: cancel
 * icon, product image and name, a store list, a divider and a guideline. inflate builds the tree
 * and delegates to bind. bind casts the root first, resolves each child by id with a fail-fast
 * null check, and then builds the binding. The root does double duty as the cvParentSuccess field,
 * so both name one object.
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
 * Binding for `R.layout.fragment_exclusive_offer_bottom_sheet` (@layout/fragment_exclusive_offer_bottom_sheet).
 * ViewIds come from `app.offer.core`.
 */
public final class ExclusiveOfferSheetBinding implements ViewBinding {
    /**
     * The root field and cvParentSuccess always hold the same ConstraintLayout, because bind passes
     * that one view for both.
     */
    private final ConstraintLayout root;

    /**
     * No findViewById call fills this field, so it can never be null once bind returns.
     */
    public final ConstraintLayout cvParentSuccess;
    public final View divider;
    /**
     * Fully qualified because Guideline is not imported.
     */
    public final androidx.constraintlayout.widget.Guideline guideline25;
    public final AppCompatImageView ivCancel;
    public final AppCompatImageView ivProductImage;
    public final RecyclerView rvProductStoreList;
    public final AppCompatTextView tvProductName;

    private ExclusiveOfferSheetBinding(ConstraintLayout root, ConstraintLayout cvParentSuccess, View divider, androidx.constraintlayout.widget.Guideline guideline25, AppCompatImageView ivCancel, AppCompatImageView ivProductImage, RecyclerView rvProductStoreList, AppCompatTextView tvProductName) {
        this.root = root;

        this.cvParentSuccess = cvParentSuccess;
        this.divider = divider;
        this.guideline25 = guideline25;
        this.ivCancel = ivCancel;
        this.ivProductImage = ivProductImage;
        this.rvProductStoreList = rvProductStoreList;
        this.tvProductName = tvProductName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToParent is applied by hand through addView rather than by the inflater. parent must
     * be non-null when it is true, but may be passed either way so the root gets layout
     * parameters.
     */
    public static ExclusiveOfferSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_exclusive_offer_bottom_sheet, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The root itself is never searched for by id; only its six descendants are.
     */
    public static ExclusiveOfferSheetBinding bind(View root) {
        int __id;

        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // before a single child id is checked.
        ConstraintLayout view = (ConstraintLayout) root;
        // __id is set ahead of each lookup so a failure names the missing view's resource. The
        // first absent view stops binding and the views after it are not searched.
        __id = ViewIds.divider;
        View divider = root.findViewById(__id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.glv25;
        androidx.constraintlayout.widget.Guideline guideline25 = root.findViewById(__id);
        if (guideline25 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.ivCancel;
        AppCompatImageView ivCancel = root.findViewById(__id);
        if (ivCancel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.ivProductImage;
        AppCompatImageView ivProductImage = root.findViewById(__id);
        if (ivProductImage == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rvProductStoreList;
        RecyclerView rvProductStoreList = root.findViewById(__id);
        if (rvProductStoreList == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvProductName;
        AppCompatTextView tvProductName = root.findViewById(__id);
        if (tvProductName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // view is passed twice, as root and as cvParentSuccess.
        return new ExclusiveOfferSheetBinding(view, view, divider, guideline25, ivCancel, ivProductImage, rvProductStoreList, tvProductName);
    }

}

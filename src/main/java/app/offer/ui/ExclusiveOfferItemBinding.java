/*
 * Gives typed access to the nine child views of the item_exclusive_offer row layout: an add
 * button, a progress bar, a guideline, a divider and the text views for price, unit and shop.
 * Control runs from inflate, which builds the row, to bind, which resolves every child by id and
 * fails fast on the first absent one, and then to the private constructor. The constructor stores
 * each reference in a public final field. Callers can only obtain an instance through inflate or
 * bind, so every field is non-null once one exists.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.offer.core.LayoutIds;
import app.resources3.ViewIds;

/**
 * Binding for `R.layout.item_exclusive_offer` (@layout/item_exclusive_offer).
 * ViewIds come from `app.offer.core`.
 */
public final class ExclusiveOfferItemBinding implements ViewBinding {
    /**
     * Reached through getRoot as a ConstraintLayout; bind casts the given view to that type.
     */
    private final ConstraintLayout root;

    /**
     * Several fields have names that differ from the ids they are read from. addButton comes from
     * btnAdd, guideline75 from glv75 and progressBar from pbInProgress. Renaming either side means
     * editing the matching lookup in bind.
     */
    public final MaterialButton addButton;
    public final View divider;
    /**
     * Written with its full package because Guideline is not imported.
     */
    public final androidx.constraintlayout.widget.Guideline guideline75;
    public final ProgressBar progressBar;
    public final AppCompatTextView tvOfferPrice;
    public final AppCompatTextView tvProductMrp;
    public final AppCompatTextView tvProductSp;
    public final AppCompatTextView tvProductUnit;
    public final AppCompatTextView tvShopName;

    private ExclusiveOfferItemBinding(ConstraintLayout root, MaterialButton addButton, View divider, androidx.constraintlayout.widget.Guideline guideline75, ProgressBar progressBar, AppCompatTextView tvOfferPrice, AppCompatTextView tvProductMrp, AppCompatTextView tvProductSp, AppCompatTextView tvProductUnit, AppCompatTextView tvShopName) {
        this.root = root;

        this.addButton = addButton;
        this.divider = divider;
        this.guideline75 = guideline75;
        this.progressBar = progressBar;
        this.tvOfferPrice = tvOfferPrice;
        this.tvProductMrp = tvProductMrp;
        this.tvProductSp = tvProductSp;
        this.tvProductUnit = tvProductUnit;
        this.tvShopName = tvShopName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater never attaches the view itself; addView does so only when attachToParent is
     * true, and then parent must not be null. Passing parent still lets the inflater size the root
     * from it.
     */
    public static ExclusiveOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.item_exclusive_offer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * All nine views are required; none is optional. A layout that leaves out any one of them,
     * such as the progress bar, cannot be bound and throws instead.
     */
    public static ExclusiveOfferItemBinding bind(View root) {
        int __id;

        // Lookups follow field order. __id is set before each one so the message from
        // getResourceName names the view that was missing. Views after the failing one are not
        // searched.
        __id = ViewIds.btnAdd;
        MaterialButton addButton = root.findViewById(__id);
        if (addButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.divider;
        View divider = root.findViewById(__id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.glv75;
        androidx.constraintlayout.widget.Guideline guideline75 = root.findViewById(__id);
        if (guideline75 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.pbInProgress;
        ProgressBar progressBar = root.findViewById(__id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvOfferPrice;
        AppCompatTextView tvOfferPrice = root.findViewById(__id);
        if (tvOfferPrice == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvProductMrp;
        AppCompatTextView tvProductMrp = root.findViewById(__id);
        if (tvProductMrp == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvProductSp;
        AppCompatTextView tvProductSp = root.findViewById(__id);
        if (tvProductSp == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvProductUnit;
        AppCompatTextView tvProductUnit = root.findViewById(__id);
        if (tvProductUnit == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.tvShopName;
        AppCompatTextView tvShopName = root.findViewById(__id);
        if (tvShopName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The cast comes after every lookup, so a root of the wrong type throws ClassCastException
        // only once all children were found.
        return new ExclusiveOfferItemBinding((ConstraintLayout) root, addButton, divider, guideline75, progressBar, tvOfferPrice, tvProductMrp, tvProductSp, tvProductUnit, tvShopName);
    }

}

/*
 * Binds the compact buy-one-get-one card layout to a holder that exposes its ConstraintLayout root
 * and eighteen named child views. inflate builds the tree from the layout resource and may attach
 * it to a parent, then hands it to bind. bind resolves each child by ID, casts it to its field
 * type and builds the holder through the private constructor. Because construction only happens
 * after every lookup succeeds, a returned binding never holds a null view, and callers can set
 * text, images and listeners on the fields directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class BogoCompactCardBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, so callers reach the card's outer view
     * through the ViewBinding contract; it is the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView add;

    /**
     * Looked up by the clControls ID. Both controls and subParent are cast to ConstraintLayout, so
     * changing either container's class in the layout breaks bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout controls;

    @NonNull
    public final ConstraintLayout subParent;

    /**
     * Typed as plain View, so bind applies no cast and any widget class in the layout satisfies
     * this field and frame.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View frame;

    @NonNull
    public final AppCompatImageView imgOne;

    @NonNull
    public final AppCompatImageView imgTwo;

    @NonNull
    public final AppCompatImageView ivProductPlus;

    @NonNull
    public final AppCompatImageView ivTag;

    /**
     * The layout view under the progress ID must be a ProgressBar or a subclass of it.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView tvMinusProduct;

    @NonNull
    public final AppCompatTextView tvMrp;

    @NonNull
    public final AppCompatTextView tvOfferName;

    @NonNull
    public final AppCompatTextView tvOfferPrice;

    @NonNull
    public final AppCompatTextView tvOfferSaveAmount;

    /**
     * This is the only text field typed MaterialTextView rather than AppCompatTextView, so the
     * layout view under tvPlusProduct must be that class or a subclass of it.
     */
    @NonNull
    public final MaterialTextView tvPlusProduct;

    @NonNull
    public final AppCompatTextView tvQuantity;

    @NonNull
    public final AppCompatTextView tvShopCategory;

    /**
     * Private, so bind is the only way to create an instance, and the non-null annotations hold
     * for every field.
     */
    private BogoCompactCardBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView add, @NonNull final ConstraintLayout controls,
            @NonNull final ConstraintLayout subParent, @NonNull final View divider,
            @NonNull final View frame, @NonNull final AppCompatImageView imgOne,
            @NonNull final AppCompatImageView imgTwo, @NonNull final AppCompatImageView ivProductPlus,
            @NonNull final AppCompatImageView ivTag, @NonNull final ProgressBar progress,
            @NonNull final AppCompatTextView tvMinusProduct,
            @NonNull final AppCompatTextView tvMrp, @NonNull final AppCompatTextView tvOfferName,
            @NonNull final AppCompatTextView tvOfferPrice,
            @NonNull final AppCompatTextView tvOfferSaveAmount,
            @NonNull final MaterialTextView tvPlusProduct,
            @NonNull final AppCompatTextView tvQuantity,
            @NonNull final AppCompatTextView tvShopCategory) {
        this.rootView = rootView;
        this.add = add;
        this.controls = controls;
        this.subParent = subParent;
        this.divider = divider;
        this.frame = frame;
        this.imgOne = imgOne;
        this.imgTwo = imgTwo;
        this.ivProductPlus = ivProductPlus;
        this.ivTag = ivTag;
        this.progress = progress;
        this.tvMinusProduct = tvMinusProduct;
        this.tvMrp = tvMrp;
        this.tvOfferName = tvOfferName;
        this.tvOfferPrice = tvOfferPrice;
        this.tvOfferSaveAmount = tvOfferSaveAmount;
        this.tvPlusProduct = tvPlusProduct;
        this.tvQuantity = tvQuantity;
        this.tvShopCategory = tvShopCategory;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
     * the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BogoCompactCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the card's root layout parameters are generated from it;
        // attachToRoot is false so the optional attach below stays under this method's control.
        final View root = inflater.inflate(LayoutIds.item_bogo_compact_card, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException; with false, the returned root has no parent and the caller must
        // add it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field to ID: add is btnAdd, controls is clControls, subParent is clSubParent, frame is
     * flSpace, imgOne and imgTwo are ivProductImageOne and ivProductImageTwo, tvMrp is tvOfferMrp,
     * tvShopCategory is tvStoreName. Renaming
     * an ID in the layout means changing its lookup here. Views are checked in field order; the
     * first absent ID throws NullPointerException naming it.
     */
    @NonNull
    public static BogoCompactCardBinding bind(@NonNull final View rootView) {
        // Declared final once and assigned only on branches that throw, which satisfies Java's
        // definite-assignment rule without a separate variable per view.
        final String missingId;
        // The cast runs before the null check, but casting null succeeds, so a missing view
        // reaches the check below; a present view of the wrong class throws ClassCastException
        // instead.
        final AppCompatTextView add = (AppCompatTextView) rootView.findViewById(ViewIds.btnAdd);
        if (add == null) {
            // getResourceName returns the full package:type/entry form, so the message reads
            // "Missing required view with ID: " followed by something like yourpackage:id/btnAdd.
            missingId = rootView.getResources().getResourceName(ViewIds.btnAdd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ConstraintLayout controls = (ConstraintLayout) rootView.findViewById(ViewIds.clControls);
        if (controls == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.clControls);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ConstraintLayout subParent = (ConstraintLayout) rootView.findViewById(ViewIds.clSubParent);
        if (subParent == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.clSubParent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // findViewById searches the root and its descendants, so a view nested at any depth is
        // found; if two views share an ID, the first one found in the tree is used.
        final View divider = rootView.findViewById(ViewIds.divider);
        if (divider == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final View frame = rootView.findViewById(ViewIds.flSpace);
        if (frame == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.flSpace);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgOne = (AppCompatImageView) rootView.findViewById(ViewIds.ivProductImageOne);
        if (imgOne == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivProductImageOne);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgTwo = (AppCompatImageView) rootView.findViewById(ViewIds.ivProductImageTwo);
        if (imgTwo == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivProductImageTwo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView ivProductPlus = (AppCompatImageView) rootView.findViewById(ViewIds.ivProductPlus);
        if (ivProductPlus == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivProductPlus);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView ivTag = (AppCompatImageView) rootView.findViewById(ViewIds.ivTag);
        if (ivTag == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivTag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ProgressBar progress = (ProgressBar) rootView.findViewById(ViewIds.progress);
        if (progress == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.progress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvMinusProduct = (AppCompatTextView) rootView.findViewById(ViewIds.tvMinusProduct);
        if (tvMinusProduct == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvMinusProduct);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvMrp = (AppCompatTextView) rootView.findViewById(ViewIds.tvOfferMrp);
        if (tvMrp == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvOfferMrp);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvOfferName = (AppCompatTextView) rootView.findViewById(ViewIds.tvOfferName);
        if (tvOfferName == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvOfferName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvOfferPrice = (AppCompatTextView) rootView.findViewById(ViewIds.tvOfferPrice);
        if (tvOfferPrice == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvOfferPrice);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvOfferSaveAmount = (AppCompatTextView) rootView.findViewById(ViewIds.tvOfferSaveAmount);
        if (tvOfferSaveAmount == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvOfferSaveAmount);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final MaterialTextView tvPlusProduct = (MaterialTextView) rootView.findViewById(ViewIds.tvPlusProduct);
        if (tvPlusProduct == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvPlusProduct);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvQuantity = (AppCompatTextView) rootView.findViewById(ViewIds.tvQuantity);
        if (tvQuantity == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvQuantity);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvShopCategory = (AppCompatTextView) rootView.findViewById(ViewIds.tvStoreName);
        if (tvShopCategory == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvStoreName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The arguments must follow the constructor's parameter order exactly; the views share
        // types, so swapping two of the same type compiles but binds the wrong views. The root
        // must be a ConstraintLayout, or this cast throws.
        return new BogoCompactCardBinding((ConstraintLayout) rootView, add, controls, subParent,
                divider, frame, imgOne, imgTwo, ivProductPlus, ivTag, progress, tvMinusProduct, tvMrp,
                tvOfferName, tvOfferPrice, tvOfferSaveAmount, tvPlusProduct, tvQuantity,
                tvShopCategory);
    }
}

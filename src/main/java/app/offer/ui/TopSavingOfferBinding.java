/*
 * Holds typed references to the fifteen child views of the item_top_saving_offer layout, plus its
 * ConstraintLayout root. inflate creates the layout and always routes the root through bind. bind
 * checks each child ID in declaration order and stops at the first one not found. The fields are
 * final and public, so callers read and mutate the views directly but cannot swap them for other
 * views after binding.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.feature.offer.LayoutIds;
import app.resources3.ViewIds;

public final class TopSavingOfferBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound from the clAddProduct ID.
     */
    public final ConstraintLayout addProductLayout;

    /**
     * Kept as a plain View, so any view class under the divider ID is accepted.
     */
    public final View divider;

    /**
     * Bound from the glv75 ID.
     */
    public final Guideline guideline;
    /**
     * Typed as ConstraintLayout although looked up by the llControls ID; the view in the layout
     * must be a ConstraintLayout or binding fails with ClassCastException.
     */
    public final ConstraintLayout controlsLayout;
    /**
     * Bound from the llShopName ID.
     */
    public final LinearLayout shopNameLayout;
    /**
     * Bound from the pbInProgress ID.
     */
    public final ProgressBar progressBar;
    /**
     * Bound from the tsProductCount ID.
     */
    public final AppCompatTextView productCountText;
    public final AppCompatTextView dotDividerText;
    public final AppCompatTextView minusText;
    /**
     * The only MaterialTextView here; the others are AppCompatTextView, so the view under
     * tvPlusProduct must be a MaterialTextView.
     */
    public final MaterialTextView plusText;
    public final AppCompatTextView productMrpText;
    public final AppCompatTextView productSpText;
    public final AppCompatTextView productUnitText;
    public final AppCompatTextView shopNameText;
    public final AppCompatTextView tagText;

    private TopSavingOfferBinding(ConstraintLayout rootView,
                                  ConstraintLayout addProductLayout, View divider,
                                  Guideline guideline, ConstraintLayout controlsLayout, LinearLayout shopNameLayout, ProgressBar progressBar,
                                  AppCompatTextView productCountText, AppCompatTextView dotDividerText, AppCompatTextView minusText,
                                  MaterialTextView plusText, AppCompatTextView productMrpText, AppCompatTextView productSpText,
                                  AppCompatTextView productUnitText, AppCompatTextView shopNameText, AppCompatTextView tagText) {
        this.rootView = rootView;
        this.addProductLayout = addProductLayout;
        this.divider = divider;
        this.guideline = guideline;
        this.controlsLayout = controlsLayout;
        this.shopNameLayout = shopNameLayout;
        this.progressBar = progressBar;
        this.productCountText = productCountText;
        this.dotDividerText = dotDividerText;
        this.minusText = minusText;
        this.plusText = plusText;
        this.productMrpText = productMrpText;
        this.productSpText = productSpText;
        this.productUnitText = productUnitText;
        this.shopNameText = shopNameText;
        this.tagText = tagText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopSavingOfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root itself rather than the
        // parent; the parent is still used to build its layout parameters.
        View root = inflater.inflate(LayoutIds.item_top_saving_offer, parent, false);
        // Attaching is explicit and optional; a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view is reported with the root already
        // inside parent.
        return bind(root);
    }

    public static TopSavingOfferBinding bind(View rootView) {
        // id is reassigned before every lookup so the exception below can name whichever view was
        // not found.
        int id;
        missingId: {
            id = ViewIds.clAddProduct;
            // findViewById searches the whole subtree under rootView, so the views need not be
            // direct children.
            ConstraintLayout addProductLayout = rootView.findViewById(id);
            if (addProductLayout != null) {
                id = ViewIds.divider;
                View divider = rootView.findViewById(id);
                if (divider != null) {
                    id = ViewIds.glv75;
                    // The glv75 ID fills the field named guideline.
                    Guideline guideline = rootView.findViewById(id);
                    if (guideline != null) {
                        id = ViewIds.llControls;
                        // The assignment casts to ConstraintLayout, so a different class under
                        // llControls fails with ClassCastException here instead of the
                        // missing-view message.
                        ConstraintLayout controlsLayout = rootView.findViewById(id);
                        if (controlsLayout != null) {
                            id = ViewIds.llShopName;
                            LinearLayout shopNameLayout = rootView.findViewById(id);
                            if (shopNameLayout != null) {
                                id = ViewIds.pbInProgress;
                                ProgressBar progressBar = rootView.findViewById(id);
                                if (progressBar != null) {
                                    id = ViewIds.tsProductCount;
                                    AppCompatTextView productCountText = rootView.findViewById(id);
                                    if (productCountText != null) {
                                        id = ViewIds.tvDotDivider;
                                        AppCompatTextView dotDividerText = rootView.findViewById(id);
                                        if (dotDividerText != null) {
                                            id = ViewIds.tvMinusProduct;
                                            AppCompatTextView minusText = rootView.findViewById(id);
                                            if (minusText != null) {
                                                id = ViewIds.tvPlusProduct;
                                                // This lookup casts to MaterialTextView, so a plain
                                                // AppCompatTextView under tvPlusProduct fails here
                                                // with ClassCastException.
                                                MaterialTextView plusText = rootView.findViewById(id);
                                                if (plusText != null) {
                                                    id = ViewIds.tvProductMrp;
                                                    AppCompatTextView productMrpText = rootView.findViewById(id);
                                                    if (productMrpText != null) {
                                                        id = ViewIds.tvProductSp;
                                                        AppCompatTextView productSpText = rootView.findViewById(id);
                                                        if (productSpText != null) {
                                                            id = ViewIds.tvProductUnit;
                                                            AppCompatTextView productUnitText = rootView.findViewById(id);
                                                            if (productUnitText != null) {
                                                                id = ViewIds.tvShopName;
                                                                AppCompatTextView shopNameText = rootView.findViewById(id);
                                                                if (shopNameText != null) {
                                                                    id = ViewIds.tvTag;
                                                                    AppCompatTextView tagText = rootView.findViewById(id);
                                                                    if (tagText != null) {
                                                                        // Reached only when all fifteen lookups returned
                                                                        // non-null; the cast of rootView still throws
                                                                        // ClassCastException if the root is not a
                                                                        // ConstraintLayout.
                                                                        return new TopSavingOfferBinding((ConstraintLayout) rootView, addProductLayout,
                                                                                divider, guideline, controlsLayout, shopNameLayout, progressBar,
                                                                                productCountText, dotDividerText, minusText, plusText, productMrpText,
                                                                                productSpText, productUnitText, shopNameText, tagText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check falls through to here; for example, if the first six views exist
            // but tsProductCount does not, id holds tsProductCount and the message names it.
            break missingId;
        }
        // The resource name, not the raw integer, goes into the message, so the missing view can
        // be matched to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

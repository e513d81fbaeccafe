/*
 * Binds the store-selection item layout, rooted at a ConstraintLayout, to public final fields for
 * an add button, two nested ConstraintLayouts, three divider views, a guideline, a rating group, a
 * rating icon, a progress bar and ten text views. inflate builds the layout with the parent's
 * layout parameters, attaches it when asked and passes its root to bind. bind looks up all twenty
 * children by ViewIds identifiers, stops with an exception at the first one absent, and calls the
 * private constructor. The object only holds references; changing widget state is left to callers
 * through these fields.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ProductStoreSelectionBinding implements ViewBinding {
    /**
     * Order matters: several View and AppCompatTextView parameters sit side by side, so a mismatch
     * with the call in bind compiles silently and wires the wrong view to a field.
     */
    private ProductStoreSelectionBinding(
            ConstraintLayout rootView,
            MaterialButton btnAdd,
            ConstraintLayout clControls,
            ConstraintLayout conShopName,
            View divider,
            View dividerDistance,
            Guideline glv75,
            Group groupRating,
            AppCompatImageView ivRating,
            ProgressBar pbInProgress,
            AppCompatTextView tvDeliveryType,
            AppCompatTextView tvMinusProduct,
            MaterialTextView tvPlusProduct,
            AppCompatTextView tvProductMrp,
            AppCompatTextView tvProductSp,
            AppCompatTextView tvQuantity,
            AppCompatTextView tvRating,
            View tvRatingDivider,
            AppCompatTextView tvShopDistance,
            AppCompatTextView tvShopName,
            AppCompatTextView tvTag) {
        this.root = rootView;
        this.addButton = btnAdd;
        this.controlsLayout = clControls;
        this.shopNameLayout = conShopName;
        this.divider = divider;
        this.dividerDistance = dividerDistance;
        this.guideline75 = glv75;
        this.ratingGroup = groupRating;
        this.ratingIcon = ivRating;
        this.progressBar = pbInProgress;
        this.deliveryTypeText = tvDeliveryType;
        this.minusProductText = tvMinusProduct;
        this.plusProductText = tvPlusProduct;
        this.productMrpText = tvProductMrp;
        this.productSpText = tvProductSp;
        this.quantityText = tvQuantity;
        this.ratingText = tvRating;
        this.ratingDivider = tvRatingDivider;
        this.shopDistanceText = tvShopDistance;
        this.shopNameText = tvShopName;
        this.tagText = tvTag;
    }

    // Root view
    private final ConstraintLayout root;

    // Button
    public final MaterialButton addButton;

    // Guideline
    public final Guideline guideline75;

    // Group
    public final Group ratingGroup;

    // Layouts
    public final ConstraintLayout controlsLayout;
    /**
     * Both layouts are descendants of the root found by the same subtree search; views placed
     * inside them are still reached through their own fields and ids, not through these layouts.
     */
    public final ConstraintLayout shopNameLayout;

    // Divider views
    public final View divider;
    public final View dividerDistance;
    /**
     * ratingDivider is bound from the tvRatingDivider id but typed as a plain View, so any view
     * class at that id is accepted and no text methods are available on it.
     */
    public final View ratingDivider;

    // Progress bar view
    public final ProgressBar progressBar;

    // ImageViews
    public final AppCompatImageView ratingIcon;

    // TextViews
    public final AppCompatTextView deliveryTypeText;
    public final AppCompatTextView minusProductText;
    /**
     * plusProductText is the only text field typed MaterialTextView, while minusProductText is an
     * AppCompatTextView; each lookup enforces its own type, so changing a widget class in the
     * layout means changing its field, constructor parameter and local together.
     */
    public final MaterialTextView plusProductText;
    public final AppCompatTextView productMrpText;
    public final AppCompatTextView productSpText;
    public final AppCompatTextView quantityText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView shopDistanceText;
    public final AppCompatTextView shopNameText;
    public final AppCompatTextView tagText;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the item root that bind received, not the parent given to inflate.
        return root;
    }

    /**
     * rootView must be this item's root: lookups search only its subtree, and ids such as divider
     * are also looked up by SocialMediaChooserBinding, so a wrong root can match views from
     * another layout.
     */
    @NonNull
    public static ProductStoreSelectionBinding bind(@NonNull View rootView) {
        MaterialButton btnAdd;
        ConstraintLayout clControls;
        ConstraintLayout conShopName;
        View divider;
        View dividerDistance;
        Guideline glv75;
        Group groupRating;
        AppCompatImageView ivRating;
        ProgressBar pbInProgress;
        AppCompatTextView tvDeliveryType;
        AppCompatTextView tvMinusProduct;
        MaterialTextView tvPlusProduct;
        AppCompatTextView tvProductMrp;
        AppCompatTextView tvProductSp;
        AppCompatTextView tvQuantity;
        AppCompatTextView tvRating;
        View tvRatingDivider;
        AppCompatTextView tvShopDistance;
        AppCompatTextView tvShopName;
        AppCompatTextView tvTag;

        // Each lookup casts the found view to its local's type at the assignment, so a widget of
        // the wrong class throws ClassCastException here, while an absent id throws the
        // NullPointerException below with the id's full resource name.
        if ((btnAdd = rootView.findViewById(ViewIds.btnAdd)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnAdd)));
        }

        if ((clControls = rootView.findViewById(ViewIds.clControls)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.clControls)));
        }

        if ((conShopName = rootView.findViewById(ViewIds.conShopName)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.conShopName)));
        }

        if ((divider = rootView.findViewById(ViewIds.divider)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.divider)));
        }

        if ((dividerDistance = rootView.findViewById(ViewIds.dividerDistance)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.dividerDistance)));
        }

        if ((glv75 = rootView.findViewById(ViewIds.glv75)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv75)));
        }

        // Group is a ConstraintLayout helper and a View subclass, so it is found like any other
        // child; setting its visibility is applied to every view it references, so those views can
        // be shown or hidden together through this one field.
        if ((groupRating = rootView.findViewById(ViewIds.groupRating)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.groupRating)));
        }

        if ((ivRating = rootView.findViewById(ViewIds.ivRating)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivRating)));
        }

        // pbInProgress is accepted as any android.widget.ProgressBar or subclass, unlike the text
        // and image lookups, which need AppCompat or Material classes.
        if ((pbInProgress = rootView.findViewById(ViewIds.pbInProgress)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.pbInProgress)));
        }

        if ((tvDeliveryType = rootView.findViewById(ViewIds.tvDeliveryType)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvDeliveryType)));
        }

        if ((tvMinusProduct = rootView.findViewById(ViewIds.tvMinusProduct)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvMinusProduct)));
        }

        if ((tvPlusProduct = rootView.findViewById(ViewIds.tvPlusProduct)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvPlusProduct)));
        }

        if ((tvProductMrp = rootView.findViewById(ViewIds.tvProductMrp)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvProductMrp)));
        }

        if ((tvProductSp = rootView.findViewById(ViewIds.tvProductSp)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvProductSp)));
        }

        if ((tvQuantity = rootView.findViewById(ViewIds.tvQuantity)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvQuantity)));
        }

        if ((tvRating = rootView.findViewById(ViewIds.tvRating)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvRating)));
        }

        if ((tvRatingDivider = rootView.findViewById(ViewIds.tvRatingDivider)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvRatingDivider)));
        }

        if ((tvShopDistance = rootView.findViewById(ViewIds.tvShopDistance)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvShopDistance)));
        }

        if ((tvShopName = rootView.findViewById(ViewIds.tvShopName)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvShopName)));
        }

        if ((tvTag = rootView.findViewById(ViewIds.tvTag)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvTag)));
        }

        // The root cast runs only after all twenty children were found, so a root that is not a
        // ConstraintLayout throws ClassCastException here and no partial binding is returned.
        return new ProductStoreSelectionBinding((ConstraintLayout) rootView,
                btnAdd, clControls, conShopName, divider, dividerDistance,
                glv75, groupRating, ivRating, pbInProgress, tvDeliveryType,
                tvMinusProduct, tvPlusProduct, tvProductMrp, tvProductSp, tvQuantity,
                tvRating, tvRatingDivider, tvShopDistance, tvShopName, tvTag);
    }

    /**
     * parent provides layout parameters even when attachToRoot is false; attachToRoot true
     * requires a non-null parent.
     */
    @NonNull
    public static ProductStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToRoot) {
        // false keeps the returned view as the item root; with true and a parent, LayoutInflater
        // would return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(LayoutIds.item_product_store_selection, parent, false);
        if (attachToRoot) {
            // Attached only after inflation so the item root stays in hand; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // Binding runs after addView, so a missing child throws only after the item has been added
        // to parent.
        return bind(root);
    }
}

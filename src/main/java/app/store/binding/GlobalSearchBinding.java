/*
 * Wraps the views of the LayoutIds.activity_global_search layout so callers reach them through
 * typed fields instead of repeated findViewById calls. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind can also be called directly on an already
 * inflated root. bind resolves every child by ID, wraps two included layouts in their own binding
 * objects, and passes everything to the private constructor, so a constructed instance has every
 * field non-null. The object holds no state beyond these final references.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import app.ui.binding2.MovOfferCardBinding;

public final class GlobalSearchBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast from the view passed to bind. It is private and reached
     * only through getRoot. Holding the binding keeps this whole view tree reachable for as long
     * as the binding lives.
     */
    private final ConstraintLayout rootView;

    public final View cartDivider;

    public final ConstraintLayout clBottomCartLabel;

    public final FrameLayout flParentValueHighLight;

    public final AppCompatImageView ivBottomCartArrow;

    public final AppCompatImageView ivBottomCartIcon;

    /**
     * Nested binding for an included layout, built by MovOfferCardBinding.bind from the view found
     * under ViewIds.labelValueOffer. The children of that include are reached through this object,
     * not through fields here.
     */
    public final MovOfferCardBinding valueOffer;

    public final LottieAnimationView lottieFreeDelivery;

    public final RelativeLayout relTotalAmtSaved;

    public final TabLayout tlGlobalSearch;

    public final AppCompatTextView tvBottomCartCountAndAmount;

    public final AppCompatTextView tvBottomCartTotalSavingAmt;

    public final AppCompatTextView tvBottomGoToCart;

    public final AppCompatTextView tvTotalCartItems;

    /**
     * Nested binding for the view found under ViewIds.viewHeaderSearch, built by
     * CartSearchBarBinding.bind.
     */
    public final CartSearchBarBinding searchHeader;

    public final ViewPager2 vpSearchContainer;

    /**
     * Private, so an instance comes only from inflate or bind, which look up and null-check every
     * argument first. The constructor stores the references without further checks.
     */
    private GlobalSearchBinding(ConstraintLayout rootView, View cartDivider,
            ConstraintLayout clBottomCartLabel, FrameLayout flParentValueHighLight,
            AppCompatImageView ivBottomCartArrow, AppCompatImageView ivBottomCartIcon,
            MovOfferCardBinding valueOffer, LottieAnimationView lottieFreeDelivery,
            RelativeLayout relTotalAmtSaved, TabLayout tlGlobalSearch,
            AppCompatTextView tvBottomCartCountAndAmount,
            AppCompatTextView tvBottomCartTotalSavingAmt, AppCompatTextView tvBottomGoToCart,
            AppCompatTextView tvTotalCartItems, CartSearchBarBinding searchHeader,
            ViewPager2 vpSearchContainer) {
        this.rootView = rootView;
        this.cartDivider = cartDivider;
        this.clBottomCartLabel = clBottomCartLabel;
        this.flParentValueHighLight = flParentValueHighLight;
        this.ivBottomCartArrow = ivBottomCartArrow;
        this.ivBottomCartIcon = ivBottomCartIcon;
        this.valueOffer = valueOffer;
        this.lottieFreeDelivery = lottieFreeDelivery;
        this.relTotalAmtSaved = relTotalAmtSaved;
        this.tlGlobalSearch = tlGlobalSearch;
        this.tvBottomCartCountAndAmount = tvBottomCartCountAndAmount;
        this.tvBottomCartTotalSavingAmt = tvBottomCartTotalSavingAmt;
        this.tvBottomGoToCart = tvBottomGoToCart;
        this.tvTotalCartItems = tvTotalCartItems;
        this.searchHeader = searchHeader;
        this.vpSearchContainer = vpSearchContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent. The inflated view gets no layout params derived from a container
     * and is never attached, so the caller must add getRoot to a container itself.
     */
    public static GlobalSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GlobalSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, because
        // inflating with true would return the parent instead of the layout root. Passing the
        // parent still lets the inflater derive layout params from it, and addView then uses those
        // params.
        View v = inflater.inflate(LayoutIds.activity_global_search, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException, so the
        // flag needs a non-null parent.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Looks up each required child by ID in the given view's subtree and fails fast. The first
     * lookup that returns null throws NullPointerException whose message ends with that ID's
     * resource name, in the form package:type/entry. Later lookups are not attempted. A found view
     * whose class does not match its cast throws ClassCastException instead.
     */
    public static GlobalSearchBinding bind(View view) {
        View cartDivider = view.findViewById(ViewIds.cartDivider);
        if (cartDivider == null) {
            int id = ViewIds.cartDivider;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ConstraintLayout clBottomCartLabel = (ConstraintLayout) view.findViewById(ViewIds.clBottomCartLabel);
        if (clBottomCartLabel == null) {
            int id = ViewIds.clBottomCartLabel;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        FrameLayout flParentValueHighLight = (FrameLayout) view.findViewById(ViewIds.flParentValueHighLight);
        if (flParentValueHighLight == null) {
            int id = ViewIds.flParentValueHighLight;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivBottomCartArrow = (AppCompatImageView) view.findViewById(ViewIds.ivBottomCartArrow);
        if (ivBottomCartArrow == null) {
            int id = ViewIds.ivBottomCartArrow;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivBottomCartIcon = (AppCompatImageView) view.findViewById(ViewIds.ivBottomCartIcon);
        if (ivBottomCartIcon == null) {
            int id = ViewIds.ivBottomCartIcon;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The field name and the ID differ: the valueOffer field is filled from the view under
        // labelValueOffer, so a rename on either side must be matched here.
        View valueOfferView = view.findViewById(ViewIds.labelValueOffer);
        if (valueOfferView == null) {
            int id = ViewIds.labelValueOffer;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Any exception thrown by MovOfferCardBinding.bind propagates from here, before the
        // remaining outer views below are looked up.
        MovOfferCardBinding valueOffer = MovOfferCardBinding.bind(valueOfferView);

        LottieAnimationView lottieFreeDelivery = (LottieAnimationView) view.findViewById(ViewIds.lottieFreeDelivery);
        if (lottieFreeDelivery == null) {
            int id = ViewIds.lottieFreeDelivery;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout relTotalAmtSaved = (RelativeLayout) view.findViewById(ViewIds.relTotalAmtSaved);
        if (relTotalAmtSaved == null) {
            int id = ViewIds.relTotalAmtSaved;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TabLayout tlGlobalSearch = (TabLayout) view.findViewById(ViewIds.tlGlobalSearch);
        if (tlGlobalSearch == null) {
            int id = ViewIds.tlGlobalSearch;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView tvBottomCartCountAndAmount = (AppCompatTextView) view.findViewById(ViewIds.tvBottomCartCountAndAmount);
        if (tvBottomCartCountAndAmount == null) {
            int id = ViewIds.tvBottomCartCountAndAmount;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView tvBottomCartTotalSavingAmt = (AppCompatTextView) view.findViewById(ViewIds.tvBottomCartTotalSavingAmt);
        if (tvBottomCartTotalSavingAmt == null) {
            int id = ViewIds.tvBottomCartTotalSavingAmt;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView tvBottomGoToCart = (AppCompatTextView) view.findViewById(ViewIds.tvBottomGoToCart);
        if (tvBottomGoToCart == null) {
            int id = ViewIds.tvBottomGoToCart;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView tvTotalCartItems = (AppCompatTextView) view.findViewById(ViewIds.tvTotalCartItems);
        if (tvTotalCartItems == null) {
            int id = ViewIds.tvTotalCartItems;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Found under viewHeaderSearch but exposed as searchHeader. The bare view is wrapped by
        // CartSearchBarBinding.bind on the next step.
        View searchHeaderView = view.findViewById(ViewIds.viewHeaderSearch);
        if (searchHeaderView == null) {
            int id = ViewIds.viewHeaderSearch;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        CartSearchBarBinding searchHeader = CartSearchBarBinding.bind(searchHeaderView);

        ViewPager2 vpSearchContainer = (ViewPager2) view.findViewById(ViewIds.vpSearchContainer);
        if (vpSearchContainer == null) {
            int id = ViewIds.vpSearchContainer;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout only after every child lookup succeeds. A layout
        // missing a child therefore reports the missing ID even if its root is some other type. A
        // root that is not a ConstraintLayout throws ClassCastException here.
        return new GlobalSearchBinding(
            (ConstraintLayout) view,
            cartDivider,
            clBottomCartLabel,
            flParentValueHighLight,
            ivBottomCartArrow,
            ivBottomCartIcon,
            valueOffer,
            lottieFreeDelivery,
            relTotalAmtSaved,
            tlGlobalSearch,
            tvBottomCartCountAndAmount,
            tvBottomCartTotalSavingAmt,
            tvBottomGoToCart,
            tvTotalCartItems,
            searchHeader,
            vpSearchContainer
        );
    }
}

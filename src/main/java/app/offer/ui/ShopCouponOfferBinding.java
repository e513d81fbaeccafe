/*
 * Gives typed access to the fragment_shop_coupon_offer layout: a refreshable coupon list with its
 * progress bar, empty-content view and an included retry layout. Control goes from inflate to bind
 * to the private constructor. bind looks up each view by id and aborts on the first one missing.
 * The retry include's container is passed to ErrorStateBinding.bind, and that binding, not the
 * container view, is what the field holds.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.symelor.sharedui.views.EmptyContentView;

import app.offer.core.LayoutIds;
import app.resources3.ViewIds;
import app.ui.binding2.ErrorStateBinding;

/**
 * Binding for `R.layout.fragment_shop_coupon_offer` (@layout/fragment_shop_coupon_offer).
 * ViewIds come from `app.offer.core`.
 */
public final class ShopCouponOfferBinding implements ViewBinding {
    /**
     * The root must be a FrameLayout. incRetry wraps an included layout as its own binding.
     */
    private final FrameLayout root;

    /**
     * Each field here is read from an id of the matching snake_case form, for example
     * ecv_store_coupon_offer.
     */
    public final EmptyContentView ecvStoreCouponOffer;
    public final ErrorStateBinding incRetry;
    public final ProgressBar pbStoreCouponOffer;
    public final RecyclerView rvStoreCouponOffer;
    /**
     * Field and id share the spelling Ofer/ofer, so a search for the word offer will not find
     * either.
     */
    public final SwipeRefreshLayout srfStoreCouponOfer;

    private ShopCouponOfferBinding(FrameLayout root, EmptyContentView ecvStoreCouponOffer, ErrorStateBinding incRetry, ProgressBar pbStoreCouponOffer, RecyclerView rvStoreCouponOffer, SwipeRefreshLayout srfStoreCouponOfer) {
        this.root = root;

        this.ecvStoreCouponOffer = ecvStoreCouponOffer;
        this.incRetry = incRetry;
        this.pbStoreCouponOffer = pbStoreCouponOffer;
        this.rvStoreCouponOffer = rvStoreCouponOffer;
        this.srfStoreCouponOfer = srfStoreCouponOfer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The inflater never attaches the view itself. addView attaches it only when attachToParent is
     * true, and a null parent then throws.
     */
    public static ShopCouponOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_shop_coupon_offer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * All five views are required. The NullPointerException message names the first missing one,
     * and later lookups are skipped.
     */
    public static ShopCouponOfferBinding bind(View root) {
        int __id;

        __id = ViewIds.ecv_store_coupon_offer;
        EmptyContentView ecvStoreCouponOffer = root.findViewById(__id);
        if (ecvStoreCouponOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        // Only the include's container is null-checked here. Any further requirement on its
        // children belongs to ErrorStateBinding.bind.
        __id = ViewIds.inc_retry;
        // Bind included layout and keep a reference to its binding object
        View retryContainer = root.findViewById(__id);
        if (retryContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        ErrorStateBinding incRetry = ErrorStateBinding.bind(retryContainer);
        __id = ViewIds.pb_store_coupon_offer;
        ProgressBar pbStoreCouponOffer = root.findViewById(__id);
        if (pbStoreCouponOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rv_store_coupon_offer;
        RecyclerView rvStoreCouponOffer = root.findViewById(__id);
        if (rvStoreCouponOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.srf_store_coupon_ofer;
        SwipeRefreshLayout srfStoreCouponOfer = root.findViewById(__id);
        if (srfStoreCouponOfer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The FrameLayout cast happens after every lookup has succeeded, so a root of another type
        // throws ClassCastException only at this point.
        return new ShopCouponOfferBinding((FrameLayout) root, ecvStoreCouponOffer, incRetry, pbStoreCouponOffer, rvStoreCouponOffer, srfStoreCouponOfer);
    }

}

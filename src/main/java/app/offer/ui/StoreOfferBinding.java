/*
 * Gives typed access to the fragment_store_offer layout: a swipe-refresh list, a progress bar, a
 * Lottie animation view, an empty-content view and an included retry layout. inflate builds the
 * tree and calls bind. bind resolves each child by id, throws on the first absent one, and passes
 * the retry include's container to ErrorStateBinding.bind before storing the result. Instances
 * exist only through these two factories, so every field is set once and never null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.symelor.sharedui.views.EmptyContentView;

import app.offer.core.LayoutIds;
import app.resources3.ViewIds;
import app.ui.binding2.ErrorStateBinding;

/**
 * Binding for `R.layout.fragment_store_offer` (@layout/fragment_store_offer).
 * ViewIds come from `app.offer.core`.
 */
public final class StoreOfferBinding implements ViewBinding {
    /**
     * Reached through getRoot as a FrameLayout; bind performs the matching cast.
     */
    private final FrameLayout root;

    public final EmptyContentView ecvStoreOffer;
    public final ErrorStateBinding incRetry;
    /**
     * Required like every other view here. A layout without the animation view fails in bind
     * rather than leaving this null.
     */
    public final LottieAnimationView lottieAnim;
    /**
     * Read from pb_store_offer despite the generic field name.
     */
    public final ProgressBar progressBar;
    public final RecyclerView rvStoreOffer;
    public final SwipeRefreshLayout srlStoreOffer;

    private StoreOfferBinding(FrameLayout root, EmptyContentView ecvStoreOffer, ErrorStateBinding incRetry, LottieAnimationView lottieAnim, ProgressBar progressBar, RecyclerView rvStoreOffer, SwipeRefreshLayout srlStoreOffer) {
        this.root = root;

        this.ecvStoreOffer = ecvStoreOffer;
        this.incRetry = incRetry;
        this.lottieAnim = lottieAnim;
        this.progressBar = progressBar;
        this.rvStoreOffer = rvStoreOffer;
        this.srlStoreOffer = srlStoreOffer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent may be given purely for layout parameters. The view is attached only through addView
     * when attachToParent is true, which needs a non-null parent.
     */
    public static StoreOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_store_offer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Views are checked in field order. For a tree lacking lottieAnim, the message names
     * lottieAnim and the progress bar, list and refresh layout are never searched.
     */
    public static StoreOfferBinding bind(View root) {
        int __id;

        __id = ViewIds.ecv_store_offer;
        EmptyContentView ecvStoreOffer = root.findViewById(__id);
        if (ecvStoreOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        // The include's container is null-checked here before ErrorStateBinding.bind receives it,
        // so a missing include reports this id.
        __id = ViewIds.inc_retry;
        // Bind included layout and keep a reference to its binding object
        View retryContainer = root.findViewById(__id);
        if (retryContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        ErrorStateBinding incRetry = ErrorStateBinding.bind(retryContainer);
        __id = ViewIds.lottieAnim;
        LottieAnimationView lottieAnim = root.findViewById(__id);
        if (lottieAnim == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.pb_store_offer;
        ProgressBar progressBar = root.findViewById(__id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rv_store_offer;
        RecyclerView rvStoreOffer = root.findViewById(__id);
        if (rvStoreOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.srl_store_offer;
        SwipeRefreshLayout srlStoreOffer = root.findViewById(__id);
        if (srlStoreOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The cast comes last, so a non-FrameLayout root passes every id check and then throws
        // ClassCastException.
        return new StoreOfferBinding((FrameLayout) root, ecvStoreOffer, incRetry, lottieAnim, progressBar, rvStoreOffer, srlStoreOffer);
    }

}

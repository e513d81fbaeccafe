/*
 * Gives typed access to the fragment_melvito_offer layout: a swipe-refresh container, a list, a
 * progress bar, an empty-content view and an included retry layout. inflate builds the tree and
 * calls bind. bind resolves each view by id and throws on the first missing one. The included
 * layout's container is handed on to ErrorStateBinding.bind, and its result is stored rather than
 * the raw view. getRoot returns the root as a FrameLayout.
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
 * Binding for `R.layout.fragment_melvito_offer` (@layout/fragment_melvito_offer).
 * ViewIds come from `app.offer.core`.
 */
public final class MelviToOfferBinding implements ViewBinding {
    /**
     * The root must be a FrameLayout. incRetry is the binding of an included layout, not a plain
     * view.
     */
    private final FrameLayout root;

    /**
     * Field names use MelviTo while the ids they are read from use love_local_offer, for example
     * ecv_love_local_offer for this field. Keep bind in step when renaming either.
     */
    public final EmptyContentView ecvMelviToOffer;
    public final ErrorStateBinding incRetry;
    public final ProgressBar pbMelviToOffer;
    public final RecyclerView rvMelviToOffer;
    public final SwipeRefreshLayout srlMelviToOffer;

    private MelviToOfferBinding(FrameLayout root, EmptyContentView ecvMelviToOffer, ErrorStateBinding incRetry, ProgressBar pbMelviToOffer, RecyclerView rvMelviToOffer, SwipeRefreshLayout srlMelviToOffer) {
        this.root = root;

        this.ecvMelviToOffer = ecvMelviToOffer;
        this.incRetry = incRetry;
        this.pbMelviToOffer = pbMelviToOffer;
        this.rvMelviToOffer = rvMelviToOffer;
        this.srlMelviToOffer = srlMelviToOffer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The inflater is told not to attach; addView attaches only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static MelviToOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_melvito_offer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Required views are checked in field order, and the first one absent ends binding with a
     * NullPointerException naming its id.
     */
    public static MelviToOfferBinding bind(View root) {
        int __id;

        __id = ViewIds.ecv_love_local_offer;
        EmptyContentView ecvMelviToOffer = root.findViewById(__id);
        if (ecvMelviToOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        // Only the container is null-checked here, so a missing include fails with this class's
        // message. Whatever ErrorStateBinding.bind requires of the container's children is decided
        // in that method.
        __id = ViewIds.inc_retry;
        // Bind included layout and keep a reference to its binding object
        View retryContainer = root.findViewById(__id);
        if (retryContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        ErrorStateBinding incRetry = ErrorStateBinding.bind(retryContainer);
        __id = ViewIds.pb_love_local_offer;
        ProgressBar pbMelviToOffer = root.findViewById(__id);
        if (pbMelviToOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rv_love_local_offer;
        RecyclerView rvMelviToOffer = root.findViewById(__id);
        if (rvMelviToOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.srl_love_local_offer;
        SwipeRefreshLayout srlMelviToOffer = root.findViewById(__id);
        if (srlMelviToOffer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The FrameLayout cast follows all lookups, so a root of another type passes every id
        // check and then throws ClassCastException.
        return new MelviToOfferBinding((FrameLayout) root, ecvMelviToOffer, incRetry, pbMelviToOffer, rvMelviToOffer, srlMelviToOffer);
    }

}

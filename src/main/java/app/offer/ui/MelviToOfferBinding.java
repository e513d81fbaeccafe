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
     * The root must be a FrameLayout. retryView is the binding of an included layout, not a plain
     * view.
     */
    private final FrameLayout root;

    public final EmptyContentView emptyView;
    public final ErrorStateBinding retryView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private MelviToOfferBinding(FrameLayout root, EmptyContentView emptyView, ErrorStateBinding retryView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;

        this.emptyView = emptyView;
        this.retryView = retryView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated with attachToParent false so parent only supplies layout params, then
     * added manually if requested. attachToParent true with a null parent throws at addView.
     */
    public static MelviToOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_melvito_offer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Each lookup is required and runs in order. The first missing ID throws a
     * NullPointerException naming that resource.
     */
    public static MelviToOfferBinding bind(View root) {
        int __id;

        __id = ViewIds.ecv_love_local_offer;
        EmptyContentView emptyView = root.findViewById(__id);
        if (emptyView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.inc_retry;
        // Bind included layout and keep a reference to its binding object
        View retryContainer = root.findViewById(__id);
        // The include's own root is checked here first. Any failure inside it comes from
        // ErrorStateBinding.bind and is not caught in this method.
        if (retryContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        ErrorStateBinding retryView = ErrorStateBinding.bind(retryContainer);
        __id = ViewIds.pb_love_local_offer;
        ProgressBar progressBar = root.findViewById(__id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.rv_love_local_offer;
        RecyclerView recyclerView = root.findViewById(__id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.srl_love_local_offer;
        SwipeRefreshLayout swipeRefresh = root.findViewById(__id);
        if (swipeRefresh == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The root is cast only after every lookup has succeeded.
        return new MelviToOfferBinding((FrameLayout) root, emptyView, retryView, progressBar, recyclerView, swipeRefresh);
    }

}

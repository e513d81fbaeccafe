/*
 * Binds the web view container layout. inflate creates the view tree, and bind looks up the
 * progress bar and the web view inside it, throwing a NullPointerException that names the first
 * view it could not find.
 */
package app.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.features.webview.LayoutIds;
import app.resource.ids.ViewIds;

public final class WebViewContainerBinding implements ViewBinding {

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final WebView webView;

    private WebViewContainerBinding(ConstraintLayout rootView, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebViewContainerBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id whose lookup returned
        // null. A missing progress bar reports ViewIds.progressBar, and a present bar with a
        // missing web view reports ViewIds.webView.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
        if (progressBar != null) {
            id = ViewIds.webView;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new WebViewContainerBinding((ConstraintLayout) rootView, progressBar, webView);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WebViewContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static WebViewContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.activity_web_view_container;
        // Inflates without attaching and then adds the view by hand, so bind gets the inflated
        // root; attaching during inflate would return the parent instead. Passing attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

}

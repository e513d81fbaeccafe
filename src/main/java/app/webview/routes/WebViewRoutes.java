/*
 * Maps deep-link URIs to WebViewContainerActivity: parseUri checks the fixed routes list in order
 * and returns the first entry whose pattern matches, or null when none does.
 */
package app.webview.routes;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.symelor.genericwebview.webviewcontainer.view.WebViewContainerActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WebViewRoutes implements Parser {

    // Deep links that all open the generic web view screen.
    public final static List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("http://shop-one.example/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null),
            new DeepLinkEntry("http://shop-two.example/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null),
            new DeepLinkEntry("http://www.shop-one.example/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null),
            new DeepLinkEntry("https://shop-one.example/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null),
            new DeepLinkEntry("https://shop-two.example/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null),
            new DeepLinkEntry("https://www.shop-one.example/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null),
            new DeepLinkEntry("symelor://santa/generic-web-view", DeepLinkEntry.Type.CLASS, WebViewContainerActivity.class, null) ));

    @Override public DeepLinkEntry parseUri(String stringUri) {
        // A linear scan over a list that cannot change at run time; add or remove on it throws
        // UnsupportedOperationException. Every entry has the same type and target class, so order
        // only decides which entry object comes back when several match.
        for (DeepLinkEntry route : routes) {
            if (route.matches(stringUri))
                return route;
        }

        // Null means no route matched, so callers must check for it.
        return null;
    }
}

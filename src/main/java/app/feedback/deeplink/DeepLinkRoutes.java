/*
 * Maps incoming URIs to FeedBackActivity through a fixed route list that parseUri scans in order.
 * The seven entries share one path and differ only in scheme and host: http and https for three
 * hosts, plus one custom scheme. Each entry is a CLASS entry with null as its fourth argument.
 */
package app.feedback.deeplink;

import com.melvito.feedback.home.view.FeedBackActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Route table searched by parseUri(String); every entry opens FeedBackActivity, with one entry per scheme
 * and host variant.
 */
public final class DeepLinkRoutes implements Parser {

    /**
     * The list is wrapped with Collections.unmodifiableList over Arrays.asList, so callers can
     * read it but add, remove or set throws UnsupportedOperationException.
     */
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays
            .asList(new DeepLinkEntry("http://corner.example/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null),
                    new DeepLinkEntry("http://bazaar.example/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null),
                    new DeepLinkEntry("http://www.corner.example/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null),
                    new DeepLinkEntry("https://corner.example/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null),
                    new DeepLinkEntry("https://bazaar.example/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null),
                    new DeepLinkEntry("https://www.corner.example/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null),
                    new DeepLinkEntry("symelor://santa/feedback/home", DeepLinkEntry.Type.CLASS, FeedBackActivity.class, null)));

    // Returns the first route matching the given URI, or null if none matches.
    @Override
    public DeepLinkEntry parseUri(String path) {
        // List order settles overlaps: the first entry whose matches(path) is true is returned,
        // and later entries are never checked.
        for (DeepLinkEntry route : routes) {
            if (route.matches(path)) {
                return route;
            }
        }
        return null;
    }
}

package app.feedback.deeplink;

import com.melvito.feedback.home.view.FeedBackActivity;

import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Route table searched by a(String); every entry opens FeedBackActivity, with one entry per scheme
 * and host variant.
 */
public final class DeepLinkRoutes implements e_2 {

    /**
     * Each scheme and host pair is listed on its own, so a new host needs both its http and https
     * entries. The list is unmodifiable, and add() throws UnsupportedOperationException.
     */
    public static final List<e.a.a.b> routes = Collections.unmodifiableList(Arrays
            .asList(new e.a.a.b("http://corner.example/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null),
                    new e.a.a.b("http://bazaar.example/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null),
                    new e.a.a.b("http://www.corner.example/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null),
                    new e.a.a.b("https://corner.example/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null),
                    new e.a.a.b("https://bazaar.example/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null),
                    new e.a.a.b("https://www.corner.example/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null),
                    new e.a.a.b("bazaar://santa/feedback/home", e.a.a.b.a.CLASS, FeedBackActivity.class, null)));

    // Returns the first route matching the given URI, or null if none matches.
    @Override
    public e.a.a.b a(String path) {
        for (e.a.a.b route : routes) {
            if (route.f(path)) {
                return route;
            }
        }
        return null;
    }
}

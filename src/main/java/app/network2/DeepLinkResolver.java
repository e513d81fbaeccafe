/*
 * Maps an incoming deep-link URL to a route entry for the notification home screen. A fixed list
 * of entries is built once in the static initializer and exposed read-only. parseUri scans that
 * list in order and returns the first entry whose matches accepts the URL, or null when none does.
 */
package app.network2;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.symelor.notification.home.view.NotificationHomeActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkResolver implements Parser {
    public static final List<DeepLinkEntry> routes;

    static {
        // All seven entries open the same activity as a class target and differ only in scheme and
        // host: plain and secure web forms for three hosts, plus one custom-scheme form.
        List<DeepLinkEntry> routes1 = Arrays.asList(
                new DeepLinkEntry("http://shop.example/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null),
                new DeepLinkEntry("http://store.example/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null),
                new DeepLinkEntry("http://www.shop.example/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null),
                new DeepLinkEntry("https://shop.example/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null),
                new DeepLinkEntry("https://store.example/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null),
                new DeepLinkEntry("https://www.shop.example/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null),
                new DeepLinkEntry("symelor://santa/notification", DeepLinkEntry.Type.CLASS, NotificationHomeActivity.class, null)
        );

        // The wrapper makes set or add on the public static list throw
        // UnsupportedOperationException, so callers cannot alter the routes.
        routes = Collections.unmodifiableList(routes1);
    }


    @Override
    public DeepLinkEntry parseUri(String url) {

        for (DeepLinkEntry route : routes) {
            if (route.matches(url)) {
                return route;
            }
        }
        // Null means no entry accepted the URL, so callers must check for it.
        return null;
    }

}

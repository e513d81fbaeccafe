/*
 * Implements the deep link Parser with the same first-match loop as other routers, over a route
 * list that has no entries. The list is unmodifiable, so adding a route at runtime throws
 * UnsupportedOperationException.
 */
package app.payment;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EmptyRouter implements Parser {

    /**
     * The list is empty, so parseUri returns null for every url.
     */
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(
            Arrays.asList(new DeepLinkEntry[0])
    );

    @Override
    public DeepLinkEntry parseUri(String url) {
        for (DeepLinkEntry route : routes) {
            if (route.matches(url)) {
                return route;
            }
        }
        return null;
    }
}

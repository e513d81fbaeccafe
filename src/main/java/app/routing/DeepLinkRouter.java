/*
 * Routes deep links to HomeFilterBottomSheetActivity. The route table holds seven patterns
 * covering http, https and a custom scheme across several hosts, each a CLASS entry with a null
 * last argument. parseUri scans the table in order and returns the first entry that matches, or
 * null.
 */
package app.routing;

import com.symelor.sharedui.views.homeShopFilter.view.HomeFilterBottomSheetActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkRouter implements Parser {

    /**
     * Each scheme and host pair gets its own entry, because parseUri checks only these patterns.
     * All seven entries name the same activity, so their order changes which entry object is
     * returned but not the screen that opens. For example, an https link on the market host
     * matches the fifth entry. The list is unmodifiable, so adding a pattern means editing this
     * array.
     */
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(
            Arrays.asList(
                    new DeepLinkEntry("http://storefront.example/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new DeepLinkEntry("http://marketapp.example/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new DeepLinkEntry("http://www.storefront.example/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new DeepLinkEntry("https://storefront.example/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new DeepLinkEntry("https://marketapp.example/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new DeepLinkEntry("https://www.storefront.example/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new DeepLinkEntry("symelor://santa/homeFilterBottomSheet",
                            DeepLinkEntry.Type.CLASS, HomeFilterBottomSheetActivity.class, null)

            )
    );

    @Override
    public DeepLinkEntry parseUri(String url) {
        // Returns the first route whose matches(url) is true, so list order decides between overlapping
        // entries. Returns null when nothing matches.
        for (DeepLinkEntry route : routes) {
            if (route.matches(url)) {
                return route;
            }
        }
        return null;
    }
}

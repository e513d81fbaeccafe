package app.routing;

import com.symelor.sharedui.views.homeShopFilter.view.HomeFilterBottomSheetActivity;

import e.a.a.b;
import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkRouter implements e_2 {

    /**
     * The list is unmodifiable. It holds seven entries: http and https forms of each host, a www
     * variant of storefront.example, and the marketapp scheme. All of them open
     * HomeFilterBottomSheetActivity, so a new host or scheme needs its own entry.
     */
    public static final List<b> routes = Collections.unmodifiableList(
            Arrays.asList(
                    new b("http://storefront.example/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new b("http://marketapp.example/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new b("http://www.storefront.example/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new b("https://storefront.example/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new b("https://marketapp.example/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new b("https://www.storefront.example/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null),
                    new b("marketapp://santa/homeFilterBottomSheet",
                            b.a.CLASS, HomeFilterBottomSheetActivity.class, null)

            )
    );

    @Override
    public b a(String url) {
        // Returns the first route whose f(url) is true, so list order decides between overlapping
        // entries. Returns null when nothing matches.
        for (b route : routes) {
            if (route.f(url)) {
                return route;
            }
        }
        return null;
    }
}

/*
 * Deep-link table that maps incoming URIs to two screens, plus a parser that picks an entry for a
 * URI. ROUTES holds 14 class-type entries. They cover the paths /home and /splash under three web
 * hosts over both http and https, plus the same two paths under a custom symelor scheme. Every
 * /home entry targets HomeActivity and every /splash entry targets SplashActivity.
 */
package ixretro.symelor.com.android.ixretro.routes;

import ixretro.symelor.com.android.ixretro.home.view.HomeActivity;
import ixretro.symelor.com.android.ixretro.splash.view.SplashActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RouteRegistry implements Parser {
    /**
     * Wrapped with Collections.unmodifiableList, so add, remove and set throw
     * UnsupportedOperationException. The matching rules themselves live in DeepLinkEntry.matches.
     */
    public static final List<DeepLinkEntry> ROUTES = Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry("http://shopfront.example/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("http://shopfront.example/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), new DeepLinkEntry("http://retailhub.example/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("http://retailhub.example/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), new DeepLinkEntry("https://shopfront.example/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("https://shopfront.example/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), new DeepLinkEntry("https://retailhub.example/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("https://retailhub.example/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), new DeepLinkEntry("symelor://santa/home", DeepLinkEntry.Type.CLASS, HomeActivity.class, null), new DeepLinkEntry("symelor://santa/splash", DeepLinkEntry.Type.CLASS, SplashActivity.class, null)));

    /**
     * The first entry whose matches accepts the URI wins, so order in ROUTES decides overlaps; null when nothing
     * matches.
     */
    public DeepLinkEntry parseUri(String uri) {
        // Linear scan over all 14 entries on every call.
        for (DeepLinkEntry entry : ROUTES) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // Callers must handle null before using the result.
        return null;
    }
}

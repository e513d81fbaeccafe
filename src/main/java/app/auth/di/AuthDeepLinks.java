/*
 * Maps incoming link strings to the auth screen. parseUri walks a fixed list of seven entry
 * templates and returns the first one that matches. Six of the templates use web schemes and one
 * uses a custom scheme, and all of them target AuthActivity as a class.
 */
package app.auth.di;

import com.symelor.auth.host.view.AuthActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AuthDeepLinks implements Parser {
    // Every link pattern that opens the auth screen
    public static final List<DeepLinkEntry> authLinks = Collections.unmodifiableList(
            Arrays.asList(
                    new DeepLinkEntry("http://storefront.example/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null),
                    new DeepLinkEntry("http://merchant.example/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null),
                    new DeepLinkEntry("http://www.storefront.example/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null),
                    new DeepLinkEntry("https://storefront.example/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null),
                    new DeepLinkEntry("https://merchant.example/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null),
                    new DeepLinkEntry("https://www.storefront.example/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null),


                new DeepLinkEntry("symelor://santa/auth", DeepLinkEntry.Type.CLASS, AuthActivity.class, null)
            ));
    @Override
    public DeepLinkEntry parseUri(String input) {
        // Entries are checked in list order, so an input that matches only the fifth entry is
        // returned after four failed checks.
        for (DeepLinkEntry link : authLinks) {
            if (link.matches(input)) {
                return link;
            }
        }

        // Reached after all seven entries fail to match, so the caller gets null rather than an
        // exception.
        return null;
    }
}

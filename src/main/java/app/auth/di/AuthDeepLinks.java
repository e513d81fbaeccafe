package app.auth.di;

import com.symelor.auth.host.view.AuthActivity;

import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Resolves an incoming link string to the first entry in authLinks that accepts it. Every entry
 * opens AuthActivity, whether the link uses http, https or the merchant scheme.
 */
public final class AuthDeepLinks implements e_2 {
    // Every link pattern that opens the auth screen
    public static final List<e.a.a.b> authLinks = Collections.unmodifiableList(
            Arrays.asList(
                    new e.a.a.b("http://storefront.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null),
                    new e.a.a.b("http://merchant.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null),
                    new e.a.a.b("http://www.storefront.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null),
                    new e.a.a.b("https://storefront.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null),
                    new e.a.a.b("https://merchant.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null),
                    new e.a.a.b("https://www.storefront.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null),


                new e.a.a.b("merchant://santa.example/auth", e.a.a.b.a.CLASS, AuthActivity.class, null)
            ));
    @Override
    public e.a.a.b a(String input) {
        // Entries are tried in list order, so the earliest entry wins when several accept the same
        // input.
        for (e.a.a.b link : authLinks) {
            if (link.f(input)) {
                return link;
            }
        }

        // Null means no entry accepted the input.
        return null;
    }
}

package app.payment;

import e.a.a.b;
import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EmptyRouter implements e_2 {

    /**
     * The list is empty, so a() returns null for every url.
     */
    public static final List<b> routes = Collections.unmodifiableList(
            Arrays.asList(new b[0])
    );

    @Override
    public b a(String url) {
        for (b route : routes) {
            if (route.f(url)) {
                return route;
            }
        }
        return null;
    }
}

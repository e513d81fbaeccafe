package ixretro.symelor.com.android.ixretro.routes;

import ixretro.symelor.com.android.ixretro.home.view.HomeActivity;
import ixretro.symelor.com.android.ixretro.splash.view.SplashActivity;

import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RouteRegistry implements e_2 {
    /**
     * Each activity is listed once per scheme and host variant. The list is unmodifiable because
     * it is shared and static.
     */
    public static final List<e.a.a.b> ROUTES = Collections.unmodifiableList(Arrays.asList(new e.a.a.b("http://shopfront.example/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("http://shopfront.example/splash", e.a.a.b.a.CLASS, SplashActivity.class, null), new e.a.a.b("http://retailhub.example/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("http://retailhub.example/splash", e.a.a.b.a.CLASS, SplashActivity.class, null), new e.a.a.b("http://www.shopfront.example/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("http://www.shopfront.example/splash", e.a.a.b.a.CLASS, SplashActivity.class, null), new e.a.a.b("https://shopfront.example/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("https://shopfront.example/splash", e.a.a.b.a.CLASS, SplashActivity.class, null), new e.a.a.b("https://retailhub.example/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("https://retailhub.example/splash", e.a.a.b.a.CLASS, SplashActivity.class, null), new e.a.a.b("https://www.shopfront.example/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("https://www.shopfront.example/splash", e.a.a.b.a.CLASS, SplashActivity.class, null), new e.a.a.b("retailhub://santa/home", e.a.a.b.a.CLASS, HomeActivity.class, null), new e.a.a.b("retailhub://santa/splash", e.a.a.b.a.CLASS, SplashActivity.class, null)));

    /**
     * The first entry accepted by f wins, so order in ROUTES decides overlaps; null when nothing
     * matches.
     */
    public e.a.a.b a(String str) {
        for (e.a.a.b entry : ROUTES) {
            if (entry.f(str)) {
                return entry;
            }
        }
        return null;
    }
}

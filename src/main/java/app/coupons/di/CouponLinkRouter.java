/*
 * Maps incoming deep link URLs to the coupon and scratch-card activities through a fixed table
 * built once when the class loads. parseUri walks that table in order and hands back the first
 * entry whose pattern matches, or null when none does. Each entry points at an activity class. The
 * same three destinations are listed under seven scheme and host combinations, so a link reaches
 * the same screen whichever of those forms it uses.
 */
package app.coupons.di;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.melvito.coupons.home.view.CouponHomeActivity;
import com.melvito.coupons.scratchcard.view.ScratchCardHomeActivity;
import com.melvito.scrachCardOffers.view.ScratchCardActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DeepLinkDispatch Parser contract. It keeps no state beyond the static table, so
 * one instance or many behave the same.
 */
public final class CouponLinkRouter implements Parser {

    @Override
    public DeepLinkEntry parseUri(String url) {
        // Linear scan in list order: with 21 entries this is at most 21 matches calls per lookup.
        // If two patterns ever matched one URL, the earlier entry would win.
        for (DeepLinkEntry link: links) {
            if (link.matches(url)) {
                return link;
            }
        }
        // Null means no entry matched; callers must check for it before using the result.
        return null;
    }


    // Deep link patterns and the activity that handles each of them
    public static final List<DeepLinkEntry> links;
    static {
        // The list is fixed-size and wrapped as unmodifiable, so add, remove or set on it throws
        // UnsupportedOperationException, and changing routes means editing this initializer.
        // Entries are grouped by host, each group listing ScratchCardHomeActivity,
        // CouponHomeActivity and ScratchCardActivity in that order, so 7 groups of 3 give 21
        // entries.
        links =
                Collections.unmodifiableList(Arrays.asList(
                        new DeepLinkEntry("http://shopapp.example/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("http://shopapp.example/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("http://shopapp.example/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null),
                        new DeepLinkEntry("http://storeapp.example/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("http://storeapp.example/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("http://storeapp.example/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null),
                        new DeepLinkEntry("http://www.shopapp.example/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("http://www.shopapp.example/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("http://www.shopapp.example/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null),
                        new DeepLinkEntry("https://shopapp.example/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("https://shopapp.example/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("https://shopapp.example/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null),
                        new DeepLinkEntry("https://storeapp.example/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("https://storeapp.example/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("https://storeapp.example/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null),
                        new DeepLinkEntry("https://www.shopapp.example/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("https://www.shopapp.example/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("https://www.shopapp.example/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null),
                        new DeepLinkEntry("symelor://santa/coupon/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardHomeActivity.class, null),
                        new DeepLinkEntry("symelor://santa/order/coupon-offer", DeepLinkEntry.Type.CLASS, CouponHomeActivity.class, null),
                        new DeepLinkEntry("symelor://santa/order/scratch-card", DeepLinkEntry.Type.CLASS, ScratchCardActivity.class, null)
                ));
    }

}

/*
 * Maps incoming URLs to the Activity classes of the offer screens for the deep-link dispatcher.
 * routes holds one entry per accepted URL. parseUri walks the list in order and returns the first
 * DeepLinkEntry whose matches accepts the URL; returning null leaves the link unhandled by this
 * registry.
 */
package app.offers.links;

import com.melvito.offers.bogoOfferBottomSheet.view.BogoOfferBottomSheetActivity;
import com.melvito.offers.exclusiveOfferBottomSheet.view.ExclusiveOfferBottomSheetActivity;
import com.melvito.offers.shopcouponoffers.view.ShopCouponOfferActivity;
import com.melvito.offers.topSavingOfferBottomSheet.view.TopSavingOfferBottomSheetActivity;
import com.melvito.offers.valueOffer.view.ValueOfferActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the library's Parser interface, so the dispatcher can ask for an entry without
 * knowing how routes are stored. The class holds no instance state, and every instance reads the
 * same static list.
 */
public final class OfferDeepLinkRegistry implements Parser {
    /**
     * Holds 35 entries in seven groups of five: http and https for each of three web hosts, plus a
     * custom scheme. Every group lists the same five paths in the same order
     * (bogo-offer-bottom-list, coupon-offers, exclusive-offer, top-saving-offer, value-offer),
     * each bound to the same Activity, so a new offer screen needs one entry in every group or its
     * link opens from some hosts only. The trailing null is the method slot, which a CLASS entry
     * does not use. The list is unmodifiable, so add or remove throws
     * UnsupportedOperationException and routes change only by editing this array.
     */
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("http://shop.example/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://shop.example/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("http://shop.example/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://shop.example/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://shop.example/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null),
            new DeepLinkEntry("http://store.example/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://store.example/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("http://store.example/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://store.example/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://store.example/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null),
            new DeepLinkEntry("http://www.shop.example/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://www.shop.example/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("http://www.shop.example/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://www.shop.example/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("http://www.shop.example/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null),
            new DeepLinkEntry("https://shop.example/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://shop.example/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("https://shop.example/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://shop.example/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://shop.example/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null),
            new DeepLinkEntry("https://store.example/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://store.example/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("https://store.example/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://store.example/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://store.example/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null),
            new DeepLinkEntry("https://www.shop.example/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://www.shop.example/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("https://www.shop.example/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://www.shop.example/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("https://www.shop.example/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null),
            new DeepLinkEntry("symelor://santa/offers/bogo-offer-bottom-list", DeepLinkEntry.Type.CLASS, BogoOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("symelor://santa/offers/coupon-offers", DeepLinkEntry.Type.CLASS, ShopCouponOfferActivity.class, null),
            new DeepLinkEntry("symelor://santa/offers/exclusive-offer", DeepLinkEntry.Type.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("symelor://santa/offers/top-saving-offer", DeepLinkEntry.Type.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new DeepLinkEntry("symelor://santa/offers/value-offer", DeepLinkEntry.Type.CLASS, ValueOfferActivity.class, null)));

    // Returns the first route whose pattern matches the given url, or null if none does
    @Override
    public DeepLinkEntry parseUri(String url) {
        // A linear scan whose cost grows with the number of routes; when several patterns match a
        // URL, the one listed earliest wins.
        Iterator it = routes.iterator();
        while (it.hasNext()) {
            // The cast is needed because the iterator is declared without an element type. routes
            // holds only DeepLinkEntry objects, so the cast holds for every element.
            DeepLinkEntry entry = (DeepLinkEntry) it.next();
            // Matching is left to DeepLinkEntry.matches, so the scheme, host and path rules are
            // those of the library. A URL with one of the five offer paths but a host or scheme
            // not listed above finds no entry.
            if (entry.matches(url)) {
                return entry;
            }
        }
        // Reached after every entry has been tried without a match, which is the only way this
        // method returns null.
        return null;
    }
}

package app.offers.links;

import com.melvito.offers.bogoOfferBottomSheet.view.BogoOfferBottomSheetActivity;
import com.melvito.offers.exclusiveOfferBottomSheet.view.ExclusiveOfferBottomSheetActivity;
import com.melvito.offers.shopcouponoffers.view.ShopCouponOfferActivity;
import com.melvito.offers.topSavingOfferBottomSheet.view.TopSavingOfferBottomSheetActivity;
import com.melvito.offers.valueOffer.view.ValueOfferActivity;

import e.a.a.b;
import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Maps offer deep links to the activity that opens each one. There are five paths, each listed
 * under seven origins: three web hosts over both http and https, plus one custom scheme. That
 * gives 5 × 7 = 35 routes.
 */
public final class OfferDeepLinkRegistry implements e_2 {
    /**
     * A new offer screen needs all seven entries to be reachable from every origin, because only
     * the entries in this list are tried. The list is unmodifiable, so adding to it at runtime
     * throws UnsupportedOperationException.
     */
    public static final List<b> routes = Collections.unmodifiableList(Arrays.asList(
            new b("http://shop.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("http://shop.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("http://shop.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("http://shop.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("http://shop.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null),
            new b("http://store.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("http://store.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("http://store.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("http://store.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("http://store.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null),
            new b("http://www.shop.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("http://www.shop.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("http://www.shop.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("http://www.shop.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("http://www.shop.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null),
            new b("https://shop.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("https://shop.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("https://shop.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("https://shop.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("https://shop.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null),
            new b("https://store.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("https://store.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("https://store.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("https://store.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("https://store.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null),
            new b("https://www.shop.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("https://www.shop.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("https://www.shop.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("https://www.shop.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("https://www.shop.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null),
            new b("shopapp://app.example/offers/bogo-offer-bottom-list", b.a.CLASS, BogoOfferBottomSheetActivity.class, null),
            new b("shopapp://app.example/offers/coupon-offers", b.a.CLASS, ShopCouponOfferActivity.class, null),
            new b("shopapp://app.example/offers/exclusive-offer", b.a.CLASS, ExclusiveOfferBottomSheetActivity.class, null),
            new b("shopapp://app.example/offers/top-saving-offer", b.a.CLASS, TopSavingOfferBottomSheetActivity.class, null),
            new b("shopapp://app.example/offers/value-offer", b.a.CLASS, ValueOfferActivity.class, null)));

    // Returns the first route whose pattern matches the given url, or null if none does
    @Override
    public b a(String str) {
        // Entries are tried in list order, so if two patterns could match the same url the earlier
        // one wins. Keep more specific patterns ahead of broader ones.
        Iterator it = routes.iterator();
        while (it.hasNext()) {
            b entry = (b) it.next();
            if (entry.f(str)) {
                return entry;
            }
        }
        // Both an unmatched url and an empty list end here, so callers must handle a null result.
        return null;
    }
}

package app.routing2;

import com.symelor.stores.bestDealsShopSeeAll.view.BestDealsSeeAllActivity;
import com.symelor.stores.bestRatedStore.view.BestRatedSeeAllActivity;
import com.symelor.stores.cover.view.StoreCoverActivity;
import com.symelor.stores.details.view.StoreDetailsActivity;
import com.symelor.stores.home.view.StoresHomeActivity;
import com.symelor.stores.newlyOpenedShopSeeAll.view.NewlyOpenedSeeAllActivity;
import com.symelor.stores.offers.view.StoreOffersActivity;
import com.symelor.stores.review.create.view.CreateReviewActivity;
import com.symelor.stores.review.list.view.AllReviewsActivity;
import com.symelor.stores.shopElasticSearch.view.ShopElasticSearchActivity;
import com.symelor.stores.shopStory.view.ShopStoryActivity;
import com.symelor.stores.storeCategory.view.StoreCategoryActivity;
import com.symelor.stores.storeRefer.view.StoreReferActivity;
import com.symelor.stores.storeSearch.view.GlobalSearchActivity;
import com.symelor.stores.storeSearch.view.StoreSearchActivity;

import com.airbnb.deeplinkdispatch.Parser;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry.Type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Maps store deep-link URIs to the activities that handle them; the first matching route wins.
 */
public final class StoreLinkRouter implements Parser {
    /**
     * Order in this list is behaviour, because parseUri returns the first route whose matches call
     * accepts the URL. The fixed paths (best-deals-seeall, store-search, store_refer_form and the
     * rest) sit above the {store_id} routes, and the {retailer_id}/... routes sit above both. This
     * way a placeholder route that would also accept the same URL cannot take it first. Any new
     * route that could overlap a later one must go above it. The bare /stores routes come last as
     * the widest landing targets.
     */
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.<DeepLinkEntry>asList(
        new DeepLinkEntry("http://storefront.example/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/{retailer_id}/reviews/create", Type.CLASS, CreateReviewActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/{retailer_id}/offers", Type.CLASS, StoreOffersActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/{retailer_id}/reviews", Type.CLASS, AllReviewsActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/best-deals-seeall", Type.CLASS, BestDealsSeeAllActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/best-rated-seeall", Type.CLASS, BestRatedSeeAllActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/global-search", Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/newly-opened-seeall", Type.CLASS, NewlyOpenedSeeAllActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/shop-search", Type.CLASS, ShopElasticSearchActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/shop-story", Type.CLASS, ShopStoryActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/store-category", Type.CLASS, StoreCategoryActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/store-cover", Type.CLASS, StoreCoverActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/store-search", Type.CLASS, StoreSearchActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/store_refer_form", Type.CLASS, StoreReferActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores/{store_id}", Type.CLASS, StoreDetailsActivity.class, null),
        new DeepLinkEntry("http://storefront.example/stores", Type.CLASS, StoresHomeActivity.class, null),
        new DeepLinkEntry("http://marketplace.example/stores", Type.CLASS, StoresHomeActivity.class, null),
        new DeepLinkEntry("http://www.storefront.example/stores", Type.CLASS, StoresHomeActivity.class, null),
        new DeepLinkEntry("https://storefront.example/stores", Type.CLASS, StoresHomeActivity.class, null),
        new DeepLinkEntry("https://marketplace.example/stores", Type.CLASS, StoresHomeActivity.class, null),
        new DeepLinkEntry("https://www.storefront.example/stores", Type.CLASS, StoresHomeActivity.class, null),
        new DeepLinkEntry("symelor://santa/stores", Type.CLASS, StoresHomeActivity.class, null)));

    @Override
    public DeepLinkEntry parseUri(String url) {
        // A plain linear scan over the list in declaration order: 21 review and offer routes, then
        // 70 fixed-path routes, then 7 {store_id} routes, then 7 bare /stores routes, for 105
        // entries in all. A URL that matches nothing is tested against all 105 before the method
        // gives up. A URL for the bare /stores landing page reaches its entry only after every
        // more specific template ahead of it has been tried. Adding a route therefore also adds
        // one more test to every miss.
        for (DeepLinkEntry route : routes) {
            // Matching is left entirely to DeepLinkEntry.matches. This method does no normalising of its
            // own: it does not change case, trim a trailing slash or strip the query before
            // testing.
            if (route.matches(url)) {
                // Returns at the first hit, so entries after it are never tested, even if one of
                // them would also match. The object returned is the same instance stored in
                // routes, so two calls that resolve to the same route receive the identical entry
                // rather than a new one. Callers compare or use it knowing it belongs to the
                // shared table.
                return route;
            }
        }
        // Reached only when no entry accepted the URL, for example a scheme or host outside the
        // seven listed forms, or a path with no template in the table. Callers must treat null as
        // "not a store link" and fall back to their own handling; this method throws nothing of
        // its own for a miss.
        return null;
    }
}

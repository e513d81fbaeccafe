/*
 * Caches dependency-injection components in nullable fields of a process-wide object. Each getter
 * or property builds its component from MainApplication.coreComponent on first use and returns
 * that same instance on later calls. The paired clear function nulls the field, so the next read
 * builds a fresh graph with new scoped objects. StoreOffersViewModel.onCleared clears the
 * best-rated cache this way. The store details component differs: it is rebuilt on every call on
 * top of the cached home component, so clearing the home component changes what later details
 * components are built on.
 */
package app.routing2

import app.bestdeals.view.DaggerBestDealsComponent
import app.bestdeals.view.ShopSeeAllListener
import app.core.inject.MainApplication
import app.di.location.DaggerStoreDetailsComponent
import app.di.location.StoreDetailsInjector
import app.di.storecategory.StoreCategoryComponent
import app.di.storecategory.StoreCategoryListener
import app.di4.AppComponent
import app.di4.DaggerHomeComponent
import app.offers.di3.OffersComponent
import app.offers.di3.OffersListener
import app.review.di.AllReviewsInjector
import app.review.di.DaggerReviewComponent
import app.reviews.di.ReviewCreateCallback
import app.reviews.di.ReviewCreateComponent
import app.shop.di2.DaggerShopComponent
import app.shop.di2.ShopSearchBinder
import app.stores.bestrated.di.BestRatedComponent
import app.stores.bestrated.di.DaggerBestRatedComponent
import e.h.n.di.GlobalSearchComponent
import e.h.n.di.StoreSearchComponent
import e.h.n.v.view.StoreReferComponent
import e.h.n.v.view.StoreReferInjector
import newlyopened.di.DaggerNewlyOpenedShopComponent
import newlyopened.di.NewlyOpenedShopComponent
import store.di.DaggerStoreStoryComponent
import store.di.StoreStoryBinder

object StoresComponents {

    /**
     * This cached home component is also the parent that getStoreDetailsComponent builds on, so
     * either path can be the one that first creates it.
     */
    private var storesHomeComponent: AppComponent? = null
    fun reset() {
    }

    /**
     * Reads storeOffersComponent, which is declared near the end of the object. All object
     * properties are initialized before any caller can reach this method, so the field starts as
     * null and the first call builds the component. The cast only narrows the nullable field to
     * the return type.
     */
    fun getStoreOffersComponent(): OffersListener {
        if (storeOffersComponent == null) {
            storeOffersComponent = OffersComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return storeOffersComponent as OffersListener
    }

    /**
     * The next getStoreOffersComponent call then builds a new component instead of returning the
     * old one.
     */
    fun clearStoreOffersComponent() {
        storeOffersComponent = null
    }

    /**
     * The cast narrows the field checked just above. As with every cache here, a cleared field is
     * rebuilt here rather than returned as null.
     */
    fun getStoresHomeComponent(): AppComponent {
        if (storesHomeComponent == null) {
            storesHomeComponent = DaggerHomeComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return storesHomeComponent as AppComponent
    }


    /**
     * Details components already built keep the old home component. Only details components built
     * after the next getStoresHomeComponent or getStoreDetailsComponent call use a new one.
     */
    fun clearStoresHomeComponent() {
        storesHomeComponent = null
    }

    private var allReviewsComponentCache: AllReviewsInjector? = null

    /**
     * Same build-once check, exposed as a property getter, so callers read allReviewsComponent
     * without parentheses.
     */
    val allReviewsComponent: AllReviewsInjector get() {
        if (allReviewsComponentCache == null) {
            allReviewsComponentCache = DaggerReviewComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return allReviewsComponentCache as AllReviewsInjector
    }

    fun clearAllReviewsComponent() {
        allReviewsComponentCache = null
    }

    private var bestDealsSeeAllComponent: ShopSeeAllListener? = null

    /**
     * Example: the first call builds and stores component A and the second returns A. After
     * clearBestDealsSeeAllComponent, the third call builds a different component B.
     */
    fun getBestDealsSeeAllComponent(): ShopSeeAllListener {
        if (bestDealsSeeAllComponent == null) {
            bestDealsSeeAllComponent = DaggerBestDealsComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return bestDealsSeeAllComponent as ShopSeeAllListener
    }

    fun clearBestDealsSeeAllComponent() {
        bestDealsSeeAllComponent = null
    }

    private var bestRatedSeeAllComponentCache: BestRatedComponent? = null

    /**
     * StoreOffersViewModel.onCleared resets this cache. The first read after that builds a new
     * BestRatedComponent instead of reusing the one from the cleared view model.
     */
    val bestRatedSeeAllComponent: BestRatedComponent get() {
        if (bestRatedSeeAllComponentCache == null) {
            bestRatedSeeAllComponentCache = DaggerBestRatedComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return bestRatedSeeAllComponentCache as BestRatedComponent
    }

    fun clearBestRatedSeeAllComponent() {
        bestRatedSeeAllComponentCache = null
    }

    /**
     * storeSearchComponent, searchComponentAlt and getSearchComponentLazy each keep their
     * own field. They return three different StoreSearchComponent instances that share no scoped
     * objects.
     */
    private var storeSearchComponentCached: StoreSearchComponent? = null

    /**
     * The GlobalSearchComponent builder takes the core component through setComponent rather than
     * appDependencies.
     */
    val storeSearchComponent: StoreSearchComponent get() {
        if (storeSearchComponentCached == null) {
            storeSearchComponentCached = GlobalSearchComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }

        return storeSearchComponentCached as StoreSearchComponent
    }

    private var newlyOpenedSeeAllComponent: NewlyOpenedShopComponent? = null

    /**
     * Follows the same rule as the other caches: built once, then returned unchanged until
     * clearNewlyOpenedSeeAllComponent nulls the field.
     */
    fun getNewlyOpenedSeeAllComponent(): NewlyOpenedShopComponent {
        if (newlyOpenedSeeAllComponent == null) {
            newlyOpenedSeeAllComponent = DaggerNewlyOpenedShopComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return newlyOpenedSeeAllComponent as NewlyOpenedShopComponent
    }

    fun clearNewlyOpenedSeeAllComponent() {
        newlyOpenedSeeAllComponent = null
    }

    private var createReviewComponent: ReviewCreateCallback? = null

    /**
     * Every reader between two clearCreateReviewComponent calls gets the same ReviewCreateCallback
     * instance and so shares its scoped objects.
     */
    fun getCreateReviewComponent(): ReviewCreateCallback {
        if (createReviewComponent == null) {
            createReviewComponent = ReviewCreateComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return createReviewComponent as ReviewCreateCallback
    }

    fun clearCreateReviewComponent() {
        createReviewComponent = null
    }

    private var shopElasticSearchComponent: ShopSearchBinder? = null

    /**
     * The function name differs from its field shopElasticSearchComponent.
     * clearShopElasticSearchComponent is the matching reset.
     */
    fun shopSearchComponent(): ShopSearchBinder {
        if (shopElasticSearchComponent == null) {
            shopElasticSearchComponent = DaggerShopComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return shopElasticSearchComponent as ShopSearchBinder
    }

    fun clearShopElasticSearchComponent() {
        shopElasticSearchComponent = null
    }

    private var shopStoryComponent: StoreStoryBinder? = null

    /**
     * Same pattern as above. A component built before clearShopStoryComponent stays usable by
     * whoever holds it, but it is no longer returned from here.
     */
    fun getShopStoryComponent(): StoreStoryBinder {
        if (shopStoryComponent == null) {
            shopStoryComponent = DaggerStoreStoryComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
        }

        return shopStoryComponent as StoreStoryBinder
    }

    fun clearShopStoryComponent() {
        shopStoryComponent = null
    }

    private var storeCategoryComponentCache: StoreCategoryListener? = null

    /**
     * This builder receives the core component through setCoreComponent. The caching and clearing
     * follow the same pattern as the other fields.
     */
    val storeCategoryComponent: StoreCategoryListener get() {
        if (storeCategoryComponentCache == null) {
            storeCategoryComponentCache = StoreCategoryComponent.builder()
                .setCoreComponent(MainApplication.coreComponent)
                .build()
        }
        return storeCategoryComponentCache as StoreCategoryListener
    }

    fun clearStoreCategoryComponent() {
        storeCategoryComponentCache = null
    }

    private var storeReferComponentCache: StoreReferInjector? = null

    /**
     * This builder receives the core component through setComponent, and clearStoreReferComponent
     * is the matching reset.
     */
    val storeReferComponent: StoreReferInjector get() {
        if (storeReferComponentCache == null) {
            storeReferComponentCache = StoreReferComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }
        return storeReferComponentCache as StoreReferInjector
    }

    fun clearStoreReferComponent() {
        storeReferComponentCache = null
    }

    private var searchComponentAltCache: StoreSearchComponent? = null

    /**
     * Uses the same builder call as storeSearchComponent but stores the result in its own field.
     */
    val searchComponentAlt: StoreSearchComponent get() {
        if (searchComponentAltCache == null) {
            searchComponentAltCache = GlobalSearchComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }

        return searchComponentAltCache as StoreSearchComponent
    }

    /**
     * Resets only the field behind searchComponentAlt. The other two StoreSearchComponent
     * caches are untouched.
     */
    fun clearSearchComponent() {
        searchComponentAltCache = null
    }

    /**
     * Backing field for getStoreOffersComponent and clearStoreOffersComponent, which sit near the
     * top of the object.
     */
    private var storeOffersComponent: OffersListener? = null

    /**
     * Not cached, so every call builds a new component. It depends on the cached
     * AppComponent and creates that one first if needed.
     */
    fun getStoreDetailsComponent(): StoreDetailsInjector {
        return DaggerStoreDetailsComponent.builder()
            .appComponent(getStoresHomeComponent())
            .build()
    }

    private var searchComponentLazy: StoreSearchComponent? = null

    /**
     * As with storeSearchComponent, no clear function resets this cache, so it is kept for the
     * whole process.
     */
    fun getSearchComponentLazy(): StoreSearchComponent {
        if (searchComponentLazy == null) {
            searchComponentLazy = GlobalSearchComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }

        // After the check above the field is non-null, and the cast returns it as the non-nullable
        // type.
        return searchComponentLazy as StoreSearchComponent
    }
}

package app.routing2

import app.core.inject.MainApplication
import com.symelor.stores.bestDealsShopSeeAll.di.BestDealsSeeAllComponent
import com.symelor.stores.bestDealsShopSeeAll.di.DaggerBestDealsSeeAllComponent
import com.symelor.stores.bestRatedStore.di.BestRatedSeeAllComponent
import com.symelor.stores.bestRatedStore.di.DaggerBestRatedSeeAllComponent
import com.symelor.stores.home.di.DaggerStoresHomeComponent
import com.symelor.stores.home.di.StoresHomeComponent
import com.symelor.stores.newlyOpenedShopSeeAll.di.DaggerNewlyOpenedSeeAllComponent
import com.symelor.stores.newlyOpenedShopSeeAll.di.NewlyOpenedSeeAllComponent
import com.symelor.stores.offers.di.DaggerStoresOffersComponent
import com.symelor.stores.offers.di.StoresOffersComponent
import com.symelor.stores.review.create.di.CreateReviewComponent
import com.symelor.stores.review.create.di.DaggerCreateReviewComponent
import com.symelor.stores.review.list.di.AllReviewsComponent
import com.symelor.stores.review.list.di.DaggerAllReviewsComponent
import com.symelor.stores.shopElasticSearch.di.DaggerShopElasticSearchComponent
import com.symelor.stores.shopElasticSearch.di.ShopElasticSearchComponent
import com.symelor.stores.shopStory.di.DaggerShopStoryComponent
import com.symelor.stores.shopStory.di.ShopStoryComponent
import com.symelor.stores.storeCategory.di.DaggerStoreCategoryComponent
import com.symelor.stores.storeCategory.di.StoreCategoryComponent
import app.di.location.DaggerStoreDetailsComponent
import com.symelor.stores.storeDetails.di.StoreDetailsComponent
import com.symelor.stores.storeRefer.di.DaggerStoreReferComponent
import com.symelor.stores.storeRefer.di.StoreReferComponent
import com.symelor.stores.storeSearch.di.DaggerStoreSearchComponent
import com.symelor.stores.storeSearch.di.StoreSearchComponent

/**
 * Holds one Dagger component per stores screen for the whole process. Each getter builds its
 * component from MainApplication.coreComponent on the first call. It returns that same instance
 * until the matching clear sets the field to null, and the next call then builds a new one.
 */
object StoresComponents {

    private var storesHomeComponent: StoresHomeComponent? = null
    fun reset() {
    }

    /**
     * Same lazy pattern as the other getters. Its field is declared further down, which works
     * because object properties are set up before any call.
     */
    fun getStoreOffersComponent(): StoresOffersComponent {
        if (storeOffersComponent == null) {
            storeOffersComponent = DaggerStoresOffersComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        // The cast only drops nullability, since the branch above has just assigned the field.
        return storeOffersComponent as StoresOffersComponent
    }

    /**
     * Objects already injected from the old component keep it. Only getters called afterwards see
     * a new instance.
     */
    fun clearStoreOffersComponent() {
        storeOffersComponent = null
    }

    /**
     * This is also the parent of every StoreDetailsComponent, so clearing it changes what later
     * details components depend on.
     */
    fun getStoresHomeComponent(): StoresHomeComponent {
        if (storesHomeComponent == null) {
            storesHomeComponent = DaggerStoresHomeComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return storesHomeComponent as StoresHomeComponent
    }


    fun clearStoresHomeComponent() {
        storesHomeComponent = null
    }

    private var allReviewsComponent: AllReviewsComponent? = null

    fun getAllReviewsComponent(): AllReviewsComponent {
        if (allReviewsComponent == null) {
            allReviewsComponent = DaggerAllReviewsComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return allReviewsComponent as AllReviewsComponent
    }

    fun clearAllReviewsComponent() {
        allReviewsComponent = null
    }

    private var bestDealsSeeAllComponent: BestDealsSeeAllComponent? = null

    fun getBestDealsSeeAllComponent(): BestDealsSeeAllComponent {
        if (bestDealsSeeAllComponent == null) {
            bestDealsSeeAllComponent = DaggerBestDealsSeeAllComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return bestDealsSeeAllComponent as BestDealsSeeAllComponent
    }

    fun clearBestDealsSeeAllComponent() {
        bestDealsSeeAllComponent = null
    }

    private var bestRatedSeeAllComponent: BestRatedSeeAllComponent? = null

    fun getBestRatedSeeAllComponent(): BestRatedSeeAllComponent {
        if (bestRatedSeeAllComponent == null) {
            bestRatedSeeAllComponent = DaggerBestRatedSeeAllComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return bestRatedSeeAllComponent as BestRatedSeeAllComponent
    }

    fun clearBestRatedSeeAllComponent() {
        bestRatedSeeAllComponent = null
    }

    /**
     * getStoreSearchComponent, getSearchComponentAlt and getSearchComponentLazy each keep their
     * own field. They return three different StoreSearchComponent instances that share no scoped
     * objects.
     */
    private var storeSearchComponentCached: StoreSearchComponent? = null

    /**
     * No clear function resets this field, so it lives for the whole process.
     */
    fun getStoreSearchComponent(): StoreSearchComponent {
        if (storeSearchComponentCached == null) {
            storeSearchComponentCached = DaggerStoreSearchComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }

        return storeSearchComponentCached as StoreSearchComponent
    }

    private var newlyOpenedSeeAllComponent: NewlyOpenedSeeAllComponent? = null

    fun getNewlyOpenedSeeAllComponent(): NewlyOpenedSeeAllComponent {
        if (newlyOpenedSeeAllComponent == null) {
            newlyOpenedSeeAllComponent = DaggerNewlyOpenedSeeAllComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return newlyOpenedSeeAllComponent as NewlyOpenedSeeAllComponent
    }

    fun clearNewlyOpenedSeeAllComponent() {
        newlyOpenedSeeAllComponent = null
    }

    private var createReviewComponent: CreateReviewComponent? = null

    fun getCreateReviewComponent(): CreateReviewComponent {
        if (createReviewComponent == null) {
            createReviewComponent = DaggerCreateReviewComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return createReviewComponent as CreateReviewComponent
    }

    fun clearCreateReviewComponent() {
        createReviewComponent = null
    }

    private var shopElasticSearchComponent: ShopElasticSearchComponent? = null

    fun getShopElasticSearchComponent(): ShopElasticSearchComponent {
        if (shopElasticSearchComponent == null) {
            shopElasticSearchComponent = DaggerShopElasticSearchComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return shopElasticSearchComponent as ShopElasticSearchComponent
    }

    fun clearShopElasticSearchComponent() {
        shopElasticSearchComponent = null
    }

    private var shopStoryComponent: ShopStoryComponent? = null

    fun getShopStoryComponent(): ShopStoryComponent {
        if (shopStoryComponent == null) {
            shopStoryComponent = DaggerShopStoryComponent.builder()
                .dependencies(MainApplication.coreComponent)
                .build()
        }

        return shopStoryComponent as ShopStoryComponent
    }

    fun clearShopStoryComponent() {
        shopStoryComponent = null
    }

    private var storeCategoryComponent: StoreCategoryComponent? = null

    fun getStoreCategoryComponent(): StoreCategoryComponent {
        if (storeCategoryComponent == null) {
            storeCategoryComponent = DaggerStoreCategoryComponent.builder()
                .setCoreComponent(MainApplication.coreComponent)
                .build()
        }
        return storeCategoryComponent as StoreCategoryComponent
    }

    fun clearStoreCategoryComponent() {
        storeCategoryComponent = null
    }

    private var storeReferComponent: StoreReferComponent? = null

    fun getStoreReferComponent(): StoreReferComponent {
        if (storeReferComponent == null) {
            storeReferComponent = DaggerStoreReferComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }
        return storeReferComponent as StoreReferComponent
    }

    fun clearStoreReferComponent() {
        storeReferComponent = null
    }

    private var storeSearchComponent: StoreSearchComponent? = null

    fun getSearchComponentAlt(): StoreSearchComponent {
        if (storeSearchComponent == null) {
            storeSearchComponent = DaggerStoreSearchComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }

        return storeSearchComponent as StoreSearchComponent
    }

    /**
     * Resets only the field behind getSearchComponentAlt. The other two StoreSearchComponent
     * caches are untouched.
     */
    fun clearSearchComponent() {
        storeSearchComponent = null
    }

    private var storeOffersComponent: StoresOffersComponent? = null

    /**
     * Not cached, so every call builds a new component. It depends on the cached
     * StoresHomeComponent and creates that one first if needed.
     */
    fun getStoreDetailsComponent(): StoreDetailsComponent {
        return DaggerStoreDetailsComponent.builder()
            .dependencies(getStoresHomeComponent())
            .build()
    }

    private var searchComponentLazy: StoreSearchComponent? = null

    /**
     * As with getStoreSearchComponent, no clear function resets this cache, so it is kept for the
     * whole process.
     */
    fun getSearchComponentLazy(): StoreSearchComponent {
        if (searchComponentLazy == null) {
            searchComponentLazy = DaggerStoreSearchComponent.builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }

        return searchComponentLazy as StoreSearchComponent
    }
}

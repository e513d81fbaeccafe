/*
 * Keeps one nullable slot for each Dagger component and builds each one with its generated Dagger
 * builder, passing MainApplication.coreComponent as the app component. Caching getters build only
 * when their slot is null and then keep returning the stored instance. Rebuilding getters create a
 * new component on every call and overwrite the slot. A clear method only nulls its slot: the next
 * caching call then builds afresh, and a rebuilding getter's result does not change. Because the
 * registry is a process-wide object, a cached component and the coreComponent it was built with
 * persist across screens until a clear runs, as in ItemListViewModel.onCleared.
 */
package app.deeplink

import app.address.di2.DaggerReOrderComponent
import app.address.di2.ReOrderViewListener
import app.cancelorder.di.CancelOrderViewAttacher
import app.cancelorder.di.DaggerCancelOrderComponent
import app.checkout.di.CheckoutStoresInjector
import app.checkout.di.DaggerCheckoutStoresComponent
import app.checkout.di2.CheckoutViewBinder
import app.checkout.di2.DaggerCheckoutStoreAddProductComponent
import app.core.inject.MainApplication
import app.delivery.dispute.di.DaggerDeliveryDisputeComponent
import app.delivery.dispute.di.DisputeRaiseListener
import app.deliverylocation.di.DaggerProductStoreSelectionComponent
import app.deliverylocation.di.StoreSelectionInjector
import app.di.data.DaggerInitialTabComponent
import app.di.data.InitialTabListener
import app.di.supportlocalshop.DaggerSupportLocalShopComponent
import app.di.supportlocalshop.SupportLocalShopInjector
import app.di2.DaggerSpecialOfferComponent
import app.di2.SpecialOffersBinder
import app.home.di.DaggerOrdersHomeComponent
import app.home.di.HomeListener
import app.homedelivery.di.DaggerSearchProductListComponent
import app.homedelivery.di.SearchComponent
import app.homedelivery.di2.DaggerRecentlyOrderedProductsComponent
import app.homedelivery.di2.RecentlyOrderedBinder
import app.homedelivery.injection.DaggerRepeatOrderComponent
import app.homedelivery.injection.RepeatOrderInjector
import app.homedelivery.offers.di.DaggerTopSavingForShopComponent
import app.homedelivery.offers.di.TopSavingOfferListener
import app.homedelivery.offers.productoffers.di.DaggerOfferHomeComponent
import e.h.h.t.a.di.ProductOffersBinder
import app.homedelivery.productlist.di.DaggerProductListByTagComponent
import app.member.di.DaggerElasticSearchComponent
import app.member.di.MemberSearchListener
import app.ordercomplete.di.DaggerOrderCompleteComponent
import app.ordercomplete.di.OrderCompleteComponent
import app.popularproducts.di.DaggerPopularProductComponent
import app.popularproducts.di.PopularProductsComponent
import app.prescription.di.DaggerMedicalPrescriptionComponent
import app.prescription.di.PrescriptionInjector
import app.product.module.DaggerProductListComponent
import app.product.module.ProductListingInjector
import app.syviria.di.DaggerSyviRiaComponent
import app.syviria.di.SyviRiaComponent
import app.search.di.DaggerSearchSuggestionComponent
import app.search.di.SearchViewInjector
import app.selection.di.DaggerProductVariantComponent
import e.h.h.selection.di.ProductVariantCallback
import app.midenex.di.DaggerMideNexProductComponent
import app.store.feature.homedelivery.di.DeliveryRegistrar
import home.delivery.module.DaggerDrateTecComponent
import home.delivery.module.HomeDeliveryListener
import home.di.CategoryCallback
import home.di.DaggerCategoryComponent
import homedelivery.cart.di.DaggerProductListActivityComponent
import homedelivery.cart.di.ProductListComponent
import homedelivery.di.DaggerPreviouslyOrderedStoreComponent
import homedelivery.di.PreviouslyOrderedNavigator

/**
 * Holds the Dagger components of the home delivery screens. Some are kept until cleared,
 * others are rebuilt on every request.
 */
object ComponentRegistry {

    /**
     * A slot is null before its getter first runs and again after its clear method. These private
     * fields are written only by their own getter and clear method, so each pair fully controls
     * one slot.
     */
    private var previouslyOrderedStoreComponent: PreviouslyOrderedNavigator? = null
    private var supportMelviToShopComponent: SupportLocalShopInjector? = null
    private var medicalPrescriptionComponent: PrescriptionInjector? = null
    private var productCategoryComponent: CategoryCallback? = null
    private var productListComponent: ProductListingInjector? = null
    private var productVariantComponent: ProductVariantCallback? = null
    private var productStoreSelectionComponent: StoreSelectionInjector? = null
    private var deliveryDisputeComponent: DisputeRaiseListener? = null
    private var syviRiaComponent: SyviRiaComponent? = null
    private var checkoutStoresComponent: app.checkout.di.CheckoutStoresInjector? = null
    private var checkoutStoreAddProductComponent: CheckoutViewBinder? = null
    private var elasticSearchComponent: MemberSearchListener? = null
    private var searchSuggestionComponent: SearchViewInjector? = null
    private var searchProductListComponent: SearchComponent? = null
    private var productListActivityComponent: ProductListComponent? = null
    private var ordersHomeComponent: HomeListener? = null
    private var cancelOrderComponent: CancelOrderViewAttacher? = null
    private var offerHomeComponent: ProductOffersBinder? = null
    private var topSavingForShopComponent: TopSavingOfferListener? = null
    private var specialOfferComponent: SpecialOffersBinder? = null

    private var orderCompleteComponent: OrderCompleteComponent? = null
    private var drateTecComponent: HomeDeliveryListener? = null
    /**
     * Fully qualified because the imported simple name ProductListComponent already means the
     * homedelivery.cart.di type held by productListActivityComponent.
     */
    private var productListByTagComponent: homedelivery.productlist.di.ProductListComponent? =
        null

    private var reOrderComponent: ReOrderViewListener? = null

    private var initialTabComponent: InitialTabListener? = null
    private var recentlyOrderedProductsComponent: RecentlyOrderedBinder? = null
    private var popularProductComponent: PopularProductsComponent? = null
    private var repeatOrderComponent: RepeatOrderInjector? = null

    private var mideNexProductComponent: DeliveryRegistrar? = null

    /**
     * Cached: built on the first call and returned unchanged until
     * clearMideNexProductComponent resets the field, so every caller in between shares one
     * instance.
     */
    fun getMideNexProductComponent(): DeliveryRegistrar {
        if (mideNexProductComponent == null) {
            mideNexProductComponent = DaggerMideNexProductComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        // The !! is needed because Kotlin cannot smart-cast a mutable object property after a null
        // check. If the slot was empty, it was filled just above.
        return mideNexProductComponent!!
    }

    /**
     * Nulls only the registry's reference. A DeliveryRegistrar already handed out keeps working
     * for its holder, and the next getMideNexProductComponent call builds a new one.
     */
    fun clearMideNexProductComponent() {
        mideNexProductComponent = null
    }

    /**
     * Caches like the other null-checked getters, but no method in this object resets this slot.
     * The first PreviouslyOrderedNavigator built is therefore returned for as long as the process
     * lives.
     */
    fun getPreviouslyOrderedStoreComponent(): PreviouslyOrderedNavigator {
        if (previouslyOrderedStoreComponent == null) {
            previouslyOrderedStoreComponent = DaggerPreviouslyOrderedStoreComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return previouslyOrderedStoreComponent!!
    }

    /**
     * After this runs, the next getPopularProductComponent call builds a new
     * PopularProductsComponent instead of returning the stored one.
     */
    fun clearPopularProductComponent() {
        popularProductComponent = null
    }

    fun getPopularProductComponent(): PopularProductsComponent {
        if (popularProductComponent == null) {
            popularProductComponent = DaggerPopularProductComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return popularProductComponent!!
    }

    /**
     * getSpecialOfferComponent never reads this slot, so clearing it does not change what the next
     * call returns. It only drops the registry's hold on the latest instance.
     */
    fun clearSpecialOfferComponent() {
        specialOfferComponent = null
    }

    fun getSpecialOfferComponent(): SpecialOffersBinder {
        // Assigns without a null check. For example, two calls yield two separate
        // SpecialOffersBinder instances A and B, and the slot then holds only B.
        specialOfferComponent = DaggerSpecialOfferComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return specialOfferComponent!!
    }

    fun clearRecentlyOrderedProductsComponent() {
        recentlyOrderedProductsComponent = null
    }

    /**
     * Example: two calls with no clear between them return the same instance X. After
     * clearRecentlyOrderedProductsComponent, the next call builds Y, while code still holding X
     * keeps using X.
     */
    fun getRecentlyOrderedProductsComponent(): RecentlyOrderedBinder {
        if (recentlyOrderedProductsComponent == null) {
            recentlyOrderedProductsComponent = DaggerRecentlyOrderedProductsComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return recentlyOrderedProductsComponent!!
    }

    fun clearRepeatOrderComponent() {
        repeatOrderComponent = null
    }

    /**
     * Shared by every caller between clears, so any scoped bindings inside this
     * RepeatOrderInjector are shared by all of those callers too.
     */
    fun getRepeatOrderComponent(): RepeatOrderInjector {
        if (repeatOrderComponent == null) {
            repeatOrderComponent = DaggerRepeatOrderComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return repeatOrderComponent!!
    }

    /**
     * Built lazily: the first caller pays for building the component, and later callers get the
     * stored instance until clearMedicalPrescriptionComponent runs.
     */
    fun getMedicalPrescriptionComponent(): PrescriptionInjector {
        if (medicalPrescriptionComponent == null) {
            medicalPrescriptionComponent = DaggerMedicalPrescriptionComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return medicalPrescriptionComponent!!
    }

    fun clearMedicalPrescriptionComponent() {
        medicalPrescriptionComponent = null
    }

    fun clearCheckoutStoreAddProductComponent() {
        checkoutStoreAddProductComponent = null
    }


    /**
     * ItemListViewModel.onCleared calls the matching clear, so the first request after that
     * ViewModel is cleared gets a newly built CheckoutViewBinder.
     */
    fun getCheckoutStoreAddProductComponent(): CheckoutViewBinder {
        if (checkoutStoreAddProductComponent == null) {
            checkoutStoreAddProductComponent = DaggerCheckoutStoreAddProductComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return checkoutStoreAddProductComponent!!
    }

    fun clearCheckoutStoresComponent() {
        checkoutStoresComponent = null
    }

    /**
     * Cached in its own slot, apart from checkoutStoreAddProductComponent, so clearing one of the
     * two checkout components leaves the other in place.
     */
    fun getCheckoutStoresComponent(): app.checkout.di.CheckoutStoresInjector {
        if (checkoutStoresComponent == null) {
            checkoutStoresComponent = DaggerCheckoutStoresComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return checkoutStoresComponent!!
    }

    fun clearTopSavingForShopComponent() {
        topSavingForShopComponent = null
    }

    /**
     * Rebuilt on every call, so each caller gets its own TopSavingOfferListener, and
     * clearTopSavingForShopComponent has no effect on what this returns.
     */
    fun getTopSavingForShopComponent(): TopSavingOfferListener {
        topSavingForShopComponent = DaggerTopSavingForShopComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return topSavingForShopComponent!!
    }

    fun clearSupportMelviToShopComponent() {
        supportMelviToShopComponent = null
    }

    /**
     * Cached until clearSupportMelviToShopComponent runs.
     */
    fun getSupportMelviToShopComponent(): SupportLocalShopInjector {
        if (supportMelviToShopComponent == null) {
            supportMelviToShopComponent = DaggerSupportLocalShopComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return supportMelviToShopComponent!!
    }

    /**
     * Each call replaces cancelOrderComponent with a new instance. A caller that needs the same
     * component twice must keep its own reference rather than call this again.
     */
    fun getCancelOrderComponent(): CancelOrderViewAttacher {
        cancelOrderComponent = DaggerCancelOrderComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return cancelOrderComponent!!
    }

    fun clearCancelOrderComponent() {
        cancelOrderComponent = null
    }

    /**
     * Returns the homedelivery.productlist.di ProductListComponent, not the cart type from
     * getProductListActivityComponent. The two are cached in separate slots and cleared
     * separately.
     */
    fun getProductListByTagComponent(): homedelivery.productlist.di.ProductListComponent {
        if (productListByTagComponent == null) {
            productListByTagComponent = DaggerProductListByTagComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return productListByTagComponent!!
    }

    /**
     * There is no null check, so the slot is overwritten each time. clearOrdersHomeComponent only
     * releases the reference kept between calls.
     */
    fun getOrdersHomeComponent(): HomeListener {
        ordersHomeComponent = DaggerOrdersHomeComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return ordersHomeComponent!!

    }

    fun clearOrdersHomeComponent() {
        ordersHomeComponent = null
    }

    /**
     * Cached until clearDrateTecComponent.
     */
    fun getDrateTecComponent(): HomeDeliveryListener {
        if (drateTecComponent == null) {
            drateTecComponent = DaggerDrateTecComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return drateTecComponent!!
    }

    fun clearDrateTecComponent() {
        drateTecComponent = null
    }

    /**
     * Returns a shared OrderCompleteComponent until clearOrderCompleteComponent runs. The first
     * call after a clear builds from whatever MainApplication.coreComponent holds at that moment.
     */
    fun getOrderCompleteComponent(): OrderCompleteComponent {
        if (orderCompleteComponent == null) {
            orderCompleteComponent = DaggerOrderCompleteComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return orderCompleteComponent!!
    }

    fun clearOrderCompleteComponent() {
        orderCompleteComponent = null
    }

    fun clearInitialTabComponent() {
        initialTabComponent = null
    }

    fun getInitialTabComponent(): InitialTabListener {
        if (initialTabComponent == null) {
            initialTabComponent = DaggerInitialTabComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return initialTabComponent!!
    }

    fun clearReOrderComponent() {
        reOrderComponent = null
    }

    /**
     * Reused until clearReOrderComponent runs, so two calls made on either side of a clear return
     * different ReOrderViewListener instances.
     */
    fun getReOrderComponent(): ReOrderViewListener {
        if (reOrderComponent == null) {
            reOrderComponent = DaggerReOrderComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return reOrderComponent!!
    }

    /**
     * Every call gives a fresh ProductOffersBinder, and the slot keeps only the newest one.
     */
    fun getOfferHomeComponent(): ProductOffersBinder {
        offerHomeComponent = DaggerOfferHomeComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return offerHomeComponent!!
    }

    fun clearOfferHomeComponent() {
        offerHomeComponent = null
    }

    fun clearProductCategoryComponent() {
        productCategoryComponent = null
    }

    fun getProductCategoryComponent(): CategoryCallback {
        productCategoryComponent = DaggerCategoryComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return productCategoryComponent!!
    }

    /**
     * Rebuilt on every call; the field only tracks the latest SyviRiaComponent, for
     * clearSyviRiaComponent.
     */
    fun getSyviRiaComponent(): SyviRiaComponent {
        syviRiaComponent = DaggerSyviRiaComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return syviRiaComponent!!
    }

    fun clearSyviRiaComponent() {
        syviRiaComponent = null
    }

    /**
     * Fresh on every call, unlike the cached getProductListActivityComponent and
     * getProductListByTagComponent, even though all three serve product lists.
     */
    fun getProductListComponent(): ProductListingInjector {
        productListComponent = DaggerProductListComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return productListComponent!!
    }

    fun clearProductListComponent() {
        productListComponent = null
    }

    fun clearProductListActivityComponent() {
        productListActivityComponent = null
    }

    /**
     * Cached. It is the cart-side ProductListComponent and is reset only by
     * clearProductListActivityComponent.
     */
    fun getProductListActivityComponent(): ProductListComponent {
        if (productListActivityComponent == null) {
            productListActivityComponent = DaggerProductListActivityComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return productListActivityComponent!!
    }

    /**
     * Rebuilt on every call. For example, two screens asking in turn get two distinct
     * StoreSelectionInjector instances, and the slot keeps the second.
     */
    fun getProductStoreSelectionComponent(): StoreSelectionInjector {
        productStoreSelectionComponent = DaggerProductStoreSelectionComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return productStoreSelectionComponent!!
    }

    fun clearProductStoreSelectionComponent() {
        productStoreSelectionComponent = null
    }

    /**
     * Rebuilt on every call, so clearProductVariantComponent never changes what this getter hands
     * back.
     */
    fun getProductVariantComponent(): ProductVariantCallback {
        productVariantComponent = DaggerProductVariantComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return productVariantComponent!!
    }

    fun clearProductVariantComponent() {
        productVariantComponent = null
    }

    fun clearSearchProductListComponent() {
        searchProductListComponent = null
    }

    /**
     * Cached independently of getSearchSuggestionComponent and getElasticSearchComponent, so
     * clearing one search component leaves the others cached.
     */
    fun getSearchProductListComponent(): SearchComponent {
        if (searchProductListComponent == null) {
            searchProductListComponent = DaggerSearchProductListComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return searchProductListComponent!!
    }

    fun getSearchSuggestionComponent(): SearchViewInjector {
        if (searchSuggestionComponent == null) {
            searchSuggestionComponent = DaggerSearchSuggestionComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return searchSuggestionComponent!!
    }

    fun clearSearchSuggestionComponent() {
        searchSuggestionComponent = null
    }

    fun getElasticSearchComponent(): MemberSearchListener {
        if (elasticSearchComponent == null) {
            elasticSearchComponent = DaggerElasticSearchComponent.builder()
                .appComponent(MainApplication.coreComponent).build()
        }
        return elasticSearchComponent!!
    }

    fun clearElasticSearchComponent() {
        elasticSearchComponent = null
    }

    /**
     * The only way to reset productListByTagComponent. Until it runs, getProductListByTagComponent
     * keeps returning the first instance it built.
     */
    fun clearProductListByTagComponent() {
        productListByTagComponent = null
    }

    /**
     * Rebuilt on every call, so clearDeliveryDisputeComponent only releases the latest instance
     * and does not affect the next call.
     */
    fun getDeliveryDisputeComponent(): DisputeRaiseListener {
        deliveryDisputeComponent = DaggerDeliveryDisputeComponent.builder()
            .appComponent(MainApplication.coreComponent).build()
        return deliveryDisputeComponent!!
    }

    fun clearDeliveryDisputeComponent() {
        deliveryDisputeComponent = null
    }
}

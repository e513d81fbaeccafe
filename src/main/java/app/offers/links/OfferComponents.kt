/*
 * Caches one Dagger component per offer screen as a process-wide singleton. Each getter builds its
 * component from MainApplication.coreComponent on the first call and then returns that same
 * instance. The matching clear method drops the instance, so the next getter call builds a new
 * graph. Screens are expected to clear their component when torn down, as BogoOfferViewModel does.
 * The seven getter and clear pairs do not depend on each other.
 */
package app.offers.links

import app.core.inject.MainApplication
import app.bogo.di.BogoComponent as BogoOfferBottomSheetComponent
import app.bogo.di.DaggerOffersComponent as DaggerBogoOfferBottomSheetComponent
import app.offers.di.DaggerOfferComponent as DaggerExclusiveOfferBottomSheetComponent
import app.offers.di.ExclusiveOfferClickListener as ExclusiveOfferBottomSheetComponent
import app.offers.di2.DaggerPlatformOfferComponent
import app.offers.di2.ClickListener as PlatformOfferComponent
import app.coupons.offers.di.DaggerShopCouponOfferComponent
import app.coupons.offers.di.OffersComponent as ShopCouponOfferComponent
import coupon.shop.di.DaggerShopOfferComponent
import coupon.shop.di.ShopSelectionListener as ShopOfferComponent
import app.shop.di.DaggerTopSavingOfferBottomSheetComponent
import app.shop.di.OfferSheetListener as TopSavingOfferBottomSheetComponent
import offers.di.DaggerValueOfferComponent
import offers.di.OfferClickListener as ValueOfferComponent

object OfferComponents {
    
    /**
     * Each field stays null until its getter runs and returns to null after its clear method.
     */
    private var platformOfferComponent: PlatformOfferComponent? = null
    private var shopOfferComponent: ShopOfferComponent? = null
    private var topSavingOfferComponent: TopSavingOfferBottomSheetComponent? = null
    private var bogoOfferComponent: BogoOfferBottomSheetComponent? = null
    private var valueOfferComponent: ValueOfferComponent? = null
    private var exclusiveOfferComponent: ExclusiveOfferBottomSheetComponent? = null
    private var shopCouponOfferComponent: ShopCouponOfferComponent? = null
    
    fun getShopCouponOfferComponent(): ShopCouponOfferComponent {
        if (shopCouponOfferComponent == null) {
            shopCouponOfferComponent = DaggerShopCouponOfferComponent
                .builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        // The null check above guarantees a value here; the cast only turns the nullable type into
        // a non-null one.
        return shopCouponOfferComponent as ShopCouponOfferComponent
    }
    
    /**
     * After this call, the next getShopCouponOfferComponent call creates a new component, so
     * objects it provides are not shared with earlier users.
     */
    fun clearShopCouponOfferComponent() {
        shopCouponOfferComponent = null
    }
    
    fun clearExclusiveOfferComponent() {
        exclusiveOfferComponent = null
    }
    
    /**
     * Builds lazily on the first call and returns the same instance until
     * clearExclusiveOfferComponent is called.
     */
    fun getExclusiveOfferComponent(): ExclusiveOfferBottomSheetComponent {
        if (exclusiveOfferComponent == null) {
            exclusiveOfferComponent = DaggerExclusiveOfferBottomSheetComponent
                .builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return exclusiveOfferComponent as ExclusiveOfferBottomSheetComponent
    }
    
    fun clearValueOfferComponent() {
        valueOfferComponent = null
    }
    
    fun getValueOfferComponent(): ValueOfferComponent {
        if (valueOfferComponent == null) {
            valueOfferComponent = DaggerValueOfferComponent
                .builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return valueOfferComponent as ValueOfferComponent
    }
    
    /**
     * Called from BogoOfferViewModel.onCleared, so each new BOGO screen gets a new graph.
     */
    fun clearBogoOfferComponent() {
        bogoOfferComponent = null
    }
    
    /**
     * Unlike the other builders, this one takes the core component through setComponent rather
     * than appComponent.
     */
    fun getBogoOfferComponent(): BogoOfferBottomSheetComponent {
        if (bogoOfferComponent == null) {
            bogoOfferComponent = DaggerBogoOfferBottomSheetComponent
                .builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }
        return bogoOfferComponent as BogoOfferBottomSheetComponent
    }
    
    fun clearTopSavingOfferComponent() {
        topSavingOfferComponent = null
    }
    
    /**
     * Builds the top-saving component on the first call and returns it until
     * clearTopSavingOfferComponent resets the field.
     */
    fun getTopSavingOfferComponent(): TopSavingOfferBottomSheetComponent {
        if (topSavingOfferComponent == null) {
            topSavingOfferComponent = DaggerTopSavingOfferBottomSheetComponent
                .builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return topSavingOfferComponent as TopSavingOfferBottomSheetComponent
    }
    
    fun clearShopOfferComponent() {
        shopOfferComponent = null
    }
    
    /**
     * Builds and caches the shop component. It is shared by every caller until
     * clearShopOfferComponent is called.
     */
    fun getShopOfferComponent(): ShopOfferComponent {
        if (shopOfferComponent == null) {
            shopOfferComponent = DaggerShopOfferComponent
                .builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return shopOfferComponent as ShopOfferComponent
    }
    
    fun clearPlatformOfferComponent() {
        platformOfferComponent = null
    }
    
    /**
     * Builds and caches the platform component. It stays cached until clearPlatformOfferComponent
     * is called.
     */
    fun getPlatformOfferComponent(): PlatformOfferComponent {
        if (platformOfferComponent == null) {
            platformOfferComponent = DaggerPlatformOfferComponent.builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return platformOfferComponent as PlatformOfferComponent
    }
}

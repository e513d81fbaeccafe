package app.offers.links

import app.core.inject.MainApplication
import com.app.offers.bogoOfferBottomSheet.di.BogoOfferBottomSheetComponent
import com.app.offers.bogoOfferBottomSheet.di.DaggerBogoOfferBottomSheetComponent
import com.app.offers.exclusiveOfferBottomSheet.di.DaggerExclusiveOfferBottomSheetComponent
import com.app.offers.exclusiveOfferBottomSheet.di.ExclusiveOfferBottomSheetComponent
import com.app.offers.platformoffers.di.DaggerPlatformOfferComponent
import com.app.offers.platformoffers.di.PlatformOfferComponent
import com.app.offers.shopcouponoffers.di.DaggerShopCouponOfferComponent
import com.app.offers.shopcouponoffers.di.ShopCouponOfferComponent
import com.app.offers.shopoffers.di.DaggerShopOfferComponent
import com.app.offers.shopoffers.di.ShopOfferComponent
import com.app.offers.topSavingOfferBottomSheet.di.DaggerTopSavingOfferBottomSheetComponent
import com.app.offers.topSavingOfferBottomSheet.di.TopSavingOfferBottomSheetComponent
import com.app.offers.valueOffer.di.DaggerValueOfferComponent
import com.app.offers.valueOffer.di.ValueOfferComponent

/**
 * Keeps one Dagger component per offer screen, each built on the app's core component. A component
 * stays cached until its clear call, and the next get then builds a new one. Holders of the old
 * instance keep it.
 */
object OfferComponents {
    
    /**
     * Null means not built yet, or cleared since.
     */
    private var platformOfferComponent: PlatformOfferComponent? = null
    private var shopOfferComponent: ShopOfferComponent? = null
    private var topSavingOfferComponent: TopSavingOfferBottomSheetComponent? = null
    private var bogoOfferComponent: BogoOfferBottomSheetComponent? = null
    private var valueOfferComponent: ValueOfferComponent? = null
    private var exclusiveOfferComponent: ExclusiveOfferBottomSheetComponent? = null
    private var shopCouponOfferComponent: ShopCouponOfferComponent? = null
    
    fun getShopCouponOfferComponent(): ShopCouponOfferComponent {
        // Built on first use only. The cast below relies on the field having just been set or
        // already being non-null.
        if (shopCouponOfferComponent == null) {
            shopCouponOfferComponent = DaggerShopCouponOfferComponent
                .builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return shopCouponOfferComponent as ShopCouponOfferComponent
    }
    
    fun clearShopCouponOfferComponent() {
        shopCouponOfferComponent = null
    }
    
    fun clearExclusiveOfferComponent() {
        exclusiveOfferComponent = null
    }
    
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
     * Called from BogoOfferViewModel.onCleared, so a later Bogo screen gets a new component.
     */
    fun clearBogoOfferComponent() {
        bogoOfferComponent = null
    }
    
    fun getBogoOfferComponent(): BogoOfferBottomSheetComponent {
        if (bogoOfferComponent == null) {
            // This builder takes the core component through setComponent, not appComponent. It
            // receives the same core component as the others.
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
    
    fun getPlatformOfferComponent(): PlatformOfferComponent {
        if (platformOfferComponent == null) {
            platformOfferComponent = DaggerPlatformOfferComponent.builder()
                .appComponent(MainApplication.coreComponent)
                .build()
        }
        return platformOfferComponent as PlatformOfferComponent
    }
}

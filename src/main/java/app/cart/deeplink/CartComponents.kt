/*
 * Lazily builds and caches three dependency-injection components, each wired to
 * MainApplication.coreComponent, so every caller gets the same instance until the matching reset
 * method clears it. A getter builds a fresh component on its first call and again on the first
 * call after a reset. A reset only drops the cached reference, so callers still holding the old
 * component keep using it.
 */
package app.cart.deeplink

import app.core.inject.MainApplication
import cart.clear.di.ClearCartCallback
import cart.clear.view.di.DaggerClearCartComponent
import app.cart.di.CreateCustomProductComponent
import app.cart.di.CreateCustomProductComponent2
import app.cart.home.di.HomeComponent
import app.cart.home.di.HomeViewBinder

object CartComponents {

    /**
     * Cached home component; null means the next getCartHomeComponent call builds a new one.
     */
    private var cartHomeComponent: HomeViewBinder? = null

    fun resetCartHomeComponent() {
        cartHomeComponent = null
    }

    /**
     * Builds only when the cache is null, so two calls with no reset between them return the same
     * object.
     */
    fun getCartHomeComponent(): HomeViewBinder {
        if (cartHomeComponent == null) {
            cartHomeComponent = HomeComponent
                .builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }
        // Cannot be null here, because the branch above just assigned it.
        return cartHomeComponent!!
    }


    private var clearCartComponent: ClearCartCallback? = null

    fun resetClearCartComponent() {
        clearCartComponent = null
    }

    /**
     * Same build-once pattern as getCartHomeComponent, using the cached clearCartComponent.
     */
    fun getClearCartComponent(): ClearCartCallback {
        if (clearCartComponent == null) {
            clearCartComponent = DaggerClearCartComponent
                .builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }
        return clearCartComponent!!
    }

    private var createCustomProductComponent: CreateCustomProductComponent? = null

    fun resetCreateCustomProductComponent(){
        createCustomProductComponent=null
    }

    /**
     * Same build-once pattern, returning the component that injects CreateCustomProductFragment.
     */
    fun getCreateCustomProductComponent(): CreateCustomProductComponent {
        if (createCustomProductComponent == null) {
            createCustomProductComponent = CreateCustomProductComponent2
                .builder()
                .setComponent(MainApplication.coreComponent)
                .build()
        }
        return createCustomProductComponent!!
    }
}

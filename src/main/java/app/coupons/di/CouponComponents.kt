/*
 * Caches Dagger components as process-wide singletons. Each component is built from
 * MainApplication.coreComponent on the first get and kept until its clear method nulls the field.
 * The next get after a clear then builds a fresh graph.
 */
package app.coupons.di

import app.core.inject.MainApplication
import app.coupons.home.di.DaggerHomeComponent
import app.coupons.home.di.HomeComponent
import scratchcard.di.DaggerScratchCardComponent
import scratchcard.di.ScratchCardComponent
import scratchcard.di2.DaggerScratchCardListener
import scratchcard.di2.ScratchCardListener

object CouponComponents {

    private var homeComponent: HomeComponent? = null
    private var scratchCardComponent: ScratchCardListener? = null
    private var scratchCardHomeComponent: ScratchCardComponent? = null


    fun getHomeComponent(): HomeComponent {
        if (homeComponent == null) homeComponent = DaggerHomeComponent
            .builder()
            .coreComponent(MainApplication.coreComponent)
            .build()
        // Repeated calls return the same cached component until clearHomeComponent runs.
        return homeComponent!!
    }

    /**
     * The field named scratchCardComponent holds a ScratchCardListener, while the
     * ScratchCardComponent is kept in scratchCardHomeComponent.
     */
    fun getScratchCardComponent(): ScratchCardListener {
        if (scratchCardComponent == null) scratchCardComponent =
            DaggerScratchCardListener.builder().coreComponent(MainApplication.coreComponent)
                .build()
        return scratchCardComponent!!
    }

    fun getScratchCardHomeComponent(): ScratchCardComponent {
        if (scratchCardHomeComponent == null) scratchCardHomeComponent =
            DaggerScratchCardComponent.builder().coreComponent(MainApplication.coreComponent)
                .build()
        return scratchCardHomeComponent!!
    }

    /**
     * Clearing drops only the cached reference, so objects already injected from the old component
     * keep their instances.
     */
    fun clearHomeComponent() {
        homeComponent = null
    }

    fun clearScratchCardComponent() {
        scratchCardComponent = null
    }


    fun clearScratchCardHomeComponent() {
        scratchCardHomeComponent = null
    }


}

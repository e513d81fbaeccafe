/*
 * Stops the fragment's storeInfo if it is non-null, then hides the free sample layout; invoke
 * forwards here.
 */
package com.symelor.stores.details.view

import unnamed.hide

internal class HideFreeSampleAction(private val fragment: StoreDetailsFragment) : Function0<Unit> {
    fun hideFreeSample() {
        fragment.storeInfo?.stop()
        val freeSampleLl = fragment.binding.freeSampleLl
        freeSampleLl.hide()
    }

    override fun invoke() {
        hideFreeSample()
    }
}

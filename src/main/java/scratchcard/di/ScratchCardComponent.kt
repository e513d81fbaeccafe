/*
 * Declares that the scratch card dependencies are injected into ScratchCardHomeFragment.
 */
package scratchcard.di

import com.melvito.coupons.scratchcard.view.ScratchCardHomeFragment

interface ScratchCardComponent {
    fun inject(fragment: ScratchCardHomeFragment)
}

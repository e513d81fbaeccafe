/*
 * Callback contract that receives a ScratchCardFragment through onCardBound.
 */
package scratchcard.di2

import com.melvito.scrachCardOffers.view.ScratchCardFragment

interface ScratchCardListener {
    fun onCardBound(card: ScratchCardFragment)
}

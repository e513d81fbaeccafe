/*
 * Click listener for the discard icon of an applied value offer: a tap pushes an Interaction with
 * code 3022 and the bound CartOffers into the adapter's interactions subject.
 */
package com.symelor.homedelivery.checkout.view.storeoffers

import android.view.View
import app.interaction.Interaction
import app.ui.bindings.ItemCheckoutSingleStoreBinding
import com.symelor.data.cart.remote.model.CartOffers

internal class ValueOfferClickListener(
    private val offer: CartOffers,
    private val adapter: StoreOffersAdapter,
    binding: ItemCheckoutSingleStoreBinding
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.interactions.onNext(
            Interaction(
                3022,
                offer
            )
        )
    }
}

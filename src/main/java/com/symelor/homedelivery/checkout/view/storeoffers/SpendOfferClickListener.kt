/*
 * Click listener for the discard icon of an applied spend offer: a tap pushes an Interaction with
 * code 3020 and the CartOffers it was built with into the adapter's interactions subject.
 */
package com.symelor.homedelivery.checkout.view.storeoffers

import android.view.View
import app.interaction.Interaction
import app.ui.bindings.ItemCheckoutSingleStoreBinding
import com.symelor.data.cart.remote.model.CartOffers

internal class SpendOfferClickListener(
    private val offer: CartOffers,
    private val adapter: StoreOffersAdapter,
    binding: ItemCheckoutSingleStoreBinding
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.interactions.onNext(
            Interaction(
                3020,
                offer
            )
        )
    }
}

package com.symelor.homedelivery.checkout.view.adapters

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.checkout.model.OfferConverter
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
import com.symelor.homedelivery.checkout.view.storeoffers.OfferAdapter
import com.symelor.homedelivery.checkout.view.storeoffers.StoreOffersAdapter
import e.e.a.f_2
import h.a.g0.b

class StoresAdapter(activity: CheckoutStoresActivity) : f_2<List<OfferConverter>>() {

    /**
     * Although lazy, init reads this, so the subject exists once construction finishes.
     */
    val clickSubject: b<Interaction> by lazy { b.E<Interaction>() }

    init {
        // StoreOffersAdapter receives clickSubject, so its clicks reach callers through
        // clickSubject.
        a_4.apply {
            b(OfferAdapter())
            b(StoreOffersAdapter(clickSubject, activity))
        }
    }

    fun setData(data: List<OfferConverter>) {
        e(data)
        // Every setData rebinds the whole list.
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

/*
 * Shows checkout offers and stores in one RecyclerView by passing each OfferConverter row to
 * OfferAdapter or StoreOffersAdapter. Clicks from the store delegate reach callers through
 * clickSubject.
 */
package com.symelor.homedelivery.checkout.view.adapters

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.checkout.model.OfferConverter
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
import com.symelor.homedelivery.checkout.view.storeoffers.OfferAdapter
import com.symelor.homedelivery.checkout.view.storeoffers.StoreOffersAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class StoresAdapter(activity: CheckoutStoresActivity) : ListDelegationAdapter<List<OfferConverter>>() {

    /**
     * Created on first access, which the init block triggers when it hands the subject to
     * StoreOffersAdapter.
     */
    val clickSubject: PublishSubject<Interaction> by lazy { PublishSubject.create<Interaction>() }

    init {
        delegatesManager.apply {
            addDelegate(OfferAdapter())
            addDelegate(StoreOffersAdapter(clickSubject, activity))
        }
    }

    fun setData(data: List<OfferConverter>) {
        items = data
        // Redraws every row because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

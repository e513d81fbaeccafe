/*
 * Renders a mixed list of store and product items in a RecyclerView by handing each item to one of
 * five delegates, all of which publish user interactions into one shared subject. Callers attach
 * it to a list, subscribe through getEvents, and push new contents with submitItems, which swaps
 * the whole list at once.
 */
package com.symelor.homedelivery.checkoutStoreAddProduct.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.shop.cart.delegates.CartCustomProductAdapter
import app.shop.cart.delegates.CustomProductCardAdapter
import app.shop.cart.delegates.ProductCartDelegate
import app.shop.cart.delegates.StoreCartDelegate
import app.shop.cart.delegates.VerticalProductCardAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CheckoutProductAdapter : ListDelegationAdapter<List<Any?>>() {
    private val events: Subject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(StoreCartDelegate(events))
        delegatesManager.addDelegate(VerticalProductCardAdapter(events))
        delegatesManager.addDelegate(ProductCartDelegate(events))
        delegatesManager.addDelegate(CartCustomProductAdapter(events))
        delegatesManager.addDelegate(CustomProductCardAdapter(events))
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun getEvents(): Subject<Interaction> {
        return events
    }

    fun submitItems(items: List<Any?>) {
        this.items = items
        // Rebinds every row rather than diffing, so each submit redraws the full list.
        notifyDataSetChanged()
    }

}

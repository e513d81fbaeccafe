/*
 * Shows spacer rows and product variant rows in a RecyclerView, picking each row's delegate by
 * item type, and passes the variant rows' button clicks out through interactions.
 */
package com.symelor.homedelivery.productVariant.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.symelor.homedelivery.productVariant.view.adapter.item.ProductVariantDelegate
import io.reactivex.subjects.PublishSubject

class ProductVariantAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * A PublishSubject delivers only clicks sent after a listener subscribes.
     */
    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(SpaceAdapter())
        delegatesManager.addDelegate(ProductVariantDelegate(interactions))
    }

    fun updateItems(newList: List<Any>) {
        items = newList
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

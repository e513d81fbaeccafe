/*
 * Feeds a list of mixed items to delegates. FaqCategoryDelegate draws the category rows and pushes
 * their clicks into interactions, which the fragment subscribes to. submitUiModels swaps in a
 * whole new list and redraws every row.
 */
package com.symelor.account.faqCategory.view.adapter

import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.symelor.account.faqCategory.view.adapter.delegate.FaqCategoryDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class FaqCategoryAdapter : ListDelegationAdapter<List<Any>>() {
    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(FaqCategoryDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    fun submitUiModels(entities: List<Any>) {
        setItems(entities)
        notifyDataSetChanged()
    }
}

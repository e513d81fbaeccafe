/*
 * Renders the shop story screen as one RecyclerView list of mixed item objects, and each
 * registered delegate draws the items of its own type. The store info and cover carousel delegates
 * push their clicks into the shared `interactions` subject, so a subscriber gets both kinds of
 * event from one stream.
 */
package com.symelor.stores.shopStory.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.symelor.stores.shopStory.view.adapter.delegate.ComplimentGridDelegate
import com.symelor.stores.shopStory.view.adapter.delegate.CoverCarouselDelegate
import com.symelor.stores.shopStory.view.adapter.delegate.DescriptionDelegate
import com.symelor.stores.shopStory.view.adapter.delegate.StoreInfoDelegate
import com.symelor.stores.shopStory.view.adapter.delegate.TopImageDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

internal class StoryAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Click interactions emitted by the story items.
     */
    internal val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.apply {
            addDelegate(StoreInfoDelegate(interactions))
            addDelegate(TopImageDelegate())
            addDelegate(CoverCarouselDelegate(interactions))
            addDelegate(ComplimentGridDelegate())
            addDelegate(DescriptionDelegate())
            addDelegate(SpaceAdapter())
        }
    }

    /**
     * The base class only stores the new list, so the whole list is redrawn here; without this
     * call new data would not appear until some other change.
     */
    override fun setItems(data: List<Any>?) {
        super.setItems(data)
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

/*
 * Shows filter, sorting, apply and divider rows in one RecyclerView, choosing each row's delegate
 * by the item's type. Every delegate gets the same subject, so all clicks reach one stream.
 */
package app.store.filter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.DividerDelegate
import app.store.filter.item.FilterAndSortDelegate
import app.store.filter.item.FilterItemDelegate
import app.store.filter.item.SortingItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class FilterAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * A PublishSubject passes on only events emitted after a subscriber joins, so subscribe before
     * the clicks that matter.
     */
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(FilterItemDelegate(interactions))
        delegatesManager.addDelegate(SortingItemDelegate(interactions))
        delegatesManager.addDelegate(FilterAndSortDelegate(interactions))
        delegatesManager.addDelegate(DividerDelegate())
    }

    fun updateItems(data: List<Any>){
        setItems(data)
        // Redraws every row, because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView){
        recyclerView.adapter = this
    }
}

/*
 * Feeds a RecyclerView a mixed list of filter sections, apply buttons and dividers, picking a
 * delegate for each item by its type. The carousel and apply delegates are given the one
 * interactionSubject, so a caller subscribes there for their clicks.
 */
package app.filter.selection

import androidx.recyclerview.widget.RecyclerView
import app.filter.selection.item.FilterCarouselDelegate
import app.filter.selection.item.FilterSelectionApplyDelegate
import app.interaction.Interaction
import app.list.adapters.DividerDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class FilterSelectionAdapter : ListDelegationAdapter<List<Any>>() {

    val interactionSubject: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(FilterCarouselDelegate(interactionSubject))
        delegatesManager.addDelegate(FilterSelectionApplyDelegate(interactionSubject))
        delegatesManager.addDelegate(DividerDelegate())
    }


    fun submitItems(filterItems: List<Any>) {
        setItems(filterItems)
        // Every row is rebound after a new list, since no diff is computed.
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

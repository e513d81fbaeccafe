/*
 * Binds rows through adapter delegates and exposes their button taps as one shared Interaction
 * stream that the delegate pushes into.
 */
package app.dratetec.sheet.adapter

import app.interaction.Interaction
import app.dratetec.sheet.adapter.item.OrderItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DrateTecAdapter : ListDelegationAdapter<List<Any>>() {

    private val orderSubject: Subject<Interaction> = PublishSubject.create()
    val interactions: Subject<Interaction>
        get() = orderSubject

    init {
        delegatesManager.addDelegate(OrderItemDelegate(orderSubject))
    }

    fun setData(data: List<Any>) {
        // Replaces the whole list and redraws every row, with no diffing.
        this.setItems(data)
        notifyDataSetChanged()
    }

}

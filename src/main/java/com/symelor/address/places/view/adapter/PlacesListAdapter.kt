/*
 * Paginated adapter for place suggestions that owns both the click stream and the page-request
 * stream. Its one delegate pushes taps into interactions, which callers subscribe to. loadMore
 * emits a PaginationRequest whose offset is the current item count.
 */
package com.symelor.address.places.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.places.model.PlacesAddress
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import io.reactivex.subjects.PublishSubject

class PlacesListAdapter : PaginatedAdapter<Any>() {
    val interactions : PublishSubject<Interaction> = PublishSubject.create()
    private val changes : PublishSubject<PaginationRequest> = PublishSubject.create()
    init {
        delegatesManager.addDelegate(PlacesDelegate(interactions))
    }
    override fun loadMore() {
        // The offset is the number of rows already held; for example, 20 loaded rows request from
        // offset 20.
        changes.onNext(PaginationRequest(items.size.toLong()))
    }
    fun submitPlaces(list: List<PlacesAddress>){
        val itemsList = items.toMutableList()
        if (itemsList.isEmpty()){
            setItems(list.toMutableList())
            notifyDataSetChanged()
        } else {
            itemsList.clear()
            itemsList.addAll(list)
            notifyDataSetChanged()
            setItems(itemsList.toMutableList())
            finishLoading()
        }
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

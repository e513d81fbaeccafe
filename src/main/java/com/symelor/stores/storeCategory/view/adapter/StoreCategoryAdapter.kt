/*
 * Pages the list of store categories, using one category delegate plus spacers. Category taps go
 * out on interactions, and loadMore emits the current row count on countEvents as the offset for
 * the next page. replaceItems shows exactly the given data, whether or not rows were already held.
 */
package com.symelor.stores.storeCategory.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import com.symelor.stores.storeCategory.view.adapter.delegate.CategoryDelegate
import io.reactivex.subjects.PublishSubject

class StoreCategoryAdapter : PaginatedAdapter<Any>() {
    val interactions: PublishSubject<Interaction> = PublishSubject.create()
    val countEvents: PublishSubject<PaginationRequest> = PublishSubject.create()

    init {
        delegatesManager.apply {
            addDelegate(CategoryDelegate(interactions))
            addDelegate(SpaceAdapter())
        }
    }

    /**
     * For example, with 12 rows held this emits PaginationRequest(12).
     */
    override fun loadMore() {
        countEvents.onNext(
            PaginationRequest(
                items.size.toLong()
            )
        )
    }

    fun replaceItems(data: List<Any>) {
        // A copy, so clearing it does not touch the rows held until submitItems.
        val finalList = items.toMutableList()
        if (finalList.isEmpty()) {
            submitItems(data.toMutableList())
            notifyDataSetChanged()
        } else {
            finalList.clear()
            finalList.addAll(data)
            notifyDataSetChanged()
            // Here loading is finished after the new list is submitted. ShopTabAdapter does these
            // two steps in the opposite order.
            submitItems(finalList.toMutableList())
            finishLoading()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

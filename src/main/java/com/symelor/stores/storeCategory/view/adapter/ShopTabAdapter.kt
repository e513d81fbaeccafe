/*
 * Pages a mixed list of store cards, refer rows, spacers and brand banners, with each delegate
 * claiming the rows of its own model type. Every delegate pushes taps into the one interactions
 * subject. loadMore asks for the next page by emitting the current row count on countEvents.
 * replaceItems swaps in a whole new list instead of appending to it.
 */
package com.symelor.stores.storeCategory.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import brand.banner.carousel.BrandBannerAdapter
import com.symelor.stores.storeCategory.view.adapter.delegate.ReferDelegate
import com.symelor.stores.storeCategory.view.adapter.delegate.StoreCardDelegate
import io.reactivex.subjects.PublishSubject

class ShopTabAdapter : PaginatedAdapter<Any>() {
    /**
     * Shared by all delegates. A PublishSubject delivers only to observers subscribed at the time
     * of the tap, so earlier taps are lost.
     */
    val interactions: PublishSubject<Interaction> = PublishSubject.create()
    val countEvents: PublishSubject<PaginationRequest> = PublishSubject.create()

    init {
        delegatesManager.apply {
            addDelegate(StoreCardDelegate(interactions))
            addDelegate(ReferDelegate(interactions))
            addDelegate(SpaceAdapter())
            addDelegate(BrandBannerAdapter(interactions, "Shop_Tab"))
        }
    }

    /**
     * The offset counts every row held, whatever its type. For example, 20 rows held emits
     * PaginationRequest(20).
     */
    override fun loadMore() {
        countEvents.onNext(
                PaginationRequest(
                        items.size.toLong()
                )
        )
    }

    fun replaceItems(data: List<Any>) {
        // This is a copy of items, so clearing it leaves the adapter's list untouched until
        // submitItems runs.
        val finalList = items.toMutableList()
        if (finalList.isEmpty()) {
            submitItems(data.toMutableList())
            // With no previous rows, the data is submitted as is and every row is redrawn.
            notifyDataSetChanged()
        } else {
            finalList.clear()
            finalList.addAll(data)
            notifyDataSetChanged()
            finishLoading() // the new list replaces the rows held (another category's), not appended to them
            submitItems(finalList.toMutableList())
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

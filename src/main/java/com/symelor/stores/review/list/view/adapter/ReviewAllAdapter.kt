/*
 * A paginated adapter for the all-reviews list. Rows are drawn by a ReviewDelegate, and each
 * loadMore call from the base class publishes a PaginationRequest for the next page. attach builds
 * the adapter, sets it on a RecyclerView and adds medium_margin spacing between items. Callers
 * subscribe to dataRequest, fetch the page and pass it back through submitData.
 */
package com.symelor.stores.review.list.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resource.Dimens as DimenResources
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.pagination.SpacingItemDecoration
import com.symelor.stores.details.view.adapters.items.ReviewDelegate
import io.reactivex.subjects.PublishSubject

class ReviewAllAdapter : PaginatedAdapter<Any>() {

    private val dataRequests = PublishSubject.create<PaginationRequest>()

    init {
        // The delegate is registered before the adapter can be attached, so the first bind already
        // finds it.
        delegatesManager.addDelegate(ReviewDelegate())
    }

    val dataRequest: PublishSubject<PaginationRequest>
        get() = dataRequests

    // The offset of the next page is the number of items already loaded.
    override fun loadMore() {
        dataRequests.onNext(PaginationRequest(items.size.toLong()))
    }

    fun submitData(data: List<Any>) {
        submitItems(data)
    }

    companion object {
        fun attach(recyclerView: RecyclerView): ReviewAllAdapter {
            val adapter = ReviewAllAdapter()
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    recyclerView.resources.getDimensionPixelOffset(DimenResources.medium_margin)
                )
            )
            return adapter
        }
    }
}

/*
 * Combines the search-result delegates with several shared list adapters into one paginated
 * adapter that exposes two streams. Every interactive delegate gets the same interactionSubject,
 * so one subscription to interactions receives taps from all row types, told apart by their codes.
 * loadMore emits a PaginationRequest on itemCounts, using the current item count as the offset.
 * The caller fetches the next data and passes the result back through updateItems, which replaces
 * the whole list.
 */
package com.symelor.homedelivery.search.view.results

import androidx.recyclerview.widget.RecyclerView
import app.home.popularproducts.PopularProductsAdapter
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.repeatorder.carousel.PreviousOrderBinder
import app.search.adapter.SearchTermAdapter
import com.symelor.stores.details.view.adapters.items.CategoryCarouselDelegate
import io.reactivex.subjects.PublishSubject

class SearchAdapter : PaginatedAdapter<Any>() {

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are not replayed.
     */
    private val interactionSubject = PublishSubject.create<Interaction>()
    private val itemCountSubject = PublishSubject.create<PaginationRequest>()

    init {
        // Each item is drawn by whichever registered delegate claims it in isForViewType.
        delegatesManager.apply {
            addDelegate(ProductDelegate(interactionSubject))
            addDelegate(CategoryDelegate(interactionSubject))
            addDelegate(CategoryNameDelegate(interactionSubject))
            addDelegate(StoreDelegate(interactionSubject))
            addDelegate(SpaceAdapter())
            addDelegate(ViewAllWithTitleBindingAdapter())
            addDelegate(ViewAllWithTitleAdapter(interactionSubject))
            addDelegate(PopularProductsAdapter(interactionSubject))
            addDelegate(PreviousOrderBinder(interactionSubject))
            addDelegate(SearchTermAdapter(interactionSubject))
            addDelegate(CategoryCarouselDelegate(interactionSubject))
        }
    }

    val interactions: PublishSubject<Interaction> get() = interactionSubject
    val itemCounts: PublishSubject<PaginationRequest> get() = itemCountSubject

    override fun loadMore() {
        // The offset is the number of items already held. For example, with 20 rows loaded this
        // emits PaginationRequest(20).
        itemCountSubject.onNext(PaginationRequest(items.size.toLong()))
    }

    fun updateItems(data: List<Any>) {
        // This local copy shadows the adapter's items property; the empty check below reads the
        // current contents.
        val items: MutableList<Any> = items.toMutableList()
        // An empty list means a first fill, which sets the data without finishing a load.
        // Otherwise the data replaces every existing row rather than being appended, so callers
        // pass the full list.
        when (items.isEmpty()) {
            true -> {
                setItems(data.toMutableList())
                notifyDataSetChanged()
            }
            false -> {
                items.clear()
                items.addAll(data)

                notifyDataSetChanged()

                setItems(items.toMutableList())

                // dont call finishLoading() if we are setting adapter items first time
                finishLoading()
            }
        }
    }

    /**
     * Sets this adapter on the given RecyclerView.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) = recyclerView.setAdapter(this)
}

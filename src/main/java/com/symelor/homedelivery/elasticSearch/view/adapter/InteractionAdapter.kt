/*
 * RecyclerView adapter that shows search results, suggestions, carousels, shimmers and spacer rows
 * through one delegate per row type. Row events from the delegates built with `interactions` are
 * sent out on that shared subject. Paging requests are sent on `updates`, with the current item
 * count as the offset. replaceItems swaps in a whole new list and ends any pending load once the
 * list already had content.
 */
package com.symelor.homedelivery.elasticSearch.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.DividerDelegate
import app.list.adapters.ResultsWithFilterAdapter
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.bogo.carousel.BogoCompactCarouselDelegate
import app.bogo.carousel.BogoStandardCarouselDelegate
import app.offers.carousel.ExclusiveCarouselAdapter
import app.offers.carousel.ExclusiveOfferTabAdapter
import app.search.adapter.FilterShimmerAdapter
import app.search.adapter.ProductAdapter
import app.search.adapter.ProductShimmerAdapter
import app.search.adapter.SearchSuggestAdapter
import app.search.adapter.SearchTermAdapter
import app.search.adapter.ShopAdapter
import app.home.shopproducts.ShopProductsDelegate
import com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates.StoreCardDelegate
import io.reactivex.subjects.PublishSubject

class InteractionAdapter : PaginatedAdapter<Any>() {
    /**
     * One subject is shared by every delegate constructed with it, so a subscriber here receives
     * events from all of them. The delegates built without it are not wired to this stream.
     */
    val interactions = PublishSubject.create<Interaction>()
    val updates: PublishSubject<PaginationRequest> = PublishSubject.create()

    init {
        delegatesManager.apply {
            addDelegate(ResultsWithFilterAdapter(interactions))
            addDelegate(SearchSuggestAdapter(interactions))
            addDelegate(ProductAdapter(interactions))
            addDelegate(ShopProductsDelegate(interactions))
            addDelegate(SearchTermAdapter(interactions))
            addDelegate(ShopAdapter(interactions))
            addDelegate(BogoCompactCarouselDelegate(interactions))
            addDelegate(StoreCardDelegate(interactions))
            addDelegate(BogoStandardCarouselDelegate())
            addDelegate(ExclusiveCarouselAdapter())
            addDelegate(ProductShimmerAdapter())
            addDelegate(FilterShimmerAdapter())
            addDelegate(ExclusiveOfferTabAdapter(interactions))

            addDelegate(DividerDelegate())
            addDelegate(SpaceAdapter())
            addDelegate(ViewAllWithTitleBindingAdapter())
            addDelegate(ViewAllWithTitleAdapter(interactions))
    }
    }
    /**
     * Emits the next page request with the number of items already shown as its offset. For
     * example, after 20 rows it emits PaginationRequest(20).
     */
    override fun loadMore() {
        updates.onNext(PaginationRequest(currentItems().size))
    }

    /**
     * Replaces the entire list rather than appending, so callers must pass the full accumulated
     * data each time.
     */
    fun replaceItems(data: List<Any>) {
        val list = items.toMutableList()
        // first page: set the items directly without finishing a load
        if (list.isEmpty()) {
            items = data.toMutableList()
            notifyDataSetChanged()
            return
        }
        // For a non-empty list the copy is cleared and refilled, then assigned, and finishLoading
        // closes the load that loadMore started.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
        items = list.toMutableList()
        finishLoading()
    }

    /**
     * Attaching the adapter is the only setup this method does.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}

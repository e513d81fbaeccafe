/*
 * Binds a mixed list of shop search rows to a RecyclerView by handing each item to whichever
 * registered delegate accepts it, with paging inherited from PaginatedAdapter. Every clickable
 * delegate pushes into one shared interactions subject, so a single subscriber sees clicks from
 * products, shops, suggestions, carousels and the not-found row alike. When more rows are needed,
 * loadMore publishes a PaginationRequest on updates. The subscriber returns the full list through
 * setItems, which replaces the current rows rather than appending to them.
 */
package com.symelor.stores.shopElasticSearch.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.DividerDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.bogo.carousel.BogoCompactCarouselDelegate
import app.bogo.carousel.BogoStandardCarouselDelegate
import app.search.ui.adapter.GlobalSearchProductAdapter
import app.offers.carousel.ExclusiveCarouselAdapter
import app.offers.carousel.ExclusiveOfferTabAdapter
import app.search.adapter.FilterShimmerAdapter
import app.search.adapter.ProductAdapter
import app.search.adapter.ProductShimmerAdapter
import app.search.adapter.SearchSuggestAdapter
import app.search.adapter.SearchTermAdapter
import app.search.adapter.ShopAdapter
import app.interaction.Interaction
import com.symelor.stores.shopElasticSearch.view.adapter.notfound.CannotFindItemAdapter
import io.reactivex.subjects.PublishSubject

class ShopSearchAdapter : PaginatedAdapter<Any>() {

    /**
     * One stream shared by every delegate given it below; delegates built without it only render
     * and cannot report clicks.
     */
    val interactions = PublishSubject.create<Interaction>()
    val updates = PublishSubject.create<PaginationRequest>()
    override fun loadMore() {
        // The offset counts every row held, whatever its type, including shimmers, dividers and
        // spaces, so with 20 rows the request carries 20.
        updates.onNext(PaginationRequest(items.size.toLong()))
    }

    init {
        delegatesManager.addDelegate(GlobalSearchProductAdapter(interactions))
        delegatesManager.addDelegate(CannotFindItemAdapter(interactions))
        delegatesManager.addDelegate(SearchSuggestAdapter(interactions))
        delegatesManager.addDelegate(ProductAdapter(interactions))
        delegatesManager.addDelegate(SearchTermAdapter(interactions))


        delegatesManager.addDelegate(ShopAdapter(interactions))
        delegatesManager.addDelegate(BogoCompactCarouselDelegate(interactions))
        delegatesManager.addDelegate(BogoStandardCarouselDelegate())
        delegatesManager.addDelegate(ExclusiveCarouselAdapter())
        delegatesManager.addDelegate(ProductShimmerAdapter())
        delegatesManager.addDelegate(FilterShimmerAdapter())
        delegatesManager.addDelegate(ExclusiveOfferTabAdapter(interactions))
        delegatesManager.addDelegate(DividerDelegate())
        delegatesManager.addDelegate(SpaceAdapter())
        delegatesManager.addDelegate(ViewAllWithTitleBindingAdapter())
        delegatesManager.addDelegate(ViewAllWithTitleAdapter(interactions))
    }

    fun setItems(data: List<Any>) {
        // A copy of the current rows, used only to test for emptiness and as a scratch buffer for
        // the incoming data.
        val newData = items.toMutableList()

        if (newData.isEmpty()) {
            updateItems(data.toMutableList())
            notifyDataSetChanged()
        } else {
            newData.clear()
            newData.addAll(data)
            notifyDataSetChanged()
            updateItems(newData.toMutableList())
            // Only the branch that already had rows calls finishLoading; a first fill into an
            // empty adapter skips it.
            finishLoading()
        }
    }

    /** Replaces the rows held by [list] (the paginated append is for pages, not for these rebuilds). */
    private fun updateItems(list: List<Any>) {
        // Mutates the inherited list in place instead of assigning a new one.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

}

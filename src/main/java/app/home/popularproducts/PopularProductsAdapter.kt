/*
 * Renders the popular-products carousel row of an outer list by putting a horizontal product list
 * inside it. Every row holder shares one lazily created ProductListAdapter, and each bind gives
 * that adapter the entity's product list. When a carousel row is recycled, the inner layout
 * manager's state is saved in savedLayoutState. The next bind restores that state once and then
 * clears it. The "view all" control sends an Interaction on the shared subject and logs an
 * analytics event.
 */
package app.home.popularproducts

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.ui.binding2.PopularCarouselBinding
import app.initialtab.popular.InitialTabPopularProductsCarouselEntity as PopularProductsCarouselEntity

class PopularProductsAdapter(private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<PopularProductsCarouselEntity, Any, PopularProductsAdapter.PopularRowViewHolder>() {

    /**
     * Holds the inner layout manager's state from the last recycled carousel row until the next
     * bind restores it; only one state is kept, so a later recycle overwrites an earlier one.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Created on first access and then reused by every row holder, so all carousel rows from this
     * delegate share one inner adapter and its current list.
     */
    private val lazyProductAdapter by lazy { ProductListAdapter(clickInteractions) }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is PopularProductsCarouselEntity

    override fun onBindViewHolder(item: PopularProductsCarouselEntity, holder: PopularRowViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): PopularRowViewHolder = PopularRowViewHolder(
        PopularCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * The delegate can receive any holder type here, so the type check limits state capture to
     * carousel rows.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PopularRowViewHolder) {
            savedLayoutState = holder.layoutManager?.onSaveInstanceState()
        }
    }

    inner class PopularRowViewHolder(private val binding: PopularCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The adapter is attached in init rather than in bind, so it is set once per holder
            // instead of on every bind.
            binding.rvPopularProducts.adapter = lazyProductAdapter
        }

        fun bind(item: PopularProductsCarouselEntity) {

            val data = item.popularProductList
            lazyProductAdapter.submitProducts(data)
            // Restoring happens after the new list is submitted, and clearing the field afterwards
            // keeps the state from being applied again on later binds.
            savedLayoutState?.let { state ->
                layoutManager?.onRestoreInstanceState(state)
                savedLayoutState = null
            }

            // The listener is replaced on every bind and sends Interaction 464 without a product
            // payload.
            binding.llViewAll.setOnClickListener {
                clickInteractions.onNext(Interaction(464))
                AnalyticsHolder.instance.logEvent("popular_products_see_all")
            }
        }

        val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvPopularProducts.layoutManager
    }
}

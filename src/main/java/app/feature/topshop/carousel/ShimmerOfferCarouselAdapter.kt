/*
 * Delegate that shows a row of shimmer placeholders for a ShopCarouselShimmerDelegateEntity,
 * handing the entity's shopList to a ShimmerCarouselAdapter inside the row. Scroll state is saved
 * in one delegate field when a holder is recycled and applied at the next bind.
 */
package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.uimodel.ShopCarouselShimmerDelegateEntity
import app.ui.binding2.ShopCarouselShimmerBinding as ItemShopCarouselShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class ShimmerOfferCarouselAdapter : AbsListItemAdapterDelegate<ShopCarouselShimmerDelegateEntity,
        Any, ShimmerOfferCarouselAdapter.ShimmerOfferCarouselViewHolder>() {

    /**
     * Created once per delegate and set on the inner list of every holder it creates, so all those
     * holders share one data set. A submitList call from any bind changes what each of them shows.
     */
    private val storeAdapter by lazy { ShimmerCarouselAdapter() }

    // Save current recycler view state to use it on binding
    private var savedState: Parcelable? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ShimmerOfferCarouselViewHolder) {
            // Overwrites any state that has not yet been restored, so only the last recycled
            // holder's state is kept.
            savedState = holder.getCarouselLayoutManager().onSaveInstanceState()
        }
    }

    override fun isForViewType(
            item: Any,
            items: MutableList<Any>,
            position: Int
    ): Boolean =
            item is ShopCarouselShimmerDelegateEntity

    override fun onBindViewHolder(
            item: ShopCarouselShimmerDelegateEntity,
            holder: ShimmerOfferCarouselViewHolder,
            payloads: MutableList<Any>
    ) =
            holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): ShimmerOfferCarouselViewHolder {
        val binding = ItemShopCarouselShimmerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return ShimmerOfferCarouselViewHolder(binding)
    }

    inner class ShimmerOfferCarouselViewHolder(private val binding: ItemShopCarouselShimmerBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.offerList.adapter = storeAdapter
        }

        fun bind(item: ShopCarouselShimmerDelegateEntity) {
            // Applied to whatever item is bound next, with no check that it is the row the state
            // came from. It is then cleared, so it is used only once.
            savedState?.let { itemState ->
                getCarouselLayoutManager().onRestoreInstanceState(itemState)
                savedState = null
            }
            storeAdapter.submitList(item.shopList)
        }

        fun getCarouselLayoutManager(): LinearLayoutManager {
            // Throws if the inner list has no layout manager, or has one that is not a
            // LinearLayoutManager.
            return binding.offerList.layoutManager as LinearLayoutManager
        }
    }
}

/*
 * Supplies the adapter-delegate row for BestDealsShopShimmerDelegateEntity items: a horizontal
 * list whose contents come from the entity's shopList and are shown through one ShimmerAdapter.
 * When a row is recycled, its layout manager state is saved into savedState. The next bindOffers
 * call restores that state onto the holder being bound, clears it, and then refreshes the shared
 * adapter.
 */
package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.uimodel.BestDealsShopShimmerDelegateEntity
import app.ui.binding2.BestDealsShimmerBinding as ItemBestDealsShopShimmerParentBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class OffersDelegate : AbsListItemAdapterDelegate<BestDealsShopShimmerDelegateEntity, Any, OffersDelegate.OffersViewHolder>() {
    /**
     * Created on first use; every OffersViewHolder attaches this same instance, so updateItems
     * from any bind replaces the list shown by all rows.
     */
    private val offersAdapterHolder: ShimmerAdapter by lazy { ShimmerAdapter() }
    /**
     * Holds at most one saved scroll state; a second recycle before the next bind overwrites the
     * first.
     */
    private var savedState: Parcelable? = null
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is BestDealsShopShimmerDelegateEntity

    override fun onBindViewHolder(item: BestDealsShopShimmerDelegateEntity, holder: OffersViewHolder, payloads: MutableList<Any>){
        holder.bindOffers(item)
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is OffersViewHolder) {
            savedState = holder.getOffersLayoutManager().onSaveInstanceState()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): OffersViewHolder {
        val binding = ItemBestDealsShopShimmerParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OffersViewHolder(binding)
    }

    inner class OffersViewHolder(private val binding: ItemBestDealsShopShimmerParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.offerList.adapter = getOffersAdapter()
        }
        fun bindOffers(item: BestDealsShopShimmerDelegateEntity) {

            // The saved state goes to whichever holder binds next, which need not be the one it
            // came from, and is cleared so it is applied only once.
            savedState?.let {
                getOffersLayoutManager().onRestoreInstanceState(it)
                savedState = null
            }
            getOffersAdapter().updateItems(item.shopList)
        }
        fun getOffersLayoutManager(): LinearLayoutManager {
            // The cast requires the layout's list to have a LinearLayoutManager set; any other
            // manager, or none, makes this throw.
            return binding.offerList.layoutManager as LinearLayoutManager
        }

    }

    private fun getOffersAdapter(): ShimmerAdapter {
        return offersAdapterHolder
    }

}

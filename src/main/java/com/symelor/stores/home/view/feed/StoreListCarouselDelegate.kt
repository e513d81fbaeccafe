package com.symelor.stores.home.view.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.topshop.carousel.ShopListAdapter
import app.interaction.Interaction
import app.store.uimodel.StoreListUiModel
import app.ui.binding2.CustomShopCarouselBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

/**
 * A carousel row of the feed whose shops are StoreListUiModels (best rated, best deals): rows of
 * [type] show [stores] of the row, and a tap on a card sends [clickCode] with the shop.
 */
class StoreListCarouselDelegate<T : Any>(
    private val clickInteractions: Subject<Interaction>,
    private val type: Class<T>,
    private val clickCode: Int,
    private val stores: (T) -> List<StoreListUiModel>
) : AbsListItemAdapterDelegate<T, Any, StoreListCarouselDelegate<T>.CarouselViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = type.isInstance(item)

    override fun onBindViewHolder(item: T, holder: CarouselViewHolder, payloads: MutableList<Any>) {
        holder.shops.updateShops(stores(item))
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder =
        CarouselViewHolder(CustomShopCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class CarouselViewHolder(binding: CustomShopCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        val shops = ShopListAdapter(clickInteractions, clickCode = clickCode)

        init {
            binding.list.adapter = shops
        }
    }
}

/*
 * Renders the mixed cart list through adapter delegates, each handling one kind of row. All
 * delegates share one interaction subject that the host subscribes to for clicks and similar
 * events. updateList swaps in the whole list and redraws it, and getItemId derives stable ids from
 * entity ids.
 */
package com.melvito.cart.home.view.adapter

import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import brand.banner.carousel.BrandBannerAdapter
import app.carousel.OfferCarouselSection
import app.shop.cart.delegates.CartCustomProductAdapter
import app.shop.cart.delegates.CustomProductCardAdapter
import app.shop.cart.delegates.ProductCartDelegate
import app.shop.cart.delegates.StoreCartDelegate
import app.shop.cart.delegates.VerticalProductCardAdapter
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListStore
import app.cart.model.CartHomeListUnAvailableProduct
import app.main.modules.store.entity.cart.CartStoreCreateCustomProductEntity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CartHomeAdapter : ListDelegationAdapter<List<Any>>() {
    /**
     * A PublishSubject, so subscribers only receive interactions emitted after they subscribe.
     */
    val interactions: Subject<Interaction> = PublishSubject.create<Interaction>()

    /**
     * Mirrors the items handed to setItems; getItemId reads from it. It stays uninitialised until
     * the first updateList call.
     */
    lateinit var list: List<Any>

    init {
        // The delegates manager picks the first registered delegate that accepts an item, so this
        // order decides which delegate renders an item that more than one could handle.
        delegatesManager.run {
            addDelegate(StoreCartDelegate(interactions))
            addDelegate(VerticalProductCardAdapter(interactions))
            addDelegate(ProductCartDelegate(interactions))
            addDelegate(CartCustomProductAdapter(interactions))
            addDelegate(CustomProductCardAdapter(interactions))
            addDelegate(OfferCarouselSection(interactions))
            addDelegate(SpaceAdapter())
            // The cast holds because interactions was created as a PublishSubject above.
            addDelegate(BrandBannerAdapter(interactions as PublishSubject<Interaction>, "Cart"))
        }
    }

    fun updateList(newList: List<Any>) {
        list = newList
        setItems(newList)
        // Refreshes every row without diffing, so any change to the list redraws the whole cart.
        notifyDataSetChanged()
    }

    // Stable ids come from the entity ids; anything unparsable falls back to the default id.
    override fun getItemId(position: Int): Long {
        return try{
            // Before updateList, or for an out-of-range position, this throws; the catch below
            // turns that into the default id.
            val item = list[position]
            when (item) {
                is CartHomeListStore -> item.id.toLong()
                is CartHomeListProduct -> item.id.toLong()
                is CartHomeListUnAvailableProduct -> item.id.toLong()
                is CartStoreCreateCustomProductEntity -> item.storeId.toLong()
                is CartCustomProductEntity -> item.productId.toLong()
                else -> return super.getItemId(position)
            }
        } catch(e: Exception) {
            super.getItemId(position)
        }
    }
}

/*
 * Renders the store home feed as one mixed list of shop carousels, shimmer placeholders, a refer
 * banner, spacers and titled headers, each kind drawn by a delegate registered in init. New lists
 * are diffed on a background thread by AsyncListDifferDelegationAdapter using the callback below.
 * That callback treats carousel, placeholder and refer items of the same class as the same item
 * but never as unchanged, so they rebind on every update. Every delegate built with the subject
 * emits taps into that one PublishSubject, exposed by getInteractions. Callers attach through
 * attachToRecyclerView, which also removes item animation, and push lists through updateItems.
 */
package com.symelor.stores.home.view.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.extensions.copy as copyList
import app.interaction.Interaction
import store.home.model.StoreHomeReferUiModel
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleDelegate
import app.feature.topshop.carousel.NewlyOpenedShopCarouselDelegate
import app.feature.topshop.carousel.OffersDelegate
import app.feature.topshop.carousel.ShimmerOfferCarouselAdapter
import app.feature.topshop.carousel.ShopCarouselDelegate
import app.feature.topshop.carousel.StoreCategoryCarouselAdapter
import app.scratchcard.model2.NewTitleViewAllEntity
import app.scratchcard.model2.SpaceEntity
import app.store.uimodel.BestDealsShopCarouselEntity
import app.store.uimodel.BestDealsShopShimmerDelegateEntity
import app.store.uimodel.BestRatedShopCarouselEntity
import app.store.uimodel.CustomShopCarouselEntity
import app.store.uimodel.NewlyOpenedShopCarouselEntity
import app.store.uimodel.ShopCarouselShimmerDelegateEntity
import app.store.uimodel.TopStoreCategoryUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.subjects.PublishSubject

class HomeFeedAdapter : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, so mixed classes never
         * get here; SpaceEntity and NewTitleViewAllEntity return true because their identity check
         * already compared every field it reads, while all other accepted classes return false and
         * are rebound on every update.
         */
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return if (oldItem is BestDealsShopCarouselEntity && newItem is BestDealsShopCarouselEntity)
                false
            else if (oldItem is BestRatedShopCarouselEntity && newItem is BestRatedShopCarouselEntity)
                false
            else if (oldItem is NewlyOpenedShopCarouselEntity && newItem is NewlyOpenedShopCarouselEntity)
                false
            else if (oldItem is CustomShopCarouselEntity && newItem is CustomShopCarouselEntity)
                false
            else if (oldItem is TopStoreCategoryUiModel && newItem is TopStoreCategoryUiModel)
                false
            else if (oldItem is ShopCarouselShimmerDelegateEntity && newItem is ShopCarouselShimmerDelegateEntity)
                false
            else if (oldItem is BestDealsShopShimmerDelegateEntity && newItem is BestDealsShopShimmerDelegateEntity)
                false
            else if (oldItem is StoreHomeReferUiModel && newItem is StoreHomeReferUiModel)
                false
            else if (oldItem is SpaceEntity && newItem is SpaceEntity)
                true
            else oldItem is NewTitleViewAllEntity && newItem is NewTitleViewAllEntity
        }

        /**
         * Carousel, shimmer and refer items match by class alone; e.g. old [BestDeals, Space(8,
         * white)] against new [BestDeals, Space(16, white)] keeps the first row as the same item
         * but removes and reinserts the spacer, since height differs. Any class not listed here,
         * or a pair of different classes, is never the same item.
         */
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return if (oldItem is BestDealsShopCarouselEntity && newItem is BestDealsShopCarouselEntity)
                true
            else if (oldItem is BestRatedShopCarouselEntity && newItem is BestRatedShopCarouselEntity)
                true
            else if (oldItem is NewlyOpenedShopCarouselEntity && newItem is NewlyOpenedShopCarouselEntity)
                true
            else if (oldItem is CustomShopCarouselEntity && newItem is CustomShopCarouselEntity)
                true
            else if (oldItem is TopStoreCategoryUiModel && newItem is TopStoreCategoryUiModel)
                true
            else if (oldItem is ShopCarouselShimmerDelegateEntity && newItem is ShopCarouselShimmerDelegateEntity)
                true
            else if (oldItem is BestDealsShopShimmerDelegateEntity && newItem is BestDealsShopShimmerDelegateEntity)
                true
            else if (oldItem is StoreHomeReferUiModel && newItem is StoreHomeReferUiModel)
                true
            else if (oldItem is SpaceEntity && newItem is SpaceEntity) {
                return oldItem.height == newItem.height && oldItem.backgroundColor == newItem.backgroundColor
            } else if (oldItem is NewTitleViewAllEntity && newItem is NewTitleViewAllEntity) {
                return oldItem.titleText == newItem.titleText && oldItem.isViewAllVisible == newItem.isViewAllVisible
            } else {
                return false
            }
        }
    }
) {
    // A PublishSubject only delivers to observers subscribed at emit time, so taps made before a
    // subscription are dropped.
    private val interactionSubject: PublishSubject<Interaction> = PublishSubject.create<Interaction>()

    init {
        // The manager matches an item to a delegate by asking the registered delegates in turn, so
        // two delegates claiming the same class would conflict.
        delegatesManager.run {
            addDelegate(
                ShopCarouselDelegate(interactionSubject)
            )
            addDelegate(
                NewlyOpenedShopCarouselDelegate(interactionSubject)
            )
            // a tap on a best rated card sends 6005, on a best deals card 6006
            addDelegate(StoreListCarouselDelegate(interactionSubject, BestRatedShopCarouselEntity::class.java, 6005) { it.storeList })
            addDelegate(StoreListCarouselDelegate(interactionSubject, BestDealsShopCarouselEntity::class.java, 6006) { it.storeList })
            addDelegate(
                StoreCategoryCarouselAdapter(interactionSubject)
            )
            // These two delegates are built without the subject, so nothing they render is routed
            // into getInteractions.
            addDelegate(
                ShimmerOfferCarouselAdapter()
            )

            addDelegate(
                OffersDelegate()
            )

            addDelegate(ViewAllWithTitleDelegate(interactionSubject))
            addDelegate(
              SpaceAdapter()
            )
            addDelegate(
                ReferStoreDelegate(interactionSubject)
            )
        }
    }

    fun getInteractions(): PublishSubject<Interaction> {
        // The subject itself is returned rather than an observable view, so a caller can also push
        // interactions into it.
        return interactionSubject
    }

    /** [committed] runs once the asynchronous diff has been applied to the list. */
    fun updateItems(newList: List<Any>, committed: Runnable? = null) {
        setItems(newList.copyList(), committed)
        // setItems may return before the diff is applied, so this full refresh rebinds every row
        // in addition to the changes the diff later dispatches.
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView : RecyclerView) {
        recyclerView.adapter = this
        // With no animator, rows the diff reports as changed, which includes every carousel on
        // each update, are rebound in place without a change animation.
        recyclerView.itemAnimator = null
    }
}

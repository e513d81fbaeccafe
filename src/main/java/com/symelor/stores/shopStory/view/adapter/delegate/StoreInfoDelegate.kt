/*
 * Shows the store header row: the name, type, formatted average rating, rating count, opening year
 * and joining period from a ShopNameAndRatingEntity. The share icon pushes interaction 503 with
 * the bound entity into the subject given by the story adapter, so the screen handles shares
 * through that same stream.
 */
package com.symelor.stores.shopStory.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.resource.StringResources
import app.store.binding.ShopNameAndComplimentsBinding
import app.shop.entity.ShopNameAndRatingEntity
import com.symelor.core.utils.NumberFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

/**
 * Store info delegate. This will display general information about the store.
 *
 * @property interactions Interactions used to receive events from here
 */
internal class StoreInfoDelegate(
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<ShopNameAndRatingEntity, Any, StoreInfoDelegate.StoreInfoViewHolder>() {

    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ShopNameAndRatingEntity
    }

    /**
     * Bind data with the UI component.
     */
    override fun onBindViewHolder(
        item: ShopNameAndRatingEntity,
        vh: StoreInfoViewHolder,
        payloads: List<Any>
    ) {
        vh.bind(item)
    }

    /**
     * Create the holder for the store info view.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): StoreInfoViewHolder {
        val binding = ShopNameAndComplimentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreInfoViewHolder(binding)
    }

    internal inner class StoreInfoViewHolder(
        private val binding: ShopNameAndComplimentsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Context of the root view.
         */
        private val context: Context
            get() = binding.root.context

        /**
         * Bind data to the UI.
         */
        fun bind(item: ShopNameAndRatingEntity) {
            binding.apply {
                tvStoreName.text = item.storeName
                tvStoreType.text = item.storeType
                tvAverageStoreRating.text = NumberFormatter.format(item.averageRating)
                // The count is passed as a format argument to the ratings_value string, so the
                // words around the number come from resources.
                tvTotalRatingCount.text = context.getString(StringResources.ratings_value, item.totalRating)
                tvOpeningYear.text = item.shopOpeningYear
                tvJoiningPeriod.text = item.shopJoiningPeriod
                // A new listener is set on each bind and captures this item, so a reused holder
                // always shares the entity it was last bound to.
                ivShare.setOnClickListener {
                    interactions.onNext(Interaction(503, item))
                }
            }
        }
    }
}

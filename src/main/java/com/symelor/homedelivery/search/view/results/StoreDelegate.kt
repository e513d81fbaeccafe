/*
 * Shows store search results through a view binding: image, name, rating and delivery time.
 * Tapping the row emits code 317 with the item. Every visibility is recomputed on each bind, so a
 * recycled holder never keeps the state of the store it showed before.
 */
package com.symelor.homedelivery.search.view.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.formatOneDecimal
import app.interaction.Interaction
import app.ui.binding2.SearchStoreItemBinding
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.symelor.data.search.model.SearchStoreUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class StoreDelegate constructor(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<SearchStoreUiModel, Any, StoreDelegate.StoreViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is SearchStoreUiModel


    override fun onBindViewHolder(item: SearchStoreUiModel, holder: StoreViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        StoreViewHolder(
            SearchStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )


    inner class StoreViewHolder(private val binding: SearchStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchStoreUiModel) {
            binding.ivSearchStoreImg.setRemoteImage(item.storeImage, false,CenterType.INSIDE)
            binding.tvSearchStoreTitle.setText(item.storeName)
            // The rating text is set even when it ends up hidden by the zero check below.
            binding.tvRating.setText(formatOneDecimal(item.rating))
            binding.tvDeliveryTime.setText(item.expectedDeliveryTime)
            // A rating of exactly 0.0f counts as unrated and hides both the icon and the number. A
            // rating such as 4.3f shows both.
            binding.ivRating.visibility = if (item.rating == 0.0f) View.GONE else View.VISIBLE
            binding.tvRating.visibility = if (item.rating == 0.0f) View.GONE else View.VISIBLE
            // canDelivery switches the delivery-time text and icon together. When it is false both
            // are hidden, even if expectedDeliveryTime has a value.
            binding.tvDeliveryTime.visibility = if (item.canDelivery) View.VISIBLE else View.GONE
            binding.ivDeliveryTime.visibility = if (item.canDelivery) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                interaction.onNext(Interaction(317, item))
            }
        }
    }
}

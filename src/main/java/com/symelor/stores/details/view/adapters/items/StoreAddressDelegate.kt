package com.symelor.stores.details.view.adapters.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.ItemStoreDetailsBinding
import com.symelor.data.store.model2.DetailsEntity

/**
 * Binds address and pay modes only; these rows have no click handling.
 */
class StoreAddressDelegate : e.e.a.b<DetailsEntity, StoreAddressDelegate.StoreAddressViewHolder>() {

    override fun h(
        item: Any,
        items: MutableList<Any>,
        position: Int,
    ) = item is DetailsEntity

    override fun c(parent: ViewGroup): StoreAddressViewHolder {
        val binding = ItemStoreDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreAddressViewHolder(binding)
    }

    override fun j(
        item: DetailsEntity,
        vh: StoreAddressViewHolder,
        payloads: List<Any>,
    ) = vh.bind(item)

    /**
     * Nested rather than inner because binding needs nothing from the delegate.
     */
    class StoreAddressViewHolder(private val binding: ItemStoreDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DetailsEntity) {
            binding.tvStoreAddress.text = item.address
            binding.tvPayModes.text = item.payModes
        }
    }

}

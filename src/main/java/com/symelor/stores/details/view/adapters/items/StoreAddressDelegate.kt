/*
 * Shows a store's address and accepted payment modes as one row in a RecyclerView built from
 * adapter delegates. The delegate takes any list item that is a DetailsEntity and inflates a new
 * binding for each view holder. Each bind copies the two text fields in and ignores payloads, so a
 * partial update rebinds both.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.StoreDetailsItemBinding
import com.symelor.data.store.model2.DetailsEntity

class StoreAddressDelegate : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<DetailsEntity, Any, StoreAddressDelegate.StoreAddressViewHolder>() {

    /**
     * Only the item's type decides the match; position and the other list items play no part.
     */
    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int,
    ) = item is DetailsEntity

    override fun onCreateViewHolder(parent: ViewGroup): StoreAddressViewHolder {
        val binding = StoreDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreAddressViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: DetailsEntity,
        vh: StoreAddressViewHolder,
        payloads: List<Any>,
    ) = vh.bind(item)

    class StoreAddressViewHolder(private val binding: StoreDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DetailsEntity) {
            binding.storeAddress.text = item.address
            binding.payModes.text = item.payModes
        }
    }

}

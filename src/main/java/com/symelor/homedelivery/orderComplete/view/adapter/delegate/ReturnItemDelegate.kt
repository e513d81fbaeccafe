/*
 * Renders a ProductsHeader as a title row in the order-complete list. The delegate claims items by
 * type and inflates the header layout without attaching it, because RecyclerView adds the view
 * itself. The holder's bind then shows the header title.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.OrderCompleteReturnHeaderBinding as ItemOrderCompleteReturnHeaderBinding
import com.symelor.data.order.model.ProductsHeader

class ReturnItemDelegate :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ProductsHeader, Any, ReturnItemDelegate.ReturnViewHolder>() {

    /**
     * Matching is by type only, so every ProductsHeader in the list uses this header layout.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is ProductsHeader

    override fun onBindViewHolder(
        item: ProductsHeader,
        vh: ReturnViewHolder,
        payloads: MutableList<Any>
    ) = vh.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): ReturnViewHolder {
        val binding = ItemOrderCompleteReturnHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReturnViewHolder(binding = binding)
    }

    inner class ReturnViewHolder constructor(
        private val binding: ItemOrderCompleteReturnHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductsHeader) {
            // titleText is passed to setText as it is, and its type decides which setText overload
            // is called.
            binding.tvTitle.setText(item.titleText)
        }
    }
}

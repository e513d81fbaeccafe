/*
 * Draws one store that offers a product as a list row, and turns taps on that row into Interaction
 * events on the subject the owning adapter passes in. isForViewType claims only
 * StoreSelectionStore items, so other entries fall to other delegates. onCreateViewHolder inflates
 * the binding, and onBindViewHolder hands each item to ItemViewHolder.bind, which sets all texts,
 * visibilities and click listeners from that item alone.
 */
package com.symelor.homedelivery.productStoreSelection.view.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import app.interaction.Interaction
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.storeselection.ui.StoreSelectionStoreUiModel as StoreSelectionStore
import com.symelor.homedelivery.R
import app.ui.bindings.ProductStoreSelectionBinding as ItemProductStoreSelectionBinding
import app.ui.util.setStrikeThrough
import io.reactivex.subjects.Subject

class StoreItemDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<StoreSelectionStore, Any, StoreItemDelegate.ItemViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is StoreSelectionStore
    }

    /**
     * Payloads are ignored, so a partial update still rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: StoreSelectionStore,
        holder: ItemViewHolder,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
        val binding = ItemProductStoreSelectionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: ItemProductStoreSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreSelectionStore) {
            with(binding) {
                with(itemView) {
                    shopNameText.text = item.storeName
                    deliveryTypeText.text = item.deliveryTime
                    shopDistanceText.text = item.distance
                    ratingText.text = NumberFormatter.format(item.rating)
                    // The rating group is shown only for a rating above zero, though its text is
                    // still set for zero or negative values.
                    ratingGroup.visibility = if (item.rating > 0) View.VISIBLE else View.GONE
                    tagText.text = item.displayTag
                    productSpText.text =
                        context.getString(R.string.rupees) + NumberFormatter.format(item.sellingPrice)
                    productMrpText.text =
                        context.getString(R.string.rupees) + NumberFormatter.format(item.mrp)
                    productMrpText.setStrikeThrough()
                    // An mrp of exactly -1.0 hides the struck-through price, even though its text
                    // was already formatted above.
                    productMrpText.visibility = if (item.mrp == -1.0) View.GONE else View.VISIBLE
                    tagText.visibility = if (item.displayTag.isEmpty()) View.GONE else View.VISIBLE
                    quantityText.text = item.quantity.toString()
                    // The controls and the add button share one slot. With controls enabled and no
                    // progress, a quantity of 0 shows add, and any other quantity shows the
                    // controls. For example, quantity 2, progress false and controlVisible true
                    // shows the controls and hides add. INVISIBLE keeps their space, so the row
                    // does not shift.
                    binding.controlsLayout.visibility = if (item.quantity != 0 && !item.progress && item.controlVisible) View.VISIBLE else View.INVISIBLE
                    addButton.visibility = if (item.quantity == 0 && !item.progress && item.controlVisible) View.VISIBLE else View.INVISIBLE
                    // While progress is true, both the controls and add are invisible and only the
                    // bar shows. If controlVisible is false, all three are hidden.
                    progressBar.visibility = if (item.progress && item.controlVisible) View.VISIBLE else View.GONE

                    // 401 raises the quantity, 402 lowers it
                    binding.addButton.setOnClickListener {
                        // Listeners are replaced on each bind and capture this item, so a recycled
                        // holder reports the item it currently shows.
                        clickInteractions.onNext(Interaction(401, item))
                    }
                    binding.minusProductText.setOnClickListener {
                        clickInteractions.onNext(Interaction(402, item))
                    }
                    binding.plusProductText.setOnClickListener {
                        // The plus control sends the same code as the add button.
                        clickInteractions.onNext(Interaction(401, item))
                    }
                    binding.shopNameLayout.setOnClickListener {
                        // A tap on the store name area sends code 4001 with this item.
                        clickInteractions.onNext(Interaction(4001, item))
                    }
                }
            }
        }
    }
}

/*
 * Renders store rows as a name plus a "closed" label that appears only for closed stores.
 * isForViewType selects CartHomeListStore items, and onBindViewHolder hands each one to its
 * holder, ignoring payloads. A tap on the card is sent as Interaction(11113, store) into the
 * shared clickInteractions subject.
 */
package app.shop.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ItemViewCartHomeStoreBinding
import app.cart.model.CartHomeListStore
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class StoreCartDelegate(
    private val clickInteractions: Subject<Interaction>
) :
    AbsListItemAdapterDelegate<CartHomeListStore, Any, StoreCartDelegate.StoreCartViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CartHomeListStore
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreCartViewHolder {
        return StoreCartViewHolder(
            ItemViewCartHomeStoreBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        item: CartHomeListStore,
        holder: StoreCartViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    inner class StoreCartViewHolder(private val binding: ItemViewCartHomeStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartHomeListStore) {
            binding.storeNameText.text = item.storeName
            // GONE rather than INVISIBLE, so an open store's row takes up no space for the label.
            binding.storeClosedText.visibility = if (item.isClosed) View.VISIBLE else View.GONE

            // Set on each bind so the listener captures the current item; otherwise a recycled row
            // would report the store it showed before.
            binding.cardParent.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        11113,
                        item
                    )
                )
            }
        }
    }
}

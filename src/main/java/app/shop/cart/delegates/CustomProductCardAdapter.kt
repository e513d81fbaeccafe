/*
 * Draws a custom cart product from CartCustomProductEntity: image, name, unit and quantity, plus a
 * progress bar or quantity controls chosen by inProgress. Plus and minus taps go through change,
 * which mutates the bound item before emitting it. The item object itself therefore carries the
 * pending quantity and the busy flag to the receiver, while the edit tap emits the item unchanged.
 */
package app.shop.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.CartCustomProductEntity
import app.interaction.Interaction
import app.ui.binding2.CustomProductCardVerticalBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

/**
 * A custom product in the cart: plus (9004) and minus (9003) change its quantity in place before
 * they emit; the picture's edit button (9005) opens the custom product sheet.
 */
class CustomProductCardAdapter(
    private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<CartCustomProductEntity, Any, CustomProductCardAdapter.ViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CartCustomProductEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(CustomProductCardVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: CartCustomProductEntity, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: CustomProductCardVerticalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartCustomProductEntity) {
            val card = binding.productCard
            card.productImage.setRemoteImage(item.productImage)
            card.productNameText.text = item.productName
            card.kgText.text = item.productUnit
            card.productCountText.text = item.productQuantity.toString()
            // The add label never shows on this card; only the progress bar or the controls do.
            card.addText.visibility = View.GONE
            // With inProgress true, the spinner shows and the controls are gone; with false, the
            // reverse.
            card.progressBar.visibility = if (item.inProgress) View.VISIBLE else View.GONE
            card.controlsLayout.visibility = if (item.inProgress) View.GONE else View.VISIBLE
            card.plusButton.setOnClickListener { change(item, +1, 9004) }
            card.minusButton.setOnClickListener { change(item, -1, 9003) }
            card.editImage.setOnClickListener { clickInteractions.onNext(Interaction(9005, item)) }
        }

        /**
         * The guard drops taps while an earlier change is pending. For example, at quantity 2,
         * plus sets the quantity to 3 and inProgress to true, then emits 9004. A second plus
         * before the item is rebound with inProgress false returns here without emitting. The
         * views are not redrawn here, so the new count appears only after the next bind.
         */
        private fun change(item: CartCustomProductEntity, by: Int, type: Int) {
            if (item.inProgress) return
            item.productQuantity += by
            item.inProgress = true
            clickInteractions.onNext(Interaction(type, item))
        }
    }
}

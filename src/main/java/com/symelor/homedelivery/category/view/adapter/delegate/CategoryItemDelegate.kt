/*
 * Renders category models as grid cells with a remote image and a title, and turns a tap on a cell
 * into an Interaction of type 513 that carries that model. The adapter owns the subject and passes
 * it in. This delegate claims only items that are DeliveryStoreCategoryUiModel and leaves other
 * list entries to other delegates.
 */
package com.symelor.homedelivery.category.view.adapter.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.home.R
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class CategoryItemDelegate(
    private val interaction: io.reactivex.subjects.PublishSubject<Interaction>
) : AbsListItemAdapterDelegate<DeliveryStoreCategoryUiModel, Any, CategoryItemDelegate.ProductViewHolder>() {

    /**
     * Any other item type returns false here, so this delegate is never asked to bind it.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is DeliveryStoreCategoryUiModel
    }

    override fun onBindViewHolder(item: DeliveryStoreCategoryUiModel, holder: ProductViewHolder, payloads: MutableList<Any>) {
        holder.bind(item, interaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder {
        return ProductViewHolder(parent.inflateFromGroup(R.layout.item_grid_product_category))
    }

    inner class ProductViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Views are looked up with findViewById on every bind rather than cached in the holder.
         */
        fun bind(
            item: DeliveryStoreCategoryUiModel,
            interaction: io.reactivex.subjects.PublishSubject<Interaction>
        ) {
            itemView.findViewById<ImageView>(R.id.ivProductCatImg)
                .setRemoteImage(
                    imageUrl = item.image,
                    resId = R.drawable.placeholder_basket,
                    placeholderResId = R.drawable.placeholder_basket
                )
            itemView.findViewById<TextView>(R.id.tvProductCatTitle).text = item.displayName
            // The listener is replaced on every bind, so a recycled cell publishes the item it
            // shows now, not the one it showed before.
            itemView.setOnClickListener {
                interaction.onNext(
                    Interaction(
                        type = 513,
                        entity = item
                    )
                )
            }
        }
    }
}

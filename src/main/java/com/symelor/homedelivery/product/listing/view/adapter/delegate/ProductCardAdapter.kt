/*
 * An adapter delegate that claims each DeliveryProductUiModel and binds it to a product card with
 * an image, a title, an optional description and a nested store list. The stores are shown by a
 * new StoreListAdapter built on every bind that shares this delegate's interaction subject, so
 * store-row clicks arrive on the same stream as image clicks. The description has a collapsed form
 * with a highlighted " See More" tail. Tapping it clears the model's flag and emits code 97 with
 * the adapter position for the subscriber.
 */
package com.symelor.homedelivery.product.listing.view.adapter.delegate

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.homedelivery.R
import app.ui.util.CenterType
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.productlist.DeliveryProductUiModel
import com.symelor.homedelivery.product.listing.view.adapter.StoreListAdapter
import io.reactivex.subjects.Subject

class ProductCardAdapter(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<DeliveryProductUiModel, Any, ProductCardAdapter.ProductCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        // Any other item type is left to the other delegates registered with the same manager.
        return item is DeliveryProductUiModel
    }

    override fun onBindViewHolder(item: DeliveryProductUiModel, holder: ProductCardViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductCardViewHolder {
        return ProductCardViewHolder(parent.inflateFromGroup(R.layout.item_list_product_product))
    }

    inner class ProductCardViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Views are looked up by id on every bind rather than held as fields of the holder.
         */
        fun bind(item: DeliveryProductUiModel) {
            itemView.findViewById<AppCompatImageView>(R.id.ivProductCatImg).apply {
                setRemoteImage(imageUrl = item.imageUrl, centerType = CenterType.INSIDE)
            }
            itemView.findViewById<AppCompatImageView>(R.id.ivProductCatImg).setOnClickListener {
                interaction.onNext(Interaction(520, item))
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvProductCatTitle).apply {
                text = item.displayName
            }
            // Building a new nested adapter per bind makes the store rows always show this item's
            // storesSellingProduct.
            itemView.findViewById<RecyclerView>(R.id.rvStore).apply {
                adapter =
                    StoreListAdapter(
                        item.storesSellingProduct,
                        interaction
                    )
            }
            // A blank description hides the view. Otherwise the model's flag picks between the
            // short spannable and the full text.
            if (item.description.isBlank()) {
                itemView.findViewById<TextView>(R.id.tvProductDescription).gone()
            } else {
                itemView.findViewById<TextView>(R.id.tvProductDescription).visible()
                if (item.shortDescriptionEnabled) {
                    itemView.findViewById<TextView>(R.id.tvProductDescription).apply {
                        setOnClickListener {
                            // The flag is changed on the model before emitting, so a later bind of
                            // this position takes the full-text branch.
                            item.shortDescriptionEnabled = false
                            interaction.onNext(Interaction(97, adapterPosition))
                        }
                    }

                    // Highlight the trailing " See More" part of the short description
                    val spannable = SpannableString(item.shortDescription)
                    // The colour spans from " See More" to the end. For example, in "Fresh milk
                    // See More" it starts at index 10 and ends at 19.
                    val seeMoreStart = item.shortDescription.indexOf(" See More")
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorPrimaryDark
                            )
                        ), seeMoreStart, item.shortDescription.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    itemView.findViewById<TextView>(R.id.tvProductDescription).apply {
                        text = spannable
                    }
                } else
                    itemView.findViewById<TextView>(R.id.tvProductDescription).apply {
                        // The expanded form is plain text with no highlighted span.
                        text = item.description
                    }
            }
        }
    }
}

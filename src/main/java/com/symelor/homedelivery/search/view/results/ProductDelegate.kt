/*
 * Binds product search results: an image, a name, a nested list of the stores that sell the
 * product, and an optional collapsible description. Each bind builds a fresh ProductListAdapter
 * for the store list around the same interaction subject, so add and remove taps inside the nested
 * list reach the same subscribers as taps on outer rows. The collapsed or expanded state lives on
 * the item itself. Tapping the short form sets shortDescriptionEnabled to false and emits code 97
 * with the holder's position, and the next bind of that row shows the full text.
 */
package com.symelor.homedelivery.search.view.results

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.R
import app.ui.util.CenterType
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.data.search.model.SearchProductUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ProductDelegate constructor(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<SearchProductUiModel, Any, ProductDelegate.ProductViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is SearchProductUiModel

    override fun onBindViewHolder(item: SearchProductUiModel, holder: ProductViewHolder, payloads: MutableList<Any>) {
        holder.bind(item, interaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder {
        return ProductViewHolder(parent.inflateFromGroup(R.layout.item_list_search_product))
    }

    /**
     * Unlike the other delegates' holders this one is nested, not inner, so the subject reaches it
     * as a bind parameter.
     */
    class ProductViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val productImage: ImageView = itemView.findViewById(R.id.ivProductCatImg)
        private val productTitle: TextView = itemView.findViewById(R.id.tvProductCatTitle)
        private val storeList: RecyclerView = itemView.findViewById(R.id.rvStore)
        private val productDescription: TextView = itemView.findViewById(R.id.tvProductDescription)


        fun bind(item: SearchProductUiModel, interaction: Subject<Interaction>) {
            productImage.setRemoteImage(item.imageUrl, false,CenterType.INSIDE)
            productTitle.setText(item.displayName)
            // A new adapter on every bind replaces whatever store list a recycled holder showed
            // before.
            storeList.setAdapter(ProductListAdapter(item.storesSellingProduct, interaction))

            // Any listener from an earlier bind is cleared first. Otherwise a recycled holder now
            // showing full or blank text would still respond to taps and emit 97.
            productDescription.setOnClickListener(null)
            if (item.description.isBlank()) {
                productDescription.gone()
            } else {
                productDescription.visible()
                if (item.shortDescriptionEnabled) {
                    productDescription.setOnClickListener {
                        item.shortDescriptionEnabled = false
                        // adapterPosition is read when the tap happens, so it gives where the
                        // holder sits at that moment rather than where it was bound.
                        interaction.onNext(Interaction(97, adapterPosition))
                    }
                    val shortText = item.shortDescription
                    val string = SpannableString(shortText)
                    // The coloured span starts at the " See More" suffix, leading space included,
                    // and runs to the end. For example, "Fresh milk See More" has 19 characters,
                    // so indexOf gives 10 and characters 10 to 19 are coloured. The short
                    // description must contain this suffix, because indexOf returns -1 otherwise
                    // and setSpan rejects a negative start.
                    val seeMoreStart = item.shortDescription.indexOf(" See More")
                    val seeMoreColor =
                        ContextCompat.getColor(itemView.context, R.color.colorPrimaryDark)
                    string.setSpan(
                        ForegroundColorSpan(seeMoreColor),
                        seeMoreStart,
                        item.shortDescription.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    productDescription.setText(string)
                } else {
                    productDescription.setText(item.description)
                }
            }
        }
    }
}

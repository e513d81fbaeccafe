/*
 * Claims SearchProductToStoreNavigationEntity items in a mixed search list and inflates a product
 * row for each. Binding sets no text or image. It only attaches a click listener to the row's
 * parent layout, and a tap pushes an Interaction carrying the item onto the subject passed to the
 * constructor. Items of any other type are left to the list's other delegates, because
 * isForViewType returns false for them.
 */
package app.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ItemGlobalSearchProductBinding
import search.model.SearchProductToStoreNavigationEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

internal class GlobalSearchProductAdapter(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<SearchProductToStoreNavigationEntity, Any, GlobalSearchProductAdapter.ProductViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is SearchProductToStoreNavigationEntity

    override fun onBindViewHolder(
        item: SearchProductToStoreNavigationEntity,
        holder: ProductViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder =
        ProductViewHolder(
            ItemGlobalSearchProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class ProductViewHolder(
        private val binding: ItemGlobalSearchProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchProductToStoreNavigationEntity) {
            with(binding) {
                // Replaced on each bind so the lambda captures the item now bound, not one from an
                // earlier use of this recycled row.
                parentLayout.setOnClickListener {
                    interaction.onNext(
                        Interaction(
                            12002,
                            item
                        )
                    )
                }
            }
        }
    }
}

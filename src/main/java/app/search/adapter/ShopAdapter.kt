/*
 * Draws the row naming the shop a search is limited to, for ElasticSearchShopUiModel items. Bind
 * shows the shop name and routes the cancel icon's tap, with the bound item, into the shared
 * subject.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ItemElasticSearchShopBinding
import com.symelor.data.search.filter.ElasticSearchShopUiModel
import io.reactivex.subjects.Subject

/**
 * The shop the results are limited to; its cancel icon sends 3003 to lift that limit.
 */
internal class ShopAdapter(
    private val clickInteractions: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ElasticSearchShopUiModel, Any, ShopAdapter.ShopViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is ElasticSearchShopUiModel

    override fun onBindViewHolder(item: ElasticSearchShopUiModel, holder: ShopViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ShopViewHolder(ItemElasticSearchShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ShopViewHolder(private val binding: ItemElasticSearchShopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Only the cancel icon gets a listener; tapping the rest of the row sends nothing.
        fun bind(item: ElasticSearchShopUiModel) {
            binding.tvShopName.text = item.shopName
            // Set on every bind, so a recycled row emits the shop it shows now, not the one it
            // first held.
            binding.ivCancel.setOnClickListener { clickInteractions.onNext(Interaction(3003, item)) }
        }
    }
}

/*
 * Supplies a title row for SpendOfferTitleEntity items. The adapter routes entities of that type
 * here, onCreateViewHolder inflates a SpendOfferTitleBinding, and onBindViewHolder calls bind.
 * bind reads nothing from the item, so every row looks exactly as its layout was inflated.
 */
package app.offer.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SpendOfferTitleBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.SpendOfferTitleEntity

class SpendOfferTitleDelegate :
    AbsListItemAdapterDelegate<SpendOfferTitleEntity, Any, SpendOfferTitleDelegate.SpendOfferTitleViewHolder>() {

    inner class SpendOfferTitleViewHolder(
        binding: SpendOfferTitleBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpendOfferTitleEntity) {

        }
    }

    /**
     * Matches by type only, so every SpendOfferTitleEntity in the list, wherever it sits, gets
     * this row.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SpendOfferTitleEntity
    }

    override fun onBindViewHolder(
        item: SpendOfferTitleEntity,
        holder: SpendOfferTitleViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpendOfferTitleViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // layout params.
        return SpendOfferTitleViewHolder(
            SpendOfferTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}

/*
 * Draws the results header for a ProductCountUiModel: the product count, an add-all button and a
 * progress bar, and emits event 13003 with the whole header model when add-all is tapped. The
 * holder exposes its binding, so onBindViewHolder sets the views directly.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.resources.R
import app.ui.binding2.ItemMideNexProductCountBinding
import app.midenex.model.ProductCountUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ResultsHeaderDelegate(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<ProductCountUiModel, Any, ResultsHeaderDelegate.ResultsHeaderViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is ProductCountUiModel

    override fun onBindViewHolder(
        item: ProductCountUiModel,
        holder: ResultsHeaderViewHolder,
        payloads: MutableList<Any>
    ) {
        // The count is turned into text and passed as the argument of the showing_results string,
        // e.g. productCount 42 is passed as "42".
        holder.binding.tvCount.text = holder.binding.conShopName.context
            .getString(R.string.showing_results, item.productCount.toString())
        // INVISIBLE rather than GONE keeps the button's space in the layout when add-all is
        // hidden.
        holder.binding.btnAddAll.visibility = if (item.isAddAllVisible) View.VISIBLE else View.INVISIBLE
        holder.binding.pbInProgress.visibility = if (item.isProgress) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so it always sends the item most recently bound
        // to this holder.
        holder.binding.btnAddAll.setOnClickListener {
            // 13003: add all products
            interactions.onNext(
                Interaction(
                    13003,
                    item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ResultsHeaderViewHolder(
            ItemMideNexProductCountBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    inner class ResultsHeaderViewHolder(val binding: ItemMideNexProductCountBinding) :
        RecyclerView.ViewHolder(binding.root)
}

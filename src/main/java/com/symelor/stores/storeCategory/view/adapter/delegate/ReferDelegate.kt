/*
 * Renders the StoreReferUiModel row, whose only behaviour is its "let us know" button. A tap sends
 * interaction code 603 to the shared subject. No row data is bound into the view.
 */
package com.symelor.stores.storeCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.StoreReferDelegateBinding
import app.store.uimodel.StoreReferUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ReferDelegate(private val interaction: Subject<Interaction>) : AbsListItemAdapterDelegate<StoreReferUiModel, Any, ReferDelegate.ReferViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is StoreReferUiModel
    override fun onBindViewHolder(item: StoreReferUiModel, holder: ReferViewHolder, payloads: MutableList<Any>) = holder.bind(item)
    override fun onCreateViewHolder(parent: ViewGroup) = ReferViewHolder(StoreReferDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ReferViewHolder(private val binding: StoreReferDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreReferUiModel) {
            // 603: "let us know" tapped
            binding.btnLetUsKnow.setOnClickListener {
                // No model is attached, so a subscriber knows only that some refer row was tapped,
                // not which one.
                interaction.onNext(Interaction(603))
            }
        }
    }

}

/*
 * Renders a StoreReferLightUiModel row from its own light layout. Its button behaves like
 * ReferDelegate's and emits the same code 603 with no model. A subscriber therefore cannot tell
 * which of the two row styles was tapped.
 */
package com.symelor.stores.storeCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.StoreReferLightDelegateBinding
import app.store.uimodel.StoreReferLightUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ReferLightDelegate(private val interaction: Subject<Interaction>) : AbsListItemAdapterDelegate<StoreReferLightUiModel, Any, ReferLightDelegate.ReferLightViewHolder>() {
    /**
     * Matches StoreReferLightUiModel only, so it never competes with ReferDelegate for a row.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is StoreReferLightUiModel
    override fun onBindViewHolder(item: StoreReferLightUiModel, holder: ReferLightViewHolder, payloads: MutableList<Any>) = holder.bind(item)
    override fun onCreateViewHolder(parent: ViewGroup) = ReferLightViewHolder(StoreReferLightDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ReferLightViewHolder(private val binding: StoreReferLightDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreReferLightUiModel) {
            // 603: "let us know" tapped
            binding.btnLetUsKnow.setOnClickListener {
                // Reuses 603 with no payload, the same as the regular refer row.
                interaction.onNext(Interaction(603))
            }
        }
    }

}

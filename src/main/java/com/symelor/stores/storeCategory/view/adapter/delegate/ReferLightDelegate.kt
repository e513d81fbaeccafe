package com.symelor.stores.storeCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.StoreReferLightDelegateBinding
import app.store.uimodel.StoreReferLightUiModel
import e.e.a.b
import io.reactivex.subjects.Subject

/**
 * Emits the same 603 with no payload as ReferDelegate, so a subscriber handles both rows alike and
 * cannot tell them apart.
 */
class ReferLightDelegate(private val interaction: Subject<Interaction>) : b<StoreReferLightUiModel, Any, ReferLightDelegate.ReferLightViewHolder>() {
    override fun h(item: Any, items: MutableList<Any>, position: Int) = item is StoreReferLightUiModel
    override fun j(item: StoreReferLightUiModel, holder: ReferLightViewHolder, payloads: MutableList<Any?>) = holder.bind(item)
    override fun c(parent: ViewGroup) = ReferLightViewHolder(StoreReferLightDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ReferLightViewHolder(private val binding: StoreReferLightDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        // The item is unused; only the button listener is set, again on every bind.
        fun bind(item: StoreReferLightUiModel) {
            // 603: "let us know" tapped
            binding.btnLetUsKnow.setOnClickListener {
                interaction.onNext(Interaction(603))
            }
        }
    }

}

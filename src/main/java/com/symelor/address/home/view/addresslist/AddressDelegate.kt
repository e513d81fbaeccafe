/*
 * Builds and binds the address rows and sends their taps into the subject shared with the adapter.
 * Each bind styles the row from the item's isDefault and isCurrent flags, then replaces its click
 * listeners so they carry the bound item.
 */
package com.symelor.address.home.view.addresslist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.interaction.Interaction
import app.shared.ui.R
import app.address.databinding.ItemAccountAddressBinding
import app.address.label.AddressLabelHelper
import com.symelor.data.address.ui.AddressUiModel

internal class AddressDelegate(
    private val interactions: io.reactivex.subjects.PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<AddressUiModel, AddressUiModel, AddressDelegate.AddressViewHolder>() {

    /**
     * Accepting every item makes this layout render each entry in the list.
     */
    override fun isForViewType(item: AddressUiModel, items: MutableList<AddressUiModel>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddressViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val bindingLayout = ItemAccountAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(bindingLayout)
    }

    override fun onBindViewHolder(item: AddressUiModel, holder: AddressViewHolder, payloads: List<Any>) {
        holder.bind(item, interactions)
    }

    class AddressViewHolder(private val binding: ItemAccountAddressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressUiModel, interactions: io.reactivex.subjects.PublishSubject<Interaction>) {
            // Both lambdas capture item, so the label reflects the item being bound now.
            val unselectedAction = {
                binding.ivAddressIcon.isChecked = false
                binding.tvLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                binding.tvLabel.text = AddressLabelHelper.localizeLabel(binding.root.context, item.label)
            }

            val selectedAction = {
                binding.ivAddressIcon.isChecked = true
                binding.tvLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                binding.tvLabel.text = binding.root.context.getString(R.string.address_label_selected,
                        AddressLabelHelper.localizeLabel(binding.root.context, item.label))
            }

            binding.tvAddress.text = item.googleAddress
            // Only isDefault drives the checked state; a current but non-default address still
            // shows unchecked with the black label.
            if (item.isDefault) {
                selectedAction()
            } else {
                unselectedAction()
            }

            // The grey colour covers the same two cases that the remove click below ignores.
            if (item.isCurrent || item.isDefault) {
                binding.removeAddressButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.checked_grey))
            } else {
                binding.removeAddressButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            }

            // Listeners are reset on every bind, so a recycled row sends its newest item, not the
            // item it showed before.
            binding.editAddressButton.setOnClickListener {
                interactions.onNext(Interaction(2, item))
            }

            // The current or default address cannot be removed
            binding.removeAddressButton.setOnClickListener {
                // For a current or default address the tap emits nothing at all.
                if (!item.isCurrent && !item.isDefault) {
                    interactions.onNext(Interaction(3, item))
                }
            }

            binding.root.setOnClickListener {
                interactions.onNext(Interaction(1, item))
            }
        }
    }
}

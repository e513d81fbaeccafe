/*
 * Renders one selectable address per row and reports the user's choice through the subject passed
 * in. Rows whose address is not applicable are greyed, show the cannot-deliver button and ignore
 * taps, while incomplete addresses show a notice. A tap on the row is forwarded to the radio
 * button, whose listener emits code 10001 for a complete address and 10002 for an incomplete one.
 */
package com.symelor.address.checkoutAddress.view.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.id.ColorResources
import app.address.databinding.AddressSelectionItemBinding
import address.selection.model.AddressSelectionUiModel
import app.interaction.Interaction
import app.ui.util.gone
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CheckoutAddressDelegate(
    private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<AddressSelectionUiModel, Any, CheckoutAddressDelegate.AddressViewHolder>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        // Other list entries, such as dividers and spaces, fall through to the other delegates.
        return item is AddressSelectionUiModel
    }

    override fun onBindViewHolder(item: AddressSelectionUiModel, holder: AddressViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddressViewHolder {
        val binding = AddressSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    inner class AddressViewHolder(private val binding: AddressSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressSelectionUiModel) {
            if (item.isApplicable) {
                binding.tvAddressLabel.setTextColor(ContextCompat.getColor(binding.root.context, ColorResources.black))
                binding.tvAddressText.setTextColor(ContextCompat.getColor(binding.root.context, ColorResources.black_48))
                binding.btnCannotDeliver.gone()
            } else {
                binding.tvAddressLabel.setTextColor(ContextCompat.getColor(binding.root.context, ColorResources.black_24))
                binding.tvAddressText.setTextColor(ContextCompat.getColor(binding.root.context, ColorResources.black_24))
                binding.btnCannotDeliver.visible()
            }
            binding.tvCompleteAddressRequired.visibility = if (item.isCompleteAddress) View.GONE else View.VISIBLE

            binding.rbAddress.isEnabled = item.isApplicable
            // Cleared on every bind so a recycled holder never shows the previous row's check; the
            // checked state is not kept in the model.
            binding.rbAddress.isChecked = false

            binding.tvAddressLabel.text = item.label
            binding.tvAddressText.text = item.addressText

            // Listeners are reassigned on each bind, replacing the old ones so clicks always carry
            // the item currently shown.
            binding.containerLayout.setOnClickListener {
                if (item.isApplicable) {
                    // performClick toggles the button and runs its listener below, so a row tap
                    // and a button tap take the same path.
                    binding.rbAddress.performClick()
                }
            }

            binding.rbAddress.setOnClickListener {

                if (item.isApplicable) {
                    if (item.isCompleteAddress) {
                        // The click has already checked the button, so a complete address stays
                        // checked until the row is bound again.
                        clickInteractions.onNext(Interaction(10001, item))
                    } else {
                        // An incomplete address stays unchecked and is reported separately
                        binding.rbAddress.isChecked = false
                        clickInteractions.onNext(Interaction(10002, item))
                    }
                }
            }
        }
    }
}

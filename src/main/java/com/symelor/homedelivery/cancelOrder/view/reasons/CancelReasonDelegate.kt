/*
 * Renders each cancel reason as a row in a single-choice list and keeps the chosen row's model
 * flagged as checked. All view holders are inner classes of one delegate, so they share
 * pendingPosition. bind checks a row when pendingPosition equals its adapter position, copies that
 * into item.isChecked and picks a bold or regular text style. A click stores the new position,
 * marks only that model as checked in the adapter's items, then calls refresh so every row is
 * bound again.
 */
package com.symelor.homedelivery.cancelOrder.view.reasons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.res.R
import app.ui.bindings.OrderCancelReasonsItemBinding
import app.ui.util.addTextChangedListener as watchText
import com.symelor.data.cancelorder.ui.CancelOrderReasonsUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CancelReasonDelegate(
    clickInteractions: Subject<Interaction>,
    private val adp: CancelReasonsAdapter
) :
    AbsListItemAdapterDelegate<CancelOrderReasonsUiModel, Any, CancelReasonDelegate.CancelReasonViewHolder>() {

    // Type check
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CancelOrderReasonsUiModel
    }

    override fun onBindViewHolder(
        item: CancelOrderReasonsUiModel,
        holder: CancelReasonViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item, pendingPosition, holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CancelReasonViewHolder {
        val binding =
            OrderCancelReasonsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CancelReasonViewHolder(binding)
    }


    /**
     * Index of the chosen row, read by every holder during bind; it starts at 0, so the first row
     * shows as checked before any click.
     */
    private var pendingPosition = 0

    fun setPendingPosition(index: Int) {
        pendingPosition = index;
    }

    inner class CancelReasonViewHolder(private val binding: OrderCancelReasonsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reset on each bind because holders are reused across rows, so the watcher set up once in
         * init writes typed text into the model currently shown.
         */
        private var boundItem: CancelOrderReasonsUiModel? = null

        init {
            binding.reasonsEditText.watchText {
                boundItem?.otherReasons = it;
            }
        }

        fun bind(item: CancelOrderReasonsUiModel, index: Int, adapterPosition: Int) {
            boundItem = item

            binding.reasonRadioButton.isChecked = index == -1 && adapterPosition == 0;

            // Example: with pendingPosition 2, only the row at adapter position 2 is checked and
            // every other row is unchecked.
            binding.reasonRadioButton.isChecked = index == adapterPosition
            item.isChecked = binding.reasonRadioButton.isChecked

            if (binding.reasonRadioButton.isChecked) {
                binding.reasonsText.setTextAppearance(
                    itemView.context,
                    R.style.TextStyle_FontLatoBold_BrandBlack_MediumText
                )
            } else {
                binding.reasonsText.setTextAppearance(
                    itemView.context,
                    R.style.TextStyle_FontLato_BrandBlack_MediumText
                )

            }

            // A tap anywhere in the row acts like a tap on the radio button.
            binding.topContainer.setOnClickListener {
                binding.reasonRadioButton.callOnClick()
            }

            binding.reasonRadioButton.setOnClickListener {
                setPendingPosition(this@CancelReasonViewHolder.adapterPosition);
                // The models take the pick now, not only when the rows are bound again on the next layout pass.
                adp.items?.forEachIndexed { i, row -> (row as? CancelOrderReasonsUiModel)?.isChecked = i == this@CancelReasonViewHolder.adapterPosition }
                // A full rebind lets every row recompute its checked state and text style from the
                // new pending position.
                adp.refresh()
            }


            // Only the reason whose identifier is OTHER shows the free-text field.
            binding.reasonsContainer.visibility =
                if (item.identifier == "OTHER") View.VISIBLE else View.GONE
            binding.reasonsText.text = item.text

        }
    }
}

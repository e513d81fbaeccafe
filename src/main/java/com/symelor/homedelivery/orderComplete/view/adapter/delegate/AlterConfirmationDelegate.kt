/*
 * Renders a ProductAlterConfirmation row that shows the payable amount with accept and reject
 * buttons, or a progress bar while the item is in progress. Taps are pushed into the shared
 * interactions subject. Reject sends code 5008 with only the order id, while accept sends 5007
 * with the whole item, so handlers must expect those different payload types.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.StringResources
import app.ui.bindings.OrderAlterConfirmationItemBinding as ItemOrderAlterConformationBinding
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.order.model.ProductAlterConfirmation
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class AlterConfirmationDelegate(
  private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<ProductAlterConfirmation, Any, AlterConfirmationDelegate.AlterConfirmationViewHolder>() {
  public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
    item is ProductAlterConfirmation

  override fun onCreateViewHolder(parent: ViewGroup): AlterConfirmationViewHolder {
    val binding = ItemOrderAlterConformationBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
    return AlterConfirmationViewHolder(binding)
  }

  override fun onBindViewHolder(
    item: ProductAlterConfirmation,
    holder: AlterConfirmationViewHolder,
    payloads: MutableList<Any>
  ) {
    holder.bind(item)
  }

  inner class AlterConfirmationViewHolder constructor(private val binding: ItemOrderAlterConformationBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ProductAlterConfirmation) {
      // While inProgress is true, the buttons are INVISIBLE rather than GONE, so the row keeps its
      // height and does not jump when the progress bar takes their place. For example, inProgress
      // true shows the spinner and hides the controls while still reserving their space.
      binding.progressBar.visibility = if (item.inProgress) View.VISIBLE else View.GONE
      binding.alterationControls.visibility = if (item.inProgress) View.INVISIBLE else View.VISIBLE
      binding.payableAmountText.text =
        binding.root.context.getString(StringResources.rupees) + NumberFormatter.format(item.payableAmount)
      // Listeners are set on each bind, so a recycled holder emits the item it currently shows,
      // not the one it was created for.
      binding.rejectButton.setOnClickListener {
        clickInteractions.onNext(
            Interaction(5008, item.orderId)
        )
      }
      binding.acceptButton.setOnClickListener {
        clickInteractions.onNext(
            Interaction(5007, item)
        )
      }
    }
  }
}

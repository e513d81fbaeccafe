/*
 * Binds the bill summary card for an order from an OrderCompleteBillAmountEntity. The card shows
 * discount and delivery rows only when their flags are set, along with the item count, bill total,
 * payable amount, and points earned and burned with their rupee values. Each text joins a
 * localized prefix or format string from StringResources with a formatted number. Taps on the
 * discount label or its info view emit code 5010 carrying the whole entity on the shared
 * interactions subject.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.formatGrouped
import app.extensions.formatIndianCurrency
import app.interaction.Interaction
import app.menu.StringResources
import app.ui.bindings.BillCardBinding as ItemOrderCompleteBillCardBinding
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.order.model.OrderCompleteBillAmountEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class BillCardDelegate(
  private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<OrderCompleteBillAmountEntity, Any, BillCardDelegate.BillCardViewHolder>() {
  public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
    return item is OrderCompleteBillAmountEntity
  }

  override fun onCreateViewHolder(parent: ViewGroup): BillCardViewHolder {
    val binding = ItemOrderCompleteBillCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BillCardViewHolder(binding)
  }

  override fun onBindViewHolder(
    item: OrderCompleteBillAmountEntity,
    holder: BillCardViewHolder,
    payloads: MutableList<Any>
  ) {
    holder.bind(item)
  }

  inner class BillCardViewHolder(private val binding: ItemOrderCompleteBillCardBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderCompleteBillAmountEntity) {
      binding.apply {
        // The discount text is filled in even when its group is hidden, so every field is current
        // whichever flags this bind sets.
        couponGroup.visibility = if (data.isDiscountApplied) View.VISIBLE else View.GONE
        // Coupon and value-offer savings are shown as one sum. For couponAmount 50 and
        // totalValueOffer 20, the number formatted is 70, placed after the minus-rupee prefix.
        tvDiscountAppliedAmount.text = binding.root.context.getString(StringResources.minus_sign_rupees) +
            NumberFormatter.format(data.couponAmount + data.totalValueOffer)
        deliveryChargeGroup.visibility =
          if (data.isDeliveryChargeEnable) View.VISIBLE else View.GONE
        tvDeliveryChargeAmount.text =
          binding.root.context.getString(StringResources.plus_sign_rupees) +
              NumberFormatter.format(data.deliveryChargeAmount)
        tvTotalProducts.text = binding.root.context.getString(
            StringResources.total_items, data.totalItems
        )
        tvTotalAmount.text = binding.root.context.getString(StringResources.total_price_value) +
            NumberFormatter.format(data.totalBillAmount)
        tvTotalPayable.text = binding.root.context.getString(StringResources.rupees) +
            NumberFormatter.format(data.totalPayableAmt)
        // Points use formatGrouped for the count and formatIndianCurrency for the rupee value.
        // Each is passed as an argument into a format string rather than appended.
        tvPointEarned.text = binding.root.context.getString(
            StringResources.rupee_amount_trail_point_end, formatGrouped(data.pointEarned)
        )
        tvPointEarnedRupee.text = binding.root.context.getString(
            StringResources.rupee_amount_trail_point, formatIndianCurrency(data.pointEarnedRupeeValue)
        )
        tvPointBurned.text = binding.root.context.getString(
            StringResources.rupee_amount_trail_point_end, formatGrouped(data.pointBurned)
        )
        // The burned rupee value uses the minus variant of the format string, while the earned
        // value uses the plain one.
        tvPointBurnedRupee.text = binding.root.context.getString(
            StringResources.rupee_amount_trail_point_minus, formatIndianCurrency(data.pointBurnedRupeeValue)
        )

        // Both views send the same event with the same entity, so handlers cannot tell which one
        // was tapped. Listeners are replaced on each bind, so they carry the current entity.
        listOf(tvDiscountApplied, tvDiscountAppliedInfo).forEach {
          it.setOnClickListener { clickInteractions.onNext(
              Interaction(5010, data)
          ) }
        }
      }
    }
  }
}

/*
 * Renders an order's payment card in a delegate-based RecyclerView list. The delegate claims
 * OrderPaymentCardEntity items, inflates the layout, and passes each item to
 * PaymentViewHolder.bind. Payment-button taps are pushed into the interaction subject. Downtime
 * entries go to one lazily created PaymentMethodAdapter that every holder shares.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.bindings.MakePaymentBinding as ItemMakePaymentBinding
import com.symelor.data.order.model.OrderPaymentCardEntity
import com.symelor.homedelivery.checkout.view.payment.PaymentMethodAdapter

class MakePaymentDelegate(
	private val interaction: io.reactivex.subjects.Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OrderPaymentCardEntity, Any, MakePaymentDelegate.PaymentViewHolder>() {

	/**
	 * Created once per delegate on first use. Because PaymentViewHolder is inner, every holder
	 * attaches this same instance, so each bind's setItems replaces the list for all holders.
	 */
	private val viewModel: PaymentMethodAdapter by lazy {
		PaymentMethodAdapter()
	}

	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is OrderPaymentCardEntity

	override fun onBindViewHolder(
		item: OrderPaymentCardEntity,
		vh: PaymentViewHolder,
		payloads: MutableList<Any>
	) {
		vh.bind(item)
	}

	override fun onCreateViewHolder(parent: ViewGroup): PaymentViewHolder {
		return PaymentViewHolder(
			ItemMakePaymentBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	inner class PaymentViewHolder(private val binding: ItemMakePaymentBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.rcDowntimes.adapter = viewModel
		}

		fun bind(item: OrderPaymentCardEntity) {
			val rezorPay = item.downtimeItemsData
			with(binding) {
				// The overlay shows only when the button is shown but disabled; e.g.
				// showMakePayment true and isEnabled false give a visible overlay over a visible,
				// disabled button.
				clPaymentDisabled.visibility =
					if (item.isEnabled.not() && item.showMakePayment) View.VISIBLE else View.GONE
				btnMakeDigitalPayment.visibility = if (item.showMakePayment) View.VISIBLE else View.GONE
				btnMakeDigitalPayment.isEnabled = item.isEnabled
				tvRemoteText.visibility = if (item.remoteText.isNullOrEmpty()) View.GONE else View.VISIBLE
				tvRemoteText.text = item.remoteText
				// The listener is reassigned on every bind, so a recycled holder reports its
				// current item's orderId.
				btnMakeDigitalPayment.setOnClickListener {
					// Notify the listener that the digital payment button was tapped for this order
					interaction.onNext(Interaction(5001, item.orderId))
				}
				// The section is hidden when count is zero, but result is still handed to the
				// adapter.
				clDowntimesRezorpayUi.visibility = if (rezorPay.count > 0) View.VISIBLE else View.GONE
				viewModel.setItems(rezorPay.result)
			}
		}
	}
}

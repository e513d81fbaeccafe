/*
 * Draws one checkout card per store from PaymentPreferenceData: a checkbox that selects the store,
 * the cash and online radio buttons allowed by its paymentModes, and a nested list of downtime
 * rows. bind writes the item's state into the views. Its listeners then write the user's choices
 * back into the same item (isSelected, selectedPaymentMode), so the item carries those choices.
 * For the Cash, Online and All modes, bind pushes an Interaction into the shared subject and logs
 * an analytics event, and so does each later user change. Listeners are removed before checked
 * state is restored, so rebinding a recycled row does not fire them.
 */
package com.symelor.homedelivery.checkout.view.payment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.common.delivery.R
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.cart.remote.PaymentMode
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceData
import io.reactivex.subjects.Subject
import android.view.LayoutInflater
import app.ui.bindings.ItemPaymentPreferenceStoreBinding

/**
 * Events go to the subject passed in; PaymentAdapter passes its interactions subject.
 */
class PaymentModeDelegate(private val interaction: Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<PaymentPreferenceData, Any, PaymentModeDelegate.PaymentModeViewHolder>() {

    /**
     * Called on every bind as well as on every user change, so scrolling a card back into view
     * logs the event again.
     */
    private fun logPaymentMode(paymentMode: String) {
        AnalyticsHolder.instance.logEvent(
            "Select Payment method",
            mapOf("Payment Mode" to paymentMode)
        )
    }

    /**
     * Claims only PaymentPreferenceData; the delegates manager offers other entries to other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is PaymentPreferenceData

    override fun onBindViewHolder(item: PaymentPreferenceData, holder: PaymentModeViewHolder, payloads: MutableList<Any>) =
        holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup) = PaymentModeViewHolder(ItemPaymentPreferenceStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class PaymentModeViewHolder(private val binding: ItemPaymentPreferenceStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val paymentListAdapter = PaymentMethodAdapter()

        init {
            with(binding){
                // Each holder gets its own adapter, so every store lists its own downtime rows.
                rcDowntimes.adapter = paymentListAdapter
            }
        }

        fun bind(item: PaymentPreferenceData): Unit = with(binding) {
            val context = root.context
            // Without this, the old listener, which captured the previous item, would fire on the
            // isChecked change below and overwrite that item's isSelected.
            cbStoreName.setOnCheckedChangeListener(null)
            rgPaymentModes.setOnCheckedChangeListener(null)
            cbStoreName.isChecked = item.isSelected
            tvStoreName.text = item.storeName
            // Unchecking the store disables both radio buttons and stores the choice on the item.
            cbStoreName.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
                rbOnlinePayment.isEnabled = isChecked
                rbCod.isEnabled = isChecked

                // 938: store selection toggled, sent with the store's payment mode code
                interaction.onNext(
                    Interaction(
                        938, item.paymentModes.code.uppercase()
                    )
                )
            }
            // The surcharge text is always filled in; whether it shows is decided per mode below.
            tvInfo.text =
            context.getString(R.string.rs_will_be_charged_extra_for_cash_on_delivery_orders, NumberFormatter.format(item.thirdPartyCODAmount))
            tvOnlineDiscount.text = item.onlineDiscountText
            // Refilled on every bind, so a recycled holder never keeps another store's downtime
            // rows.
            paymentListAdapter.setItems(item.downtimeRezorpayData.result)
            // 939: payment mode selected, sent with "CASH" or "DIGITAL"
            when (item.paymentModes) {
                // Cash-only store: only the COD button shows. It is checked while the group
                // listener is removed, so that listener sends no extra 939.
                PaymentMode.Cash -> {
                    interaction.onNext(
                        Interaction(
                            939, "CASH"
                        )

                    )
                    // rbCod's label is set from isTakeAway only at the end of bind, so the label
                    // is derived from isTakeAway here.
                    logPaymentMode(context.getString(if (item.isTakeAway) R.string.pay_at_store else R.string.cash_on_delivery))

                    tvInfo.apply {
                        // Example: thirdPartyDeliveryOpted true and thirdPartyCODAmount 20 show
                        // the note; an amount of 0 hides it.
                        visibility = if (item.thirdPartyDeliveryOpted && item.thirdPartyCODAmount > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    }

                    rbCod.visible()
                    rbOnlinePayment.gone()
                    clOnlinePaymentOptions.gone()
                    dividerOnlinePayment.gone()
                    tvOnlineDiscount.gone()
                    item.selectedPaymentMode = "CASH"
                    rbCod.isChecked = true
                    clDowntimesRezorpayUI.gone()
                }
                // Online-only store: this branch does not set selectedPaymentMode, so the downtime
                // panel follows whatever value the item already holds.
                PaymentMode.Online -> {
                    interaction.onNext(
                        Interaction(
                            939, "DIGITAL"
                        )
                    )
                    logPaymentMode("DIGITAL")
                    tvInfo.visibility = View.GONE
                    rbCod.gone()
                    rbOnlinePayment.visible()
                    clOnlinePaymentOptions.visible()
                    dividerOnlinePayment.visible()
                    tvOnlineDiscount.apply {
                        visibility = if (item.onlineDiscountText.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    // Example: count 2 with selectedPaymentMode DIGITAL shows the panel; count 2
                    // with CASH, or count 0, hides it.
                    clDowntimesRezorpayUI.visibility = if(item.downtimeRezorpayData.count > 0 &&
                    item.selectedPaymentMode == "DIGITAL") View.VISIBLE else View.GONE
                }
                // Both buttons show. The event and the log report DIGITAL before the user picks,
                // and the panel follows the stored selectedPaymentMode as in Online.
                PaymentMode.All -> {
                    interaction.onNext(
                        Interaction(
                            939, "DIGITAL"
                        )

                    )
                    logPaymentMode("DIGITAL")
                    tvInfo.visibility = View.GONE
                    rbCod.visible()
                    rbOnlinePayment.visible()
                    clOnlinePaymentOptions.visible()
                    dividerOnlinePayment.visible()
                    tvOnlineDiscount.apply {
                        visibility = if (item.onlineDiscountText.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    clDowntimesRezorpayUI.visibility = if(item.downtimeRezorpayData.count > 0 &&
                        item.selectedPaymentMode == "DIGITAL") View.VISIBLE else View.GONE
                }
            }
            // Example: storeBillAmount 450 and itemCount 3 give the rupees string, then
            // NumberFormatter's text for 450, then " - 3 Items".
            tvTotalAmountAndItemCount.text =
                "${context.getString(R.string.rupees)}${NumberFormatter.format(item.storeBillAmount)}" +
                        " - ${item.itemCount} Items"
            // Attached only after the checked state above is set, so only later check changes
            // reach it.
            rgPaymentModes.setOnCheckedChangeListener { _, checkedId ->

                val paymentMode = if (rbOnlinePayment.id == checkedId) {
                    interaction.onNext(
                        Interaction(
                            939, "DIGITAL"
                        )

                    )
                    logPaymentMode("DIGITAL")
                    // With a count of 0 the panel is left as it is rather than hidden.
                    if(item.downtimeRezorpayData.count > 0){
                        clDowntimesRezorpayUI.visible()
                    }
                    tvOnlineDiscount.apply {
                        visibility = if (item.onlineDiscountText.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    tvInfo.gone()
                    "DIGITAL"
                } else {
                    interaction.onNext(
                        Interaction(
                            939, "CASH"
                        )

                    )
                    // Logs rbCod's current label rather than a fixed code, unlike the DIGITAL
                    // path.
                    logPaymentMode(rbCod.text.toString())
                    clDowntimesRezorpayUI.gone()
                    tvOnlineDiscount.gone()
                    tvInfo.visible()
                    // The visible() call above is overridden at once; in the end this follows the
                    // same surcharge rule as the Cash branch.
                    tvInfo.apply {
                        visibility = if (item.thirdPartyDeliveryOpted && item.thirdPartyCODAmount > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    "CASH"
                }
                // Stored on the item, so the next bind of this item uses it for the downtime panel
                // check.
                item.selectedPaymentMode = paymentMode
            }
            rbCod.apply {
              // Take-away orders label the cash option as paying at the store; other orders label
              // it cash on delivery.
              if (item.isTakeAway) {
                  setText(R.string.pay_at_store)
              } else {
                  setText(R.string.cash_on_delivery)
              }
            }
        }
    }
}

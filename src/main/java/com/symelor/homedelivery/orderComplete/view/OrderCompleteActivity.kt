/*
 * Hosts a single OrderCompleteFragment for an order and relays Razorpay payment results to it.
 * createFragment parses the launch bundle through OrdersComplete into the order id, scratch-card
 * flag and first-visit flag. onNewIntent parses new extras the same way but only swaps the order
 * id on the existing fragment. Payment callbacks arrive on the activity, which looks up the
 * fragment by tag and forwards success or failure, so the fragment must be attached when Razorpay
 * reports back.
 */
package com.symelor.homedelivery.orderComplete.view

import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.deeplink.order.OrdersComplete
import app.menu.StringResources
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.razorpay.PaymentResultListener

class OrderCompleteActivity : SingleFragmentActivity(), PaymentResultListener {

  override val screenName: String = "OrderCompleteActivity"

  override fun createFragment(bundle: Bundle?): BaseFragment {
    val orderCompleteDestination = OrdersComplete(bundle)
    return OrderCompleteFragment.newInstance(orderCompleteDestination.orderId,
        orderCompleteDestination.checkForScratchCard,
        orderCompleteDestination.isFirstVisit
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarTitleRes(StringResources.order_details)
  }

  /**
   * Reuses the existing fragment instead of rebuilding it, so a new intent changes only the order
   * id, not the scratch-card or first-visit flags. If the current fragment is some other
   * BaseFragment, the new intent has no effect.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    val dest = OrdersComplete(intent?.extras)
    val fragment = fragment
    if (fragment is OrderCompleteFragment) {
      fragment.updateOrderId(dest.orderId)
    }
  }

  private fun findOrderFragment(): OrderCompleteFragment? {
    val fragment = supportFragmentManager.findFragmentByTag("fragment_tag")
    return fragment as? OrderCompleteFragment
  }

  /**
   * The failure is tracked before the null check, so a null response is still logged with an empty
   * Reason, but then no dialog is shown.
   */
  override fun onPaymentError(errorCode: Int, response: String?) {
    AnalyticsHolder.instance.trackEvent(
        "LL_Payment_Failure",
        mapOf(
            "Page" to "Order_Details",
            "Reason" to (response ?: ""),
            "Payment Mode" to "DIGITAL",
            "Total Amount" to getEmptyString()
        )
    )
    response ?: return
    findOrderFragment()?.showPaymentFailedDialog(response)
  }

  /**
   * A null payment id ends here without confirming anything; if no fragment is found under the
   * tag, the success is dropped as well.
   */
  override fun onPaymentSuccess(paymentId: String?) {
    paymentId ?: return
    findOrderFragment()?.confirmPayment(paymentId)
  }
}

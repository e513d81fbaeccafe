/*
 * Runs the same flow for order details opened through the OrderDetail destination. The launch
 * bundle yields the order id, scratch-card flag and first-visit flag for a new
 * OrderCompleteFragment, and later intents only update the order id. As the PaymentResultListener,
 * the activity receives checkout results and passes them to the fragment found by tag.
 */
package com.symelor.homedelivery.orderComplete.view

import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsHolder
import app.deeplink.order.OrderDetail
import app.extensions.getEmptyString
import app.menu.StringResources
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.razorpay.PaymentResultListener

class OrderDetailActivity : SingleFragmentActivity(), PaymentResultListener {

  override val screenName: String = "OrderDetailActivity"

  override fun createFragment(bundle: Bundle?): BaseFragment {
    val orderCompleteDestination = OrderDetail(bundle)
    return OrderCompleteFragment.newInstance(orderCompleteDestination.orderId,
        orderCompleteDestination.checkForScratchCard,
        orderCompleteDestination.isFirstVisit
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarTitleRes(StringResources.order_details)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    val dest = OrderDetail(intent?.extras)
    val fragment = fragment
    if (fragment is OrderCompleteFragment) {
      fragment.updateOrderId(dest.orderId)
    }
  }

  /**
   * Returns null when nothing is attached under "fragment_tag" or when the attached fragment is
   * not an OrderCompleteFragment; callers then skip without any error.
   */
  private fun findOrderFragment(): OrderCompleteFragment? {
    val fragment = supportFragmentManager.findFragmentByTag("fragment_tag")
    return fragment as? OrderCompleteFragment
  }

  /**
   * Logs the failure even when response is null, with Reason becoming an empty string; the dialog
   * is shown only when there is a non-null message to put in it.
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
   * Confirmation reaches only an attached OrderCompleteFragment, and only with a non-null payment
   * id.
   */
  override fun onPaymentSuccess(paymentId: String?) {
    paymentId ?: return
    findOrderFragment()?.confirmPayment(paymentId)
  }
}

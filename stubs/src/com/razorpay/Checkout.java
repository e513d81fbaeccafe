// Stand-in for Razorpay's checkout SDK (com.razorpay:checkout, not served by the registries here):
// open() takes the payment through stubs.billing.BillingService and hands the result to the
// Activity's PaymentResultListener on the main thread, as the SDK does after its own screen.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;
import stubs.billing.BillingService;

public class Checkout {
  public static final int NETWORK_ERROR = 0;
  public static final int INVALID_OPTIONS = 1;
  public static final int PAYMENT_CANCELED = 2;

  public void open(Activity activity, JSONObject options) {
    String orderId = options.optString("order_id", null);
    long amount = options.optLong("amount", 0);
    String paymentId = BillingService.pay(orderId, amount);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!(activity instanceof PaymentResultListener)) return;
      PaymentResultListener listener = (PaymentResultListener) activity;
      if (paymentId != null) {
        listener.onPaymentSuccess(paymentId);
      } else if (BillingService.lastOutcome() == BillingService.Outcome.CANCELLED) {
        listener.onPaymentError(PAYMENT_CANCELED, "{\"error\":{\"description\":\"Payment cancelled by user\"}}");
      } else {
        listener.onPaymentError(NETWORK_ERROR, "{\"error\":{\"description\":\"Payment failed\"}}");
      }
    });
  }
}

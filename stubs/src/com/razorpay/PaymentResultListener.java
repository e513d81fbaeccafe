// Stand-in for Razorpay's checkout SDK (com.razorpay:checkout, not served by the registries here):
// the listener an Activity implements to get the payment's result.
package com.razorpay;

public interface PaymentResultListener {
  void onPaymentSuccess(String paymentId);

  void onPaymentError(int code, String response);
}

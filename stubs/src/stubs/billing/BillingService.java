// Stand-in for the payment gateway's service (the billing side that Razorpay's checkout and the
// shop's backend both talk to). A payment is cancelled unless a test's own call says how the next
// one ends; the backend stand-in asks it whether a gateway order was paid.
package stubs.billing;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BillingService {
  /** How a payment ends. */
  public enum Outcome { CANCELLED, FAILED, PAID }

  private static Outcome next = Outcome.CANCELLED;
  private static final Map<String, String> paid = new LinkedHashMap<>();
  private static int payments;

  private BillingService() {}

  /** Sets how the next payment ends (for tests); afterwards payments are cancelled again. */
  public static synchronized void setNextOutcome(Outcome outcome) {
    next = outcome;
  }

  /** Takes a payment for a gateway order: returns the payment id if paid, else null. */
  public static synchronized String pay(String orderId, long amountInPaise) {
    Outcome outcome = next;
    next = Outcome.CANCELLED;
    if (outcome != Outcome.PAID || orderId == null || amountInPaise <= 0) {
      lastOutcome = outcome == Outcome.PAID ? Outcome.FAILED : outcome;
      return null;
    }
    String paymentId = "pay_" + (++payments);
    paid.put(orderId, paymentId);
    lastOutcome = Outcome.PAID;
    return paymentId;
  }

  private static Outcome lastOutcome = Outcome.CANCELLED;

  public static synchronized Outcome lastOutcome() {
    return lastOutcome;
  }

  public static synchronized boolean isPaid(String orderId) {
    return paid.containsKey(orderId);
  }
}

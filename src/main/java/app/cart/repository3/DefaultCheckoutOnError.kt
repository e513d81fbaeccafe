/*
 * Supplies an error fallback for an Rx stream of CartItemsDataWrapper. Given any Throwable, it
 * builds a wrapper flagged success = false around a CartData filled with zeros, empty strings,
 * false flags, nulls and empty lists. As a Function, it fits operators such as onErrorReturn, so
 * subscribers get a value instead of an error.
 */
package app.cart.repository3

import app.extensions.getEmptyString as emptyString
import com.symelor.data.cart.remote.model.AppliedCoupon
import com.symelor.data.cart.remote.model.Campaign
import com.symelor.data.cart.remote.model.CartData
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.OrderLocation
import com.symelor.data.cart.remote.model.PaymentDigitalCash
import com.symelor.data.cart.remote.model.PaymentModes
import com.symelor.data.cart.remote.model.ProductTransferModes
import com.symelor.data.cart.remote.model.StoreData
import io.reactivex.functions.Function

// Placeholder cart returned when the checkout request fails.
private object DefaultCheckoutOnError : Function<Throwable, CartItemsDataWrapper> {

  /**
   * The Throwable, named success here, is ignored, and every call builds a new object, so no two
   * fallbacks share the same arrayListOf instances.
   */
  override fun apply(success: Throwable): CartItemsDataWrapper {
    // Subscribers should check success before reading cartData, since every store, coupon and
    // price field here is a blank default rather than real data.
    return CartItemsDataWrapper(success = false, cartData = CartData(
      0, arrayListOf(),
      null, StoreData(
        emptyString,
        emptyString,
        emptyString,
        OrderLocation(0.0, 0.0),
        emptyString,
        emptyString,
        false,
        false,
        false,
        ProductTransferModes(false, false),
        PaymentModes(cashOnDeliveryModes = PaymentDigitalCash(emptyString,
          emptyString,
          false),
          digitalPaymentModes = PaymentDigitalCash(emptyString,
            emptyString,
            false)),
        emptyString,
        emptyString),
      0.0,
      null,
      AppliedCoupon(
        campaignDetails = Campaign(
          false,
          emptyString,
          false,
          0,
          0,
          emptyString,
          emptyString,
          emptyString
        ),
        rewardObj = AppliedCoupon.ScratchCard(
          expiryDays = 0,
          offerText = emptyString,
          isUserUnlockedCard = false
        ),
        influencerGroupId = 0,
        influencerId = emptyString,
        isInfluencerApplied = false
      ),
      null,
      emptyString,
      null,
      0.0,
      0.0,
      0.0,
      arrayListOf(),
      emptyString,
      emptyString,
      0,
      0.0,
      0.0,
      false,
      listOf(),
      arrayListOf()
    ))

  }

}

/*
 * Changes a product's cart line over the network and stores the returned totals on the device.
 * Each update first resolves the cart id through getCartID, then calls the add or the update
 * endpoint, chosen by code. On success the cart figures from the response are written to
 * SharedPreferences. On failure two handlers run in turn: the first turns validation error 2001
 * into ClearCartException, and the second turns client error 435 into ClearCartException. Both
 * handlers always end with a CompositeException. The access token is read once and shared by both
 * paths.
 */
package app.bogo.data

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import app.api.errors.ClearCartException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

class BogoRemoteSourceImpl(
        private val webService: HomeDeliveryApi,
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson
) : BogoRemoteSource {

    // Code 4001 adds one unit of the product; any other code sets the given quantity
    override fun updateCart(storeId : String, quantity: Int,  productId : String, code : Int): Single<Unit> {
        return if(code == 4001){
            addToCart(productId, quantity, storeId)
        }else{
            removeFromCart(productId, quantity, storeId)
        }
     }

    /**
     * Being lazy, the token is read from preferences on first use only, so this instance keeps
     * that value even if the stored token changes later.
     */
    private val accessToken by lazy {
        sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private fun addToCart(productId : String, quantity: Int, storeId: String) =
        sharedPreferences.getCartID(webService)
                .flatMap {
                    // If productId is not numeric, toInt throws inside flatMap and the Single
                    // fails. Neither handler treats that as an HttpException, so it comes out
                    // wrapped in CompositeException.
                    webService.addCartProduct(accessToken, it, AddToCartRequest(productId.toInt(), 1))
                            .map {
                                // The edit block from core-ktx applies asynchronously by default,
                                // and the map yields Unit. Keep these keys identical to the ones
                                // written in removeFromCart.
                                sharedPreferences.edit {
                                    // The stored count adds plain and custom products, for example
                                    // 3 + 2 = 5.
                                    putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                                    putLong("cart-amount", it.cartData.totalBill.toLong())
                                    putDouble("total-saving-amount", it.cartData.totalSaving)
                                    putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                    // Falls back to 0.0 when either deliveryCharges or its
                                    // distanceFee is null.
                                    putDouble("distance-charge", if (it.cartData.deliveryCharges != null) (it.cartData.deliveryCharges!!.distanceFee ?: 0.0) else 0.0)
                                }
                            }
                            // Validation error 2001 becomes a ClearCartException
                            .onErrorResumeNext { it: Throwable ->
                                val errors: MutableList<Throwable> = mutableListOf()
                                if (it is HttpException) {
                                    // Only parsed entries whose first error has code 2001 are
                                    // kept, and each becomes a ClearCartException carrying the
                                    // display text (or an empty string) with this product and
                                    // store.
                                    errors.addAll(parseValidationErrors(it, gson, errors).filter { it.errors!![0].errorCode == 2001 }.map { ClearCartException(it.errors!![0].displayText.orEmpty(), productId, storeId) })
                                }

                                // When nothing matched, the original throwable is kept so it still
                                // reaches the subscriber.
                                if (errors.isEmpty()) {
                                    errors.add(it)
                                }

                                // The result is wrapped even when it holds a single error, which
                                // is why the next handler unwraps first.
                                Single.error<Unit>(CompositeException(errors))
                            }
                            // Client error 435 becomes a ClearCartException
                            .onErrorResumeNext { it: Throwable ->
                                val errors: MutableList<Throwable> = mutableListOf()
                                // The handler above wraps a single error in a CompositeException.
                                val error = (it as? CompositeException)?.exceptions?.singleOrNull() ?: it
                                // singleOrNull unwraps only a CompositeException holding exactly
                                // one error. If it holds two ClearCartExceptions, the result is
                                // null, the wrapper itself is checked, and the handler passes it
                                // on.
                                if (error is HttpException && error.code() in 400..499) {
                                    // Only client errors are parsed, and only entries with code
                                    // 435 are converted.
                                    errors.addAll(parseErrors(error, gson, errors).filter { it.code == 435 }.map { ClearCartException(it.clientMessage.orEmpty(), productId, storeId) })
                                }

                                if (errors.isEmpty()) {
                                    // This adds the incoming throwable, not the unwrapped one. For
                                    // example, an HTTP 500 comes out as
                                    // CompositeException[CompositeException[500]].
                                    errors.add(it)
                                }
                                Single.error<Unit>(CompositeException(errors))
                            }
                }

    /**
     * Follows the same flow as addToCart, but sends the requested quantity to the update endpoint
     * instead of a fixed 1.
     */
    private fun removeFromCart(productId : String, quantity : Int, storeId: String) =
        sharedPreferences.getCartID(webService)
                .flatMap {
                    // Here the caller's quantity is sent as is. In addToCart the request always
                    // carries 1.
                    webService.updateCartProduct(accessToken, it, AddToCartRequest(productId.toInt(), quantity))
                            .map {
                                sharedPreferences.edit {
                                    putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                                    putLong("cart-amount", it.cartData.totalBill.toLong())
                                    putDouble("total-saving-amount", it.cartData.totalSaving)
                                    putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                                    putDouble("distance-charge", if (it.cartData.deliveryCharges != null) (it.cartData.deliveryCharges!!.distanceFee ?: 0.0) else 0.0)
                                }
                            }
                            // Validation error 2001 becomes a ClearCartException
                            .onErrorResumeNext { it: Throwable ->
                                val errors: MutableList<Throwable> = mutableListOf()
                                if (it is HttpException) {
                                    // Handles 2001 exactly as in addToCart, so a change to one
                                    // handler should be copied to the other.
                                    errors.addAll(parseValidationErrors(it, gson, errors).filter { it.errors!![0].errorCode == 2001 }.map { ClearCartException(it.errors!![0].displayText.orEmpty(), productId, storeId) })
                                }

                                if (errors.isEmpty()) {
                                    errors.add(it)
                                }

                                Single.error<Unit>(CompositeException(errors))
                            }
                            // Client error 435 becomes a ClearCartException
                            .onErrorResumeNext { it: Throwable ->
                                val errors: MutableList<Throwable> = mutableListOf()
                                // Unwraps the first handler's single-error wrapper, as in
                                // addToCart.
                                val error = (it as? CompositeException)?.exceptions?.singleOrNull() ?: it
                                if (error is HttpException && error.code() in 400..499) {
                                    errors.addAll(parseErrors(error, gson, errors).filter { it.code == 435 }.map { ClearCartException(it.clientMessage.orEmpty(), productId, storeId) })
                                }

                                if (errors.isEmpty()) {
                                    errors.add(it)
                                }
                                Single.error<Unit>(CompositeException(errors))
                            }
                }
}

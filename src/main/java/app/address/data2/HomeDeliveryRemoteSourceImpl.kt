/*
 * Makes the delivery and cart web calls with tokens and ids read from SharedPreferences, and turns
 * their failures into CompositeException errors. Each method returns one RxJava Single. A
 * blank-token check may fail early, then the request runs. The cart calls write the returned cart
 * figures back to the same preferences. onErrorResumeNext steps gather errors and send 4xx
 * responses to the NetworkErrorParser helpers. addProductToCart maps chosen server error codes to
 * ClearCartException carrying its productId and storeId.
 */
package app.address.data2

import app.extensions.NetworkErrorParser
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import android.content.SharedPreferences
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.network.model.DataResponseEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.order.remote.OrderDetailsRemote
import com.symelor.data.cart.getCartID
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import java.net.HttpURLConnection

internal class HomeDeliveryRemoteSourceImpl(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val addressWebService: LocationApi,
    private val gson: Gson
) : HomeDeliveryRemoteSource {
    /**
     * Read on first access, not at construction; a missing or null value becomes an empty string,
     * which updateAddress treats as having no token.
     */
    private val authTokenLazy = lazy { preferences.getString("authentication_token", "") ?: "" }
    private val authToken by authTokenLazy
    /**
     * Unlike authToken, this token and memberUid are read once when the instance is built, so
     * values saved to preferences later are not seen by this instance; fetchOrderDetails and both
     * cart calls send it.
     */
    private val accessAuthToken = preferences.getStringOrEmpty("Access_Aauthentication_token")
    private val memberUid = preferences.getStringOrEmpty("member_uid")

    override fun fetchOrderDetails(orderId: String): Single<DataResponseEnvelope<OrderDetailsRemote>> {
        // A blank token fails the Single with AuthTokenException and no request is made.
        if (accessAuthToken.isBlank()) {
            return Single.error(AuthTokenException())
        }

        // The token checked above is the accessAuthToken that the request sends.
        return webService.getOrderDetails(accessAuthToken,memberUid,orderId)
            .onErrorResumeNext { throwable: Throwable ->
                val errors = mutableListOf<Throwable?>()
                if (throwable is HttpException) {
                    // Only 4xx responses are handed to parseErrors; for example a 503 skips
                    // parsing, leaves the list empty and ends as a CompositeException holding just
                    // the HttpException.
                    if ((400..499).contains(throwable.code())) {
                        parseErrors(throwable, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
                // Keeps the composite non-empty: if parsing added nothing, or the error was not an
                // HttpException, the original throwable becomes its one entry.
                if (errors.isEmpty()) {
                    errors.add(throwable)
                }
                Single.error<DataResponseEnvelope<OrderDetailsRemote>>(CompositeException(errors))
            }
    }
    /**
     * Checks and sends the lazily read authToken, not accessAuthToken, passes address.uid next to
     * the address, and drops the response body by mapping it to Unit.
     */
    override fun updateAddress(
        address:FullAddressRemote
    ): Single<Unit> {
        if (authToken.isBlank()) {
            return Single.error(AuthTokenException())
        }
        return addressWebService.updateCustomerLocation(authToken, address.uid, address)
            .map { Unit }
            .onErrorResumeNext { throwable: Throwable ->
                val errors = mutableListOf<Throwable?>()
                if (throwable is HttpException) {
                    if ((400..499).contains(throwable.code())) {
                        parseErrors(throwable, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(throwable)
                }
                Single.error<Unit>(CompositeException(errors))
            }
    }

    /**
     * Uses the stored cart id from getCartID, not the cartId argument, and sends the quantity given.
     */
    override fun addProductToCart(
        storeId: String,
        productId: String,
        quantity: Int,
        cartId: String
    ) = preferences.getCartID(webService).flatMap { cartID ->
        webService.addCartProduct(
            accessAuthToken,
            cartID,
            AddToCartRequest(retailerProductId = productId.toInt(), quantity = quantity)
        ).doOnEachSingle {
            // Runs with the addCartProduct response and caches the cart figures in the same
            // preferences the tokens are read from.
            val editor = preferences.edit()
            // Custom products count as items; for example, 3 products plus 1 custom product stores 4.
            editor.putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
            editor.putLong("cart-amount", it.cartData.totalBill.toLong())
            editor.putDouble("total-saving-amount", it.cartData.totalSaving)
            editor.putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
            // A null deliveryCharges stores a distance charge of 0.0.
            editor.putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
            // apply updates the in-memory values at once and writes to disk asynchronously, so
            // readers in the same process see the new figures straight away.
            editor.apply()
        }.onErrorResumeNext { throwable: Throwable ->
            // Validation errors with code 2001 become ClearCartException, whatever the HTTP code
            val errors = mutableListOf<Throwable?>()
            if (throwable is HttpException) {
                if ((HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_UNAUTHORIZED).contains(throwable.code())) {

                    errors.addAll(parseValidationErrors(throwable, gson, errors).map {
                        // Only the first error of each parsed entry is checked; entries whose
                        // first code is not 2001 map to null and are removed by filterNotNull.
                        if (it.errors!![0].errorCode == 2001) {
                            ClearCartException(
                                it.errors!![0].displayText.orEmpty(),
                                productId,
                                storeId
                            )
                        } else {
                         null
                        }
                    }.filterNotNull())

                } else {
                    errors.addAll(parseValidationErrors(throwable, gson, errors).map {
                        if (it.errors!![0].errorCode == 2001) {
                            ClearCartException(
                                it.errors!![0].displayText.orEmpty(),
                                productId,
                                storeId
                            )
                        } else {
                            null
                        }
                    }.filterNotNull())
                }
            }
            // When no ClearCartException was produced and nothing else was added, the original
            // error goes on alone inside the composite.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            Single.error<CartItemsDataWrapper>(CompositeException(errors))
        }.onErrorResumeNext { throwable: Throwable ->
            // API errors with code 435 become ClearCartException
            val errors = mutableListOf<Throwable?>()
            // Errors arriving here come from the previous stage as a CompositeException, so its
            // first HttpException is taken. When none is found, the composite itself fails the
            // HttpException check and is wrapped again as the only entry, so any
            // ClearCartException stays nested inside.
            val httpError = (throwable as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: throwable
            if (httpError is HttpException) {
                if ((400..499).contains(httpError.code())) {
                    errors.addAll(parseErrors(httpError, gson, errors).map {
                        // Example: a 4xx whose parsed error has code 435 becomes
                        // ClearCartException with the clientMessage (or empty text), productId and
                        // storeId; any other code maps to null and is filtered out.
                        when (it.code) {
                            435 -> ClearCartException(it.clientMessage.orEmpty(), productId, storeId)
                            else -> null
                        }
                    }.filterNotNull())
                }
            }
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            Single.error<CartItemsDataWrapper>(CompositeException(errors))
        }
    }

    /**
     * Resolves the current cart id through getCartID, calls resetCart with it, and emits the cart
     * id from the reset response as a String.
     */
    override fun fetchCartId() = preferences.getCartID(webService).flatMap {
        webService.resetCart(accessAuthToken, it).doOnEachSingle {
            // Stores the returned cart id under cart-iD together with the zeroed totals.
            val editor = preferences.edit()
            // The cart is empty after a reset, so count, amount, saving, MOV and distance charge
            // are zeroed.
            editor.putString("cart-iD", it.cartData.cartId.toString())
            editor.putLong("cart-count", 0)
            editor.putLong("cart-amount", 0)
            editor.putDouble("total-saving-amount", 0.0)
            editor.putDouble("mov-amount", 0.0)
            editor.putDouble("distance-charge", 0.0)
            editor.apply()
        }
    }.map {
        it.cartData.cartId.toString()
    }.onErrorResumeNext { throwable: Throwable ->
        val errors = mutableListOf<Throwable?>()
        // This handler comes after map, so it also receives failures from getCartID and resetCart;
        // 4xx responses go to parseErrors as in fetchOrderDetails.
        if (throwable is HttpException) {
            if ((400..499).contains(throwable.code())) {
                parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }
        }
        if (errors.isEmpty()) {
            errors.add(throwable)
        }
        Single.error<String>(CompositeException(errors))
    }
}

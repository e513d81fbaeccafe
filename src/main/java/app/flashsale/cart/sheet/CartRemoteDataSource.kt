/*
 * Talks to the home-delivery web service for the cart sheet. It fetches a product's
 * exclusive-offer data for the current cart and selected address, and adds products to the cart
 * through one of two endpoints. Each call first resolves the cart id from preferences through the
 * web service and then makes the request. Successful cart calls write a cart summary back into
 * preferences, and failures are reshaped into CompositeException lists. Two different stored
 * tokens are used: fetchDeliveryEstimate reads one on every call, while the cart calls use a
 * second one cached on first use.
 */
package app.flashsale.cart.sheet

import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.downtime.HomeAddressUiModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

/**
 * Apart from the lazily cached access token it keeps no mutable state, so the preferences object
 * is the only store shared between calls.
 */
class CartRemoteDataSource(
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val webService: HomeDeliveryWebService,
    private val gson: Gson
) : RemoteDataSource {

    // Pairs the cart id with the id of the currently selected address
    private object CartIdAddressCombiner : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        /**
         * The second element is the address location in its formatted string form, which
         * fetchDeliveryEstimate sends as latitude_longitude.
         */
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return Pair(cartId, currentAddress.location.format())
        }
    }

    /**
     * Read once on first access and kept for the lifetime of this instance, so a token stored
     * later is not seen here. A missing key gives an empty string rather than null, so the cart
     * calls do not fail for lack of a token at this point.
     */
    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    /**
     * A null token goes straight to AuthTokenException without any network call. The lambda's
     * accessToken shadows the cached property, so this request uses the value from getAuthToken.
     * The cart id lookup falls back to an empty string, so a failed lookup still lets the request
     * go out without a cart id.
     */
    override fun fetchDeliveryEstimate(productId: String): Single<ProductNetworkModel> = getAuthToken()?.let { accessToken ->
        Single.zip(
            preferences.getCartID(webService).onErrorReturnItem(getEmptyString()),
            deliveryLocationProvider.getAddresses(),
            CartIdAddressCombiner
        ).flatMap { pair ->
            // blank ids are sent as null
            webService.getExclusiveOffer(
                authorization = accessToken,
                productId = productId,
                latitude_longitude = pair.second,
                cartId = pair.first.takeUnless { it.isBlank() }
            ).onErrorResumeNext { productIssue: Throwable ->
                val errors = mutableListOf<Throwable>()
                // Only HttpException failures whose code() is in 400..499 are parsed; other failures pass
                // through as they are.
                if (productIssue is HttpException) {
                    // Example: a 422 response is parsed for its error bodies, while a 500 or a
                    // non-HTTP failure skips parsing.
                    when (productIssue.code()) {
                        in 400..499 -> {
                            NetworkErrorParser.parseErrors(productIssue, gson, errors)
                            errors.addAll(emptyList())
                        }
                        else -> Unit
                    }
                }
                // If parsing found nothing, or the failure was not a 4xx HttpException, the
                // original error is kept, so the CompositeException is never built from an empty
                // list.
                if (errors.isEmpty()) {
                    errors.add(productIssue)
                }
                // Errors from the offer request reach callers wrapped in CompositeException, but
                // an error from getAddresses fails the zip before flatMap and passes through
                // unwrapped.
                Single.error<ProductNetworkModel>(CompositeException(errors))
            }
        }
    } ?: Single.error(AuthTokenException())

    override fun addItemToCart(
        storedId: String,
        productId: String,
        quantity: Int,
        requestType: Int
    ): Single<CartItemsDataWrapper> {
        // Any requestType other than 101 uses the update endpoint, which sends the requested
        // quantity.
        return when (requestType) {
            // request type 101 goes through the legacy add-to-cart endpoint
            101 -> {
                addToCartLegacy(productId, quantity, storedId)
            }
            else -> {
                addToCart(productId, quantity, storedId)
            }
        }
    }

    private fun addToCartLegacy(
        productId: String,
        quantity: Int,
        storeId: String
    ): Single<CartItemsDataWrapper> {
        val token = accessToken
        // Unlike in fetchDeliveryEstimate, a failed cart id lookup is not caught, so it fails the
        // add unwrapped. productId must be numeric, otherwise toInt() throws inside flatMap and
        // the Single errors before the handlers below.
        return preferences.getCartID(webService).flatMap { cartId ->
            webService.addCartProduct(
                authToken = token, cartId = cartId,
                tag = AddToCartRequest(
                    retailerProductId = productId.toInt(),
                    // the legacy endpoint always adds a single unit
                    quantity = 1
                )
            ).doOnEachSingle {
                // Stores the cart summary from the response in a single preferences edit.
                preferences.edit {
                    // The count is products plus custom products, for example 3 and 1 stored as 4.
                    putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                    // toLong() drops any fractional part of the bill.
                    putLong("cart-amount", it.cartData.totalBill.toLong())
                    putDouble("total-saving-amount", it.cartData.totalSaving)
                    putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                    // A response without delivery charges stores 0.0 rather than leaving the
                    // previous fee in place.
                    putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                }
            }.onErrorResumeNext { cartIssue: Throwable ->
                // errors with code 2001 are turned into ClearCartException
                val errors = mutableListOf<Throwable>()
                // Both status branches do the same thing. Any HttpException is parsed as
                // validation errors, and only entries whose first error code is 2001 become
                // ClearCartException with the display text, product id and store id.
                if (cartIssue is HttpException) {
                    when (cartIssue.code()) {
                        in 400..401 -> errors.addAll(
                            NetworkErrorParser.parseValidationErrors(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), productId, storeId) }
                        )
                        else -> errors.addAll(
                            NetworkErrorParser.parseValidationErrors(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), productId, storeId) }
                        )
                    }
                }
                // With no 2001 match the original failure is wrapped, which lets the next handler
                // find the HttpException again.
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                Single.error<CartItemsDataWrapper>(CompositeException(errors))
            }.onErrorResumeNext { cartIssue: Throwable ->
                // client errors with code 435 are turned into ClearCartException
                val errors = mutableListOf<Throwable>()
                // The previous handler always emits a CompositeException, so the HttpException is
                // looked for inside it. Example: a 409 whose body has code 435 but no 2001 is
                // wrapped by stage one, found here and turned into ClearCartException. When stage
                // one already produced ClearCartException, no HttpException remains and nothing is
                // parsed.
                val httpIssue = (cartIssue as? CompositeException)?.exceptions?.filterIsInstance<HttpException>()?.firstOrNull() ?: cartIssue
                if (httpIssue is HttpException) {
                    when (httpIssue.code()) {
                        in 400..499 -> errors.addAll(
                            NetworkErrorParser.parseErrors(httpIssue, gson, errors)
                                .filter { it.code == 435 }
                                .map { ClearCartException(it.clientMessage.orEmpty(), productId, storeId) }
                        )
                        else -> Unit
                    }
                }
                // When nothing matched, the incoming CompositeException is wrapped again, so such
                // failures reach subscribers nested two levels deep.
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                Single.error<CartItemsDataWrapper>(CompositeException(errors))
            }
        }
    }

    /**
     * Same flow, preference writes and two-stage error handling as addToCartLegacy, but it calls
     * updateCartProduct and sends the requested quantity.
     */
    private fun addToCart(productId: String, quantity: Int, storeId: String):
        Single<CartItemsDataWrapper> {
        val token = accessToken
        return preferences.getCartID(webService).flatMap { cartId ->
            webService.updateCartProduct(
                authToken = token, cartId = cartId,
                tag = AddToCartRequest(
                    retailerProductId = productId.toInt(),
                    quantity = quantity
                )
            ).doOnEachSingle {
                preferences.edit {
                    putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                    putLong("cart-amount", it.cartData.totalBill.toLong())
                    putDouble("total-saving-amount", it.cartData.totalSaving)
                    putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                    putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                }
            }.onErrorResumeNext { cartIssue: Throwable ->
                val errors = mutableListOf<Throwable>()
                if (cartIssue is HttpException) {
                    when (cartIssue.code()) {
                        in 400..401 -> errors.addAll(
                            NetworkErrorParser.parseValidationErrors(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), productId, storeId) }
                        )
                        else -> errors.addAll(
                            NetworkErrorParser.parseValidationErrors(
                                cartIssue,
                                gson,
                                errors
                            )
                                .filter { it.errors!![0].errorCode == 2001 }
                                .map { ClearCartException(it.errors!![0].displayText.orEmpty(), productId, storeId) }
                        )
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                Single.error<CartItemsDataWrapper>(CompositeException(errors))
            }.onErrorResumeNext { cartIssue: Throwable ->
                val errors = mutableListOf<Throwable>()
                val httpIssue = (cartIssue as? CompositeException)?.exceptions?.filterIsInstance<HttpException>()?.firstOrNull() ?: cartIssue
                if (httpIssue is HttpException) {
                    when (httpIssue.code()) {
                        in 400..499 -> errors.addAll(
                            NetworkErrorParser.parseErrors(httpIssue, gson, errors)
                                .filter { it.code == 435 }
                                .map { ClearCartException(it.clientMessage.orEmpty(), productId, storeId) }
                        )
                        else -> Unit
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(cartIssue)
                }
                Single.error<CartItemsDataWrapper>(CompositeException(errors))
            }
        }
    }

    /**
     * Uses a different key from accessToken and is read fresh on each call. It returns null, not
     * an empty string, when absent, and fetchDeliveryEstimate turns that into AuthTokenException.
     */
    private fun getAuthToken(): String? {
        return preferences.getString("authentication_token", null)
    }
}

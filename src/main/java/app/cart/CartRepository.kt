/*
 * Wraps the home-delivery web service for cart edits and store listings, reading tokens from
 * SharedPreferences and storing the cart's latest totals back into them. Each call first resolves
 * the cart ID through getCartID, then sends the request with that ID and a stored token. Quantity
 * calls copy the server's returned totals into the cart-count, cart-amount, total-saving-amount,
 * mov-amount and distance-charge keys. Failures are rethrown as CompositeException, and selected
 * server error codes become ClearCartException values that carry the product and store IDs.
 */
package app.cart

import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.remote.StoreItemsWrapper
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.delivery.model.request.UpdateCartProduct
import com.symelor.data.delivery.model.request.UpdateCustomProductRequest
import com.symelor.data.downtime.HomeAddressUiModel
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

internal class CartRepository(
    private val webService: HomeDeliveryApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : RemoteDataSource {
    /**
     * Lazy values are read from preferences on first access and then cached for the life of this
     * instance, so a token written later is not seen here. A missing key yields whatever
     * getStringOrEmpty returns.
     */
    private val authToken: String by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val accessToken: String by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }
    private val uid: String by lazy { preferences.getStringOrEmpty("member_uid") }

    /**
     * Chooses the request by alterType alone. For example, alterType 4002 with quantityDiff -1
     * goes to removeFromCart, which sends -1 as the quantity.
     */
    override fun updateProductQuantity(
        storedId: String,
        productId: String,
        quantityDiff: Int,
        alterType: Int
    ): Single<Unit> {
        // 4001 adds a single unit; any other type updates the cart with quantityDiff
        if (alterType == 4001)
            return addToCart(productId, quantityDiff, storedId)
        return removeFromCart(productId, quantityDiff, storedId)
    }

    /**
     * quantityDiff is not used here, because the request always asks for 1.
     */
    private fun addToCart(productId: String, quantityDiff: Int, storedId: String): Single<Unit> =
        accessToken.let { token ->
            preferences.getCartID(webService).flatMap {
                // productId must parse as an Int. A non-numeric ID throws inside this flatMap
                // lambda, so the error reaches the subscriber without passing through the handlers
                // below.
                webService.addCartProduct(token, it, AddToCartRequest(productId.toInt(), 1))
                    .map {
                        // The block ends with apply(), so map yields Unit and the Single becomes
                        // Single<Unit>. The preference write is asynchronous.
                        with(preferences.edit()) {
                            // The count is the sum of both product kinds; for example, 3 products
                            // and 2 custom products store 5.
                            putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                            putLong("cart-amount", it.cartData.totalBill.toLong())
                            putDouble("total-saving-amount", it.cartData.totalSaving)
                            putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                            // A response without delivery charges stores 0.0, so the previous
                            // charge is not left behind.
                            putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                            apply()
                        }
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        // For an HTTP error, validation entries whose first error has code 2001
                        // become ClearCartException, using that entry's display text. Non-HTTP
                        // errors skip this step.
                        if (throwable is HttpException) {
                            val code = throwable.code()
                            errors += if (400 <= code && 401 >= code) {
                                NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                                    .filter { it.errors.orEmpty().firstOrNull()?.errorCode == 2001 }
                                    .map {
                                        ClearCartException(
                                            it.errors!![0].displayText.orEmpty(),
                                            productId,
                                            storedId
                                        )
                                    }
                            } else {
                                NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                                    .filter { it.errors.orEmpty().firstOrNull()?.errorCode == 2001 }
                                    .map {
                                        ClearCartException(
                                            it.errors!![0].displayText.orEmpty(),
                                            productId,
                                            storedId
                                        )
                                    }
                            }
                        }
                        // When nothing was collected, the original error is kept, so the result is
                        // always a CompositeException with at least one cause.
                        if (errors.isEmpty())
                            errors += throwable
                        Single.error<Unit>(CompositeException(errors))
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        // The first handler has already wrapped the error. Unwrapping recovers an
                        // HttpException only when that wrapper still holds one, meaning no
                        // ClearCartException was produced above.
                        val cause = unwrapHttp(throwable)
                        if (cause is HttpException) {
                            val code = cause.code()
                            // Example: a 404 whose parsed errors include code 435 yields
                            // ClearCartException with that entry's clientMessage. A 404 without
                            // 435 rethrows the incoming composite, wrapped again.
                            if (400 <= code && 499 >= code)
                                errors += NetworkErrorParser.parseErrors(cause, gson, errors)
                                    .filter { it.code == 435 }
                                    .map { ClearCartException(it.clientMessage.orEmpty(), productId, storedId) }
                        }
                        if (errors.isEmpty())
                            errors += throwable
                        Single.error<Unit>(CompositeException(errors))
                    }
            }
        }

    /**
     * Follows the same flow as addToCart but calls updateCartProduct, passing quantityDiff as the
     * requested quantity instead of a fixed 1.
     */
    private fun removeFromCart(productId: String, quantityDiff: Int, storedId: String): Single<Unit> =
        accessToken.let { token ->
            preferences.getCartID(webService).flatMap {
                webService.updateCartProduct(
                    token,
                    it,
                    AddToCartRequest(productId.toInt(), quantityDiff)
                )
                    .map {
                        // Stores the same five totals as addToCart, with the same defaults, so
                        // both paths leave the preferences in one format.
                        with(preferences.edit()) {
                            putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                            putLong("cart-amount", it.cartData.totalBill.toLong())
                            putDouble("total-saving-amount", it.cartData.totalSaving)
                            putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                            putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                            apply()
                        }
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        // The error mapping matches addToCart: code 2001 validation entries are
                        // converted first, then 4xx code 435 entries in the second handler.
                        if (throwable is HttpException) {
                            val code = throwable.code()
                            errors += if (400 <= code && 401 >= code) {
                                NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                                    .filter { it.errors.orEmpty().firstOrNull()?.errorCode == 2001 }
                                    .map {
                                        ClearCartException(
                                            it.errors!![0].displayText.orEmpty(),
                                            productId,
                                            storedId
                                        )
                                    }
                            } else {
                                NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                                    .filter { it.errors.orEmpty().firstOrNull()?.errorCode == 2001 }
                                    .map {
                                        ClearCartException(
                                            it.errors!![0].displayText.orEmpty(),
                                            productId,
                                            storedId
                                        )
                                    }
                            }
                        }
                        if (errors.isEmpty())
                            errors += throwable
                        Single.error<Unit>(CompositeException(errors))
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        val cause = unwrapHttp(throwable)
                        if (cause is HttpException) {
                            val code = cause.code()
                            if (400 <= code && 499 >= code)
                                errors += NetworkErrorParser.parseErrors(cause, gson, errors)
                                    .filter { it.code == 435 }
                                    .map { ClearCartException(it.clientMessage.orEmpty(), productId, storedId) }
                        }
                        if (errors.isEmpty())
                            errors += throwable
                        Single.error<Unit>(CompositeException(errors))
                    }
            }
        }

    /**
     * Returns the first HttpException inside a CompositeException. Any other throwable, including
     * a composite without one, is returned unchanged. For example, composite(IOException,
     * HttpException 404) returns the 404.
     */
    private fun unwrapHttp(throwable: Throwable): Throwable =
        (throwable as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: throwable

    /**
     * Resolves the cart ID and delivery address together, then asks the server to group the cart's
     * products by store.
     */
    override fun fetchProducts(): Single<StoreItemsWrapper> {
        // Fails at once, with no network call, when the stored auth token is empty or whitespace.
        if ((authToken.isBlank())) {
            return Single.error(AuthTokenException())
        }
        // Zip emits only after both the cart ID and the address succeed, and an error from either
        // fails the whole call. Only the address latitude is carried on, as text.
        return Single.zip(
            preferences.getCartID(webService),
            deliveryLocationProvider.getAddresses(),
            BiFunction { cartId: String, currentAddress: HomeAddressUiModel ->
                Pair(cartId, currentAddress.location.latitude.toString())
            })
            .flatMap {
                // Sends the cart ID, the auth token, the latitude string and a fixed true flag.
                webService.classifyProductsIntoStores(
                    it.first,
                    authToken,
                    it.second,
                    true
                ).onErrorResumeNext { throwable: Throwable ->
                    val errors = mutableListOf<Throwable>()
                    // For 4xx responses, the errors list is handed to parseErrors. Nothing else is
                    // collected here, so unless that call adds entries, the original throwable is
                    // what gets wrapped.
                    if (throwable is HttpException) {
                        val code = throwable.code()
                        if (400 <= code && 499 >= code) {
                            NetworkErrorParser.parseErrors(throwable, gson, errors)
                            errors += emptyList<Throwable>()
                        }
                    }
                    if (errors.isEmpty()) {
                        errors += throwable
                    }
                    Single.error<StoreItemsWrapper>(CompositeException(errors))
                }
            }
    }

    /**
     * Changes a custom product's quantity using authToken rather than accessToken, and records the
     * resulting totals from the response's cart and store data.
     */
    override fun updateCustomProductQuantity(
        storedId: String,
        customProductId: String,
        quantityDiff: Int
    ): Single<Unit> {
        // Unlike the other methods, this one never converts errors into ClearCartException.
        return preferences.getCartID(webService)
            .flatMap {
                webService.updateCartItems(
                    authToken,
                    it,
                    UpdateCustomProductRequest(UpdateCartProduct(customProductId, quantityDiff, storedId))

                )
                    .doOnEachSingle {
                        // Missing cart or store data falls back to 0. The mov and distance values
                        // come only from the first store item's bill, so other stores' bills are
                        // ignored.
                        with(preferences.edit()) {
                            putLong("cart-count", it.cart?.productCount ?: 0L)
                            putLong("cart-amount", it.cartAmount)
                            putDouble("total-saving-amount", it.cart?.totalSavingAmount ?: 0.0)
                            putDouble("mov-amount", it.storeItems?.firstOrNull()?.bill?.homeDeliveryRemainingMov ?: 0.0)
                            putDouble("distance-charge", it.storeItems?.firstOrNull()?.bill?.distanceCharge ?: 0.0)
                            apply()
                        }
                    }
                    .map { }
                    .onErrorResumeNext { throwable: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        // Any failure is rethrown wrapped in CompositeException. The parseErrors
                        // call receives the list for 4xx codes, and the raw throwable is used when
                        // the list stays empty.
                        if (throwable is HttpException) {
                            val code = throwable.code()
                            if (400 <= code && 499 >= code) {
                                NetworkErrorParser.parseErrors(throwable, gson, errors)
                                errors += emptyList<Throwable>()
                            }
                        }
                        if (errors.isEmpty())
                            errors += throwable
                        Single.error<Unit>(CompositeException(errors))
                    }
            }
    }
}

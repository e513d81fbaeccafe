/*
 * Fetches product details and adds or updates cart items through HomeDeliveryApi, using the cart
 * ID from preferences.getCartID and tokens kept in SharedPreferences. Each cart change goes from
 * updateCart to a private helper, which fetches the cart ID and flatMaps it into a mapper. The
 * mapper sends the request and writes the returned cart totals to fixed preference keys. Two error
 * handlers are chained after every cart request: the first maps parsed validation errors with code
 * 2001 to ClearCartException, and the second maps parsed client errors with code 435 and always
 * emits a CompositeException. Nested classes keep a reference to the repository or mapper to reach
 * its private fields.
 */
package app.cart.data4

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CartRepository(
    locationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val webService: HomeDeliveryApi,
    private val gson: Gson
) :
    HomeRemoteSource {

    /**
     * Read once on first use and then cached for the life of this instance, so a token saved later
     * under the same key is not seen by addCartItem or updateCartItem.
     */
    private val accessToken by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    override fun fetchDetails(
        storeId: String,
        productId: String

    ): Single<ProductNetworkModel> {
        // Only checks that a token exists under "authentication_token"; when it is absent, the
        // Single fails with AuthTokenException and neither the cart ID lookup nor the request
        // runs.
        val authToken = readAuthToken()
        return if (authToken == null) {
            Single.error(AuthTokenException())
        } else {
            // The token is read again inside the lambda when the cart ID arrives, and client
            // errors from the variants call are wrapped by CartRemoveClientErrorHandler.
            preferences.getCartID(webService).flatMap { cartId ->
                webService.getStoreProductVariants(readAuthToken()!!, productId, cartId, storeId)
                    .onErrorResumeNext(CartRemoveClientErrorHandler(gson))
            }
        }
    }

    override fun updateCart(
        storedId: String,
        productId: String,
        qty: Int,
        alterType: Int
    ): Single<CartItemsDataWrapper> {
        // 514 adds the product to the cart, any other value updates its quantity
        return if (alterType == 514)
            // Every other alterType, including 0 or negative values, takes the update path.
            addCartItem(productId, qty, storedId)
        else
            updateCartItem(productId, qty, storedId)
    }

    private fun addCartItem(productId: String, qty: Int, storedId: String): Single<CartItemsDataWrapper> {
        // The cached token is captured when the Single is built, not when it is subscribed.
        val token = accessToken
        return preferences.getCartID(webService)
            .flatMap(CartAddMapper(token, this, productId, storedId))
    }

    private fun updateCartItem(productId: String, qty: Int, storedId: String): Single<CartItemsDataWrapper> {
        val token = accessToken
        return preferences.getCartID(webService)
            .flatMap(CartUpdateMapper(token, this, productId, qty, storedId))
    }

    /**
     * Holds the request arguments so that flatMap can join them with the cart ID; owner gives
     * access to the repository's private webService, preferences and gson.
     */
    private class CartAddMapper(
        private val token: String,
        private val owner: CartRepository,
        private val productId: String,
        private val storedId: String
    ): Function<String, SingleSource<out CartItemsDataWrapper>> {
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            // Integer.parseInt throws for a non-numeric productId such as "12a". That happens
            // before the handlers below are attached, so the flatMap fails with
            // NumberFormatException directly.
            return owner.webService.addCartProduct(token, cartID, AddToCartRequest(Integer.parseInt(productId), 1))
                .doOnEachSingle {
                    // Stores the totals of the cart returned by the request. With 3 products and 2
                    // custom products, cart-count becomes 5, and a null deliveryCharges stores 0.0
                    // as distance-charge.
                    owner.preferences.edit {
                        putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                        // If totalBill is fractional, toLong drops the fraction, so 149.75 would
                        // be stored as 149.
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                    }
                }
                .onErrorResumeNext(CartAddNonAuthErrorHandler(owner.gson, this))
                .onErrorResumeNext(CartAddClientErrorHandler(owner.gson, this))
        }

        /**
         * First handler in the chain: it sees the raw request error, and whatever it emits becomes
         * the input of CartAddClientErrorHandler.
         */
        private class CartAddNonAuthErrorHandler(
            private val gson: Gson,
            private val parent: CartAddMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {

            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {
                val composite = mutableListOf<Throwable>()
                when(e) {
                    is HttpException -> {
                        if (e.code() in 400..401) {
                            NetworkErrorParser.parseValidationErrors(e, gson, composite)
                                .mapNotNullTo(ArrayList()) {
                                    // Only the first error of each parsed entry is checked. A null
                                    // or empty errors list makes this lambda throw, and
                                    // onErrorResumeNext then signals that exception combined with
                                    // e in a CompositeException.
                                    if (it.errors!![0].errorCode == 2001) {
                                        // Carries the message, or an empty string when displayText
                                        // is null, together with this request's product and store
                                        // IDs.
                                        ClearCartException(it.errors!![0].displayText.orEmpty(), parent.productId, parent.storedId)
                                    } else {
                                        null
                                    }
                                }
                                .apply(composite::addAll)
                        } else {
                            NetworkErrorParser.parseValidationErrors(e, gson, composite)
                                .mapNotNullTo(ArrayList()) {
                                    if (it.errors!![0].errorCode == 2001) {
                                        ClearCartException(it.errors!![0].displayText.orEmpty(), parent.productId, parent.storedId)
                                    } else {
                                        null
                                    }
                                }
                                .apply(composite::addAll)
                        }
                    }
                }
                // CompositeException rejects an empty list, so the original error is passed on
                // unwrapped whenever nothing was mapped.
                if (composite.isEmpty()) {
                    return Single.error(e)
                }
                // This CompositeException is not an HttpException, so CartAddClientErrorHandler
                // does not parse it and only wraps it again as its sole entry.
                return Single.error(CompositeException(composite))
            }
        }

        /**
         * Second handler; it parses the body only while the error is still the raw HttpException,
         * which happens when the first handler mapped nothing.
         */
        private class CartAddClientErrorHandler(
            private val gson: Gson,
            private val parent: CartAddMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {

            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {
                val composite = mutableListOf<Throwable>()
                when(e) {
                    is HttpException -> {
                        // Only 4xx statuses are parsed, so 409 is parsed and 500 is not; entries
                        // with code 435 become ClearCartException carrying clientMessage, or an
                        // empty string when that is null.
                        if (e.code() in 400..499) {
                            NetworkErrorParser.parseErrors(e, gson, composite)
                                .mapNotNullTo(ArrayList()) {
                                    if (it.code == 435) {
                                        ClearCartException(it.clientMessage.orEmpty(), parent.productId, parent.storedId)
                                    } else {
                                        null
                                    }
                                }
                                .apply(composite::addAll)
                        }
                    }
                }
                // Unlike the first handler, this one always emits a CompositeException, with e as
                // its only entry when nothing was mapped.
                if (composite.isEmpty()) {
                    composite.add(e)
                }
                return Single.error(CompositeException(composite))
            }
        }
    }

    /**
     * Same flow as CartAddMapper, but it calls updateCartProduct and sends qty in the request.
     */
    private class CartUpdateMapper(
        private val token: String,
        private val owner: CartRepository,
        private val productId: String,
        private val qty: Int,
        private val storedId: String
    ): Function<String, SingleSource<out CartItemsDataWrapper>> {
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            // productId must parse as an Int here too, or the flatMap fails before either handler
            // is attached.
            return owner.webService.updateCartProduct(token, cartID, AddToCartRequest(Integer.parseInt(productId), qty))
                .doOnEachSingle {
                    // Writes the same preference keys as the add path, so readers see the totals
                    // of whichever request finished last.
                    owner.preferences.edit {
                        putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
                    }
                }.onErrorResumeNext(CartUpdateNonAuthErrorHandler(owner.gson, this))
                .onErrorResumeNext(CartUpdateClientErrorHandler(owner.gson, this))
        }

        /**
         * Works like CartAddNonAuthErrorHandler, but takes the product and store IDs from the
         * update mapper.
         */
        private class CartUpdateNonAuthErrorHandler(
            private val gson: Gson,
            private val parent: CartUpdateMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {

            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {
                val composite = mutableListOf<Throwable>()
                when(e) {
                    is HttpException -> {
                        if (e.code() in 400..401) {
                            NetworkErrorParser.parseValidationErrors(e, gson, composite)
                                .mapNotNullTo(ArrayList()) {
                                    // As in the add path, a null or empty errors list makes this
                                    // lambda throw, and the thrown exception is then combined with
                                    // e.
                                    if (it.errors!![0].errorCode == 2001) {
                                        ClearCartException(it.errors!![0].displayText.orEmpty(), parent.productId, parent.storedId)
                                    } else {
                                        null
                                    }
                                }
                                .apply(composite::addAll)
                        } else {
                            NetworkErrorParser.parseValidationErrors(e, gson, composite)
                                .mapNotNullTo(ArrayList()) {
                                    if (it.errors!![0].errorCode == 2001) {
                                        ClearCartException(it.errors!![0].displayText.orEmpty(), parent.productId, parent.storedId)
                                    } else {
                                        null
                                    }
                                }
                                .apply(composite::addAll)
                        }
                    }
                }
                if (composite.isEmpty()) {
                    // Passing e through unwrapped lets CartUpdateClientErrorHandler still see an
                    // HttpException and parse its body.
                    return Single.error(e)
                }
                return Single.error(CompositeException(composite))
            }
        }

        /**
         * Works like CartAddClientErrorHandler; non-HTTP input, such as the CompositeException
         * from the previous handler, is wrapped without parsing.
         */
        private class CartUpdateClientErrorHandler(
            private val gson: Gson,
            private val parent: CartUpdateMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {

            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {
                val composite = mutableListOf<Throwable>()
                when(e) {
                    is HttpException -> {
                        if (e.code() in 400..499) {
                            NetworkErrorParser.parseErrors(e, gson, composite)
                                .mapNotNullTo(ArrayList()) {
                                    if (it.code == 435) {
                                        ClearCartException(it.clientMessage.orEmpty(), parent.productId, parent.storedId)
                                    } else {
                                        null
                                    }
                                }
                                .apply(composite::addAll)
                        }
                    }
                }
                // Ensures the CompositeException below is never built from an empty list.
                if (composite.isEmpty()) {
                    composite.add(e)
                }
                return Single.error(CompositeException(composite))
            }
        }
    }

    /**
     * Reads a different key from accessToken and is not cached, so each call sees the current
     * preference value; it returns null when the key is absent.
     */
    private fun readAuthToken(): String? {
        return preferences.getString("authentication_token", null)
    }

}

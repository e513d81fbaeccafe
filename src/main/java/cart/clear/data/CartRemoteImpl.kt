/*
 * Offers two cart calls, resetting a cart and adding one unit of a product to it, and copies each
 * server response into SharedPreferences. Both calls first resolve the cart id with getCartID,
 * then flatMap into an inner mapper that sends the request with the cached access token. Each
 * mapper chains two error stages: the first turns 4xx errors with code 435 into
 * ClearCartException, and the second wraps whatever reaches it in a CompositeException. The two
 * mappers differ only in endpoint, in the id they report on failure, and in whether the cart id is
 * stored.
 */
package cart.clear.data

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser
import app.extensions.putDouble
import app.api.errors.ClearCartException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CartRemoteImpl(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : CartRemoteSource {

    /**
     * Read once on first access and reused for the life of this instance, so later changes to the
     * stored token are not seen here.
     */
    private val accessToken by lazy {
        preferences.getStringOrEmpty(
            "Access_Aauthentication_token"
        )
    }

    /**
     * shopId is never sent to the server; the request carries only the resolved cart id, and
     * shopId appears only in ClearCartException on failure.
     */
    override fun clearCart(shopId: String, productId: String): Single<CartItemsDataWrapper> {
        return preferences.getCartID(webService)
            .flatMap(CartClearByIdMapper(accessToken, productId, shopId))
    }

    /**
     * storedId is likewise only reported in ClearCartException; the request sends just the cart id
     * and the product.
     */
    override fun clearStoredCart(storedId: String, productId: String): Single<CartItemsDataWrapper> {
        return preferences.getCartID(webService)
            .flatMap(StoredCartIdMapper(accessToken, productId, storedId))
    }

    inner class StoredCartIdMapper(
        private val accessToken: String,
        private val productId: String,
        private val storedId: String
    ) : Function<String, SingleSource<out CartItemsDataWrapper>> {
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            // productId must parse as an Int; a non-numeric value throws here, flatMap turns that
            // into an error, and neither handler below sees it because they are attached to this
            // request only.
            return webService.addCartProduct(
                accessToken,
                cartID,
                AddToCartRequest(productId.toInt(), 1)
            ).doOnEachSingle { cartData ->
                preferences.apply {
                    // androidx edit with default arguments writes with apply; unlike the reset
                    // path, the cart id is not stored here.
                    edit {
                        // Custom products count too: 3 products plus 1 custom product stores 4.
                        putLong(
                            "cart-count",
                            cartData.cartData.cartProductsCount.toLong() + cartData.cartData.cartCustomProductsCount.toLong()
                        )
                        putLong(
                            "cart-amount",
                            cartData.cartData.totalBill.toLong()
                        )

                        putDouble(
                            "total-saving-amount",
                            cartData.cartData.totalSaving
                        )
                        putDouble(
                            "mov-amount",
                            cartData.cartData.homeDeliveryRemainingMOV
                        )
                        // A response without deliveryCharges stores 0.0 instead of keeping the
                        // previous charge.
                        putDouble(
                            "distance-charge",
                            cartData.cartData.deliveryCharges?.total ?: 0.0
                        )
                    }
                }
            }.onErrorResumeNext(StoredCartProductErrorMapper(gson))
                .onErrorResumeNext(StoredCartErrorFallback(gson))
        }

        /**
         * Second error stage. It receives either the original error or the CompositeException from
         * StoredCartProductErrorMapper. Example: a 500 passes the first stage unchanged and
         * arrives as HttpException, while a 422 with a 435 entry arrives as CompositeException and
         * is wrapped again.
         */
        private inner class StoredCartErrorFallback(private val gson: Gson) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {
                val errors = mutableListOf<Throwable>()
                if (e is HttpException) {
                    if (e.code() in 400..401) {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    } else {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    }
                    errors += emptyList<Throwable>()
                }
                // CompositeException rejects an empty list, so the original error is added when
                // parsing added nothing; the result is always a CompositeException.
                if (errors.isEmpty()) errors += e
                return Single.error(CompositeException(errors))
            }
        }

        /**
         * First error stage: from a 4xx HttpException it keeps only parsed errors with code 435
         * and turns each into a ClearCartException with the client message, productId and
         * storedId. A null message becomes an empty string.
         */
        private inner class StoredCartProductErrorMapper(private val gson: Gson) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {

                val errors = mutableListOf<Throwable>()
                if (e is HttpException) {
                    if (e.code() in 400..499) {
                        errors += NetworkErrorParser.parseErrors(e, gson, errors)
                            .filter { error -> error.code == 435 }
                            .map { error ->
                                ClearCartException(
                                    error.clientMessage.orEmpty(),
                                    productId,
                                    storedId
                                )
                            }
                    }
                }
                // Not HTTP, not 4xx, or no 435 entry: the original error passes unchanged to the
                // fallback.
                if (errors.isEmpty()) return Single.error(e)
                return Single.error(CompositeException(errors))
            }
        }
    }

    /**
     * Same shape as StoredCartIdMapper, but it calls resetCart and reports shopId instead of
     * storedId.
     */
    inner class CartClearByIdMapper(
        private val accessToken: String,
        private val productId: String,
        private val shopId: String
    ) : Function<String, SingleSource<out CartItemsDataWrapper>> {
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            return webService.resetCart(
                accessToken,
                cartID
            ).doOnEachSingle { cartData ->
                preferences.apply {
                    edit {
                        // Only the reset path stores the cart id returned by the server.
                        putString("cart-iD", cartData.cartData.cartId)
                        putLong(
                            "cart-count",
                            cartData.cartData.cartProductsCount.toLong() + cartData.cartData.cartCustomProductsCount.toLong()
                        )
                        putLong("cart-amount", cartData.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", cartData.cartData.totalSaving)
                        putDouble("mov-amount", cartData.cartData.homeDeliveryRemainingMOV)
                        putDouble("distance-charge", cartData.cartData.deliveryCharges?.total ?: 0.0)
                    }
                }
            }.onErrorResumeNext(CartClearProductErrorMapper(gson))
                .onErrorResumeNext(CartClearErrorFallback(gson))
        }

        /**
         * Same logic as StoredCartErrorFallback: the output is always a CompositeException.
         */
        private inner class CartClearErrorFallback(private val gson: Gson) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {
                val errors = mutableListOf<Throwable>()
                if (e is HttpException) {
                    if (e.code() in 400..401) {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    } else {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    }
                    errors += emptyList<Throwable>()
                }
                if (errors.isEmpty()) errors += e
                return Single.error(CompositeException(errors))
            }
        }

        /**
         * Same logic as StoredCartProductErrorMapper, with shopId in each ClearCartException.
         */
        private inner class CartClearProductErrorMapper(private val gson: Gson) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(e: Throwable): SingleSource<out CartItemsDataWrapper> {

                val errors = mutableListOf<Throwable>()
                if (e is HttpException) {
                    if (e.code() in 400..499) {
                        errors += NetworkErrorParser.parseErrors(e, gson, errors)
                            .filter { error -> error.code == 435 }
                            .map { error -> ClearCartException(error.clientMessage.orEmpty(), productId, shopId) }
                    }
                }
                if (errors.isEmpty()) return Single.error(e)
                return Single.error(CompositeException(errors))
            }
        }
    }
}

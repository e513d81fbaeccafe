/*
 * Wraps the remote API for product listings and cart changes in RxJava Singles. Product listings
 * can be scoped by the stored cart id and the selected address's location, and their errors pass
 * through a fallback. A cart change first resolves the cart id from preferences and then calls the
 * add or update endpoint. On success it writes the returned cart totals back into
 * SharedPreferences. On failure two chained mappers wrap the error in a CompositeException,
 * turning matching server error codes into ClearCartException with the product and store ids.
 */
package app.cart.presenter2

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.envelope.PaginationEnvelope
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class CartRepository(private val locationProvider: AddressRepository,
                     private val preferences: SharedPreferences,
                     private val webService: HomeDeliveryApi,
                     private val gson: Gson
) : RemoteDataSource {

    // Token sent with cart updates
    private val accessToken by lazy {
        // Because of lazy, the preference is read on the first cart change only and cached for the
        // life of this repository, so a token saved later is not picked up here.
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    // Token sent with product listing requests
    private fun getAuthToken() = preferences.getString("authentication_token", null)


    /**
     * Blank term and categoryId are sent as null, and storeTypeId "-1" is also sent as null. For
     * example, term "  " with storeTypeId "-1" sends null for both.
     */
    override fun getProducts(storeTypeId: String, categoryId: String, term: String, sortBy: String?, offset: Long, limit: Long): Single<PaginationEnvelope<ProductNetworkModel>> {
        val selectedCategoryId = categoryId.takeIf { it.isNotBlank() }
        // With no selected address, the request carries null for both the location and the cart
        // id, so no cart id lookup or address fetch happens.
        val single = if (locationProvider.selectedAddressId.isEmpty()) {
            webService.getProductWithVariants(getAuthToken(), null,
                null,
                term.takeIf { it.isNotBlank() },
                if (storeTypeId == "-1") null else storeTypeId,
                selectedCategoryId,
                sortBy,
                limit = limit,
                offset = offset
            )
        } else {
            // zip waits for both the cart id and the address, and fails if either one fails. In
            // the pair, first is the cart id and second is the formatted location; the location is
            // passed before the cart id.
            Single.zip(preferences.getCartID(webService),
                locationProvider.getAddresses(),
                addressZipper()).flatMap { pair ->
                webService.getProductWithVariants(getAuthToken(), pair.second, pair.first,
                    term.takeIf { it.isNotBlank() },
                    if (storeTypeId == "-1") null else storeTypeId,
                    selectedCategoryId,
                    sortBy,
                    limit = limit,
                    offset = offset)
            }
        }
        // Errors from either branch, including a failed cart id or address lookup, reach
        // subscribers as a CompositeException built by ClientErrorFallback.
        return single.onErrorResumeNext(ClientErrorFallback(gson))
    }

    /**
     * storedId is passed to the error mappers so that a ClearCartException can name both the
     * product and the store.
     */
    override fun setItemQuantity(storedId: String, productId: String, quantity: Int, cartType: Int): Single<CartItemsDataWrapper> {
        // Cart type 514 adds the product; any other type updates its quantity
        if (cartType == 514) {
            return addToCartStore(productId, quantity, storedId)
        }
        return addToCartQuantity(productId, quantity, storedId)
    }

    private fun addToCartStore(productId: String, quantity: Int, storedId: String): Single<CartItemsDataWrapper> {
        // The token is captured once while the chain is built, so every request in this chain uses
        // the same value.
        val token = accessToken
        return preferences.getCartID(webService)
            .flatMap(CartUpdateFunction(token, this@CartRepository, productId, storedId))
    }

    private fun addToCartQuantity(productId: String, quantity: Int, storedId: String): Single<CartItemsDataWrapper> {
        val token = accessToken
        return preferences.getCartID(webService)
            .flatMap(QuantityUpdateFunction(token, this@CartRepository, productId, quantity, storedId))
    }

    private fun addressZipper() = CartAddressZipper

    /**
     * Combines the resolved cart id with the current address's formatted location for the product
     * query in getProducts.
     */
    private object CartAddressZipper : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return cartId to currentAddress.location.format()
        }
    }

    /**
     * Acts as the flatMap step that runs after the cart id is known. It holds the request data,
     * and its error mappers read productId and storedId from it.
     */
    private class CartUpdateFunction(val authToken: String,
                                     private val repository: CartRepository,
                                     val productId: String,
                                     val storedId: String) :
        Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * The request always carries a quantity of 1, and productId must parse as an Int. The item
         * mapper runs first and always emits a CompositeException, which the client mapper then
         * sees. For example, a 422 response with no 2001 entry becomes
         * CompositeException([HttpException]). The client mapper unwraps that single HttpException
         * and, finding no 435 entry, wraps the composite again.
         */
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            return repository.webService.addCartProduct(authToken,
                cartID,
                AddToCartRequest(productId.toInt(),1))
                .doOnEachSingle { cartItems ->
                    repository.preferences.edit {
                        // Counts regular and custom products together, for example 3 regular plus
                        // 1 custom stores 4.
                        putLong("cart-count", (cartItems.cartData.cartProductsCount + cartItems.cartData.cartCustomProductsCount).toLong())
                        // Stored through toLong, so a fractional bill loses its fraction, for
                        // example 249.99 is stored as 249.
                        putLong("cart-amount", cartItems.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", cartItems.cartData.totalSaving)
                        putDouble("mov-amount", cartItems.cartData.homeDeliveryRemainingMOV)
                        // When the response has no delivery charges, 0.0 is stored so that an old
                        // charge does not linger.
                        putDouble("distance-charge", cartItems.cartData.deliveryCharges?.total ?: 0.0)
                    }
                }
                .onErrorResumeNext(CartItemErrorMapper(repository.gson, this))
                .onErrorResumeNext(CartClientErrorMapper(repository.gson, this))
        }

        /**
         * Second error step. It recognises code 435 entries in the standard error body of any 4xx
         * response.
         */
        private class CartClientErrorMapper<T>(private val gson: Gson, private val updateFunction: CartUpdateFunction) : Function<Throwable, SingleSource<out T>> {

            override fun apply(throwable: Throwable): SingleSource<out T> {
                val predeterminedThrowable = mutableListOf<Throwable>()
                // A composite with exactly one inner exception is unwrapped. A composite with two
                // or more inners, or a non-composite error, is examined as it stands, and only an
                // HttpException can match.
                val httpError = (throwable as? CompositeException)?.exceptions?.singleOrNull() ?: throwable
                if (httpError is HttpException && httpError.code() in 400..499) {
                    // Each matching entry becomes a ClearCartException whose message is the client
                    // message, or empty when that message is missing.
                    predeterminedThrowable.addAll(NetworkErrorParser.parseErrors(httpError, gson, predeterminedThrowable)
                        .filter { it.code == 435 }
                        .map { ClearCartException(it.clientMessage.orEmpty(), updateFunction.productId, updateFunction.storedId) }
                    )

                }

                // When nothing matched, the incoming error is kept so that the cause is never
                // dropped.
                if (predeterminedThrowable.isEmpty()) {
                    predeterminedThrowable.add(throwable)
                }
                return Single.error(CompositeException(predeterminedThrowable))
            }
        }

        /**
         * First error step. For an HttpException of any status, it keeps the parsed validation
         * entries whose first error code is 2001. Any other throwable passes on wrapped but
         * unchanged.
         */
        private class CartItemErrorMapper<T>(private val gson: Gson, private val updateFunction: CartUpdateFunction) : Function<Throwable, SingleSource<out T>> {

            override fun apply(throwable: Throwable): SingleSource<out T> {
                val predeterminedThrowable = mutableListOf<Throwable>()
                if (throwable is HttpException && throwable.code() !in 400..401) {
                    predeterminedThrowable.addAll(
                        NetworkErrorParser.parseValidationErrors(throwable, gson, predeterminedThrowable)
                            .filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updateFunction.productId, updateFunction.storedId) }
                    )
                } else if (throwable is HttpException && throwable.code() in 400..401) {
                    predeterminedThrowable.addAll(
                        NetworkErrorParser.parseValidationErrors(throwable, gson, predeterminedThrowable)
                            .filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updateFunction.productId, updateFunction.storedId) }
                    )


                }

                if (predeterminedThrowable.isEmpty()) {
                    predeterminedThrowable.add(throwable)
                }
                // Always a CompositeException, even with a single cause, so the next mapper has to
                // unwrap it.
                return Single.error(CompositeException(predeterminedThrowable))
            }
        }
    }

    /**
     * Mirrors CartUpdateFunction, but it calls the update endpoint with the requested quantity
     * instead of a fixed 1.
     */
    private class QuantityUpdateFunction(
        val authToken: String,
        private val repository: CartRepository,
        val productId: String,
        val quantity: Int,
        val storedId: String
    ) :
        Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * The same success side effect and the same mapper order apply here, with the item mapper
         * first and the client mapper second.
         */
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            return repository.webService.updateCartProduct(authToken,
                cartID,
                AddToCartRequest(productId.toInt(), quantity))
                .doOnEachSingle { cartItems ->
                    repository.preferences.edit {
                        putLong("cart-count", (cartItems.cartData.cartProductsCount + cartItems.cartData.cartCustomProductsCount).toLong())
                        putLong("cart-amount", cartItems.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", cartItems.cartData.totalSaving)
                        putDouble("mov-amount", cartItems.cartData.homeDeliveryRemainingMOV)
                        putDouble("distance-charge", cartItems.cartData.deliveryCharges?.total ?: 0.0)
                    }
                }
                .onErrorResumeNext(QuantityItemErrorMapper(repository.gson, this))
                .onErrorResumeNext(QuantityClientErrorMapper(repository.gson, this))
        }

        /**
         * Same matching as CartClientErrorMapper, with ClearCartException carrying this update's
         * product and store ids.
         */
        private class QuantityClientErrorMapper<T>(private val gson: Gson, private val updateFunction: QuantityUpdateFunction) : Function<Throwable, SingleSource<out T>> {

            override fun apply(throwable: Throwable): SingleSource<out T> {
                val predeterminedThrowable = mutableListOf<Throwable>()
                val httpError = (throwable as? CompositeException)?.exceptions?.singleOrNull() ?: throwable
                if (httpError is HttpException && httpError.code() in 400..499) {
                    predeterminedThrowable.addAll(NetworkErrorParser.parseErrors(httpError, gson, predeterminedThrowable)
                        .filter { it.code == 435 }
                        .map { ClearCartException(it.clientMessage.orEmpty(), updateFunction.productId, updateFunction.storedId) }
                    )

                }

                if (predeterminedThrowable.isEmpty()) {
                    predeterminedThrowable.add(throwable)
                }
                return Single.error(CompositeException(predeterminedThrowable))
            }
        }

        /**
         * Same matching as CartItemErrorMapper, with ClearCartException carrying this update's
         * product and store ids.
         */
        private class QuantityItemErrorMapper<T>(private val gson: Gson, private val updateFunction: QuantityUpdateFunction) : Function<Throwable, SingleSource<out T>> {

            override fun apply(throwable: Throwable): SingleSource<out T> {
                val predeterminedThrowable = mutableListOf<Throwable>()
                if (throwable is HttpException && throwable.code() !in 400..401) {
                    predeterminedThrowable.addAll(
                        NetworkErrorParser.parseValidationErrors(throwable, gson, predeterminedThrowable)
                            .filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updateFunction.productId, updateFunction.storedId) }
                    )
                } else if (throwable is HttpException && throwable.code() in 400..401) {
                    predeterminedThrowable.addAll(
                        NetworkErrorParser.parseValidationErrors(throwable, gson, predeterminedThrowable)
                            .filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updateFunction.productId, updateFunction.storedId) }
                    )


                }

                if (predeterminedThrowable.isEmpty()) {
                    predeterminedThrowable.add(throwable)
                }
                return Single.error(CompositeException(predeterminedThrowable))
            }
        }
    }

    /**
     * Used for product listings only. It turns every failure into a Single error holding a
     * CompositeException.
     */
    private class ClientErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val predeterminedThrowable = mutableListOf<Throwable>()
            if (throwable is HttpException && throwable.code() in 400..499) {
                // Any throwables that parseErrors puts into the list are kept, and its return
                // value is not used.
                NetworkErrorParser.parseErrors(throwable, gson, predeterminedThrowable)
                predeterminedThrowable.addAll(listOf())
            }

            // When the list is still empty, for example for a 5xx response or an IO error, the
            // original throwable is wrapped as it is.
            if (predeterminedThrowable.isEmpty()) {
                predeterminedThrowable.add(throwable)
            }
            return Single.error(CompositeException(predeterminedThrowable))
        }
    }
}

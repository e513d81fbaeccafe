/*
 * Implements CartRepository on top of two remote APIs. It reads auth tokens and the member uid
 * from SharedPreferences, resolves the cart id and the selected address where a request needs
 * them, and forwards search, feed, wishlist and cart requests. Most public calls end in an
 * onErrorResumeNext handler that wraps failures in a CompositeException, parsing 4xx
 * ApiHttpException bodies first. Cart adds and quantity updates run through a mapper that writes
 * cart totals to preferences from each response. Their failures then pass through two handlers in
 * order: the first maps validation code 2001 to ClearCartException, the second maps error code
 * 435.
 */
package app.member.data

import android.content.SharedPreferences
import app.http.client.adapter.rx.ApiHttpException
import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationDataWithFilterEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import com.google.gson.Gson
import com.symelor.data.search.SearchProductGlobalNetworkModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.delivery.repository.getCartId
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.network.search.ProductSearchFilterNetworkModel
import com.symelor.data.network.search.SearchProductAdditionLoggerRequestModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The preferences instance is both read, for tokens and the uid, and written, for cart totals, by
 * the cart mappers, which reach it through this instance.
 */
class CartRepositoryImpl(
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val webService: HomeDeliveryApi,
    private val memberWebService: RemoteApi,
    private val gson: Gson
) : CartRepository {

    /**
     * Kotlin lazy reads the preference only on first access and keeps that value for the life of
     * this repository, so a token saved or cleared later is not seen here.
     */
    private val accessTokenLazy =
        lazy { preferences.getStringOrEmpty("authentication_token") }
    /**
     * This token is used only by getCart and the two cart update paths; every other request uses
     * the one from authentication_token.
     */
    private val accessAuthTokenLazy =
        lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }

    /**
     * Cached the same way as the tokens; it is sent with the search callback and the member feed
     * request.
     */
    private val memberUidLazy =
        lazy { preferences.getStringOrEmpty("member_uid") }

    private val accessAuthToken get() = accessAuthTokenLazy.value
    private val accessTokenValue get() = accessTokenLazy.value

    private val memberUidValue get() = memberUidLazy.value

    /**
     * Used by fetchProductDetail. A 4xx ApiHttpException has its body parsed through parseErrors
     * into errorFound. Any other status, or any other throwable type, is wrapped on its own.
     */
    private class AddItemErrorHandler<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errorFound = mutableListOf<Throwable>()

            if (throwable is ApiHttpException) {
                val statusCode = throwable.code()

                // Example: a 422 response is parsed, while a 500 response skips parsing and falls
                // through to the empty-list case below.
                if (statusCode in 400..499) {
                    throwable.parseErrors(gson, errorFound)
                    errorFound.addAll(emptyList())
                }
            }

            // Guarantees the CompositeException holds at least one throwable, so a failure whose
            // body yields nothing still reaches the subscriber as the original exception inside
            // the composite.
            if (errorFound.isEmpty()) {
                errorFound += throwable
            }
            return Single.error(CompositeException(errorFound))
        }
    }

    /**
     * Same mapping as AddItemErrorHandler, applied to getProductSearch.
     */
    private class SearchProductsErrorHandler<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errorFound = mutableListOf<Throwable>()

            if (throwable is ApiHttpException) {
                val statusCode = throwable.code()

                if (statusCode in 400..499) {
                    throwable.parseErrors(gson, errorFound)
                    errorFound.addAll(emptyList())
                }
            }

            if (errorFound.isEmpty()) {
                errorFound += throwable
            }
            return Single.error(CompositeException(errorFound))
        }
    }

    /**
     * Same mapping as AddItemErrorHandler, applied to getWishlist.
     */
    private class SearchStoreErrorHandler<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errorFound = mutableListOf<Throwable>()

            if (throwable is ApiHttpException) {
                val statusCode = throwable.code()

                if (statusCode in 400..499) {
                    throwable.parseErrors(gson, errorFound)
                    errorFound.addAll(emptyList())
                }
            }

            if (errorFound.isEmpty()) {
                errorFound += throwable
            }
            return Single.error(CompositeException(errorFound))
        }
    }

    /**
     * Same mapping as AddItemErrorHandler, applied to getProductCategories.
     */
    private class FetchPageErrorHandler<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errorFound = mutableListOf<Throwable>()

            if (throwable is ApiHttpException) {
                val statusCode = throwable.code()

                if (statusCode in 400..499) {
                    throwable.parseErrors(gson, errorFound)
                    errorFound.addAll(emptyList())
                }
            }

            if (errorFound.isEmpty()) {
                errorFound += throwable
            }
            return Single.error(CompositeException(errorFound))
        }
    }

    /**
     * Same mapping as AddItemErrorHandler, applied to getCart.
     */
    private class SearchPageErrorHandler<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errorFound = mutableListOf<Throwable>()

            if (throwable is ApiHttpException) {
                val statusCode = throwable.code()

                if (statusCode in 400..499) {
                    throwable.parseErrors(gson, errorFound)
                    errorFound.addAll(emptyList())
                }
            }

            if (errorFound.isEmpty()) {
                errorFound += throwable
            }
            return Single.error(CompositeException(errorFound))
        }
    }

    /**
     * Same mapping as AddItemErrorHandler, applied to the member feed request in getHomeFeed.
     */
    private class MemberErrorHandler<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errorFound = mutableListOf<Throwable>()

            if (throwable is ApiHttpException) {
                val statusCode = throwable.code()

                if (statusCode in 400..499) {
                    throwable.parseErrors(gson, errorFound)
                    errorFound.addAll(emptyList())
                }
            }

            if (errorFound.isEmpty()) {
                errorFound += throwable
            }
            return Single.error(CompositeException(errorFound))
        }
    }

    /**
     * Single.zip waits for both the cart id and the selected address, then combines them through
     * zipCartWithAddress into a (cartId, locationId) pair that the flatMap destructures. If either
     * source fails, zip fails and the request is never sent. The error then goes through
     * AddItemErrorHandler.
     */
    override fun fetchProductDetail(
        searchText: String,
        productId: String,
        productIndex: String
    ): Single<Unit> = Single.zip(
        getCartId(preferences, webService),
        locationProvider.getAddresses(),
        zipCartWithAddress()
    )
        .flatMap { (cartId, locationId) ->
            webService.submitSearchMetaCallback(
                accessTokenValue,
                locationId,
                cartId,
                memberUidValue,
                SearchProductAdditionLoggerRequestModel(
                    searchText = searchText,
                    productId = productId,
                    productIndex = productIndex
                )
            )
        }
        .onErrorResumeNext(AddItemErrorHandler(gson))

    /**
     * The selected address supplies the latitude and longitude, converted to strings, that scope
     * the search. Paging and the price range are passed through unchanged.
     */
    override fun getProductSearch(
        searchTerm: String,
        productCategories: String,
        page: Int,
        pageSize: Int,
        minPrice: Long,
        maxPrice: Long
    ): Single<PaginationDataWithFilterEnvelope<SearchProductGlobalNetworkModel, ProductSearchFilterNetworkModel>> =
        locationProvider.getAddresses()
            .flatMap {
                // Runs only after getAddresses succeeds, so an address lookup failure skips the
                // search and goes straight to SearchProductsErrorHandler.
                webService.searchProduct(
                    accessTokenValue,
                    it.location.latitude.toString(),
                    it.location.longitude.toString(),
                    searchTerm,
                    productCategories,
                    page,
                    pageSize,
                    minPrice,
                    maxPrice
                )
            }
            .onErrorResumeNext(SearchProductsErrorHandler(gson))

    /**
     * The given searchUrl is appended as-is to a fixed base URL, so it must already hold its
     * leading path and query string.
     */
    override fun getProductCategories(searchUrl: String): Single<PaginationDataWithFilterEnvelope<SearchProductGlobalNetworkModel, ProductSearchFilterNetworkModel>> =
        webService.fetchStoreSearchByUrl(accessTokenValue, "https://api.store.example$searchUrl")
            .onErrorResumeNext(FetchPageErrorHandler(gson))

    /**
     * When the cached token is empty, this returns AuthTokenException directly without calling the
     * API. Because the if-else makes that branch its own expression, MemberErrorHandler applies
     * only to the fetchSynced call in the else branch.
     */
    override fun getHomeFeed(): Single<MemberResponse> = if ((accessTokenValue ?: emptyString()).isEmpty()) {
        Single.error(AuthTokenException())
    } else memberWebService.fetchSynced(accessTokenValue ?: emptyString(), memberUidValue)
        .onErrorResumeNext(MemberErrorHandler(gson))

    /**
     * Only the code decides the request. For example, code 4001 sends an add request with quantity
     * one, while code 200 sends an update with the given quantity.
     */
    override fun getOrders(
        storedId: String,
        productId: String,
        quantity: Int,
        code: Int
    ): Single<CartItemsDataWrapper> = when (code) {
        // These codes add the product with a quantity of one; all others set the given quantity.
        4001, 13001 -> updateCartWithDefaultQuantity(productId, quantity, storedId)
        else -> updateCartWithQuantity(productId, quantity, storedId)
    }

    /**
     * Searches inside one store by storeId with the cached authentication_token. It is not scoped
     * by the selected address.
     */
    override fun getWishlist(
        searchTerm: String,
        storeId: String
    ): Single<PaginationDataEnvelope<ProductCommonNetworkModel>> =
        webService.searchInStoreProducts(accessTokenValue, storeId, searchTerm)
            .onErrorResumeNext(SearchStoreErrorHandler(gson))

    /**
     * Unlike getProductCategories, this uses the Access_Aauthentication_token value and a
     * different response type, with the same base URL plus the given path.
     */
    override fun getCart(searchUrl: String): Single<PaginationDataEnvelope<ProductCommonNetworkModel>> =
        webService.fetchProductsByUrl(accessAuthToken, "https://api.store.example$searchUrl")
            .onErrorResumeNext(SearchPageErrorHandler(gson))

    /**
     * Reads the token when the method is called, then fetches the cart id and hands it to
     * CartUpdateMapper, which always adds the product with quantity one.
     */
    private fun updateCartWithDefaultQuantity(
        productId: String,
        quantity: Int,
        storeId: String
    ): Single<CartItemsDataWrapper> = accessAuthToken.let { token ->
        getCartId(preferences, webService)
            .flatMap(CartUpdateMapper(token, this, productId, storeId))
    }

    /**
     * Same flow as updateCartWithDefaultQuantity, but CartQuantityUpdateMapper sends the caller's
     * quantity through the update endpoint.
     */
    private fun updateCartWithQuantity(
        productId: String,
        quantity: Int,
        storeId: String
    ): Single<CartItemsDataWrapper> = accessAuthToken.let { token ->
        getCartId(preferences, webService)
            .flatMap(CartQuantityUpdateMapper(token, this, productId, quantity, storeId))
    }

    // Pairs the cart id with the id of the selected address location.
    private fun zipCartWithAddress(): BiFunction<String, HomeAddressUiModel, Pair<String, String>> =
        BiFunction { cartId, currentAddress -> cartId to currentAddress.location.id }

    /**
     * Receives the cart id from getCartId and issues the add-to-cart call. It holds the product
     * and store ids so its error handlers can build ClearCartException from them.
     */
    private class CartUpdateMapper(
        private val token: String,
        private val cartRepository: CartRepositoryImpl,
        private val productId: String,
        private val storeId: String
    ) :
        Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * productId.toInt() runs while apply builds the request, so a non-numeric id throws here.
         * That error surfaces through the outer flatMap and not through the two handlers chained
         * below.
         */
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> =
            cartRepository.webService.addCartProduct(
                token,
                cartID,
                AddToCartRequest(productId.toInt(), 1)
            )
                .doOnEachSingle {
                    // The lambda receives the response and mirrors its cart totals into
                    // preferences for other screens to read.
                    val editor = cartRepository.preferences.edit()
                    val cartItems = it.cartData
                    val deliveryCharges = cartItems.deliveryCharges

                    // The stored count is the sum of both counts. For example, itemCount 3 and
                    // distinctItemCount 2 store 5.
                    editor.putLong("cart-count", cartItems.itemCount + cartItems.distinctItemCount.toLong())
                    editor.putLong("cart-amount", cartItems.cartAmount.toLong())
                    editor.putDouble("total-saving-amount", cartItems.totalSavingAmount)
                    editor.putDouble("mov-amount", cartItems.movAmount)
                    // A missing deliveryCharges object stores 0.0, so the key is always rewritten.
                    editor.putDouble("distance-charge", deliveryCharges?.total ?: 0.0)
                    // apply() commits the edits asynchronously. The returned Single does not wait
                    // for the write to reach disk.
                    editor.apply()
                }
                .onErrorResumeNext(CartUpdateErrorMapper(cartRepository.gson, this))
                .onErrorResumeNext(CartUpdateErrorFallback(cartRepository.gson, this))

        /**
         * The first error stage. It looks for validation errors whose first entry has errorCode
         * 2001 and turns each one into a ClearCartException carrying the display text and the
         * mapper's product and store ids.
         */
        private class CartUpdateErrorMapper(
            private val gson: Gson,
            private val mapper: CartUpdateMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(throwable: Throwable): SingleSource<out CartItemsDataWrapper> {
                val errors = mutableListOf<Throwable>()

                if (throwable is ApiHttpException) {
                    // Both branches do the same parsing, so any ApiHttpException status is checked
                    // for code 2001, not only 400 and 401.
                    if (throwable.code() in 400..401) {
                        errors.addAll(throwable.parseValidationErrors(gson, errors)
                            .filter { it.errors[0].errorCode == 2001 }
                            .map {
                                ClearCartException(
                                    it.errors[0].displayText,
                                    mapper.productId,
                                    mapper.storeId
                                )
                            })
                    } else {
                        errors.addAll(
                            throwable.parseValidationErrors(gson, errors)
                                .filter { it.errors[0].errorCode == 2001 }
                                .map {
                                    ClearCartException(
                                        it.errors[0].displayText,
                                        mapper.productId,
                                        mapper.storeId
                                    )
                                }
                        )
                    }
                }

                // If no error matched, or the failure was not an ApiHttpException, the original
                // throwable is passed on unwrapped to the fallback.
                if (errors.isEmpty()) {
                    return Single.error(throwable)
                }

                // Once a match is wrapped here, the fallback receives a CompositeException instead
                // of an ApiHttpException. It therefore adds it unchanged, and the
                // ClearCartExceptions reach the subscriber nested one level deeper.
                return Single.error(CompositeException(errors))
            }
        }

        /**
         * The second error stage. For a 4xx ApiHttpException that the first stage passed through,
         * parsed errors with code 435 become ClearCartException using their client message.
         * Anything else is wrapped as-is.
         */
        private class CartUpdateErrorFallback(
            private val gson: Gson,
            private val mapper: CartUpdateMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(throwable: Throwable): SingleSource<out CartItemsDataWrapper> {
                val errors = mutableListOf<Throwable>()

                if (throwable is ApiHttpException) {
                    if (throwable.code() in 400..499) {
                        errors.addAll(throwable.parseErrors(gson, errors)
                            .filter { it.code == 435 }
                            .map {
                                ClearCartException(
                                    it.clientMessage,
                                    mapper.productId,
                                    mapper.storeId
                                )
                            }
                        )
                    }
                }

                // Keeps the composite non-empty. For example, a timeout or a 500 reaches the
                // subscriber as a CompositeException holding only that throwable.
                if (errors.isEmpty()) {
                    errors += throwable
                }

                return Single.error(CompositeException(errors))
            }
        }
    }

    /**
     * Counterpart of CartUpdateMapper for changing a quantity. It calls updateCartProduct with the
     * caller's quantity instead of adding one unit.
     */
    private class CartQuantityUpdateMapper(
        private val token: String,
        private val cartRepository: CartRepositoryImpl,
        private val productId: String,
        private val quantity: Int,
        private val storeId: String
    ) :
        Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * As with the add path, productId.toInt() is evaluated before the request exists, so a bad
         * id fails outside the handlers below.
         */
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> =
            cartRepository.webService.updateCartProduct(
                token,
                cartID,
                AddToCartRequest(productId.toInt(), quantity)
            )
                .doOnEachSingle {
                    // Writes the same five preference keys as the add path, so both flows leave
                    // the stored cart totals in the same shape.
                    val editor = cartRepository.preferences.edit()
                    val cartItems = it.cartData
                    val deliveryCharges = cartItems.deliveryCharges

                    // Example: itemCount 4 and distinctItemCount 1 store a cart-count of 5.
                    editor.putLong("cart-count", cartItems.itemCount + cartItems.distinctItemCount.toLong())
                    editor.putLong("cart-amount", cartItems.cartAmount.toLong())
                    editor.putDouble("total-saving-amount", cartItems.totalSavingAmount)
                    editor.putDouble("mov-amount", cartItems.movAmount)
                    // Stores 0.0 when the response has no delivery charges.
                    editor.putDouble("distance-charge", deliveryCharges?.total ?: 0.0)
                    editor.apply()
                }
                .onErrorResumeNext(QuantityErrorMapper(cartRepository.gson, this))
                .onErrorResumeNext(QuantityErrorFallback(cartRepository.gson, this))


        /**
         * Same 2001 mapping as CartUpdateErrorMapper, bound to this mapper's product and store
         * ids.
         */
        private class QuantityErrorMapper(
            private val gson: Gson,
            private val mapper: CartQuantityUpdateMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(throwable: Throwable): SingleSource<out CartItemsDataWrapper> {
                val errors = mutableListOf<Throwable>()

                if (throwable is ApiHttpException) {
                    // Both branches parse identically, so every ApiHttpException status is
                    // inspected for code 2001.
                    if (throwable.code() in 400..401) {
                        errors.addAll(throwable.parseValidationErrors(gson, errors)
                            .filter { it.errors[0].errorCode == 2001 }
                            .map {
                                ClearCartException(
                                    it.errors[0].displayText,
                                    mapper.productId,
                                    mapper.storeId
                                )
                            })
                    } else {
                        errors.addAll(
                            throwable.parseValidationErrors(gson, errors)
                                .filter { it.errors[0].errorCode == 2001 }
                                .map {
                                    ClearCartException(
                                        it.errors[0].displayText,
                                        mapper.productId,
                                        mapper.storeId
                                    )
                                }
                        )
                    }
                }

                // The original throwable is passed on unwrapped to the fallback when nothing
                // matched.
                if (errors.isEmpty()) {
                    return Single.error(throwable)
                }

                // A match leaves here already wrapped, so QuantityErrorFallback will not see an
                // ApiHttpException and will nest this composite inside its own.
                return Single.error(CompositeException(errors))
            }
        }

        /**
         * Same 435 mapping as CartUpdateErrorFallback. It runs last in the quantity update chain.
         */
        private class QuantityErrorFallback(
            private val gson: Gson,
            private val mapper: CartQuantityUpdateMapper
        ) :
            Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(throwable: Throwable): SingleSource<out CartItemsDataWrapper> {
                val errors = mutableListOf<Throwable>()

                if (throwable is ApiHttpException) {
                    // Only 4xx responses are parsed. For example, a 409 carrying code 435 becomes
                    // a ClearCartException, while a 503 is wrapped unchanged.
                    if (throwable.code() in 400..499) {
                        errors.addAll(throwable.parseErrors(gson, errors)
                            .filter { it.code == 435 }
                            .map {
                                ClearCartException(
                                    it.clientMessage,
                                    mapper.productId,
                                    mapper.storeId
                                )
                            }
                        )
                    }
                }

                // Ensures the final CompositeException is never empty when no 435 error was found.
                if (errors.isEmpty()) {
                    errors += throwable
                }

                return Single.error(CompositeException(errors))
            }
        }
    }
}

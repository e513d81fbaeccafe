/*
 * Handles a shopper's home-delivery cart through RxJava Singles. Tokens come from
 * SharedPreferences, and the stored cart id is paired with the current delivery address. With
 * these it calls HomeDeliveryApi to fetch a product's store detail, add or update a cart line, or
 * log that a search result was added. The work runs inside Function and BiFunction classes passed
 * to zip, flatMap and onErrorResumeNext; the request mappers keep a reference back to the
 * repository to reach its web service, preferences and Gson. After each add or update response,
 * the returned count and totals are written to preferences. Errors from the API calls end as a
 * CompositeException, and server error codes that match become ClearCartException.
 */
package app.cart.repository2

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.network.search.SearchProductAdditionLoggerRequestModel
import com.symelor.data.store.selection.StoreSelectionProductNetworkModel as StoreSelectionProduct
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.net.HttpURLConnection

/**
 * Token values are read when a method is called, not when its Single is subscribed.
 * fetchStoreSelection checks authToken, and the add paths capture accessToken, before any request
 * runs. logProductAddition reads authToken only inside its flatMap, at subscription time.
 */
class CartRepository(
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val webService: HomeDeliveryApi,
    private val gson: Gson,
) : DeliveryLocationRemoteSource {

    /**
     * Because of lazy, this is read from preferences once, on first access, and the value is kept
     * for the life of this instance; a member id saved later is not seen.
     */
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }
    /**
     * Also lazy, so the first value read is kept, and every mapper built afterwards receives that
     * same string.
     */
    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }
    /**
     * Unlike the two lazy fields, this getter reads preferences on every access, so a token saved
     * or removed later is picked up by the next call.
     */
    private val authToken: String?
        get() = preferences.getString("authentication_token", null)

    /**
     * With no authToken this returns AuthTokenException at once and makes no request. Otherwise
     * the cart id and the current address are fetched together, and zip fails as soon as either
     * fails. Those failures pass through unwrapped, because FetchCartErrorMapper is attached only
     * to the product-detail request inside FetchCartMapper.
     */
    override fun fetchStoreSelection(productId: String): Single<StoreSelectionProduct> {
        val productDetail: Single<StoreSelectionProduct> =
            authToken?.let {
                Single.zip(
                    preferences.getCartID(webService),
                    deliveryLocationProvider.getAddresses(),
                    CartAddressZipper
                ).flatMap(FetchCartMapper(it, this, productId))
            } ?: Single.error(AuthTokenException())
        return productDetail
    }

    /**
     * statusCode picks the endpoint. A value of 401 sends the product through addCartProduct with
     * quantity 1, and any other value sends it through updateCartProduct with the given quantity.
     * storedId is carried along as the store id placed in any ClearCartException.
     */
    override fun updateCartItem(
        storedId: String,
        productId: String,
        quantity: Int,
        statusCode: Int
    ): Single<CartItemsDataWrapper> {
        return when (statusCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> addItemWithAccessToken(
                productId, quantity, storedId
            )
            else -> addItemWithCartId(productId, quantity, storedId)
        }
    }

    /**
     * Looks up the cart id, then posts the product through AddToCartMapper with the accessToken
     * value read at this point.
     */
    private fun addItemWithAccessToken(
        productId: String,
        quantity: Int,
        storeId: String?
    ): Single<CartItemsDataWrapper> =
        preferences.getCartID(webService).flatMap(
            AddToCartMapper(
                accessToken,
                this,
                productId = productId,
                storeId = storeId,

                ))

    /**
     * Looks up the cart id, then sets the product's line to quantity through AddItemMapper.
     */
    private fun addItemWithCartId(
        productId: String,
        quantity: Int,
        storeId: String?
    ): Single<CartItemsDataWrapper> = preferences.getCartID(webService).flatMap(
        AddItemMapper(
            accessToken,
            this,
            productId = productId,
            quantity = quantity,
            storeId = storeId
        )

    )

    /**
     * Second stage of fetchStoreSelection: it receives the zipped pair and requests the store
     * product detail with the auth token captured when the chain was built.
     */
    private class FetchCartMapper(
        private val token: String,
        private val repository: CartRepository,
        private val productId: String
    ) : Function<Pair<String, String>, SingleSource<out StoreSelectionProduct>> {
        // Cart id comes from first and the formatted location from second, matching
        // CartAddressZipper's order; swapping them would send the id in place of the coordinates.
        override fun apply(it: Pair<String, String>): SingleSource<out StoreSelectionProduct> {
            return repository.webService.getStoreProductDetail(
                token,
                productId,
                latitudeLongitude = it.second,
                cartId = it.first
            ).onErrorResumeNext(
                FetchCartErrorMapper(repository.gson)
            )
        }

        private class FetchCartErrorMapper(
            private val gson: Gson
        ) : Function<Throwable, SingleSource<out StoreSelectionProduct>> {
            /**
             * For a 4xx HttpException, the error body goes to NetworkErrorParser with throwables
             * as its output list. A non-HTTP error, a 5xx, or a body that yields nothing leaves
             * the list empty, so the original throwable is wrapped alone. For example, a 503 ends
             * as a CompositeException holding just that HttpException. Every path returns an
             * error.
             */
            override fun apply(t: Throwable): SingleSource<out StoreSelectionProduct> {
                val throwables = mutableListOf<Throwable>()
                if (t is HttpException && t.code() in 400..499) {
                    NetworkErrorParser.parseErrors(
                        t,
                        gson = gson,
                        errors = throwables
                    )

                    throwables.addAll(
                        emptyList()
                    )
                }
                // RxJava's CompositeException rejects an empty list, so this fallback guarantees
                // at least one entry.
                if (throwables.isEmpty()) {
                    throwables.add(t)
                }

                return Single.error(
                    CompositeException(throwables)
                )
            }
        }
    }

    /**
     * Second stage of addItemWithAccessToken: given the cart id, it posts the product with
     * quantity 1, writes the returned totals to preferences, then runs two error handlers in
     * sequence.
     */
    private class AddToCartMapper(
        private val accessToken: String,
        private val repository: CartRepository,
        private val productId: String,
        private val storeId: String?

    ) : Function<String, SingleSource<out CartItemsDataWrapper>> {
        /**
         * productId.toInt() runs before the request is built. A non-numeric id therefore throws
         * NumberFormatException out of apply, and the outer flatMap fails without reaching either
         * error handler below.
         */
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            return repository.webService.addCartProduct(
                accessToken,
                cartId = cartID,
                tag = AddToCartRequest(
                    productId.toInt(),
                    1
                )
            ).doOnEachSingle({ cartItemWrapper ->
                repository.preferences.edit {
                    // The stored count adds the custom products to the listed products, so 3 products
                    // plus 1 custom product are saved as 4.
                    putLong(
                        "cart-count",
                        cartItemWrapper.cartData.cartProductsCount.toLong() + cartItemWrapper.cartData.cartCustomProductsCount
                    )
                    // edit from core-ktx applies the whole block as one asynchronous write, so all
                    // five keys come from the same response.
                    putLong("cart-amount", cartItemWrapper.cartData.totalBill.toLong())
                    putDouble("total-saving-amount", cartItemWrapper.cartData.totalSaving)
                    putDouble("mov-amount", cartItemWrapper.cartData.homeDeliveryRemainingMOV)
                    // A response without deliveryCharges stores 0.0, which overwrites any value
                    // kept from an earlier response.
                    putDouble(
                        "distance-charge",
                        cartItemWrapper.cartData.deliveryCharges?.total ?: 0.0
                    )
                }
            }).onErrorResumeNext(
                AddToCartErrorMapper(
                    repository.gson, this
                )
            ).onErrorResumeNext(
                AddToCartFallbackMapper(repository.gson, this)
            )
        }

        /**
         * First of the two chained handlers. It always returns an error, so on any failure
         * AddToCartFallbackMapper runs next and receives this CompositeException instead of the
         * original HttpException.
         */
        private class AddToCartErrorMapper(
            private val gson: Gson,
            private val mapper: AddToCartMapper
        ) : Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            /**
             * For any HttpException, whether 400–401 or another code, a validation error whose
             * first entry has errorCode 2001 becomes a ClearCartException. It carries the display
             * text, the product id and the store id (empty when null). Each parsed entry needs a
             * non-null, non-empty errors list, because !! and [0] throw otherwise. When nothing
             * matches, including for non-HTTP errors, t is wrapped.
             */
            override fun apply(t: Throwable): SingleSource<out CartItemsDataWrapper> {
                val throwables = mutableListOf<Throwable>()
                if (t is HttpException) {
                    if (t.code() in 400..401) {
                        throwables.addAll(
                            NetworkErrorParser.parseValidationErrors(t, gson, throwables)
                                .filter {
                                    it.errors!![0].errorCode == 2001
                                }
                                .map {
                                    ClearCartException(
                                        it.errors!![0].displayText.orEmpty(),
                                        mapper.productId,
                                        mapper.storeId.orEmpty()
                                    )
                                }
                        )
                    } else {
                        throwables.addAll(
                            NetworkErrorParser.parseValidationErrors(t, gson, throwables)
                                .filter {
                                    it.errors!![0].errorCode == 2001
                                }
                                .map {
                                    ClearCartException(
                                        it.errors!![0].displayText.orEmpty(),
                                        mapper.productId,
                                        mapper.storeId.orEmpty()
                                    )
                                }
                        )
                    }
                }
                if (throwables.isEmpty()) {
                    throwables.add(t)
                }
                return Single.error(
                    CompositeException(throwables)
                )
            }
        }

        /**
         * Second handler in the chain; its input is the CompositeException built by
         * AddToCartErrorMapper.
         */
        private class AddToCartFallbackMapper(
            private val gson: Gson,
            private val mapper: AddToCartMapper
        ) : Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(t: Throwable): SingleSource<out CartItemsDataWrapper> {
                val throwables = mutableListOf<Throwable>()
                // Takes the first HttpException inside the composite; if there is none, or t is
                // not a composite, error is t itself. For example, a 422 whose body has no 2001
                // entry arrives as CompositeException([422]) and is unwrapped here back to the
                // 422.
                val error = (t as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: t
                if (error is HttpException) {
                    if (error.code() in 400..499) {
                        NetworkErrorParser.parseErrors(error, gson = gson, errors = throwables)
                            .filter {
                                // Only parsed errors with code 435 become ClearCartException, and
                                // they carry clientMessage rather than displayText.
                                it.code == 435

                            }

                            .map {
                                ClearCartException(
                                    it.clientMessage.orEmpty(),
                                    mapper.productId, mapper.storeId.orEmpty()
                                )
                            }.let {
                                throwables.addAll(it)
                            }
                    }
                }
                // When nothing matched, t is wrapped again, so the final error can be a composite
                // nested inside another. ClearCartExceptions from the first handler leave no
                // HttpException to find, so they reach the caller through this nesting.
                if (throwables.isEmpty()) {
                    throwables.add(t)
                }
                return Single.error(
                    CompositeException(throwables)
                )
            }
        }
    }

    /**
     * Second stage of addItemWithCartId, built like AddToCartMapper but calling updateCartProduct
     * with the caller's quantity; it writes the same preference keys and chains the same two kinds
     * of handler.
     */
    private class AddItemMapper(
        private val accessToken: String,
        private val repository: CartRepository,
        private val productId: String,
        private val quantity: Int,
        private val storeId: String?
    ) :
        Function<String, SingleSource<out CartItemsDataWrapper>> {
        /**
         * As in AddToCartMapper, a non-numeric productId throws here, before the request exists,
         * and bypasses both handlers.
         */
        override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
            return repository.webService.updateCartProduct(
                authToken = accessToken,
                cartId = cartID,
                tag = AddToCartRequest(

                    retailerProductId = productId.toInt(),
                    quantity = quantity
                )
            ).doOnEachSingle(

                { cartItemWrapper ->

                    repository.preferences.edit {

                        // Same derivation as AddToCartMapper: products plus custom products, so 3 + 1 is
                        // stored as 4.
                        putLong(
                            "cart-count",
                            cartItemWrapper.cartData.cartProductsCount.toLong() + cartItemWrapper.cartData.cartCustomProductsCount
                        )
                        putLong("cart-amount", cartItemWrapper.cartData.totalBill.toLong())
                        putDouble(
                            "total-saving-amount",
                            cartItemWrapper.cartData.totalSaving
                        )
                        putDouble("mov-amount", cartItemWrapper.cartData.homeDeliveryRemainingMOV)
                        putDouble(
                            "distance-charge",
                            cartItemWrapper.cartData.deliveryCharges?.total ?: 0.0
                        )
                    }
                }

            ).onErrorResumeNext(
                AddItemErrorMapper(
                    repository.gson, this
                )
            ).onErrorResumeNext(
                AddItemFallbackMapper(repository.gson, this)
            )
        }

        private class AddItemErrorMapper(
            private val gson: Gson,
            private val mapper: AddItemMapper
        ) : Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            /**
             * Same mapping as AddToCartErrorMapper: a first entry with errorCode 2001 becomes a
             * ClearCartException with its display text. Because this always returns an error,
             * AddItemFallbackMapper then runs on the wrapped composite.
             */
            override fun apply(t: Throwable): SingleSource<out CartItemsDataWrapper> {
                val throwables = mutableListOf<Throwable>()
                if (t is HttpException) {
                    if (t.code() in 400..401) {
                        throwables.addAll(
                            NetworkErrorParser.parseValidationErrors(t, gson, throwables)
                                .filter {
                                    it.errors!![0].errorCode == 2001
                                }
                                .map {
                                    ClearCartException(
                                        it.errors!![0].displayText.orEmpty(),
                                        mapper.productId,
                                        mapper.storeId.orEmpty()
                                    )
                                }
                        )
                    } else {
                        throwables.addAll(
                            NetworkErrorParser.parseValidationErrors(t, gson, throwables)
                                .filter {
                                    it.errors!![0].errorCode == 2001
                                }
                                .map {
                                    ClearCartException(
                                        it.errors!![0].displayText.orEmpty(),
                                        mapper.productId,
                                        mapper.storeId.orEmpty()
                                    )
                                }
                        )
                    }
                }
                if (throwables.isEmpty()) {
                    throwables.add(t)
                }
                return Single.error(
                    CompositeException(throwables)
                )
            }
        }

        private class AddItemFallbackMapper(
            private val gson: Gson,
            private val mapper: AddItemMapper
        ) : Function<Throwable, SingleSource<out CartItemsDataWrapper>> {
            override fun apply(t: Throwable): SingleSource<out CartItemsDataWrapper> {
                val throwables = mutableListOf<Throwable>()
                // Unwraps the first HttpException from the composite, or keeps t when none is
                // found, so 4xx bodies can be checked a second time for code 435.
                val error = (t as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: t
                if (error is HttpException) {
                    if (error.code() in 400..499) {
                        NetworkErrorParser.parseErrors(error, gson = gson, errors = throwables)
                            .filter {
                                it.code == 435

                            }

                            .map {
                                ClearCartException(
                                    it.clientMessage.orEmpty(),
                                    mapper.productId, mapper.storeId.orEmpty()
                                )
                            }.let {
                                throwables.addAll(it)
                            }
                    }
                }
                // When no 435 entry matched, the composite from AddItemErrorMapper is wrapped
                // again rather than replaced.
                if (throwables.isEmpty()) {
                    throwables.add(t)
                }
                return Single.error(
                    CompositeException(throwables)
                )
            }
        }
    }


    /**
     * Unlike fetchStoreSelection, a missing authToken does not stop this call; emptyString() is
     * sent in its place. memberUid is the value cached on first access.
     */
    override fun logProductAddition(
        searchText: String,
        productId: String,
        productIndex: String
    ): Single<Unit> {

        // SearchErrorMapper is attached after flatMap, so failures of the cart-id and address
        // lookups are wrapped the same way as failures of the log request itself.
        return Single.zip(
            preferences.getCartID(webService),
            deliveryLocationProvider.getAddresses(),
            CartAddressZipper
        )
            .flatMap {
                // The location (second) is passed before the cart id (first); the response body is
                // discarded by mapping it to Unit.
                webService.submitSearchMetaCallback(
                    authToken ?: emptyString(),
                    it.second,
                    it.first,
                    memberUid,
                    SearchProductAdditionLoggerRequestModel(
                        searchText = searchText,
                        productId = productId,
                        productIndex = productIndex
                    )
                ).map { Unit }
            }
            .onErrorResumeNext(
                SearchErrorMapper(gson)
            )

    }

    // Pairs the cart id with the id of the current address's location
    private object CartAddressZipper :
        BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        /**
         * The pair is read by position: first is the cart id and second the formatted location,
         * and both FetchCartMapper and logProductAddition depend on that order.
         */
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return cartId to currentAddress.location.format()
        }

    }

    private class SearchErrorMapper(
        private val gson: Gson
    ) : Function<Throwable, Single<Unit>> {
        /**
         * Follows the same rules as FetchCartErrorMapper: 4xx bodies go to the parser, an empty
         * list means t is wrapped alone, and the returned Single always fails.
         */
        override fun apply(t: Throwable): Single<Unit> {
            val throwables = mutableListOf<Throwable>()
            if (t is HttpException && t.code() in 400..499) {
                NetworkErrorParser.parseErrors(
                    t,
                    gson = gson,
                    errors = throwables
                )

                throwables.addAll(
                    emptyList()
                )
            }
            if (throwables.isEmpty()) {
                throwables.add(t)
            }
            return Single.error(
                CompositeException(throwables)
            )
        }
    }
}

/*
 * Runs cart and product-listing requests against a home-delivery web service, keyed by a cart id
 * from `preferences.getCartID(webService)`. The four listing calls zip that cart id with the
 * current address from `AddressRepository` into a (cart id, formatted location) pair before
 * calling the API. Add and update go through `AddItemFunction` and `UpdateItemFunction`. These
 * send the request and copy the returned cart totals into `SharedPreferences`. Their failures then
 * pass through two error mappers in a fixed order, and certain server codes become
 * `ClearCartException`. Three of the listing calls end in a fallback that turns every failure into
 * a `CompositeException`, while previous-order errors pass through as they are.
 */
package app.cart.data5

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import app.api.envelope.PaginationEnvelope
import app.api.errors.ClearCartException
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.search.SearchNetworkModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * A remote data source class which fetches and push the products to the cart.
 */
class CartRepository(private val preferences: SharedPreferences,
                     private val locationProvider: AddressRepository,
                     private val webService: HomeDeliveryApi,
                     private val gson: Gson) : RemoteDataSource {

    /**
     * `lazy` reads this from preferences on first use and caches it for the life of this
     * repository, so a token stored later under the same key is not seen by this instance. It is
     * sent with every listing call.
     */
    private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }
    /**
     * Used only by the add and update requests. It is passed by value into `AddItemFunction` or
     * `UpdateItemFunction` when `addCartItem` or `updateCartItem` runs, which forces the lazy read
     * at that moment.
     */
    private val accessToken by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }
    /**
     * Sent with the popular and previous-order listings, and cached once by `lazy` like the tokens
     * above.
     */
    private val memberUid by lazy { preferences.getStringOrEmpty("member_uid") }

    /**
     * The getter returns the same stateless `CartIdAddressPairer` object on every read, and each
     * of the four listing calls uses it as the zipper.
     */
    private val cartIdAddressSource:
            BiFunction<String, HomeAddressUiModel, Pair<String, String>>
            get() = CartIdAddressPairer

    // Action 4001 adds a single item, any other action updates the quantity.
    override fun setItemQuantity(storedId: String, productId: String,
                               quantity: Int, action: Int): Single<CartItemsDataWrapper> =
            if(action == 4001) addCartItem(productId, quantity, storedId) else
                updateCartItem(productId, quantity, storedId)

    /**
     * The `quantity` parameter is not forwarded, because `AddItemFunction` requests 1. The cart id
     * emitted by `getCartID` becomes the argument of `apply`, so no request is built until that
     * `Single` succeeds. An error from `getCartID` skips the function and its error mappers.
     */
    private fun addCartItem(productId: String, quantity: Int, storeId: String):
            Single<CartItemsDataWrapper> = preferences.getCartID(webService)
            .flatMap(AddItemFunction(accessToken, this, productId, storeId))

    /**
     * Same flow as `addCartItem`, but here the caller's quantity goes into the request body.
     */
    private fun updateCartItem(productId: String, quantity: Int, storeId: String):
            Single<CartItemsDataWrapper> = preferences.getCartID(webService)
            .flatMap(UpdateItemFunction(accessToken, this, productId, quantity, storeId))

    /**
     * `zip` subscribes to both the cart id and the address source and waits for both. A failure in
     * either one ends the chain before the API call, and that failure still passes through
     * `CartDetailsErrorFallback`.
     */
    override fun getPopularProducts(storeId: String): Single<PaginationEnvelope<ProductNetworkModel>> =
            Single.zip(preferences.getCartID(webService), locationProvider.getAddresses(),
                    cartIdAddressSource)
                    .flatMap {
                        // The argument order matters: `second`, the formatted location, comes
                        // before `first`, the cart id. The last two arguments are fixed at 10 and
                        // 0.
                        webService.getPopularProducts(authToken, it.second, it.first, memberUid, storeId,
                                10L, 0L)
                    }.onErrorResumeNext(CartDetailsErrorFallback(gson))

    /**
     * This listing has no `onErrorResumeNext`, so errors from `zip` or the API reach the
     * subscriber unwrapped rather than inside a `CompositeException`. Here `memberUid` is passed
     * before the location and the cart id.
     */
    override fun getPreviousOrderProducts(storeId: String): Single<ResultEnvelope<ProductNetworkModel>> =
            Single.zip(preferences.getCartID(webService), locationProvider.getAddresses(),
                    cartIdAddressSource)
                    .flatMap { webService.getPreviousOrderProducts(authToken, memberUid, it.second, it.first, storeId) }

    /**
     * `limit` and `offset` are passed through unchanged, and any failure is wrapped by
     * `SearchErrorFallback`.
     */
    override fun getProductsAndCategories(searchTerm: String, storeId: String, limit: Long, offset: Long):
            Single<PaginationEnvelope<SearchNetworkModel>> =
            Single.zip(preferences.getCartID(webService), locationProvider.getAddresses(),
                    cartIdAddressSource)
                    .flatMap {
                        // As in the popular-products call, the location (`second`) precedes the
                        // cart id (`first`).
                        webService.searchFullProducts(authToken, it.second, it.first, storeId, searchTerm,
                                limit, offset)
                    }.onErrorResumeNext(SearchErrorFallback(gson))

    /**
     * Only `authToken`, the location, the cart id and `storeId` reach the API, with the last two
     * passed as named arguments. Failures are wrapped by `CartItemsErrorFallback`.
     */
    override fun getCategories(depth: Long, storeId: String): Single<PaginationEnvelope<DeliveryStoreCategory>> =
            Single.zip(preferences.getCartID(webService), locationProvider.getAddresses(),
                    cartIdAddressSource)
                    .flatMap { webService.getProductCategories(authToken, it.second, cartId = it.first, storeId = storeId) }
                    .onErrorResumeNext(CartItemsErrorFallback(gson))

    /**
     * Callers rely on the pair order: `first` is the cart id emitted by `getCartID`, and `second`
     * is the address location turned into a string by `format()`.
     */
    private object CartIdAddressPairer : BiFunction<String, HomeAddressUiModel,
            Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> =
                Pair(cartId, currentAddress.location.format())
    }

    /**
     * A new instance is built for each update call and captures the request data. Its `apply`
     * receives the cart id, and both of its error mappers read `productId` and `storeId` from it.
     */
    private class UpdateItemFunction(private val accessToken: String,
                                     private val repository: CartRepository,
                                     private val productId: String,
                                     private val quantity: Int,
                                     private val storeId: String) : Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * A `productId` that is not a decimal integer makes `toInt` throw before any request
         * exists. The `flatMap` then fails with `NumberFormatException`, and neither error mapper
         * sees it.
         */
        override fun apply(t: String): SingleSource<out CartItemsDataWrapper> = repository.webService
                .updateCartProduct(accessToken, t, AddToCartRequest(
                        productId.toInt(), quantity
                )).doOnEachSingle {
            // `edit` from androidx core uses `apply()` by default, so the values are visible in
            // memory at once and reach disk asynchronously.
            repository.preferences.edit {
                // Regular and custom line counts are summed; for example, 3 products plus 2 custom
                // products store a count of 5.
                putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                // If `totalBill` is fractional, `toLong` drops the fraction, so 149.99 is stored
                // as 149.
                putLong("cart-amount", it.cartData.totalBill.toLong())
                putDouble("total-saving-amount", it.cartData.totalSaving)
                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                // When the response has no `deliveryCharges`, 0.0 is stored instead of keeping the
                // previous value.
                putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
            }
        }.onErrorResumeNext(UpdateItemErrorMapper(repository.gson, this))
                .onErrorResumeNext(UpdateItemClientErrorMapper(repository.gson, this))

        /**
         * This mapper runs after `UpdateItemErrorMapper` and sees that mapper's output. That
         * output is either the untouched `HttpException` when no 2001 entry matched, or a
         * `CompositeException`, which fails the check below and is wrapped once more.
         */
        private class UpdateItemClientErrorMapper<T>(private val gson: Gson,
                                                     private val updateItemFunction: UpdateItemFunction) : Function<Throwable, SingleSource<out T>> {
            override fun apply(t: Throwable): SingleSource<out T> {
                val exceptions = mutableListOf<Throwable>()
                // Only client errors 400..499 are parsed. Each parsed entry with code 435 becomes
                // a `ClearCartException` carrying its client message and the captured product and
                // store ids.
                if (t is HttpException && t.code() in 400..499) {
                    exceptions.addAll(
                            parseErrors(t, gson, exceptions)
                                    .filter { it.code == 435 }.map {
                                        ClearCartException(it.clientMessage.orEmpty(), updateItemFunction.productId,
                                                updateItemFunction.storeId)
                                    })
                }
                // This always fails with a `CompositeException`. Its content is whatever
                // `parseErrors` left in the list plus the mapped `ClearCartException`s, or only
                // the original throwable when the list is empty.
                return Single.error(CompositeException(exceptions.ifEmpty { mutableListOf(t) }))
            }
        }

        /**
         * This mapper runs first on update failures, so a 2001 validation error takes precedence
         * over the 435 check that follows.
         */
        private class UpdateItemErrorMapper<T>(private val gson: Gson,
                                               private val updateItemFunction: UpdateItemFunction) : Function<Throwable, SingleSource<out T>> {
            /**
             * Looks for validation error 2001 in any HttpException error. Only the first entry of each
             * error's list is inspected.
             */
            override fun apply(t: Throwable): SingleSource<out T> {
                val exceptions = mutableListOf<Throwable>()
                // A throwable that is not an `HttpException` adds nothing here and is returned
                // unchanged at the end.
                if (t is HttpException && t.code() in 400..401) {
                    exceptions.addAll(
                            parseValidationErrors(t, gson, exceptions)
                                    .filter { it.errors!![0].errorCode == 2001 }
                                    .map {
                                        ClearCartException(it.errors!![0].displayText.orEmpty(), updateItemFunction.productId,
                                                updateItemFunction.storeId)
                                    })
                } else if (t is HttpException)
                    exceptions.addAll(parseValidationErrors(t, gson, exceptions)
                            .filter { it.errors!![0].errorCode == 2001 }
                            .map {
                                ClearCartException(it.errors!![0].displayText.orEmpty(), updateItemFunction.productId,
                                        updateItemFunction.storeId)
                            })
                // Returning `t` itself when nothing matched is what lets the next mapper still see
                // an `HttpException`. For example, a 422 whose first validation entry has code
                // 2001 yields a `CompositeException` holding one `ClearCartException`, which the
                // client mapper then wraps again.
                return Single.error(if (exceptions.isEmpty()) t else CompositeException(exceptions))
            }
        }
    }

    /**
     * This mirrors `UpdateItemFunction`, but it calls `addCartProduct` with the quantity fixed at
     * 1.
     */
    private class AddItemFunction(private val accessToken: String,
                                  private val repository: CartRepository,
                                  private val productId: String,
                                  private val storeId: String) : Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * The same `NumberFormatException` rule for `productId` applies here, and the error
         * mappers run in the same order: validation code 2001 first, then client code 435.
         */
        override fun apply(t: String): SingleSource<out CartItemsDataWrapper> = repository.webService
                .addCartProduct(accessToken, t, AddToCartRequest(
                        productId.toInt(), 1
                )).doOnEachSingle {
            // This writes the same five keys as the update path, so readers of these keys see the
            // totals from whichever call's edit was applied last.
            repository.preferences.edit {
                putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                putLong("cart-amount", it.cartData.totalBill.toLong())
                putDouble("total-saving-amount", it.cartData.totalSaving)
                putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
            }
        }.onErrorResumeNext(AddItemErrorMapper(repository.gson, this))
                .onErrorResumeNext(AddItemClientErrorMapper(repository.gson, this))

        private class AddItemClientErrorMapper<T>(private val gson: Gson,
                                                  private val addItemFunction: AddItemFunction) : Function<Throwable, SingleSource<out T>> {
            // Same mapping as for updates: code 435 from a 400..499 HttpException becomes a
            // ClearCartException naming this product and store.
            override fun apply(t: Throwable): SingleSource<out T> {
                val exceptions = mutableListOf<Throwable>()
                if (t is HttpException && t.code() in 400..499) {
                    exceptions.addAll(
                            parseErrors(t, gson, exceptions)
                                    .filter { it.code == 435 }.map {
                                        ClearCartException(it.clientMessage.orEmpty(), addItemFunction.productId,
                                                addItemFunction.storeId)
                                    })
                }
                return Single.error(CompositeException(exceptions.ifEmpty { mutableListOf(t) }))
            }
        }

        /**
         * This mapper runs before `AddItemClientErrorMapper`, and an unchanged throwable from it
         * is what gives that mapper a chance at code 435.
         */
        private class AddItemErrorMapper<T>(private val gson: Gson,
                                            private val addItemFunction: AddItemFunction) : Function<Throwable, SingleSource<out T>> {
            override fun apply(t: Throwable): SingleSource<out T> {
                val exceptions = mutableListOf<Throwable>()
                if (t is HttpException && t.code() in 400..401) {
                    exceptions.addAll(
                            parseValidationErrors(t, gson, exceptions)
                                    .filter { it.errors!![0].errorCode == 2001 }
                                    .map {
                                        ClearCartException(it.errors!![0].displayText.orEmpty(), addItemFunction.productId,
                                                addItemFunction.storeId)
                                    })
                } else if (t is HttpException)
                    exceptions.addAll(parseValidationErrors(t, gson, exceptions)
                            .filter { it.errors!![0].errorCode == 2001 }
                            .map {
                                ClearCartException(it.errors!![0].displayText.orEmpty(), addItemFunction.productId,
                                        addItemFunction.storeId)
                            })
                // An empty list rethrows the original error as it is; otherwise the collected
                // errors are wrapped in a `CompositeException`.
                return Single.error(if (exceptions.isEmpty()) t else CompositeException(exceptions))
            }
        }
    }

    /**
     * Used only by `getPopularProducts`.
     */
    private class CartDetailsErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Any error without a HttpException in 400..499 is rethrown wrapped alone in a CompositeException.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            if (t is HttpException && t.code() in 400..499) {
                // `parseErrors` receives the list and its return value is discarded, so only what
                // it adds to `exceptions` ends up in the composite.
                parseErrors(t, gson, exceptions)
                exceptions.addAll(emptyList())
            }
            return Single.error(CompositeException(exceptions.ifEmpty { mutableListOf(t) }))
        }
    }

    /**
     * Used by `getProductsAndCategories`, with the same wrapping logic as
     * `CartDetailsErrorFallback`.
     */
    private class SearchErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            if (t is HttpException && t.code() in 400..499) {
                parseErrors(t, gson, exceptions)
                exceptions.addAll(emptyList())
            }
            return Single.error(CompositeException(exceptions.ifEmpty { mutableListOf(t) }))
        }
    }

    /**
     * Used by `getCategories`.
     */
    private class CartItemsErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            if (t is HttpException && t.code() in 400..499) {
                parseErrors(t, gson, exceptions)
                exceptions.addAll(emptyList())
            }
            // For example, a 500 response skips parsing and fails as a `CompositeException`
            // holding only that `HttpException`.
            return Single.error(CompositeException(exceptions.ifEmpty { mutableListOf(t) }))
        }
    }
}

/*
 * Fetches pages of popular products and changes cart contents through the home delivery API.
 * loadPage checks the member id, zips the cart ID with the current address into a pair, calls
 * getPopularProducts, and wraps any failure in a CompositeException through ClientErrorFallback.
 * updateCart picks add or remove by action type. Each path resolves the cart ID, makes the API
 * call, copies the returned cart totals into SharedPreferences, and sends failures through two
 * mappers in order. The first turns validation code 2001 into ClearCartException; the second turns
 * 4xx client code 435 into one and wraps the final error in a CompositeException.
 */
package app.cart3

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.HomeAddressUiModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The nested function classes reach webService, sharedPreferences and gson through a source
 * reference to this instance, so they share its API client and preferences.
 */
class RemoteDataSourceImpl(
    private val webService: HomeDeliveryApi,
    private val locationProvider: AddressRepository,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : RemoteDataSource {

    /**
     * Read once on first use and then cached for this instance's lifetime, so a later change to
     * the stored value is not picked up; loadPage sends this token.
     */
    private val authToken by lazy {
        sharedPreferences.getStringOrEmpty("authentication_token")
    }

    /**
     * Cached the same way on first use; both the add and the remove calls send this token rather
     * than authToken.
     */
    private val accessToken by lazy {
        sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    /**
     * Cached on first use; a blank value makes loadPage fail before any lookup.
     */
    private val memberUid by lazy {
        sharedPreferences.getStringOrEmpty("member_uid")
    }

    override fun loadPage(
        page: Int,
        pageSize: Int
    ): Single<PaginationEnvelope<ProductNetworkModel>> {
        // Fails at once with AuthTokenException, without resolving the cart ID or address and
        // without any network call.
        if (memberUid.isBlank()) {
            return Single.error(AuthTokenException())
        }
        // zip waits for both the cart ID and the address; if either fails, the page load fails and
        // ClientErrorFallback receives that error.
        return Single
            .zip(
                sharedPreferences.getCartID(webService),
                locationProvider.getAddresses(),
                cartAddressZipper()
            )
            .flatMap {
                // first is the cart ID and second the formatted address location, as built by
                // CartAddressCombiner.
                val cartId = it.first
                val addressId = it.second
                // Page and page size are widened to Long for the API call; the null argument is
                // passed through as is.
                webService.getPopularProducts(
                    authToken, addressId,
                    cartId, memberUid, null, page.toLong(), pageSize.toLong()
                )
            }
            .onErrorResumeNext(ClientErrorFallback<PaginationEnvelope<ProductNetworkModel>>(gson))
    }

    /**
     * storedId is carried into any ClearCartException as the store id, and productId must parse as
     * an Int in either path.
     */
    override fun updateCart(
        storedId: String,
        quantity: Int,
        productId: String,
        actionType: Int
    ): Single<Unit> {

        // 375 marks an add action; any other type goes through the remove call
        return if (actionType == 375) {
            // The add request is built in AddToCartFunction with a fixed count of 1, so quantity
            // does not reach this call.
            addToCart(productId, quantity, storedId)
        } else {
            // Every type other than 375, including zero or negative values, goes to
            // updateCartProduct with the caller's quantity.
            removeFromCart(productId, quantity, storedId)
        }
    }

    private fun addToCart(
        productId: String,
        quantity: Int,
        storedId: String
    ): Single<Unit> {
        // The cart ID is resolved again on each call, and its value becomes the argument of
        // AddToCartFunction.apply.
        return sharedPreferences
            .getCartID(webService)
            .flatMap(
                AddToCartFunction(
                    accessToken,
                    this,
                    productId,
                    storedId
                )
            )
    }

    private fun removeFromCart(
        productId: String,
        quantity: Int,
        storedId: String
    ): Single<Unit> {
        // Same cart ID lookup as the add path; errors from it arrive before flatMap and so skip
        // the remove error mappers.
        return sharedPreferences
            .getCartID(webService)
            .flatMap(
                RemoveFromCartFunction(
                    accessToken,
                    this,
                    productId,
                    quantity,
                    storedId
                )
            )
    }

    /**
     * Returns one shared stateless object, so no combiner is allocated per page load.
     */
    private fun cartAddressZipper(): BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        return CartAddressCombiner
    }

    private object CartAddressCombiner : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {

        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            // For example, cart ID "c1" and an address whose location formats to L give the pair
            // ("c1", L).
            return cartId to currentAddress.location.format()
        }
    }

    /**
     * Turns every failure into an error Single; 4xx HTTP errors are parsed into the list, and
     * anything else is kept as the sole entry.
     */
    private class ClientErrorFallback<T>(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {

        override fun apply(e: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            // Only an HttpException with status 400 to 499 is parsed; 5xx responses, network
            // failures and other throwables skip parsing.
            if (e is HttpException) {
                val statusCode = e.code()
                if (statusCode in 400..499) {
                    // The list parseErrors returns is not used here; only entries it places in
                    // exceptions reach the result.
                    parseErrors(e, gson, exceptions)
                    exceptions.addAll(emptyList())
                }
            }
            // When nothing was added, the original error is wrapped alone, so subscribers of
            // loadPage always receive a CompositeException on failure.
            if (exceptions.isEmpty()) {
                exceptions.add(e)
            }
            return Single.error(CompositeException(exceptions))
        }
    }

    /**
     * Built per add call with the tokens and ids it needs, then applied by flatMap to the resolved
     * cart ID.
     */
    private class AddToCartFunction(
        private val accessToken: String,
        private val source: RemoteDataSourceImpl,
        private val productId: String,
        private val storeId: String
    ) : Function<String, SingleSource<out Unit>> {

        override fun apply(cartId: String): SingleSource<out Unit> {
            // toInt runs before the error mappers are attached, so a non-numeric productId fails
            // with NumberFormatException that neither mapper sees.
            return source.webService
                .addCartProduct(accessToken, cartId, AddToCartRequest(productId.toInt(), 1))
                .map {
                    // On success the cart totals from the response are stored in one edit; the
                    // block ends with editor.apply(), so the Single emits Unit.
                    val editor = source.sharedPreferences.edit()
                    it.cartData.run {
                        // The stored count is the sum of both counts, for example 3 products and 2
                        // custom products store 5.
                        editor.putLong("cart-count", (cartProductsCount + cartCustomProductsCount).toLong())
                        editor.putLong("cart-amount", totalBill.toLong())
                        editor.putDouble("total-saving-amount", totalSaving)
                        editor.putDouble("mov-amount", homeDeliveryRemainingMOV)
                        // Without delivery charges, 0.0 is stored, so a previous distance charge
                        // is overwritten rather than kept.
                        val cartDistance = deliveryCharges?.total ?: 0.0
                        editor.putDouble("distance-charge", cartDistance)
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so all five keys change together.
                    editor.apply()

                }.onErrorResumeNext(
                    AddToCartErrorMapper(source.gson, this)
                ).onErrorResumeNext(
                    AddToCartClientErrorMapper(source.gson, this)
                )
        }

        /**
         * For HTTP errors, validation errors with code 2001 become ClearCartException carrying
         * this product and store; other failures pass on to the client error mapper.
         */
        private class AddToCartErrorMapper(private val gson: Gson, private val function: AddToCartFunction) :
            Function<Throwable, SingleSource<out Unit>> {

            /**
             * Unlike the client mapper, this one returns the original error unwrapped when nothing
             * matches, which keeps the HttpException visible to the next mapper.
             */
            override fun apply(e: Throwable): SingleSource<out Unit> {
                val exceptions = mutableListOf<Throwable>()
                // Both status branches run the same 2001 check, so an HttpException of any status
                // is parsed; other throwables fall through unchanged.
                if (e is HttpException) {
                    val statusCode = e.code()
                    if (statusCode in 400..401) {
                        // error code 2001 asks the user to clear the cart
                        parseValidationErrors(
                            e,
                            gson,
                            exceptions
                        ).filter {
                            // Only the first entry of each parsed item's errors list decides
                            // whether that item matches.
                            2001 == it.errors!![0].errorCode
                        }
                            .map {
                                // A missing displayText gives an empty reason string.
                                val reason = it.errors!![0].displayText.orEmpty()
                                // Each matching item yields its own ClearCartException, so two
                                // matches add two exceptions.
                                ClearCartException(reason, function.productId, function.storeId)
                            }
                            .run { exceptions.addAll(this) }
                    } else {
                        parseValidationErrors(
                            e,
                            gson,
                            exceptions
                        ).filter {
                            2001 == it.errors!![0].errorCode
                        }
                            .map {
                                val reason = it.errors!![0].displayText.orEmpty()
                                ClearCartException(reason, function.productId, function.storeId)
                            }
                            .run { exceptions.addAll(this) }
                    }
                }
                // When nothing matched, the original error is passed on unwrapped, so
                // AddToCartClientErrorMapper after this one still sees the HttpException.
                if (exceptions.isEmpty()) {
                    return Single.error(e)
                }
                // The next mapper then receives a CompositeException rather than an HttpException,
                // finds no match, and wraps it once more.
                return Single.error(CompositeException(exceptions))
            }
        }

        private class AddToCartClientErrorMapper(
            private val gson: Gson,
            private val function: AddToCartFunction
        ) : Function<Throwable, SingleSource<out Unit>> {

            /**
             * Parses only 4xx HttpExceptions; for example a 409 whose parsed error has code 435
             * becomes a ClearCartException with its clientMessage.
             */
            override fun apply(e: Throwable): SingleSource<out Unit> {
                val exceptions = mutableListOf<Throwable>()
                if (e is HttpException) {
                    val statusCode = e.code()
                    if (statusCode in 400..499) {
                        // error code 435 also asks the user to clear the cart
                        parseErrors(
                            e,
                            gson,
                            exceptions
                        ).filter {
                            435 == it.code
                        }
                            .map {
                                ClearCartException(
                                    it.clientMessage.orEmpty(),
                                    function.productId,
                                    function.storeId
                                )
                            }
                            .run { exceptions.addAll(this) }
                    }
                }
                // When nothing matched, the error is wrapped alone, so every failure from the add
                // call or the preference write ends as a CompositeException.
                if (exceptions.isEmpty()) {
                    exceptions.add(e)
                }
                return Single.error(CompositeException(exceptions))
            }
        }

    }

    /**
     * Same flow as AddToCartFunction, except that it calls updateCartProduct and sends the
     * caller's quantity.
     */
    private class RemoveFromCartFunction(
        private val accessToken: String,
        private val source: RemoteDataSourceImpl, private val productId: String,
        private val quantity: Int,
        private val storeId: String
    ) : Function<String, SingleSource<out Unit>> {

        override fun apply(cartId: String): SingleSource<out Unit> {
            // Here the request carries the given quantity unchanged, so a quantity of 0 is sent as
            // 0.
            return source.webService
                .updateCartProduct(accessToken, cartId, AddToCartRequest(productId.toInt(), quantity))
                .map {
                    // The same five preference keys as in the add path are overwritten from the
                    // response, so stored totals follow whichever call finished last.
                    val editor = source.sharedPreferences.edit()
                    it.cartData.run {
                        editor.putLong("cart-count", (cartProductsCount + cartCustomProductsCount).toLong())
                        editor.putLong("cart-amount", totalBill.toLong())
                        editor.putDouble("total-saving-amount", totalSaving)
                        editor.putDouble("mov-amount", homeDeliveryRemainingMOV)
                        val cartDistance = deliveryCharges?.total ?: 0.0
                        editor.putDouble("distance-charge", cartDistance)
                    }
                    editor.apply()

                }.onErrorResumeNext(
                    RemoveFromCartErrorMapper(source.gson, this)
                ).onErrorResumeNext(
                    RemoveFromCartClientErrorMapper(source.gson, this)
                )
        }

        /**
         * Same 2001 rule as AddToCartErrorMapper, carrying this remove call's product and store
         * ids.
         */
        private class RemoveFromCartErrorMapper(private val gson: Gson, private val function: RemoveFromCartFunction) :
            Function<Throwable, SingleSource<out Unit>> {

            /**
             * An HttpException of any status is checked for code 2001; non-matching errors are
             * returned unwrapped for the client mapper.
             */
            override fun apply(e: Throwable): SingleSource<out Unit> {
                val exceptions = mutableListOf<Throwable>()
                if (e is HttpException) {
                    val statusCode = e.code()
                    if (statusCode in 400..401) {
                        // error code 2001 asks the user to clear the cart
                        parseValidationErrors(
                            e,
                            gson,
                            exceptions
                        ).filter {
                            // Only the first entry of each parsed item's errors list is compared
                            // with 2001.
                            2001 == it.errors!![0].errorCode
                        }
                            .map {
                                // A missing displayText gives an empty reason string.
                                val reason = it.errors!![0].displayText.orEmpty()
                                ClearCartException(reason, function.productId, function.storeId)
                            }
                            .run { exceptions.addAll(this) }
                    } else {
                        parseValidationErrors(
                            e,
                            gson,
                            exceptions
                        ).filter {
                            2001 == it.errors!![0].errorCode
                        }
                            .map {
                                val reason = it.errors!![0].displayText.orEmpty()
                                ClearCartException(reason, function.productId, function.storeId)
                            }
                            .run { exceptions.addAll(this) }
                    }
                }
                // When nothing matched, the original error is passed on unwrapped, so
                // RemoveFromCartClientErrorMapper after this one still sees the HttpException.
                if (exceptions.isEmpty()) {
                    return Single.error(e)
                }
                // Matches are wrapped here, so the client mapper after this one sees a
                // CompositeException and only wraps it again.
                return Single.error(CompositeException(exceptions))
            }
        }

        /**
         * Same 435 rule as AddToCartClientErrorMapper, carrying this remove call's product and
         * store ids.
         */
        private class RemoveFromCartClientErrorMapper(
            private val gson: Gson,
            private val function: RemoveFromCartFunction
        ) : Function<Throwable, SingleSource<out Unit>> {

            /**
             * Only 4xx HttpExceptions are parsed; any item with code 435 becomes a
             * ClearCartException built from its clientMessage, or an empty string.
             */
            override fun apply(e: Throwable): SingleSource<out Unit> {
                val exceptions = mutableListOf<Throwable>()
                if (e is HttpException) {
                    val statusCode = e.code()
                    if (statusCode in 400..499) {
                        // error code 435 also asks the user to clear the cart
                        parseErrors(
                            e,
                            gson,
                            exceptions
                        ).filter {
                            435 == it.code
                        }
                            .map {
                                ClearCartException(
                                    it.clientMessage.orEmpty(),
                                    function.productId,
                                    function.storeId
                                )
                            }
                            .run { exceptions.addAll(this) }
                    }
                }
                // When nothing matched, the error is wrapped alone, so every failure on the remove
                // path after the cart ID lookup ends as a CompositeException.
                if (exceptions.isEmpty()) {
                    exceptions.add(e)
                }
                return Single.error(CompositeException(exceptions))
            }
        }
    }
}

/*
 * Adds or updates cart products and fetches paged top-saving offers through HomeDeliveryApi,
 * copying the cart totals the server returns into SharedPreferences. A cart write first resolves
 * the cart id from preferences. It then flatMaps into AddToCartFunction or RemoveFromCartFunction,
 * which call the API, store the returned totals and pass any failure through two error mappers in
 * turn. The first mapper always emits a CompositeException, which is why the second one looks
 * inside a composite for the HttpException. Offers are requested with or without cart id and
 * location, depending on whether an address is selected, and 4xx failures are parsed into client
 * errors.
 */
package app.cart.remote

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.envelope.PaginationEnvelope
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offer2.OfferDiscount
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class CartRepositoryImpl constructor(
    private val webService: HomeDeliveryApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson
) :
    OffersRemoteDataSource {

    /**
     * Read once on first access and then cached by lazy for the life of this instance, so a later
     * change to this preference is not seen here.
     */
    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    override fun submitCartItem(
        storedId: String,
        productId: String,
        quantity: Int,
        requestCode: Int
    ): Single<Unit> {

        // request code 3026 adds the item, any other code updates it
        return if (requestCode == 3026) {
            addItem(productId, quantity, storedId)
        } else {
            removeItem(productId, quantity, storedId)
        }

    }

    private fun addItem(productId: String, quantity: Int, storeId: String): Single<Unit> {
        // The cart id emitted by getCartID becomes the argument of AddToCartFunction.apply. If
        // getCartID fails, the API call is skipped, and the error mappers never see that failure
        // because they sit on the inner request.
        return preferences.getCartID(webService)
            .flatMap(
                AddToCartFunction(
                    accessToken,
                    this,
                    productId,
                    storeId
                )
            )
    }

    private fun removeItem(productId: String, quantity: Int, storeId: String): Single<Unit> {
        return preferences.getCartID(webService)
            .flatMap(
                RemoveFromCartFunction(
                    accessToken,
                    this,
                    productId,
                    quantity,
                    storeId
                )
            )
    }

    /**
     * Carries the token, product and store for one add request. Its productId and storeId are
     * public so that the error mappers can copy them into a ClearCartException.
     */
    class AddToCartFunction constructor(
        private val accessToken: String,
        private val repository: CartRepositoryImpl,
        val productId: String,
        val storeId: String
    ) :
        Function<String, SingleSource<out Unit>> {

        override fun apply(cartID: String): SingleSource<out Unit> {
            // If productId is not numeric, toInt throws inside apply, and flatMap turns that into
            // an error of the outer Single. Such an error bypasses both mappers, which are
            // attached only to the API Single. On success, the order of the mappers matters: the
            // client mapper runs on whatever the validation mapper emitted.
            return repository.webService.let { api ->
                api.addCartProduct(
                    accessToken, cartID,
                    AddToCartRequest(productId.toInt(), 1)
                ).map {
                    repository.preferences.edit {
                        // The stored count adds regular and custom products, so 3 products plus 2
                        // custom products is stored as 5.
                        putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                        // toLong drops any fraction of the bill, so a bill of 149.99 would be
                        // stored as 149.
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        // With no delivery charges in the response, a distance fee of 0.0 is
                        // stored, so an older value is overwritten rather than kept.
                        putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                    }
                }.onErrorResumeNext(AddToCartErrorMapper(repository.gson, this))
                    .onErrorResumeNext(AddToCartClientErrorMapper(repository.gson, this))
            }
        }

        /**
         * Converts HTTP validation errors whose first error code is 2001 into ClearCartException,
         * tagged with this request's product and store.
         */
        private class AddToCartErrorMapper(
            private val gson: Gson,
            private val function: AddToCartFunction
        ) :
            Function<Throwable, SingleSource<out Unit>> {

            override fun apply(e: Throwable): SingleSource<out Unit> {
                val throwables: MutableList<Throwable> = ArrayList()
                if (e is HttpException) {
                    val statusCode = e.code()
                    // validation error code 2001 turns into a ClearCartException
                    if (statusCode in 400..401) {
                        // Only the first entry of each parsed error's list is checked. Parsed
                        // errors whose first code is not 2001 are dropped instead of being added
                        // to the list.
                        NetworkErrorParser.parseValidationErrors(e, gson, throwables).mapNotNull {
                            if (it.errors!![0].errorCode == 2001) {
                                ClearCartException(
                                    it.errors!![0].displayText.orEmpty(),
                                    function.productId,
                                    function.storeId
                                )
                            } else {
                                null
                            }
                        }.let { throwables.addAll(it) }
                    } else {
                        NetworkErrorParser.parseValidationErrors(e, gson, throwables).mapNotNull {
                            if (it.errors!![0].errorCode == 2001) {
                                ClearCartException(
                                    it.errors!![0].displayText.orEmpty(),
                                    function.productId,
                                    function.storeId
                                )
                            } else {
                                null
                            }
                        }.let { throwables.addAll(it) }
                    }
                }
                // A non-HTTP failure, or an HTTP failure with no matching code, is wrapped
                // unchanged. The result is therefore always a CompositeException with at least one
                // entry.
                if (throwables.isEmpty()) {
                    throwables.add(e)
                }
                return Single.error(CompositeException(throwables))
            }
        }

        /**
         * Runs second, on the composite from AddToCartErrorMapper, and converts client errors with
         * code 435 into ClearCartException.
         */
        private class AddToCartClientErrorMapper(
            private val gson: Gson,
            private val function: AddToCartFunction
        ) :
            Function<Throwable, SingleSource<out Unit>> {

            override fun apply(e: Throwable): SingleSource<out Unit> {
                val throwables: MutableList<Throwable> = ArrayList()
                // The previous mapper always wraps the failure, so the first HttpException is
                // pulled out of the composite. A failure that is not a composite is checked as it
                // is.
                val httpError = (e as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: e
                if (httpError is HttpException) {
                    val statusCode = httpError.code()
                    // Only 400 to 499 are parsed. For example, a 404 whose body parses to code 435
                    // yields a ClearCartException, while a 500 falls through unchanged.
                    when (statusCode) {
                        in 400..499 -> {
                            // error code 435 turns into a ClearCartException
                            NetworkErrorParser.parseErrors(httpError, gson, throwables).mapNotNull {
                                if (it.code == 435) {
                                    ClearCartException(
                                        it.clientMessage.orEmpty(),
                                        function.productId,
                                        function.storeId
                                    )
                                } else {
                                    null
                                }
                            }.let { throwables.addAll(it) }
                        }
                    }
                }
                // When nothing matched, the incoming error, which is usually already a composite,
                // is wrapped again. Callers can therefore receive a composite nested inside a
                // composite.
                if (throwables.isEmpty()) {
                    throwables.add(e)
                }
                return Single.error(CompositeException(throwables))
            }
        }
    }

    /**
     * Same flow as AddToCartFunction, except that it calls updateCartProduct and sends the
     * caller's quantity instead of a fixed 1.
     */
    class RemoveFromCartFunction constructor(
        private val accessToken: String,
        private val repository: CartRepositoryImpl,
        val productId: String,
        val quantity: Int,
        val storeId: String
    ) :
        Function<String, SingleSource<out Unit>> {

        /**
         * The same preference keys are written as for an add, so the stored totals always reflect
         * whichever cart call completed last.
         */
        override fun apply(cartID: String): SingleSource<out Unit> {
            return repository.webService.let { api ->
                api.updateCartProduct(
                    accessToken, cartID,
                    AddToCartRequest(productId.toInt(), quantity)
                ).map {
                    repository.preferences.edit {
                        putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
                        putLong("cart-amount", it.cartData.totalBill.toLong())
                        putDouble("total-saving-amount", it.cartData.totalSaving)
                        putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                        putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
                    }
                }.onErrorResumeNext(RemoveFromCartErrorMapper(repository.gson, this))
                    .onErrorResumeNext(RemoveFromCartClientErrorMapper(repository.gson, this))
            }
        }

        /**
         * Mirrors AddToCartErrorMapper, with the product and store taken from the update request.
         */
        private class RemoveFromCartErrorMapper(
            private val gson: Gson,
            private val function: RemoveFromCartFunction
        ) :
            Function<Throwable, SingleSource<out Unit>> {

            override fun apply(e: Throwable): SingleSource<out Unit> {
                val throwables: MutableList<Throwable> = ArrayList()
                if (e is HttpException) {
                    val statusCode = e.code()
                    // validation error code 2001 turns into a ClearCartException
                    if (statusCode in 400..401) {
                        NetworkErrorParser.parseValidationErrors(e, gson, throwables).mapNotNull {
                            if (it.errors!![0].errorCode == 2001) {
                                ClearCartException(
                                    it.errors!![0].displayText.orEmpty(),
                                    function.productId,
                                    function.storeId
                                )
                            } else {
                                null
                            }
                        }.let { throwables.addAll(it) }
                    } else {
                        NetworkErrorParser.parseValidationErrors(e, gson, throwables).mapNotNull {
                            if (it.errors!![0].errorCode == 2001) {
                                ClearCartException(
                                    it.errors!![0].displayText.orEmpty(),
                                    function.productId,
                                    function.storeId
                                )
                            } else {
                                null
                            }
                        }.let { throwables.addAll(it) }
                    }
                }
                if (throwables.isEmpty()) {
                    throwables.add(e)
                }
                return Single.error(CompositeException(throwables))
            }
        }

        /**
         * Mirrors AddToCartClientErrorMapper. It also has to unwrap the composite emitted by
         * RemoveFromCartErrorMapper before it checks for code 435.
         */
        private class RemoveFromCartClientErrorMapper(
            private val gson: Gson,
            private val function: RemoveFromCartFunction
        ) :
            Function<Throwable, SingleSource<out Unit>> {

            override fun apply(e: Throwable): SingleSource<out Unit> {
                val throwables: MutableList<Throwable> = ArrayList()
                val httpError = (e as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: e
                if (httpError is HttpException) {
                    val statusCode = httpError.code()
                    when (statusCode) {
                        in 400..499 -> {
                            // error code 435 turns into a ClearCartException
                            NetworkErrorParser.parseErrors(httpError, gson, throwables).mapNotNull {
                                if (it.code == 435) {
                                    ClearCartException(
                                        it.clientMessage.orEmpty(),
                                        function.productId,
                                        function.storeId
                                    )
                                } else {
                                    null
                                }
                            }.let { throwables.addAll(it) }
                        }
                    }
                }
                if (throwables.isEmpty()) {
                    throwables.add(e)
                }
                return Single.error(CompositeException(throwables))
            }
        }
    }

    override fun fetchTopSavingOffers(
        page: Long,
        pageSize: Long,
        filter: String
    ): Single<PaginationEnvelope<OfferDiscount>> {
        // An empty selected address id means no location is known. In that case the offers call is
        // made without cart id or location, and resolving the cart id is skipped entirely.
        return deliveryLocationProvider.selectedAddressId.let {
            if (it.isEmpty()) {
                webService.getProductOffers(
                    loadAuthToken().orEmpty(), null, page, pageSize, null, filter
                )
            } else {
                // zip waits for both the cart id and the address list and fails if either one
                // fails. That failure then reaches ClientErrorFallback like an API error would.
                Single.zip(
                    preferences.getCartID(webService),
                    deliveryLocationProvider.getAddresses(),
                    cartAddressCombiner()
                ).flatMap {
                    with(it) {
                        // The formatted location goes in the second argument slot and the cart id
                        // in the fifth, the same two slots that are null when no address is
                        // selected.
                        webService.getProductOffers(
                            loadAuthToken().orEmpty(), second, page, pageSize, first, filter
                        )
                    }
                }
            }
        }.onErrorResumeNext(ClientErrorFallback<PaginationEnvelope<OfferDiscount>>(gson))
    }

    /**
     * Reads a different preference key from accessToken and is read fresh on each call. A missing
     * value becomes an empty token through orEmpty at the call sites.
     */
    private fun loadAuthToken(): String? {
        return preferences.getString("authentication_token", null)
    }

    private fun cartAddressCombiner(): BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        return CartAddressCombiner
    }


    /**
     * Stateless, so a single shared instance serves every zip. It returns the pair (cart id,
     * formatted location of the address).
     */
    private object CartAddressCombiner :
        BiFunction<String, HomeAddressUiModel, Pair<String, String>> {

        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return Pair(cartId, currentAddress.location.format())
        }
    }

    /**
     * Generic so it can sit on any Single. It is used here for the offers page, and it never
     * recovers with a value but always re-emits an error.
     */
    private class ClientErrorFallback<T> constructor(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {

        override fun apply(e: Throwable): SingleSource<out T> {

            val throwables = mutableListOf<Throwable>()

            if (e is HttpException) {
                val statusCode = e.code()
                when (statusCode) {
                    in 400..499 -> {
                        // A 4xx body is parsed into client errors, and those errors replace the
                        // original exception in the composite. Other status codes are not parsed.
                        NetworkErrorParser.parseErrors(e, gson, throwables).let {
                            throwables.addAll(it)
                        }
                    }
                }
            }

            // If parsing produced nothing, or the failure was not an HttpException, the original
            // error is kept as the single entry of the composite.
            if (throwables.isEmpty()) {
                throwables.add(e)
            }

            return Single.error(CompositeException(throwables))
        }
    }

}

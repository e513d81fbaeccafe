/*
 * Sends cart updates and search requests to HomeDeliveryApi, pairing each request with session
 * strings read from SharedPreferences and, for most calls, a cart id and the current address.
 * Calls that need both zip the cart-id lookup with the address lookup into a (cartId, formatted
 * location) pair, flatMap into the API call, and end in an error handler that always re-signals
 * failure as a CompositeException. Cart updates go through two Function objects that send the
 * request and copy the returned cart totals back into the same preferences. Their failures then
 * pass through two chained handlers that turn selected server error codes into ClearCartException.
 * The three session strings are read lazily once and reused for the life of the instance.
 */
package app.cart.data8

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilter
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.network.model.ResultEnvelope
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.bogooffer.network.BogoOfferCompactNetworkModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchProductNetworkModel
import com.symelor.data.network.search.ElasticSearchSuggestion
import com.symelor.data.network.search.SearchProductAdditionLoggerRequestModel
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Holds no mutable state of its own; the nested Function classes reach back into preferences,
 * webService and gson through a reference to this repository.
 */
class CartRepository2(
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val webService: HomeDeliveryApi,
    private val gson: Gson,
) : RemoteDataSource {
    /**
     * Read from preferences on first use and then cached, so a token written after that moment is
     * not seen by this instance.
     */
    private val authToken by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }
    /**
     * Cached the same way as authToken; this is the token handed to both cart-update Functions.
     */
    private val accessToken by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }
    /**
     * Sent as the customer id in the search and logging calls; cached on first use like the
     * tokens.
     */
    private val memberUid by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    /**
     * Resolves the cart id first, then flatMaps into AddToCartFunction, whose request always
     * carries a quantity of 1.
     */
    private fun addCartItemByAccessToken(storedId: String, productId: String, quantity: Int): Single<CartItemsDataWrapper> {

        // fetch cart id
        return preferences.getCartID(webService)
                // add product to cart
                .flatMap(AddToCartFunction(accessToken, this, storedId, productId))
    }


    /**
     * Zip combiner used by every zipped call: callers read it.first as the cart id and it.second
     * as the location string produced by format().
     */
    private fun cartIdAndAddressZipper(): BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        return BiFunction { cartId, currentAddress -> cartId to currentAddress.location.format() }
    }


    /**
     * Resolves the cart id, then flatMaps into AddToCartWithQuantityFunction, which sends the
     * given quantity to updateCartProduct.
     */
    private fun addCartItemByAuthToken(storedId: String, productId: String, quantity: Int): Single<CartItemsDataWrapper> {

        // fetch cart id
        return preferences.getCartID(webService)
                // add product to cart
                .flatMap(AddToCartWithQuantityFunction(accessToken, this, storedId, productId, quantity))
    }


    /**
     * logs a product that was added from the search results
     */
    override fun logProductAddition(searchText: String, productId: String, productIndex: String): Single<Unit> {
        // fetch cart id and current address

        return Single.zip<String, HomeAddressUiModel, Pair<String, String>>(
                preferences.getCartID(webService),
                locationProvider.getAddresses(),
                cartIdAndAddressZipper()
        ).flatMap {
            // Runs only after both lookups succeed; if either fails, zip fails and the error goes
            // straight to ProductLookupErrorHandler. The response is mapped to Unit, so callers
            // only learn success or failure.
            webService.submitSearchMetaCallback(authToken, it.second, it.first, memberUid, SearchProductAdditionLoggerRequestModel(
                    searchText = searchText, productId = productId, productIndex = productIndex
            )).map { Unit }
        }.onErrorResumeNext(ProductLookupErrorHandler(gson))
    }

    override fun getValueOfferHighlights(): Single<ResultEnvelope<HighLightedOfferNetworkModel>> {

        // Checked before any network work: a null or blank auth token fails at once with
        // AuthTokenException, and neither the cart-id lookup nor the offers call is made.
        return if (authToken.isNullOrBlank())
            Single.error(AuthTokenException())
        else
            preferences.getCartID(webService)
                    .flatMap {
                        // The emitted cart id is the second argument; failures from either step
                        // reach CartSummaryErrorHandler.
                        webService.getHighlightValueOffers(authToken.toString(), it)
                    }.onErrorResumeNext(CartSummaryErrorHandler(gson))
    }

    /**
     * Needs only the address, not the cart id, so there is no zip; the location is formatted
     * inline and any failure goes to NearbySearchErrorHandler.
     */
    override fun getSearchSuggestion(searchTerm: String, storeId: String, offset: Long, limit: Long): Single<PaginationEnvelope<ElasticSearchSuggestion>> {

        // fetch current address
        return locationProvider.getAddresses()
                .flatMap {
                    // fetch search suggestion
                    webService
                            .searchSuggestions(authToken, latitude_longitude = it.location.format(), customerId = memberUid,
                                    searchText = searchTerm, offset = offset, storeId = storeId, limit = limit)
                }.onErrorResumeNext(NearbySearchErrorHandler(gson))

    }

    /**
     * Same zip as logProductAddition; the filter model and paging values are forwarded unchanged,
     * and failures go to FilteredSearchErrorHandler.
     */
    override fun getSearchResultProducts(searchTerm: String, storeId: String, filter: ElasticSearchFilterNetworkModel,
                                         offset: Long, limit: Long): Single<PaginationEnvelopeWithFilter<ElasticSearchProductNetworkModel, ElasticSearchFilterNetworkModel>> {

        // fetch cart id and current address
        return Single.zip<String, HomeAddressUiModel, Pair<String, String>>(
                preferences.getCartID(webService),
                locationProvider.getAddresses(),
                cartIdAndAddressZipper()
        ).flatMap {
            // call services
            webService
                    .searchProducts(authToken, latitude_longitude = it.second, cartId = it.first, customerId = memberUid,
                            searchText = searchTerm, storeId = storeId, offset = offset, limit = limit, elasticSearchFilterNetworkModel = filter)

        }.onErrorResumeNext(FilteredSearchErrorHandler(gson))

    }

    /**
     * Example: alterType 4001 with quantity 5 sends quantity 1 to addCartProduct; any other
     * alterType, say 0, with quantity 5 sends quantity 5 to updateCartProduct.
     */
    override fun setItemQuantity(storedId: String, productId: String, quantity: Int, alterType: Int): Single<CartItemsDataWrapper> {

        // 4001 adds a single unit, any other type sets the given quantity
        return if (alterType == 4001)
            addCartItemByAccessToken(storedId, productId, quantity)
        else
            addCartItemByAuthToken(storedId, productId, quantity)
    }

    /**
     * Arguments here are positional, so their order (token, location, member id, cart id, store,
     * term, limit, offset) has to match the API declaration; failures go to
     * StoreSearchErrorHandler.
     */
    override fun getSearchResultExclusiveOffers(searchTerm: String, storeId: String, offset: Long, limit: Long): Single<PaginationEnvelope<ExclusiveProductNetworkModel>> {

        // fetch cart id and current address
        return Single.zip<String, HomeAddressUiModel, Pair<String, String>>(
                preferences.getCartID(webService),
                locationProvider.getAddresses(),
                cartIdAndAddressZipper()
        ).flatMap {
            // search exclusive offers
            webService
                    .getExclusiveOfferSearch(authToken, it.second, memberUid, it.first, storeId, searchTerm,
                            limit, offset)
        }.onErrorResumeNext(StoreSearchErrorHandler(gson))

    }

    /**
     * Same zip and positional argument order as the exclusive-offer search, with failures routed
     * to ProductSearchErrorHandler.
     */
    override fun getSearchResultBogoOffers(searchTerm: String, storeId: String, offset: Long, limit: Long): Single<PaginationEnvelope<BogoOfferCompactNetworkModel>> {

        // fetch cart id and current address
        return Single.zip<String, HomeAddressUiModel, Pair<String, String>>(
                preferences.getCartID(webService),
                locationProvider.getAddresses(),
                cartIdAndAddressZipper()
        ).flatMap {
            // search bogo offers
            webService
                    .getBogoOffer(authToken, it.second, memberUid, it.first, storeId, searchTerm,
                            limit, offset)
        }.onErrorResumeNext(ProductSearchErrorHandler(gson))

    }

    /**
     * flatMap mapper that receives the cart id and returns the update request; it keeps productId
     * and storeId so both error handlers can attach them to each ClearCartException.
     */
    private class AddToCartWithQuantityFunction(
            private val accessToken: String,
            private val repository: CartRepository2,
            private val storeId: String,
            private val productId: String,
            private val quantity: Int
    ) : Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * productId.toInt() throws on a non-numeric id; that happens while the Single is being
         * built, before the handlers are attached, so flatMap signals it as a plain error and
         * neither handler sees it.
         */
        override fun apply(cartID: String): Single<CartItemsDataWrapper> {
            // add product to cart

            return repository.webService.updateCartProduct(accessToken, cartID,
                    AddToCartRequest(retailerProductId = productId.toInt(), quantity = quantity)).doOnEachSingle {
                // Runs with the successful response and copies the cart totals into the same
                // preferences the repository reads its tokens from.
                val editor = repository.preferences.edit()

                // Stored count is both counts added, e.g. 3 regular products plus 2 custom
                // products stores 5.
                editor.putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                // toLong on a fractional value truncates toward zero, e.g. a bill of 149.99 would
                // be stored as 149.
                editor.putLong("cart-amount", it.cartData.totalBill.toLong())
                // SharedPreferences.Editor has no double setter, so the project extension
                // putDouble is used.
                editor.putDouble("total-saving-amount", it.cartData.totalSaving)
                editor.putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                // A null deliveryCharges stores 0.0 rather than leaving the earlier value in
                // place.
                editor.putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)

                // apply commits all five puts as one edit; the disk write happens in the
                // background and no result is reported.
                editor.apply()
            }
                    .onErrorResumeNext(AddToCartWithQuantityFailureHandler(repository.gson, this))
                    .onErrorResumeNext(AddToCartWithQuantityUnavailableHandler(repository.gson, this))
        }

        /**
         * Second handler in the chain. The failure handler before it always emits a
         * CompositeException, so this one looks inside for the first HttpException and falls back
         * to the error itself when there is none.
         */
        private class AddToCartWithQuantityUnavailableHandler<T>(private val gson: Gson, private val function: AddToCartWithQuantityFunction) :
                Function<Throwable, SingleSource<out T>> {

            /**
             * Example: a 4xx whose parsed entries include code 435 ends as a CompositeException
             * holding only ClearCartExceptions; a 500, or a 4xx without a 435 entry, rewraps the
             * incoming error.
             */
            override fun apply(error: Throwable): SingleSource<out T> {

                val errors = mutableListOf<Throwable>()

                // The safe cast is null for a non-composite error and firstOrNull is null when no
                // HttpException is inside; in both cases the elvis uses error directly.
                when (val cause = (error as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: error) {
                    is HttpException -> {
                        when {
                            // Only client-error statuses 400 through 499 are parsed; any other
                            // status leaves errors untouched.
                            cause.code() in 400..499 -> {
                                // errors is passed in as well, so anything parseErrors puts into
                                // that list stays beside the mapped exceptions.
                                val errorDetails = NetworkErrorParser.parseErrors(cause, gson, errors)

                                // Each entry with code 435 becomes a ClearCartException carrying
                                // its client message (empty when null) and the product and store
                                // ids of the request.
                                errors.addAll(errorDetails.filter { it.code == 435 }
                                        .map { ClearCartException(it.clientMessage.orEmpty(), function.productId, function.storeId) })
                            }
                            else -> {
                                // nothing to parse for other status codes
                            }
                        }
                    }

                    else -> {
                        // nothing to parse for other errors
                    }
                }

                // Keeps at least one cause in the list, so the CompositeException is never built
                // empty and the caller still sees the original failure when nothing matched.
                if (errors.isEmpty()) {
                    errors.add(error)
                }



                // Always signals an error; this handler never recovers to a success value.
                return Single.error(CompositeException(errors))

            }

        }


        /**
         * First handler in the chain, applied to the raw failure; only a direct HttpException is
         * examined, not one wrapped in another exception.
         */
        private class AddToCartWithQuantityFailureHandler<T>(private val gson: Gson, private val function: AddToCartWithQuantityFunction) :
                Function<Throwable, SingleSource<out T>> {
            override fun apply(error: Throwable): SingleSource<out T> {
                val errors = mutableListOf<Throwable>()

                when (error) {
                    is HttpException -> {
                        when {
                            // For 400 or 401 the validation errors are parsed, and entries whose
                            // first error code is 2001 become ClearCartException with that error's
                            // display text. Each parsed entry needs a non-null, non-empty errors
                            // list, otherwise the filter throws from inside the handler.
                            error.code() in 400..401 -> {
                                errors.addAll(NetworkErrorParser
                                        .parseValidationErrors(error, gson, errors)
                                        .filter {

                                            // only error code 2001 becomes a ClearCartException
                                            it.errors!![0].errorCode == 2001
                                        }
                                        .map { ClearCartException(it.errors!![0].displayText.orEmpty(), function.productId, function.storeId) })
                            }
                            else -> {

                                // Any other status takes the same parse-and-filter route, e.g. a
                                // 422 carrying code 2001 also yields a ClearCartException.
                                errors.addAll(NetworkErrorParser
                                        .parseValidationErrors(error, gson, errors)
                                        .filter {

                                            // only error code 2001 becomes a ClearCartException
                                            it.errors!![0].errorCode == 2001
                                        }
                                        .map { ClearCartException(it.errors!![0].displayText.orEmpty(), function.productId, function.storeId) })
                            }
                        }
                    }
                    else -> {
                        // nothing to parse for other errors
                    }
                }

                // With no 2001 entries the raw HttpException is wrapped alone, which is what lets
                // the next handler still find it.
                if (errors.isEmpty()) {
                    errors.add(error)
                }

                // This CompositeException is the input of the following onErrorResumeNext.
                return Single.error(CompositeException(errors))
            }

        }

    }

    /**
     * Same structure as AddToCartWithQuantityFunction, but calls addCartProduct and builds a
     * request with a fixed quantity of 1.
     */
    private class AddToCartFunction(
            private val accessToken: String,
            private val repository: CartRepository2,
            private val storeId: String,
            private val productId: String
    ) : Function<String, SingleSource<out CartItemsDataWrapper>> {

        /**
         * The same toInt rule applies: a non-numeric productId fails before the handlers are
         * attached.
         */
        override fun apply(cartID: String): Single<CartItemsDataWrapper> {

            // add product to cart
            return repository.webService.addCartProduct(accessToken, cartID,
                    AddToCartRequest(retailerProductId = productId.toInt(), quantity = 1)).doOnEachSingle {
                // Writes the same keys as the quantity path, so whichever update succeeded last
                // decides the stored totals.
                val editor = repository.preferences.edit()

                // Worked the same way: 4 regular plus 0 custom products stores a count of 4.
                editor.putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
                editor.putLong("cart-amount", it.cartData.totalBill.toLong())
                editor.putDouble("total-saving-amount", it.cartData.totalSaving)
                editor.putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
                // A missing deliveryCharges object is stored as 0.0.
                editor.putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)

                editor.apply()
            }
                    .onErrorResumeNext(AddToCartFailureHandler(repository.gson, this))
                    .onErrorResumeNext(AddToCartUnavailableHandler(repository.gson, this))
        }

        /**
         * Second handler for the single-unit path; works like the quantity path's unavailable
         * handler but takes its ids from AddToCartFunction.
         */
        private class AddToCartUnavailableHandler<T>(private val gson: Gson, private val function: AddToCartFunction) :
                Function<Throwable, SingleSource<out T>> {

            override fun apply(error: Throwable): SingleSource<out T> {

                val errors = mutableListOf<Throwable>()

                // Unwraps the CompositeException from AddToCartFailureHandler to reach the first
                // HttpException, or uses error when there is none.
                when (val cause = (error as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: error) {
                    is HttpException -> {
                        when {
                            cause.code() in 400..499 -> {
                                // Only a 4xx status reaches parseErrors; the shared errors list is
                                // passed along with it.
                                val errorDetails = NetworkErrorParser.parseErrors(cause, gson, errors)

                                // Code 435 entries become ClearCartException, the client message
                                // defaulting to empty.
                                errors.addAll(errorDetails.filter { it.code == 435 }
                                        .map { ClearCartException(it.clientMessage.orEmpty(), function.productId, function.storeId) })
                            }
                            else -> {
                                // nothing to parse for other status codes
                            }
                        }
                    }

                    else -> {
                        // nothing to parse for other errors
                    }
                }

                // Falls back to the incoming error so the result always has at least one cause.
                if (errors.isEmpty()) {
                    errors.add(error)
                }



                return Single.error(CompositeException(errors))

            }

        }


        /**
         * First handler for the single-unit path, reading only a direct HttpException.
         */
        private class AddToCartFailureHandler<T>(private val gson: Gson, private val function: AddToCartFunction) :
                Function<Throwable, SingleSource<out T>> {
            override fun apply(error: Throwable): SingleSource<out T> {
                val errors = mutableListOf<Throwable>()

                when (error) {
                    is HttpException -> {
                        when {
                            // Entries whose first error has code 2001 become ClearCartException;
                            // each entry must have at least one error or the filter throws.
                            error.code() in 400..401 -> {
                                errors.addAll(NetworkErrorParser
                                        .parseValidationErrors(error, gson, errors)
                                        .filter {

                                            // only error code 2001 becomes a ClearCartException
                                            it.errors!![0].errorCode == 2001
                                        }
                                        .map { ClearCartException(it.errors!![0].displayText.orEmpty(), function.productId, function.storeId) })
                            }
                            else -> {

                                // Statuses outside 400 to 401 follow the same parse and 2001
                                // filter.
                                errors.addAll(NetworkErrorParser
                                        .parseValidationErrors(error, gson, errors)
                                        .filter {

                                            // only error code 2001 becomes a ClearCartException
                                            it.errors!![0].errorCode == 2001
                                        }
                                        .map { ClearCartException(it.errors!![0].displayText.orEmpty(), function.productId, function.storeId) })
                            }
                        }
                    }
                    else -> {
                        // nothing to parse for other errors
                    }
                }

                // Without matches the raw error is wrapped alone and handed to
                // AddToCartUnavailableHandler.
                if (errors.isEmpty()) {
                    errors.add(error)
                }

                return Single.error(CompositeException(errors))
            }

        }

    }

    /**
     * Error handler for logProductAddition; generic in T so the same class fits a Single of any
     * type.
     */
    private class ProductLookupErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()


            // For a 4xx HttpException the error is passed to parseErrors together with errors;
            // anything it places in that list becomes the causes of the result.
            when (error) {
                is HttpException -> {
                    when {
                        error.code() in 400..499 -> {

                            NetworkErrorParser.parseErrors(error, gson, errors)

                            errors.addAll(emptyList())


                        }
                        else -> {

                            // nothing to parse for other status codes
                        }
                    }
                }

                else -> {
                    // nothing to parse for other errors

                }
            }

            // If the list is still empty, e.g. for a 500 or a non-HTTP failure, the original error
            // becomes the sole cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }


            // Always re-signals failure as a CompositeException.
            return Single.error(CompositeException(errors))

        }

    }

    /**
     * Error handler for getSearchSuggestion, following the same 4xx parse and fallback rule.
     */
    private class NearbySearchErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()


            when (error) {
                is HttpException -> {
                    when {
                        error.code() in 400..499 -> {

                            NetworkErrorParser.parseErrors(error, gson, errors)

                            errors.addAll(emptyList())


                        }
                        else -> {

                            // nothing to parse for other status codes
                        }
                    }
                }

                else -> {
                    // nothing to parse for other errors

                }
            }

            // A 5xx or non-HTTP error leaves the list empty, so the original error is kept.
            if (errors.isEmpty()) {
                errors.add(error)
            }


            return Single.error(CompositeException(errors))

        }

    }

    /**
     * Error handler for getValueOfferHighlights; it also receives failures from the cart-id
     * lookup, not only from the offers call.
     */
    private class CartSummaryErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()


            when (error) {
                is HttpException -> {
                    when {
                        error.code() in 400..499 -> {

                            NetworkErrorParser.parseErrors(error, gson, errors)

                            errors.addAll(emptyList())


                        }
                        else -> {

                            // nothing to parse for other status codes
                        }
                    }
                }

                else -> {
                    // nothing to parse for other errors

                }
            }

            // Fallback keeps the original error as the single cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }


            return Single.error(CompositeException(errors))

        }

    }

    /**
     * Error handler for getSearchResultProducts, including zip failures from either lookup.
     */
    private class FilteredSearchErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()


            when (error) {
                is HttpException -> {
                    when {
                        error.code() in 400..499 -> {

                            NetworkErrorParser.parseErrors(error, gson, errors)

                            errors.addAll(emptyList())


                        }
                        else -> {

                            // nothing to parse for other status codes
                        }
                    }
                }

                else -> {
                    // nothing to parse for other errors

                }
            }

            // Fallback keeps the original error as the single cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }


            return Single.error(CompositeException(errors))

        }

    }

    /**
     * Error handler for getSearchResultBogoOffers, with the same 4xx rule.
     */
    private class ProductSearchErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()


            when (error) {
                is HttpException -> {
                    when {
                        error.code() in 400..499 -> {

                            NetworkErrorParser.parseErrors(error, gson, errors)

                            errors.addAll(emptyList())


                        }
                        else -> {

                            // nothing to parse for other status codes
                        }
                    }
                }

                else -> {
                    // nothing to parse for other errors

                }
            }

            // Fallback keeps the original error as the single cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }


            return Single.error(CompositeException(errors))

        }

    }

    /**
     * Error handler for getSearchResultExclusiveOffers, with the same 4xx rule.
     */
    private class StoreSearchErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()


            when (error) {
                is HttpException -> {
                    when {
                        error.code() in 400..499 -> {

                            NetworkErrorParser.parseErrors(error, gson, errors)

                            errors.addAll(emptyList())


                        }
                        else -> {

                            // nothing to parse for other status codes
                        }
                    }
                }

                else -> {
                    // nothing to parse for other errors

                }
            }

            // Fallback keeps the original error as the single cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }


            // Always ends the Single in error.
            return Single.error(CompositeException(errors))

        }

    }
}

/*
 * Loads paged monthly product lists and adds or updates cart lines through the home delivery API,
 * turning failures into RxJava errors the caller can unpack. Product calls first wait on the
 * address observable, then call the API with the lazily read access token; any failure passes
 * through a handler that wraps it in a CompositeException. Cart calls fetch the cart id, send the
 * request and copy the returned cart totals into SharedPreferences. They then run two error
 * handlers in a fixed order, so a recognised server error reaches the caller as a
 * ClearCartException carrying the product and store ids.
 */
package app.homedelivery

import android.content.SharedPreferences
import app.api.envelope.PaginationDataSeeAllMonthlyItemsEnvelope
import app.api.errors.ClearCartException
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.NetworkErrorParser.parseValidationErrors
import app.extensions.putDouble
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.order.network.model.MonthlySamaanProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.homedelivery.cart.getCartId
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function
import retrofit2.HttpException

class HomeDeliveryRepository(
    private val homeDeliveryWebService: HomeDeliveryApi,
    private val deliveryLocationProvider: AddressRepository,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : RemoteDataSource {


    private val authenticationToken by lazy { sharedPreferences.getStringOrEmpty("authentication_token") }

    /**
     * Read from preferences on first use and cached for this repository's lifetime, so a token
     * stored later is not seen by this instance.
     */
    private val accessToken = lazy { sharedPreferences.getStringOrEmpty("Access_Aauthentication_token") }


    /**
     * Every API call in this class sends this token, and the first access triggers the lazy read.
     */
    private val getAccessToken: String
        get() = accessToken.value

    /**
     * Each value the address observable emits starts one request for pageUrl, and errors from
     * either step go to PageErrorHandler.
     */
    override fun fetchProductsByCategory(pageUrl: String) =
        deliveryLocationProvider.getAddresses().flatMap {
            homeDeliveryWebService.fetchPagedProductsByUrl(
                getAccessToken, pageUrl
            )
        }.onErrorResumeNext(PageErrorHandler())

    /**
     * Each emitted address supplies the latitude and longitude, sent as strings with offset and
     * limit to fetch one page of monthly items.
     */
    override fun fetchProductsPage(
        categoryId: String,
        offset: Long,
        limit: Long
    ) =
        deliveryLocationProvider.getAddresses().flatMap {
            homeDeliveryWebService.getMonthlyItems(
                getAccessToken,
                it.location.latitude.toString(),
                it.location.longitude.toString(),
                offset,
                limit
            )
        }.onErrorResumeNext(ProductsErrorHandler())


    /**
     * Both branches emit Unit once the cart totals are stored, so the caller gets no cart data
     * back, only completion or an error.
     */
    override fun fetchFilteredProducts(
        storeId: String,
        productId: String,
        quantity: Int,
        requestType: Int
    ): Observable<Unit> {
        // Request type 13001 adds a single unit; every other type updates the quantity
        return when (requestType) {
            13001 -> addCartItem(productId, quantity, storeId)
            else -> updateCartItem(productId, quantity, storeId)
        }
    }

    private fun addCartItem(
        productId: String,
        quantity: Int,
        storeId: String
    ): Observable<Unit> {
        // The token is captured here and handed to the mapper, so the request uses the value
        // cached at this moment.
        val authToken = getAccessToken
        // Errors from getCartId skip the cart error handlers, because those are attached only to
        // the API call inside AddToCartFunction.
        return sharedPreferences.getCartId(homeDeliveryWebService)
            .flatMap(AddToCartFunction(authToken, productId, storeId))
    }

    private fun updateCartItem(
        productId: String,
        quantity: Int,
        storeId: String
    ): Observable<Unit> {
        val authToken =  getAccessToken
        return sharedPreferences.getCartId(homeDeliveryWebService)
            .flatMap(UpdateCartFunction(authToken, productId, quantity, storeId))
    }

    /**
     * For a 4xx HttpException, parseErrors adds what it finds in the body to errors. If nothing
     * was added, or the error is not HTTP or not 4xx, the original throwable becomes the only
     * entry. The result is always a CompositeException; for example, a 500 yields one that wraps
     * just the HttpException.
     */
    private inner class PageErrorHandler : Function<Throwable, Observable<PaginationDataSeeAllMonthlyItemsEnvelope<MonthlySamaanProductNetworkModel>>> {
        @Throws(Exception::class)
        override fun apply(throwable: Throwable): Observable<PaginationDataSeeAllMonthlyItemsEnvelope<MonthlySamaanProductNetworkModel>> {
            val errors = ArrayList<Throwable>()
            if (throwable is HttpException) {
                if (throwable.code() >= 400 && throwable.code() <= 499) {
                    parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            return Observable.error(CompositeException(errors))
        }
    }

    /**
     * Same mapping as PageErrorHandler, applied to the offset and limit page request.
     */
    private inner class ProductsErrorHandler : Function<Throwable, Observable<PaginationDataSeeAllMonthlyItemsEnvelope<MonthlySamaanProductNetworkModel>>> {
        @Throws(Exception::class)
        override fun apply(throwable: Throwable): Observable<PaginationDataSeeAllMonthlyItemsEnvelope<MonthlySamaanProductNetworkModel>> {
            val errors = ArrayList<Throwable>()
            if (throwable is HttpException) {
                if (throwable.code() >= 400 && throwable.code() <= 499) {
                    parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            return Observable.error(CompositeException(errors))
        }
    }

    /**
     * Maps a cart id to an add request for one unit of productId, and keeps productId and storeId
     * so that any ClearCartException can carry them.
     */
    private inner class AddToCartFunction(
        private val token: String,
        private val productId: String,
        private val storeId: String
    ) :
        Function<String, Observable<Unit>> {

        @Throws(Exception::class)
        override fun apply(cartID: String): Observable<Unit> {
            // productId.toInt() throws for a non-numeric id before the handlers below are
            // attached, so flatMap reports that exception unchanged.
            return homeDeliveryWebService.addCartProduct(token, cartID, AddToCartRequest(productId.toInt(), 1))
                .map {
                    val editor = sharedPreferences.edit()
                    // The stored count includes bonus items; for example, totalQuantity 3 plus
                    // bonusQuantity 1 stores 4.
                    editor.putLong("cart-count", it.cartData.totalQuantity.toLong() + it.cartData.bonusQuantity)
                    editor.putLong("cart-amount",  it.cartData.totalAmount.toLong())
                    editor.putDouble("total-saving-amount",  it.cartData.totalSaving)
                    editor.putDouble("mov-amount",  it.cartData.minimumOrderValue)
                    // When the response has no deliveryCharges, 0.0 is stored, so the key is
                    // written on every successful call.
                    editor.putDouble("distance-charge",  it.cartData.deliveryCharges?.total ?: 0.0)

                    // apply queues the write and returns at once, and the map's Unit result is
                    // what the stream emits.
                    editor.apply()
                }
                .onErrorResumeNext(AddToCartErrorHandler())
                .onErrorResumeNext(AddToCartClientErrorHandler())
        }

        /**
         * For any HttpException, keeps the parsed validation errors whose first entry has
         * errorCode 2001 and turns each into a ClearCartException with its display text. A
         * non-HTTP error, or an HTTP error with no match, is re-emitted untouched.
         */
        private inner class AddToCartErrorHandler :
            Function<Throwable, Observable<Unit>> {
            @Throws(Exception::class)
            override fun apply(throwable: Throwable): Observable<Unit> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val code = throwable.code()
                    if (code in 400..401) {
                        errors.addAll(parseValidationErrors(throwable, gson, errors)
                            .filter { it.errors[0].errorCode == 2001}
                            .map { ClearCartException(it.errors[0].displayText, productId, storeId) })
                    } else {
                        errors.addAll(parseValidationErrors(throwable, gson, errors)
                            .filter { it.errors[0].errorCode == 2001}
                            .map { ClearCartException(it.errors[0].displayText, productId, storeId) })
                    }
                }
                if (errors.isEmpty()) {
                    return Observable.error(throwable)
                }
                return Observable.error(CompositeException(errors))
            }
        }

        /**
         * Parses only 4xx HttpExceptions and turns entries with code 435 into ClearCartExceptions
         * built from clientMessage. Every outcome is a CompositeException; for example, a 404
         * without a 435 entry gives one holding just the HttpException.
         */
        private inner class AddToCartClientErrorHandler :
            Function<Throwable, Observable<Unit>> {
            @Throws(Exception::class)
            override fun apply(throwable: Throwable): Observable<Unit> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val code = throwable.code()
                    if (code in 400..499) {
                        errors.addAll(parseErrors(throwable, gson, errors)
                            .filter { it.code == 435}
                            .map { ClearCartException(it.clientMessage, productId, storeId) })
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(throwable)
                }
                return Observable.error(CompositeException(errors))
            }
        }

    }

    /**
     * Works like AddToCartFunction but calls the update endpoint and sends the given quantity
     * instead of a fixed 1.
     */
    private inner class UpdateCartFunction(
        private val token: String,
        private val productId: String,
        private val quantity: Int,
        private val storeId: String
    ) :
        Function<String, Observable<Unit>> {


        @Throws(Exception::class)
        override fun apply(cartID: String): Observable<Unit> {
            // A non-numeric productId fails here, before the handlers are attached, the same way
            // as on the add path.
            return homeDeliveryWebService.updateCartProduct(
                token,
                cartID,
                AddToCartRequest(productId.toInt(), quantity)
            )
                .map {
                    val editor = sharedPreferences.edit()
                    // Writes the same cart snapshot keys as the add path, so either path leaves
                    // the same fields in preferences after a success.
                    editor.putLong("cart-count", it.cartData.totalQuantity.toLong() + it.cartData.bonusQuantity)
                    editor.putLong("cart-amount",  it.cartData.totalAmount.toLong())
                    editor.putDouble("total-saving-amount",  it.cartData.totalSaving)
                    editor.putDouble("mov-amount",  it.cartData.minimumOrderValue)
                    editor.putDouble("distance-charge",  it.cartData.deliveryCharges?.total ?: 0.0)

                    editor.apply()
                }
                .onErrorResumeNext(UpdateCartErrorHandler())
                .onErrorResumeNext(UpdateCartClientErrorHandler())

        }

        /**
         * Same rules as AddToCartErrorHandler, with the ids taken from this update's productId and
         * storeId.
         */
        private inner class UpdateCartErrorHandler :
            Function<Throwable, Observable<Unit>> {
            @Throws(Exception::class)
            override fun apply(throwable: Throwable): Observable<Unit> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val code = throwable.code()
                    if (code in 400..401) {
                        errors.addAll(parseValidationErrors(throwable, gson, errors)
                            .filter { it.errors[0].errorCode == 2001}
                            .map { ClearCartException(it.errors[0].displayText, productId, storeId) })
                    } else {
                        errors.addAll(parseValidationErrors(throwable, gson, errors)
                            .filter { it.errors[0].errorCode == 2001}
                            .map { ClearCartException(it.errors[0].displayText, productId, storeId) })
                    }
                }
                if (errors.isEmpty()) {
                    return Observable.error(throwable)
                }
                return Observable.error(CompositeException(errors))
            }
        }

        /**
         * Same rules as AddToCartClientErrorHandler, applied to the update request.
         */
        private inner class UpdateCartClientErrorHandler :
            Function<Throwable, Observable<Unit>> {
            @Throws(Exception::class)
            override fun apply(throwable: Throwable): Observable<Unit> {
                val errors = ArrayList<Throwable>()
                if (throwable is HttpException) {
                    val code = throwable.code()
                    if (code in 400..499) {
                        errors.addAll(parseErrors(throwable, gson, errors)
                            .filter { it.code == 435}
                            .map { ClearCartException(it.clientMessage, productId, storeId) })
                    }
                }
                if (errors.isEmpty()) {
                    errors.add(throwable)
                }
                return Observable.error(CompositeException(errors))
            }
        }
    }
}

/*
 * Implements a remote data source over several network services, turning each call into an RxJava
 * Single that reads the auth token, member uid and cart id from SharedPreferences before it
 * reaches the network. Offer counts and home data first resolve the current delivery address. Cart
 * changes first resolve the cart id, then send the product and write the returned cart totals back
 * into SharedPreferences. Most public calls end in a private error handler that wraps failures in
 * a CompositeException. Cart changes run two such handlers in a fixed order, turning specific
 * server error codes into ClearCartException, and several calls fail early with AuthTokenException
 * when stored credentials are missing.
 */
package app.cart.data6

import com.symelor.data.cart.getCartID
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import core.contract.Marker
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.network.model.DataEnvelope
import app.network.model.DataNonListEnvelope
import app.extensions.NetworkErrorParser
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.auth.api.AuthService
import com.symelor.data.auth.model.LogUserDeviceRequest
import com.symelor.data.auth.model.UserDeviceInfo
import com.symelor.data.auth.model.UserStat
import com.symelor.data.remote.model.HomeResponseNetworkModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.InitialTabPendingOrderData
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.order.network.model.SOAPendingReviewOrderData
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offers.OffersApi
import com.symelor.data.offer2.AllOfferCountNetworkModel
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.store.api.StoreApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.net.HttpURLConnection

/**
 * Holds no mutable state of its own: credentials are read from sharedPreferences again each time a
 * method runs, so a login or logout written elsewhere affects the next call built here.
 */
class CartRepository(
        private val context: Context,
        private val sharedPreferences: SharedPreferences,
        private val offersWebService: OffersApi,
        private val deliveryLocationProvider: AddressRepository,
        private val homeDeliveryWebService: HomeDeliveryApi,
        bannerWebService: Marker,
        storesWebService: StoreApi,
        private val authWebService: AuthService,
        private val memberWebService: RemoteApi,
        private val gson: Gson) : RemoteDataSource{

    /**
     * Resolves the cart id and the current address together with zip, pairs them as strings
     * through CartAddressPairer, then requests the offer count with both. A failed cart-id lookup
     * is turned into an empty string. A failure from getAddresses fails the zip and reaches
     * AddressErrorFallback, as does any error from the offer request.
     */
    override fun getOffers(): Single<AllOfferCountNetworkModel> {
        return Single.zip(sharedPreferences.getCartID(homeDeliveryWebService).onErrorReturnItem(getEmptyString()),
                deliveryLocationProvider.getAddresses(),
                getCartAddressPairer())
                .flatMap {
                    // Blank values become null, so an empty or whitespace-only string is never
                    // sent; for example, a cart-id lookup that failed gives "" above and then a
                    // null cartId here.
                    val address = if (it.second.isBlank()) null else it.second
                    val cartId = if (it.first.isBlank()) null else it.first
                    // A missing token or uid is sent as an empty string here rather than failing
                    // early as getMemberPoints does.
                    offersWebService.getOfferCount(readAuthToken().orEmpty(), readMemberUid().orEmpty(), address, cartId)
                }.onErrorResumeNext(AddressErrorFallback(gson))
    }

    /**
     * storedId becomes the store id carried into any ClearCartException, and productId must parse
     * as an Int inside the updaters or the returned Single fails.
     */
    override fun requestVerification(storedId: String, enterDate: Int, productId: String, phoneNumberId: Int): Single<Unit> {
        // 4001 adds a single unit to the cart; any other value sets the quantity
        return if(phoneNumberId == 4001) addToCart(productId, enterDate, storedId) else updateCartItem(productId, enterDate, storedId)
    }

    /**
     * Emits AuthTokenException without a network call unless both the stored token and the member
     * uid are non-empty; otherwise it fetches the breached-order page and passes errors to
     * CartErrorFallback.
     */
    override fun getMemberPoints(): Single<PaginationEnvelope<InitialTabPendingOrderData>> {
        val memberId = readMemberUid()
        return if (!readAuthToken().isNullOrEmpty() && memberId != null && memberId.isNotEmpty()) {
            // Token and uid are read from preferences again here instead of reusing memberId, so
            // they come from the same keys the guard above checked.
            homeDeliveryWebService.getBreachedOrder(readAuthToken().orEmpty(), readMemberUid().orEmpty())
                    .onErrorResumeNext(CartErrorFallback(gson))
        } else {
            Single.error(AuthTokenException())
        }
    }

    /**
     * Only the token is checked before calling; the uid is not checked, so whatever
     * requireMemberUid returns is sent. Failures go through StoreErrorFallback.
     */
    override fun getMemberProfile(): Single<MemberResponse> {
        val token = readAuthToken() ?: getEmptyString()
        return if (token.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            memberWebService
                    .fetchSynced(readAuthToken() ?: getEmptyString(), requireMemberUid())
                    .onErrorResumeNext(StoreErrorFallback(gson))
        }
    }

    /**
     * The only guard is that some uid is stored: an empty uid still passes the let, and a missing
     * token is sent as an empty string. Errors from the status call go through ApiErrorFallback.
     */
    override fun getBannerList(): Single<UserStat> {
        return readMemberUid()?.let {
            authWebService.getCustomerStatus(readAuthToken().orEmpty(), it)
                    .onErrorResumeNext(ApiErrorFallback(gson))
        } ?: Single.error(AuthTokenException())
    }

    /**
     * Applies the same guard as getMemberPoints. Once it passes, the order-rating request uses the
     * token stored under the separate key read below, the same key the cart updaters use. Failures
     * go through CartSummaryErrorFallback.
     */
    override fun getStoreList(): Single<DataEnvelope<SOAPendingReviewOrderData>> {
        val memberUid = readMemberUid()

        return if (!readAuthToken().isNullOrEmpty() && memberUid != null && memberUid.isNotEmpty()) {
            val authToken = sharedPreferences.getStringOrEmpty(
                    "Access_Aauthentication_token")
            homeDeliveryWebService.getOrderRating(authToken, readMemberUid().orEmpty())
                    .onErrorResumeNext(CartSummaryErrorFallback(gson))
        } else {
            Single.error(AuthTokenException())
        }
    }

    /**
     * Logs the device with its ANDROID_ID, the member uid (which may be null here) and four Build
     * fields. There is no login guard, so a missing token is sent as an empty string. The
     * annotation silences the lint check on reading the hardware id.
     */
    @SuppressLint("HardwareIds")
    override fun getHomeDeliveryStatus(): Single<Unit> {
        return authWebService
                .logUserDevice(readAuthToken().orEmpty(), LogUserDeviceRequest(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), readMemberUid(), UserDeviceInfo(Build.PRODUCT, Build.MODEL, Build.MANUFACTURER, Build.BRAND)))
                .onErrorResumeNext(ProfileErrorFallback(gson))
    }

    /**
     * Fetches home data for the current address, sending its latitude and longitude as decimal
     * strings. The token is read only when the address arrives, inside flatMap. Failures from the
     * address lookup and from the home request both reach DeliveryErrorFallback.
     */
    override fun getBonusList(): Single<DataNonListEnvelope<HomeResponseNetworkModel>> {
        return deliveryLocationProvider.getAddresses()
                .flatMap { address ->
                    homeDeliveryWebService.getCustomerHome(
                            readAuthToken().orEmpty(),
                            address.location.latitude.toString(),
                            address.location.longitude.toString()
                    )
                }
                .onErrorResumeNext(DeliveryErrorFallback(gson))
    }

    /**
     * Returns the shared CartAddressPairer object, typed as the BiFunction that Single.zip needs.
     */
    private fun getCartAddressPairer(): BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        return CartAddressPairer
    }

    /**
     * Returns null when no uid is stored, which the guarded public methods treat as not logged in.
     */
    private fun readMemberUid(): String? {
        return sharedPreferences.getString("member_uid", null)
    }

    /**
     * Returns null when no token is stored; callers turn that into an empty string or an
     * AuthTokenException.
     */
    private fun readAuthToken(): String? {
        return sharedPreferences.getString("authentication_token", null)
    }

    /**
     * Unlike readMemberUid, this returns a non-null String through the getStringOrEmpty extension,
     * so callers get no null signal.
     */
    private fun requireMemberUid(): String {
        return sharedPreferences.getStringOrEmpty("member_uid")
    }

    /**
     * Reads the cart token from its own preference key, resolves the cart id, then hands that id
     * to CartUpdater, which adds the product and caches the new cart totals.
     */
    private fun addToCart(productId: String, quantity: Int, storeId: String): Single<Unit> {
        val authToken = sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
        return sharedPreferences.getCartID(homeDeliveryWebService)
                .flatMap(CartUpdater(authToken, this, productId, storeId)
                )
    }

    /**
     * Follows the same flow as addToCart, but goes through CartQuantityUpdater, which sends
     * quantity to the update endpoint.
     */
    private fun updateCartItem(productId: String, quantity: Int, storeId: String): Single<Unit> {
        val authToken = sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
        return sharedPreferences.getCartID(homeDeliveryWebService)
                .flatMap(CartQuantityUpdater(authToken, this, productId, quantity, storeId))
    }

    /**
     * Acts as the flatMap step that receives the resolved cart id. It holds the repository to
     * reach its private service, preferences and Gson, and keeps productId and storeId so its
     * error handlers can build ClearCartException.
     */
    private class CartUpdater constructor(private val authToken: String, private val repository: CartRepository, private val productId: String, private val storeId: String) : Function<String, SingleSource<out Unit>> {
        override fun apply(cartID: String): SingleSource<out Unit> {
            // The request always asks for a quantity of 1. A non-numeric productId makes toInt
            // throw inside this flatMap function, so RxJava emits that error downstream without
            // passing it through the two error handlers chained below.
            return repository.homeDeliveryWebService.addCartProduct(authToken, cartID, AddToCartRequest(productId.toInt(), 1))
                    .map(Function<CartItemsDataWrapper, Unit> {
                        // On success, the cart summary is cached in SharedPreferences and saved
                        // with the editor's apply(), which writes asynchronously; the outer apply
                        // block is only Kotlin's scope function on the editor.
                        repository.sharedPreferences.edit().apply {
                            it.cartData.let {
                                // The count adds ordinary and custom products; for example, 3
                                // products and 2 custom products store 5 under "cart-count".
                                val cartCount = it.cartProductsCount + it.cartCustomProductsCount
                                val cartAmount = it.totalBill
                                putLong("cart-count", cartCount.toLong())
                                // toLong drops any fractional part of the bill before it is
                                // stored.
                                putLong("cart-amount", cartAmount.toLong())
                                it.totalSaving.let { it1 -> putDouble("total-saving-amount", it1) }
                                it.homeDeliveryRemainingMOV.let { it1 -> putDouble("mov-amount", it1) }
                                // When there is no delivery charges object, 0.0 is stored, so
                                // "distance-charge" is overwritten on every successful response.
                                val distanceCharge =
                                        it.deliveryCharges?.total ?: 0.0
                                putDouble("distance-charge", distanceCharge)
                            }
                        }.apply()
                    })
                    .onErrorResumeNext(CartUpdateErrorA(repository.gson, this))
                    .onErrorResumeNext(CartUpdateErrorB(repository.gson, this))
        }

        /**
         * Runs as the first error handler. For any HttpException it parses validation errors and
         * keeps those whose first error code is 2001, turning each into a ClearCartException with
         * this updater's product and store ids. The 400–401 branch and the general HttpException
         * branch do the same work.
         */
        private class CartUpdateErrorA constructor(private val gson: Gson, private val updater: CartUpdater)
            : Function<Throwable, SingleSource<out Unit>> {
            override fun apply(throwable: Throwable): SingleSource<out Unit> {
                val errors = mutableListOf<Throwable>()

                if (throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..
                                HttpURLConnection.HTTP_UNAUTHORIZED) {

                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors).filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updater.productId, updater.storeId) }.let(errors::addAll)
                } else if (throwable is HttpException) {
                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors).filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updater.productId, updater.storeId) }.let(errors::addAll)
                }

                // When nothing matched, the original throwable is passed on as it is, so the next
                // handler can still read the HTTP error.
                if (errors.isEmpty()) return Single.error(throwable)
                // With at least one 2001 match, the results are wrapped in a CompositeException.
                // That is not an HttpException, so CartUpdateErrorB then only wraps it again.
                return Single.error(CompositeException(errors))
            }
        }

        /**
         * Runs on whatever CartUpdateErrorA emitted. Only an unwrapped HttpException from 400 to
         * 499 is parsed, and entries with code 435 become ClearCartException. For example, a 409
         * with no 2001 validation error but a 435 error ends as a composite holding one
         * ClearCartException.
         */
        private class CartUpdateErrorB constructor(private val gson: Gson, private val updater: CartUpdater)
            : Function<Throwable, SingleSource<out Unit>> {
            override fun apply(throwable: Throwable): SingleSource<out Unit> {
                val errors = mutableListOf<Throwable>()

                when {
                    throwable is HttpException &&
                            throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 ->
                        NetworkErrorParser.parseErrors(throwable, gson, errors)
                                .filter { it.code == 435 }
                                .map {
                                    ClearCartException(it.clientMessage.orEmpty(), updater.productId, updater.storeId)
                                }.let(errors::addAll)
                }
                // For errors from the add request the result is always a CompositeException; with
                // no match, it holds just the incoming error.
                if (errors.isEmpty()) errors.add(throwable)
                return Single.error(CompositeException(errors))
            }
        }

    }

    /**
     * Keeps no state, so one shared instance serves every zip. It pairs the cart id with the
     * address location rendered by format().
     */
    private object CartAddressPairer : BiFunction<String, HomeAddressUiModel, Pair<String, String>> {
        override fun apply(cartId: String, currentAddress: HomeAddressUiModel): Pair<String, String> {
            return Pair(cartId, currentAddress.location.format())
        }
    }

    /**
     * Handles errors for getMemberPoints. For an HttpException from 400 to 499 it calls
     * parseErrors with the list; only entries that parseErrors adds to that list can end up in the
     * result.
     */
    private class CartErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 -> {
                    NetworkErrorParser.parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            // When the list is empty, as for any non-HTTP or 5xx error, the original throwable is
            // wrapped instead, so the Single fails with a CompositeException of at least one
            // element.
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Uses the same logic as CartErrorFallback, applied to the offer-count chain, including errors
     * from getAddresses and from the zip.
     */
    private class AddressErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 -> {
                    NetworkErrorParser.parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Uses the same 400–499 parseErrors handling, applied to the member profile request.
     */
    private class StoreErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 -> {
                    NetworkErrorParser.parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Handles errors for the order-rating request. Both branches pass any HttpException, whatever
     * its status, to parseValidationErrors rather than parseErrors; other throwables are wrapped
     * as they are.
     */
    private class CartSummaryErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
                throwable is HttpException -> {
                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Uses the same 400–499 parseErrors handling, applied to the device-logging call.
     */
    private class ProfileErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 -> {
                    NetworkErrorParser.parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Has the same shape as CartSummaryErrorFallback, where every HttpException goes to
     * parseValidationErrors; it is used for the home data request and its address lookup.
     */
    private class DeliveryErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }

                throwable is HttpException -> {
                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Uses the same 400–499 parseErrors handling, applied to the customer status request.
     */
    private class ApiErrorFallback<T> constructor(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when {
                throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 -> {
                    NetworkErrorParser.parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }
            }
            if (errors.isEmpty()) errors.add(throwable)
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Serves as the counterpart of CartUpdater for the update endpoint. It sends the caller's
     * quantity instead of 1 and caches the same cart totals under the same keys, so either path
     * leaves preferences matching the server's latest cart.
     */
    private class CartQuantityUpdater constructor(private val authToken: String, private val repository: CartRepository, private val productId: String, private val quantity: Int, private val storeId: String) : Function<String, SingleSource<out Unit>> {
        override fun apply(cartID: String): SingleSource<out Unit> {
            // As in CartUpdater, a non-numeric productId fails before the request is made and
            // skips both error handlers below.
            return repository.homeDeliveryWebService.updateCartProduct(authToken, cartID, AddToCartRequest(productId.toInt(), quantity))
                    .map(Function<CartItemsDataWrapper, Unit> {
                        repository.sharedPreferences.edit().apply {
                            it.cartData.let {
                                val cartCount = it.cartProductsCount + it.cartCustomProductsCount
                                val cartAmount = it.totalBill
                                putLong("cart-count", cartCount.toLong())
                                putLong("cart-amount", cartAmount.toLong())
                                it.totalSaving.let { it1 -> putDouble("total-saving-amount", it1) }
                                it.homeDeliveryRemainingMOV.let { it1 -> putDouble("mov-amount", it1) }
                                val distanceCharge =
                                        it.deliveryCharges?.total ?: 0.0
                                putDouble("distance-charge", distanceCharge)
                            }
                        }.apply()
                    })
                    .onErrorResumeNext(CartQuantityErrorA(repository.gson, this))
                    .onErrorResumeNext(CartQuantityErrorB(repository.gson, this))
        }

        /**
         * Mirrors CartUpdateErrorA: any HttpException is searched for validation errors whose
         * first code is 2001, and each is mapped to a ClearCartException with this updater's
         * product and store ids.
         */
        private class CartQuantityErrorA constructor(private val gson: Gson, private val updater: CartQuantityUpdater)
            : Function<Throwable, SingleSource<out Unit>> {
            override fun apply(throwable: Throwable): SingleSource<out Unit> {
                val errors = mutableListOf<Throwable>()

                if (throwable is HttpException &&
                        throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..
                                HttpURLConnection.HTTP_UNAUTHORIZED) {

                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors).filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updater.productId, updater.storeId) }.let(errors::addAll)
                } else if (throwable is HttpException) {
                    NetworkErrorParser.parseValidationErrors(throwable, gson, errors).filter { it.errors!![0].errorCode == 2001 }
                            .map { ClearCartException(it.errors!![0].displayText.orEmpty(), updater.productId, updater.storeId) }.let(errors::addAll)
                }

                // Passing the untouched throwable on is what lets CartQuantityErrorB still see an
                // HttpException when no 2001 error was found.
                if (errors.isEmpty()) return Single.error(throwable)
                return Single.error(CompositeException(errors))
            }
        }

        /**
         * Runs after CartQuantityErrorA and maps code-435 errors from a 400–499 response to
         * ClearCartException; a composite from CartQuantityErrorA fails the HttpException test and
         * is simply wrapped again.
         */
        private class CartQuantityErrorB constructor(private val gson: Gson, private val updater: CartQuantityUpdater)
            : Function<Throwable, SingleSource<out Unit>> {
            override fun apply(throwable: Throwable): SingleSource<out Unit> {
                val errors = mutableListOf<Throwable>()

                when {
                    throwable is HttpException &&
                            throwable.code() in HttpURLConnection.HTTP_BAD_REQUEST..499 ->
                        NetworkErrorParser.parseErrors(throwable, gson, errors)
                                .filter { it.code == 435 }
                                .map {
                                    ClearCartException(it.clientMessage.orEmpty(), updater.productId, updater.storeId)
                                }.let(errors::addAll)
                }

                // As in CartUpdateErrorB, an error with no match still leaves as a one-element
                // CompositeException.
                if (errors.isEmpty()) errors.add(throwable)
                return Single.error(CompositeException(errors))
            }
        }

    }
}

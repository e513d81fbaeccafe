/*
 * Serves a store details screen as a remote data source. Each call reads tokens, the member uid
 * and the cart id from SharedPreferences at call time. Where a request needs them, it first
 * resolves the cart id and the delivery address inside a Single chain, then calls one of the web
 * services. Most chains end in an onErrorResumeNext that parses 4xx bodies through
 * NetworkErrorParser and re-emits a CompositeException, so callers must unwrap it to find the
 * cause. Cart writes also copy the returned cart totals back into the same preferences.
 */
package app.store.details.presenter

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.network.model.DataEnvelope
import app.network.model.ResultEnvelope
import app.extensions.NetworkErrorParser
import io.reactivex.schedulers.Schedulers
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.resetCart
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offers.OffersApi
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreReviewSummary
import com.symelor.data.store.api.StoreApi
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

/**
 * The four services are split by concern: location, home delivery, store and offers, plus a member
 * service. The gson instance is only handed to NetworkErrorParser when reading error bodies.
 * Preferences are both read for credentials and written after cart changes.
 */
class StoreDetailsRepository(
    private val addressWebService: LocationApi,
    private val homeDeliveryWebService: HomeDeliveryApi,
    private val storesWebService: StoreApi,
    private val offersWebService: OffersApi,
    private val preferences: SharedPreferences,
    private val deliveryLocationProvider: AddressRepository,
    private val gson: Gson,
    private val memberWebService: RemoteApi
) : DetailsRemoteSource {

    /**
     * Token under the access key, read fresh on each access. It is used by cart writes and the
     * coupon list, while most other requests use authenticationToken below.
     */
    private val accessToken get() = preferences.getStringOrEmpty("Access_Aauthentication_token")

    /**
     * Nullable reading of the same key as accessToken. Only getBrandBanners uses it, and it turns
     * null into "" before sending.
     */
    private fun readAccessToken(): String? = preferences.getString("Access_Aauthentication_token", null)

    /**
     * Read again on every access, so a token saved between two calls is seen by the second call
     * without rebuilding this repository.
     */
    private val authenticationToken get() = preferences.getStringOrEmpty("authentication_token")
    /**
     * May be null when no cart id is stored. The listing requests pass it through as-is, unlike
     * the methods that go through getCartID.
     */
    private val storedCartId get() = preferences.getString("cart-iD", null)
    /**
     * Empty rather than null when absent. getStoreDetails uses that emptiness to choose between
     * the guest request and the customer request.
     */
    private val memberUid get() = preferences.getStringOrEmpty("member_uid")

    /**
     * Builds a fresh combiner for Single.zip that keeps only the cart id and the location of the
     * current address, e.g. ("c1", address at 12.9,77.6) becomes Pair("c1", LatLng(12.9,77.6)).
     */
    private fun cartAndLocationZipper() =
        BiFunction<String, HomeAddressUiModel, Pair<String, SimpleLatLng>> { cartId, currentAddress ->
            return@BiFunction Pair(cartId, currentAddress.location)
        }

    /**
     * The cart id and the address are resolved in parallel, the cart id on the io scheduler, and
     * zip fails as soon as either source fails. The banner request then sends the latitude and
     * longitude as plain strings.
     */
    override fun getBrandBanners(): Single<DataEnvelope<BannerSpacesNetworkModel>> =
        Single.zip(
            preferences.getCartID(homeDeliveryWebService).subscribeOn(Schedulers.io()),
            deliveryLocationProvider.getAddresses(),
            cartAndLocationZipper()
        )
            .flatMap { pair ->
                if (!pair.first.isBlank()) {
                    val cartId = pair.first
                }
                // The banner request takes the access token, the member uid and the zipped
                // coordinates; the cart id is not part of it.
                offersWebService.getBanners(
                    readAccessToken().orEmpty(),
                    memberUid,
                    pair.second.latitude.toString(),
                    pair.second.longitude.toString()
                )
            }
            .onErrorResumeNext { error: Throwable ->
                val errors = mutableListOf<Throwable>()
                // Every HTTP status, whether in 400..401 or not, goes through
                // parseValidationErrors with the shared list. Non-HTTP errors skip parsing
                // entirely.
                if (error is HttpException) {
                    when (error.code()) {
                        in 400..401 -> NetworkErrorParser.parseValidationErrors(error, gson, errors)
                        else -> NetworkErrorParser.parseValidationErrors(error, gson, errors)
                    }
                    errors += emptyList<Throwable>()
                }
                // Whenever nothing was collected, the original error is kept, so the
                // CompositeException is never empty. An IOException, for example, arrives as
                // CompositeException([IOException]).
                if (errors.isEmpty()) errors += error
                Single.error(CompositeException(errors))
            }

    /**
     * A blank token, which includes one made only of spaces, fails at once with AuthTokenException
     * and makes no network call. The cart id is fetched only after this check passes.
     */
    override fun getValueOfferHighlights(): Single<ResultEnvelope<HighLightedOfferNetworkModel>> =
        authenticationToken.let { token ->
            if (token.isBlank()) Single.error(AuthTokenException())
            else {
                // The highlight request runs only after the cart id Single succeeds. A failure
                // while getting the cart id also reaches the error handler below.
                preferences.getCartID(homeDeliveryWebService)
                    .flatMap { cartId ->
                        homeDeliveryWebService.getHighlightValueOffers(authenticationToken.toString(), cartId)
                    }
                    .onErrorResumeNext { error: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        // Only client errors (400–499) are handed to parseErrors. A 500 or a
                        // timeout is wrapped unchanged.
                        if (error is HttpException && error.code() in 400..499) {
                            NetworkErrorParser.parseErrors(error, gson, errors)
                            errors += emptyList<Throwable>()
                        }
                        if (errors.isEmpty()) errors += error
                        Single.error(CompositeException(errors))
                    }
            }
        }

    /**
     * Saves the address as the customer's default location on the server and returns the server's
     * version converted back to ShortAddress.
     */
    override fun saveAddress(address: ShortAddress): Single<ShortAddress> {
        Log.e("StoreDetailsRD", "save address rd")
        // Both values are captured once here, so the check and the request see the same pair even
        // if preferences change later. An empty token or an empty uid fails with
        // AuthTokenException before any request is made.
        val token = authenticationToken
        val memberUid = memberUid
        return when {
            token.isEmpty() || memberUid.isEmpty() -> Single.error(AuthTokenException())
            else ->
                addressWebService.addCustomerLocation(
                    token,
                    memberUid,
                    FullAddressRemote(address, isDefault = true)
                ).map { it.toShortAddress() }
        }
    }

    /**
     * Only the token is checked. The member uid is read again when the request is built and is
     * sent even when empty.
     */
    override fun fetchMember(): Single<MemberResponse> {
        val token = authenticationToken
        return when {
            token.isEmpty() -> Single.error(AuthTokenException())
            else -> memberWebService.fetchSynced(authenticationToken, memberUid)
                .onErrorResumeNext { error: Throwable ->
                    val errors = mutableListOf<Throwable>()
                    if (error is HttpException && error.code() in 400..499) {
                        NetworkErrorParser.parseErrors(error, gson, errors)
                        errors += emptyList<Throwable>()
                    }
                    if (errors.isEmpty()) errors += error
                    Single.error(CompositeException(errors))
                }
        }
    }

    /**
     * Version 4001 takes the add-product path, which always sends a quantity of 1 whatever
     * quantity is passed in. Every other version sends the given quantity through
     * updateCartProduct. Both paths return the updated cart wrapper.
     */
    override fun setItemQuantity(storedId: String, productId: String, quantity: Int, version: Int) =
        when (version) {
            4001 -> addCartItem(productId, quantity, storedId)
            else -> addCartItemWithQuantity(productId, quantity, storedId)
        }

    /**
     * Adds one unit of the item to the current cart. On success it mirrors the cart totals into
     * preferences. On failure it runs two error stages that turn specific server codes into
     * ClearCartException. The itemId must parse as an Int, otherwise toInt throws inside flatMap
     * and the Single errors.
     */
    private fun addCartItem(itemId: String, quantity: Int, storeId: String): Single<CartItemsDataWrapper> {
        // Read when the method is called, not when the Single is subscribed, so a later
        // subscription still uses this token.
        val token = accessToken
        return preferences.getCartID(homeDeliveryWebService)
            .flatMap { cartId ->
                homeDeliveryWebService.addCartProduct(token, cartId, AddToCartRequest(itemId.toInt(), 1)).doOnEachSingle { cartWrapper ->
                    val totalItemsCount = cartWrapper.cartData.cartProductsCount + cartWrapper.cartData.cartCustomProductsCount
                    // The item count adds regular and custom products, e.g. 3 products plus 1
                    // custom product gives a stored cart-count of 4.
                    val subTotalCharge = cartWrapper.cartData.totalBill
                    val totalSavingCharge = cartWrapper.cartData.totalSaving
                    val minimumOrder = cartWrapper.cartData.homeDeliveryRemainingMOV
                    val deliveryCharge = cartWrapper.cartData.deliveryCharges
                    // androidx edit {} applies by default, so these writes reach disk
                    // asynchronously. They happen before the wrapper is passed downstream.
                    preferences.edit {
                        putLong("cart-count", totalItemsCount.toLong())
                        // Stored with putLong, so any fractional part of the bill is dropped on
                        // the way in.
                        putLong("cart-amount", subTotalCharge.toLong())
                        putDouble("total-saving-amount", totalSavingCharge)
                        putDouble("mov-amount", minimumOrder)
                        // When either deliveryCharges or its distanceFee is null, 0.0 is stored,
                        // so the key always holds a number after a successful add.
                        putDouble("distance-charge", deliveryCharge?.distanceFee ?: 0.000)
                    }
                }
            }
            .onErrorResumeNext { error: Throwable ->
                val errors = mutableListOf<Throwable>()
                // Only HttpException is parsed here. Any other error falls through to the
                // empty-list check and is wrapped as-is.
                when (error) {
                    is HttpException -> when (error.code()) {
                        in 400..401 -> {
                            // Of the parsed responses, only those whose first error code is 2001
                            // are kept. Each becomes a ClearCartException carrying that error's
                            // display text and the ids of the item and store being added. A
                            // response with a null errors list throws at the !! here.
                            errors += NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { response -> response.errors!![0].errorCode == 2001 }
                                .map { response ->
                                    ClearCartException(
                                        reason = response.errors!![0].displayText.orEmpty(),
                                        productId = itemId,
                                        storeId = storeId
                                    )
                                }
                        }
                        else -> {
                            errors += NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { response -> response.errors!![0].errorCode == 2001 }
                                .map { response ->
                                    ClearCartException(
                                        reason = response.errors!![0].displayText.orEmpty(),
                                        productId = itemId,
                                        storeId = storeId
                                    )
                                }
                        }
                    }
                }
                // Reaching this point with no matches means the downstream stage receives
                // CompositeException([original HttpException]).
                if (errors.isEmpty()) errors += error
                Single.error(CompositeException(errors))
            }
            .onErrorResumeNext { error: Throwable ->
                val errors = mutableListOf<Throwable>()
                // The first stage always emits a CompositeException, so the HttpException is dug
                // out of it here. If none is inside, the whole error is used instead.
                val httpError = (error as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: error
                // Here a 4xx body is read as a plain error response. A code of 435 becomes a
                // ClearCartException using the client message. With no match, the first stage's
                // CompositeException is wrapped again, giving two layers.
                if (httpError is HttpException && httpError.code() in 400..499) {
                    errors += NetworkErrorParser.parseErrors(httpError, gson, errors)
                        .filter { response -> response.code == 435 }
                        .map { response ->
                            ClearCartException(
                                reason = response.clientMessage.orEmpty(),
                                productId = itemId,
                                storeId = storeId
                            )
                        }
                }
                if (errors.isEmpty()) errors += error
                Single.error(CompositeException(errors))
            }
    }

    /**
     * Mirrors addCartItem but calls updateCartProduct with the requested quantity, so the server
     * receives the final quantity rather than a single unit. Preference updates and both error
     * stages are identical, so a change to one path usually has to be repeated in the other.
     */
    private fun addCartItemWithQuantity(itemId: String, quantity: Int, storeId: String): Single<CartItemsDataWrapper> {
        val token = accessToken
        return preferences.getCartID(homeDeliveryWebService)
            .flatMap { cartId ->
                homeDeliveryWebService.updateCartProduct(
                    token,
                    cartId,
                    AddToCartRequest(itemId.toInt(), quantity)
                ).doOnEachSingle { cartWrapper ->
                    val totalItemsCount = cartWrapper.cartData.cartProductsCount + cartWrapper.cartData.cartCustomProductsCount
                    // Converted to Long below exactly as in addCartItem, keeping the two paths'
                    // stored values consistent.
                    val subTotalCharge = cartWrapper.cartData.totalBill
                    val totalSavingCharge = cartWrapper.cartData.totalSaving
                    val minimumOrder = cartWrapper.cartData.homeDeliveryRemainingMOV
                    val deliveryCharge = cartWrapper.cartData.deliveryCharges
                    preferences.edit {
                        putLong("cart-count", totalItemsCount.toLong())
                        putLong("cart-amount", subTotalCharge.toLong())
                        putDouble("total-saving-amount", totalSavingCharge)
                        putDouble("mov-amount", minimumOrder)
                        putDouble("distance-charge", deliveryCharge?.distanceFee ?: 0.000)
                    }
                }
            }
            .onErrorResumeNext { error: Throwable ->
                val errors = mutableListOf<Throwable>()
                // Same 2001 mapping as addCartItem; both status branches run the same parse and
                // filter.
                when (error) {
                    is HttpException -> when (error.code()) {
                        in 400..401 -> {
                            errors += NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { response -> response.errors!![0].errorCode == 2001 }
                                .map { response ->
                                    ClearCartException(
                                        reason = response.errors!![0].displayText.orEmpty(),
                                        productId = itemId,
                                        storeId = storeId
                                    )
                                }
                        }
                        else -> {
                            errors += NetworkErrorParser.parseValidationErrors(error, gson, errors)
                                .filter { response -> response.errors!![0].errorCode == 2001 }
                                .map { response ->
                                    ClearCartException(
                                        reason = response.errors!![0].displayText.orEmpty(),
                                        productId = itemId,
                                        storeId = storeId
                                    )
                                }
                        }
                    }
                }
                // Keeps the original error when nothing matched, so the next stage always receives
                // a CompositeException.
                if (errors.isEmpty()) errors += error
                Single.error(CompositeException(errors))
            }
            .onErrorResumeNext { error: Throwable ->
                val errors = mutableListOf<Throwable>()
                // Unwraps the first HttpException from the previous stage's CompositeException
                // before checking for code 435.
                val httpError = (error as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: error
                if (httpError is HttpException && httpError.code() in 400..499) {
                    errors += NetworkErrorParser.parseErrors(httpError, gson, errors)
                        .filter { response -> response.code == 435 }
                        .map { response ->
                            ClearCartException(
                                reason = response.clientMessage.orEmpty(),
                                productId = itemId,
                                storeId = storeId
                            )
                        }
                }
                // A non-4xx failure ends up as CompositeException(CompositeException(original)).
                if (errors.isEmpty()) errors += error
                Single.error(CompositeException(errors))
            }
    }

    /**
     * Sends no location or cart id, only the token and the store id. 4xx bodies are parsed and the
     * result is wrapped like the other lookups.
     */
    override fun getStoreReviewSummary(storeId: String): Single<StoreReviewSummary> =
        storesWebService.getStoreReviewSummary(authenticationToken, storeId).onErrorResumeNext { error: Throwable ->
            val errors = mutableListOf<Throwable>()
            if (error is HttpException && error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errors)
                errors += emptyList<Throwable>()
            }
            if (errors.isEmpty()) errors += error
            Single.error(CompositeException(errors))
        }

    /**
     * Has no error handler of its own, so HTTP failures reach the caller unwrapped. A null stored
     * cart id is forwarded as null.
     */
    override fun getPreviousOrderProducts(storeId: String): Single<ResultEnvelope<ProductNetworkModel>> =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            homeDeliveryWebService.getPreviousOrderProducts(
                authenticationToken, memberUid, location.location.format(), storedCartId, storeId
            )
        }

    /**
     * The address is resolved first, and its formatted location is sent in two argument positions
     * of each request.
     */
    override fun getStoreDetails(storeId: String, forCustomer: Boolean): Single<StoreDetails> =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            when {
                // An empty member uid selects the guest request. Any stored uid selects the
                // customer request, which additionally sends that uid.
                memberUid.isEmpty() -> storesWebService
                    .getStoreAuxiliary(
                        authenticationToken,
                        location.location.format(),
                        storeId,
                        location.location.format(),
                        forCustomer
                    )
                else -> storesWebService
                    .getStoreAuxiliaryForCustomer(
                        authenticationToken,
                        location.location.format(),
                        memberUid,
                        storeId,
                        location.location.format(),
                        forCustomer
                    )
            }
        }
            .onErrorResumeNext { error: Throwable ->
                val errors = mutableListOf<Throwable>()
                // Address failures pass through this same handler, so they also arrive as a
                // one-element CompositeException.
                if (error is HttpException && error.code() in 400..499) {
                    NetworkErrorParser.parseErrors(error, gson, errors)
                    errors += emptyList<Throwable>()
                }
                if (errors.isEmpty()) errors += error
                Single.error(CompositeException(errors))
            }

    /**
     * The offset and limit arguments are not forwarded; the request always asks for 4 offers
     * starting from the server's default position.
     */
    override fun getTopSavingOffers(storeId: String, offset: Long, limit: Long) =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            homeDeliveryWebService.getSpecialSpendAndValueOffer(
                authenticationToken, memberUid, location.location.format(),
                cartID = storedCartId, storeId = storeId, limit = 4
            )
        }

    /**
     * Pagination is left to the server, since no offset or limit is sent. A null stored cart id is
     * forwarded unchanged.
     */
    override fun getExclusiveProducts(storeId: String): Single<PaginationEnvelope<ExclusiveProductNetworkModel>> =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            homeDeliveryWebService.getExclusiveOfferList(
                authenticationToken, location.location.format(), storedCartId, storeId
            )
        }.onErrorResumeNext { error: Throwable ->
            val errors = mutableListOf<Throwable>()
            // As in the other lookups, only 4xx bodies are parsed before wrapping.
            if (error is HttpException && error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errors)
                errors += emptyList<Throwable>()
            }
            if (errors.isEmpty()) errors += error
            Single.error(CompositeException(errors))
        }

    /**
     * The cart id must resolve before the coupon request is made, but its value is not sent. A
     * getCartID failure is outside both inner handlers and reaches the caller unwrapped. Coupons
     * use the access token rather than the authentication token.
     */
    override fun getCoupons(storeId: String, offset: Long): Single<PaginationDataEnvelope<CouponRemoteResponse>> =
        preferences.getCartID(homeDeliveryWebService)
            .flatMap { cartId ->
                homeDeliveryWebService.getSeeAllGlobalCouponOffer(
                    accessToken, memberUid
                ).onErrorResumeNext { error: Throwable ->
                    val errors = mutableListOf<Throwable>()
                    // The first handler parses validation errors for every HTTP status. The second
                    // then receives whatever the first emitted.
                    if (error is HttpException) {
                        when (error.code()) {
                            in 400..401 -> NetworkErrorParser.parseValidationErrors(error, gson, errors)
                            else -> NetworkErrorParser.parseValidationErrors(error, gson, errors)
                        }
                        errors += emptyList<Throwable>()
                    }
                    if (errors.isEmpty()) errors += error
                    Single.error(CompositeException(errors))
                }.onErrorResumeNext { error: Throwable ->
                    val errors = mutableListOf<Throwable>()
                    if (error is HttpException && error.code() in 400..499) {
                        NetworkErrorParser.parseErrors(error, gson, errors)
                        errors += emptyList<Throwable>()
                    }
                    if (errors.isEmpty()) errors += error
                    Single.error(CompositeException(errors))
                }
            }

    /**
     * Needs both a non-blank token and a non-blank member uid; otherwise it fails with
     * AuthTokenException without touching the network.
     */
    override fun getScratchCards(): Single<OfferCountWrapper> {
        val authentication = authenticationToken
        val memberUid = memberUid
        return when {
            // The combiner runs once both the cart id and the address arrive. It then makes the
            // count request with blockingGet, which blocks the thread that delivered the second
            // value until the response returns. An exception from that call becomes the error of
            // the zipped Single.
            authentication.isNotBlank() && memberUid.isNotBlank() ->
                Single.zip(
                    preferences.getCartID(homeDeliveryWebService),
                    deliveryLocationProvider.getAddresses()
                ) { cartId, location ->
                    offersWebService.getOfferCountWrapper(
                        authentication,
                        memberUid,
                        location.location.format(),
                        cartId
                    ).blockingGet()
                }
            else -> Single.error<OfferCountWrapper>(AuthTokenException())
                .onErrorResumeNext { error: Throwable ->
                    val errors = mutableListOf<Throwable>()
                    if (error is HttpException && error.code() in 400..499) {
                        NetworkErrorParser.parseErrors(error, gson, errors)
                        errors += emptyList<Throwable>()
                    }
                    if (errors.isEmpty()) errors += error
                    Single.error(CompositeException(errors))
                }
        }.onErrorResumeNext { error: Throwable ->
            val errors = mutableListOf<Throwable>()
            if (error is HttpException && error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errors)
                errors += emptyList<Throwable>()
            }
            if (errors.isEmpty()) errors += error
            Single.error(CompositeException(errors))
        }
    }

    /**
     * Only limit is forwarded, while offset is not sent. The cart id comes straight from
     * preferences and may be null.
     */
    override fun getDeliveryCategories(storeId: String, offset: Long, limit: Long) =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            homeDeliveryWebService.getProductCategories(
                authenticationToken, location.location.format(),
                limit = limit, cartId = storedCartId, storeId = storeId
            )
        }

    /**
     * Discards the stored cart through resetCart and then calls getCartID again, completing with
     * Unit once that chain finishes. Callers learn only success or failure, not the id that was
     * obtained.
     */
    override fun refreshCart(): Single<Unit> {
        Log.e("StoreDetailsRD", "refreshCart")
        val token = authenticationToken
        val memberUid = memberUid
        return when {
            token == null || memberUid == null -> Single.error(AuthTokenException())
            else ->
                preferences.resetCart().flatMap {
                    // Runs only after resetCart succeeds, so the id read here comes after the
                    // reset.
                    preferences.getCartID(homeDeliveryWebService)
                }.map { Unit }
                    .onErrorResumeNext { error: Throwable ->
                        val errors = mutableListOf<Throwable>()
                        // A failure in either the reset or the cart id lookup lands here and is
                        // wrapped the same way.
                        if (error is HttpException && error.code() in 400..499) {
                            NetworkErrorParser.parseErrors(error, gson, errors)
                            errors += emptyList<Throwable>()
                        }
                        if (errors.isEmpty()) errors += error
                        Single.error(CompositeException(errors))
                    }
        }
    }

    /**
     * The offset and limit arguments are not sent. The request uses the formatted location, the
     * member uid and the possibly null stored cart id.
     */
    override fun getBogoOffers(storeId: String, offset: Long, limit: Long) =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            homeDeliveryWebService.getSpecialBogoOffer(
                authenticationToken, memberUid, location.location.format(),
                cartId = storedCartId, storeId = storeId
            )
        }

    /**
     * Unlike the other offer lists, this one forwards offset and limit to the server, e.g. offset
     * 20 with limit 10 requests the third page of ten. It has no error handler, so failures arrive
     * unwrapped.
     */
    override fun getValueOffers(storeId: String, offset: Long, limit: Long) =
        deliveryLocationProvider.getAddresses().flatMap { location ->
            homeDeliveryWebService.getProductOffers(
                authenticationToken, location.location.format(), offset, limit, storedCartId, storeId
            )
        }
}

/*
 * Implements the remote address operations on top of two Retrofit APIs, SharedPreferences and the
 * platform Geocoder. The auth token and the member uid are cached on first access for the life of
 * the instance, while the access token is read again on every call. createAddress and checkAddress
 * fail at once with AuthTokenException when the auth token is blank, and fetchAddresses does not
 * check it. HTTP failures become a CompositeException holding the parsed server errors, or holding
 * the original error when nothing was parsed. geocodeLocation catches every Exception and emits an
 * empty address instead.
 */
package app.address.creation

import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import analytics.AnalyticsHolder
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.extensions.tryAgain as retryAfterDelay
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.core.utils.LatLng
import com.symelor.data.location.api.LocationApi
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.getCartID
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.AddressCheckerRemote
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.LongShortAddress
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
class AddressRemoteSourceImpl(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val geocoder: Geocoder,
    private val addressWebService: LocationApi,
    private val gson: Gson
) : AddressRemoteSource {

    /**
     * Read once on first access and kept for this instance's lifetime, so a token written to
     * preferences afterwards is not seen here.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    /**
     * This uses a different key from authentication_token, and only resetCart receives this token.
     */
    private fun readAccessToken() = preferences.getStringOrEmpty("Access_Aauthentication_token")

    private fun readAuthToken() = authToken

    private fun readMemberUid() = memberUid

    override fun createAddress(address: FullAddress, updateCart: Boolean): Single<FullAddressRemote> {

        // The blank check runs when createAddress is called, not on subscription. A token that is
        // empty or contains only whitespace fails without any request being sent.
        return if (readAuthToken().isBlank()) {
            Single.error(AuthTokenException())
        } else {
            // The address is posted first, and the cart reset below runs only after that succeeds.
            // Whatever the reset returns, the Single emits the address the server sent back.
            addressWebService.addCustomerLocation(
                token = readAuthToken(),
                customerId = readMemberUid(),
                address = FullAddressRemote(address, updateCart))
                .flatMap { fullAddress ->
                    if (updateCart) {
                        // If getCartID or resetCart fails, the whole Single fails even though the
                        // address has already been created on the server.
                        preferences.getCartID(webService)
                            .flatMap { cartId ->
                                webService.resetCart(readAccessToken(), cartId)
                                    .doOnEachSingle { cart ->
                                        preferences.edit().apply {
                                            putString("cart-iD", cart.cartData.cartId.toString())
                                            // The stored count is the sum of regular and custom
                                            // products, so 3 products and 2 custom products store
                                            // 5.
                                            putLong(
                                                "cart-count",
                                                (cart.cartData.cartProductsCount.toLong() + cart.cartData.cartCustomProductsCount)
                                            )
                                            putLong("cart-amount", cart.cartData.totalBill.toLong())
                                            putDouble("total-saving-amount", cart.cartData.totalSaving)
                                            putDouble("mov-amount", cart.cartData.homeDeliveryRemainingMOV)
                                            // A null deliveryCharges stores 0.0 instead of
                                            // throwing.
                                            putDouble("distance-charge", cart.cartData.deliveryCharges?.total ?: 0.0)
                                        }.apply()
                                    }
                            }
                            .map { fullAddress }
                    } else {
                        // Without updateCart the created address is emitted unchanged and the cart
                        // is left alone.
                        Single.just(fullAddress)
                    }
                }
                .onErrorResumeNext { e ->

                    val errors = ArrayList<Throwable>()

                    // For any HttpException the response is parsed for validation errors, whatever
                    // the status code.
                    if (e is HttpException) {

                        val code = e.code()

                        if (code in 400..401) {

                            NetworkErrorParser.parseValidationErrors(e, errors = errors, gson = gson)

                        } else {

                            NetworkErrorParser.parseValidationErrors(e, errors = errors, gson = gson)
                        }

                        errors.addAll(emptyList())
                    }

                    // For a non-HTTP error, or when the parser added nothing, the original
                    // throwable is wrapped so the subscriber still receives the cause.
                    if (errors.isEmpty()) {
                        errors.add(e)
                    }

                    Single.error(CompositeException(errors))
                }
                .onErrorResumeNext { e ->

                    val errors = ArrayList<Throwable>()

                    if (e is HttpException) {

                        val code = e.code()

                        if (code in 400..499) {

                            NetworkErrorParser.parseErrors(e, errors = errors, gson = gson)

                            errors.addAll(emptyList())
                        }
                    }

                    if (errors.isEmpty()) {

                        errors.add(e)

                    }
                    // Subscribers of createAddress therefore get the parsed errors nested one
                    // CompositeException deeper than in checkAddress and fetchAddresses.
                    Single.error(CompositeException(errors))
                }
        }
    }

    override fun checkAddress(latLng: LatLng): Single<AddressCheckerRemote> {
        // This is the same call-time blank-token guard as in createAddress.
        return if (readAuthToken().isBlank()) {
            Single.error(AuthTokenException())
        } else {
            // updateOrderLocation runs only once a cart id is available; an error from getCartID
            // skips it and goes straight to the handler below.
            preferences.getCartID(webService)
                .flatMap { cartId ->
                    addressWebService.updateOrderLocation(
                        token = readAuthToken(),
                        cartId = cartId,
                        latLng = latLng
                    )
                }
                .onErrorResumeNext { e ->

                    val errors = ArrayList<Throwable>()

                    if (e is HttpException) {

                        val code = e.code()

                        // Only 4xx responses are parsed. A 500 response or a network error ends up
                        // as a CompositeException holding just the original throwable.
                        if (code in 400..499) {

                            NetworkErrorParser.parseErrors(e, errors = errors, gson = gson)

                            errors.addAll(emptyList())
                        }
                    }

                    if (errors.isEmpty()) {
                        errors.add(e)
                    }

                    Single.error(CompositeException(errors))

                }
        }
    }

    /**
     * There is no blank-token check here; the request uses whatever token was cached, even an
     * empty one.
     */
    override fun fetchAddresses(): Single<ResultEnvelope<FullAddressRemote>> {
        return addressWebService
            .getCustomerLocations(token = readAuthToken(), customerId = readMemberUid())
            .retryAfterDelay(2)
            .onErrorResumeNext { e ->

                val errors = ArrayList<Throwable>()

                if (e is HttpException) {

                    val code = e.code()

                    // The same 4xx-only parsing as in checkAddress, applied to whatever error
                    // remains after retryAfterDelay.
                    if (code in 400..499) {

                        NetworkErrorParser.parseErrors(e, errors = errors, gson = gson)

                        errors.addAll(emptyList())
                    }
                }

                if (errors.isEmpty()) {
                    errors.add(e)
                }

                Single.error(CompositeException(errors))
            }
    }

    override fun geocodeLocation(latitude: Double, longitude: Double): Single<LongShortAddress> {
        // fromCallable defers the blocking Geocoder lookup until subscription, so it runs on the
        // subscriber's scheduler. Because of the catch below, an Exception here never reaches the
        // subscriber as an error.
        return Single
            .fromCallable<LongShortAddress> r@{
                try {
                    // isPresent returns false when the device has no geocoding implementation; the
                    // code then returns an empty address rather than calling getFromLocation.
                    if (!Geocoder.isPresent()) {
                        return@r LongShortAddress("", "")
                    }
                    // At most one result is requested, so only the best match is used.
                    val list: MutableList<Address> = geocoder.getFromLocation(latitude, longitude, 1)
                    if (list.isNotEmpty()) {
                        val address: Address = list.firstOrNull() ?: return@r LongShortAddress("", "")
                        val sb = StringBuilder()
                        var area = emptyString()
                        // getMaxAddressLineIndex returns -1 when there are no lines; the loop is
                        // then skipped, leaving longAddress empty and area at emptyString().
                        for (i in 0..address.maxAddressLineIndex) {
                            // Lines are joined with ", ", so "12 Main St" and
                            // "Springfield" become "12 Main St, Springfield".
                            if (i > 0) sb.append(", ")
                            sb.append(address.getAddressLine(i))
                            // locality does not depend on i, so after the loop area is the
                            // address's locality whenever at least one line exists, or
                            // emptyString() when locality is null.
                            area = address.locality ?: emptyString()
                        }
                        LongShortAddress(longAddress = sb.toString(), shortAddress = area)
                    } else {
                        LongShortAddress("", "")
                    }
                } catch (e: Exception) {
                    // Exceptions such as an IOException from the Geocoder are logged and turned
                    // into an empty result, so the Single still succeeds.
                    AnalyticsHolder.instance.logException(e)
                    LongShortAddress("", "")
                }
            }
    }
}

/*
 * Reaches the location and delivery web services and the platform Geocoder. Credentials and the
 * selected address id come from SharedPreferences. fetchAddresses and addAddress turn failures
 * into a CompositeException through the nested mapper classes. Once an address is stored,
 * addAddress also resets the cart and writes the new cart id and zeroed totals back to
 * preferences. reverseGeocode joins the geocoder's lines into one string and emits an empty string
 * instead of failing on an Exception.
 */
package app.addaddress.repo

import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import androidx.core.content.edit
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import app.extensions.tryAgain as retryAfterDelay
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import analytics.AnalyticsHolder
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.getCartID
import com.symelor.data.remote.model2.FullAddressRemote
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class AddressRemoteSourceImpl(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val geocoder: Geocoder,
    private val addressWebService: LocationApi,
    private val gson: Gson
) : AddressRemoteSource {

    /**
     * Each of these four values is read once, on first access, and kept for this instance's
     * lifetime; later writes to preferences are not seen here.
     */
    private val memberUid: String by lazy { preferences.getStringOrEmpty("member_uid") }
    private val authToken: String by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val accessToken: String by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }
    private val selectedAddressId: String by lazy { preferences.getStringOrEmpty("selected_address_id") }

    override fun fetchAddresses(): Single<ResultEnvelope<FullAddressRemote>> {
        // The retry is applied before the error mapping, so FetchErrorMapper sees only errors that
        // retryAfterDelay(2L) lets through.
        val configured = addressWebService.getCustomerLocations(authToken, memberUid).retryAfterDelay(2L)
        return configured.onErrorResumeNext(FetchErrorMapper(gson))
    }

    override fun addAddress(address: ShortAddress): Single<FullAddressRemote> {
        // A blank token fails at once with AuthTokenException, before any request, and bypasses
        // both error mappers.
        if (authToken.isBlank()) {
            return Single.error(AuthTokenException())
        }
        // Steps run in order: store the address, look up the cart id, reset that cart, then emit
        // the stored address. A failure in the cart steps fails the whole call, though the address
        // is already stored. The second FullAddressRemote argument is true only when a selected
        // address id is already saved.
        return addressWebService.addCustomerLocation(
            authToken,
            memberUid,
            FullAddressRemote(address, selectedAddressId.isNotBlank())
        ).flatMap { stored ->
            preferences.getCartID(webService)
                .flatMap { cartId ->
                    webService.resetCart(accessToken, cartId)
                        .doOnEachSingle { response ->
                            preferences.edit {
                                // Keeps the cart id from the reset response and zeroes the stored
                                // count, amount and charges; edit without commit=true writes them
                                // through apply, asynchronously.
                                putString("cart-iD", response.cartData.cartId.toString())
                                putLong("cart-count", 0)
                                putLong("cart-amount", 0)
                                putDouble("total-saving-amount", 0.0)
                                putDouble("mov-amount", 0.0)
                                putDouble("distance-charge", 0.0)
                            }
                        }
                }
                .map(AddressResponseMapper(stored))
        }.onErrorResumeNext(AddAddressErrorMapper(gson)).onErrorResumeNext(AddAddressFallbackErrorMapper(gson))
    }

    override fun reverseGeocode(latitude: Double, longitude: Double): Single<String> {
        // fromCallable runs the blocking Geocoder lookup only on subscription, on the subscribing
        // thread; a missing Geocoder or any Exception yields an empty string.
        return Single.fromCallable {
            try {
                if (Geocoder.isPresent()) {
                    val addressLine1: Address? = geocoder.getFromLocation(latitude, longitude, 1).firstOrNull()
                    val addressString = StringBuilder()
                    // With no result the builder stays empty, so "" is emitted.
                    addressLine1?.let {
                        for (line in 0..addressLine1.maxAddressLineIndex) {
                            if (line > 0) addressString.append(", ")
                            addressString.append(addressLine1.getAddressLine(line))
                        }
                    }
                    addressString.toString()
                } else ""
            } catch (e: Exception) {
                AnalyticsHolder.instance.logException(e)
                ""
            }
        }
    }

    /**
     * Discards the reset-cart response so addAddress emits the address returned by the add call.
     */
    private class AddressResponseMapper(private val fullAddress: FullAddressRemote) : Function<CartItemsDataWrapper, FullAddressRemote> {

        override fun apply(response: CartItemsDataWrapper): FullAddressRemote {
            return fullAddress
        }
    }

    /**
     * Applied first to addAddress errors; the CompositeException it emits is what
     * AddAddressFallbackErrorMapper then receives.
     */
    private class AddAddressErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable?>()
            // Parsed only for HttpException with code() in 400..499; otherwise, or if parsing adds nothing, the
            // original error goes out alone.
            if (error is HttpException && error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, throwables)
                throwables.addAll(emptyList())
            }
            // Adding the original error keeps the list non-empty; RxJava 2's CompositeException
            // throws IllegalArgumentException when given no errors.
            if (throwables.isEmpty()) {
                throwables.add(error)
            }
            return Single.error(CompositeException(throwables))
        }
    }

    /**
     * Runs on the error AddAddressErrorMapper emits, wrapping what it parses, or that error
     * itself, in a new CompositeException.
     */
    private class AddAddressFallbackErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable?>()
            // Every HttpException error goes through parseValidationErrors, whatever code() returns.
            if (error is HttpException) {
                if (error.code() in 400..401) {
                    NetworkErrorParser.parseValidationErrors(error, gson, throwables)
                } else {
                    NetworkErrorParser.parseValidationErrors(error, gson, throwables)
                }
                throwables.addAll(emptyList())
            }
            if (throwables.isEmpty()) {
                throwables.add(error)
            }
            return Single.error(CompositeException(throwables))
        }
    }

    private class FetchErrorMapper<T>(private val gson: Gson): Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val throwables = mutableListOf<Throwable?>()
            // Same rule as AddAddressErrorMapper: only code() in 400..499 is parsed, otherwise the
            // original error alone.
            if (error is HttpException) {
                if (error.code() in 400..499) {
                    NetworkErrorParser.parseErrors(error, gson, throwables)
                    throwables.addAll(emptyList())
                }
            }
            if (throwables.isEmpty()) {
                throwables.add(error)
            }
            return Single.error(CompositeException(throwables))
        }
    }
}

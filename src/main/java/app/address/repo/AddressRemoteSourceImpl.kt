/*
 * Talks to the address and home-delivery servers using credentials from SharedPreferences.
 * updateAddress pushes a changed address and records analytics on success; fetchCart resets the
 * cart and clears the stored cart totals. Both need a non-blank member uid; otherwise they fail
 * with AuthenticatorException before any request is sent. The nested mappers turn every failure
 * into a CompositeException.
 */
package app.address.repo

import app.extensions.NetworkErrorParser
import android.accounts.AuthenticatorException
import android.content.SharedPreferences
import androidx.core.content.edit
import analytics.AnalyticsHolder
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.getCartID
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class AddressRemoteSourceImpl(
    private val addressWebService: LocationApi,
    private val preferences: SharedPreferences,
    private val service: HomeDeliveryApi,
    private val gson: Gson
) : AddressRemoteSource {

    /**
     * Read eagerly at construction, unlike the lazy tokens below, so a token saved after this
     * object is built is not seen.
     */
    private val authToken: String = preferences.getStringOrEmpty("authentication_token")

    private val accessToken: String by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private val cartId: String by lazy {
        preferences.getStringOrEmpty("cart-iD")
    }

    /**
     * Read at construction; a blank value makes both public calls fail fast.
     */
    private val memberUid: String = preferences.getStringOrEmpty("member_uid")

    override fun updateAddress(address: FullAddressRemote): Single<Unit> {
        return if (memberUid.isNotBlank()) {
            // The server's returned address goes through AddressChangeTracker, so analytics fire
            // only after the update succeeds.
            addressWebService.updateCustomerLocation(
                authToken,
                address.uid,
                address
            )
                .map(AddressChangeTracker)
                .onErrorResumeNext(UpdateErrorMapper(gson))
        } else
            Single.error(AuthenticatorException("memberId not found"))
    }

    /**
     * Errors pass through CartErrorMapper first, so CartRetryErrorMapper receives the
     * CompositeException it emits. That is not an HttpException, so it is wrapped again.
     */
    override fun fetchCart(): Single<Unit> {
        return if (memberUid.isNotBlank()) {
            // Looks up the current cart id through the getCartID extension, then resets that cart
            // with the access token.
            preferences.getCartID(
                service
            )
                .flatMap {
                    service.resetCart(
                        accessToken,
                        it
                    ).map {
                        // The server's new cart id replaces the stored one and the five stored
                        // totals are zeroed. androidx edit uses apply by default, so the write is
                        // asynchronous.
                        preferences.edit {
                            putString("cart-iD", it.cartData.cartId.toString())
                            putLong("cart-count", 0L)
                            putLong("cart-amount", 0L)
                            putDouble("total-saving-amount", 0.0)
                            putDouble("mov-amount", 0.0)
                            putDouble("distance-charge", 0.0)
                        }
                    }
                }.onErrorResumeNext(CartErrorMapper(gson))
                .onErrorResumeNext(CartRetryErrorMapper(gson))
        } else {
            Single.error(AuthenticatorException("memberId not found"))
        }
    }

    /**
     * Stateless singleton used as the map step. It sends two analytics events that carry the
     * address's googleAddress, and it yields Unit.
     */
    private object AddressChangeTracker : Function<FullAddressRemote, Unit> {

        override fun apply(address: FullAddressRemote) {
            AnalyticsHolder.instance.trackEvent(
                    "LL_Location_Access",
                    mapOf(
                        "Page" to "Change_Location_Dialog",
                        "Address" to address.googleAddress
                    )
                )
            AnalyticsHolder.instance.trackEvent(
                    "Location Switch",
                    mapOf("Address set" to address.googleAddress)
                )
        }

    }

    /**
     * For a 4xx HttpException the body is parsed into list. Any other error, or a 4xx that parses
     * to nothing, becomes the sole entry, since CompositeException rejects an empty list.
     */
    class UpdateErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<T> {
            val list = arrayListOf<Throwable>()
            if (error is HttpException) {
                if (error.code() in 400..499) {
                    NetworkErrorParser.parseErrors(error, gson, list)
                    list += emptyList<Throwable>()
                }
            }
            if (list.isEmpty())
                list.add(error)
            return Single.error(CompositeException(list))
        }
    }

    /**
     * Same mapping as UpdateErrorMapper; for example, a 500 becomes a CompositeException holding
     * just that HttpException.
     */
    class CartErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<T> {
            val list = arrayListOf<Throwable>()
            if (error is HttpException) {
                if (error.code() in 400..499) {
                    NetworkErrorParser.parseErrors(error, gson, list)
                    list += emptyList<Throwable>()
                }
            }
            if (list.isEmpty())
                list.add(error)
            return Single.error(CompositeException(list))
        }
    }

    /**
     * Both status branches call parseValidationErrors, so every HttpException has its body parsed,
     * whatever its code. Non-HTTP errors are wrapped as they are.
     */
    class CartRetryErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<T> {
            val list = arrayListOf<Throwable>()
            if (error is HttpException) {
                when (error.code()) {
                    in 400..401 -> {NetworkErrorParser.parseValidationErrors(error, gson, list) }
                    else ->{ NetworkErrorParser.parseValidationErrors(error, gson, list)}
                    }
                list += emptyList<Throwable>()
            }
            if (list.isEmpty())
                list.add(error)
            return Single.error(CompositeException(list))
        }
    }

}

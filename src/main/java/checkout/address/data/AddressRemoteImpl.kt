package checkout.address.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.getCartID
import com.symelor.data.remote.model2.FullAddressRemote
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

/** Remote implementation of [AddressRemote] backed by the web services. */
class AddressRemoteImpl(private val preferences: SharedPreferences, private val addressWebService: LocationApi, private val webService: HomeDeliveryApi, private val gson: Gson) :
        AddressRemote {

    /** Authentication token stored in the preferences. */
    private val cachedAuthToken: String by lazy {
        // Read once per instance; later changes to the stored token are not picked up.
        preferences.getStringOrEmpty("authentication_token")
    }

    /** Fetches the addresses for the current cart; fails with [AuthTokenException] when the token is blank. */
    override fun getAllAddress(): Single<ResultEnvelope<FullAddressRemote>> {
        // A blank token, empty or whitespace only, fails at once without any network call.
        return if (cachedAuthToken.isBlank()) {
            Single.error(AuthTokenException())
        } else {
            // Cart ID is fetched first; errors from either call pass through the handler.
            preferences.getCartID(webService).flatMap { addressWebService.getOrderLocation(cachedAuthToken, it) }
                    .onErrorResumeNext(AddressRemoteErrorHandler(gson))
        }
    }

    /** Parses 4xx HTTP errors and wraps the resulting errors in a [CompositeException]. */
    class AddressRemoteErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        /**
         * Only a HttpException whose code() is in 400..499 is parsed; every other error passes through
         * unparsed.
         */
        override fun apply(e: Throwable): SingleSource<out T> {
            val parsedThrowables = ArrayList<Throwable>()
            if (e is HttpException) {
                when (e.code()) {
                    in 400..499 -> {
                        parseErrors(e, gson, parsedThrowables)
                        parsedThrowables.addAll(emptyList())
                    }
                }
            }
            // Keeps the original error when nothing was parsed, since RxJava rejects an empty
            // CompositeException.
            if (parsedThrowables.isEmpty()) {
                parsedThrowables.add(e)
            }

            // Always a CompositeException, so subscribers must unwrap it to reach the actual
            // errors.
            return Single.error<T>(CompositeException(parsedThrowables))
        }
    }
}

/*
 * Implements RemoteSource on top of the platform Geocoder and three Retrofit services. The member
 * id and auth token are read from SharedPreferences on first use; createAddress needs the token,
 * while the lead patch and dummy sign-up do not. Address and lead failures pass through mapper
 * classes that wrap errors in a CompositeException, while dummy sign-up errors reach the caller as
 * they are. Work happens only when the returned Single is subscribed.
 */
package app.data.repository2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.provider.Settings
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.core.utils.LatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.location.api.LocationApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.auth.model.LeadIdPatchMeta
import com.symelor.data.auth.model.LeadIdPatchRequest
import com.symelor.data.auth.model.SetPinRequest
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function
import java.util.concurrent.Callable

class RemoteSourceImpl(private val context : Context,
                       private val geocoder: Geocoder,
                       preferences: SharedPreferences,
                       private val authWebService: AuthService,
                       private val addressWebService: LocationApi,
                       private val memberWebService: RemoteApi,
                       private val gson : Gson) : RemoteSource {

    private val sharedPreferences = preferences
    /**
     * Lazy, so each value is read once on first use; a later change to these preference keys is
     * not seen by this instance.
     */
    private val memberUid: String by lazy { sharedPreferences.getStringOrEmpty("member_uid") }
    private val authToken: String by lazy { sharedPreferences.getStringOrEmpty("authentication_token") }

    /**
     * Sent with generateDummyUser; the value comes from the device settings, not from this app.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceId() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun reverseGeocode(latitude: Double, longitude: Double): Single<String> {
        // fromCallable runs the blocking Geocoder call on subscription; without a Geocoder, with
        // no result or on any exception the Single still succeeds with the text Address, and
        // exceptions are only logged.
        return Single.fromCallable(Callable {
            var address = "Address"
            try {
                if (Geocoder.isPresent()) {
                    val addressList = geocoder.getFromLocation(latitude, longitude, 1)
                    address = addressList.firstOrNull()?.run {
                        val addressFragments = with(this) {
                            (0..maxAddressLineIndex).map {
                                getAddressLine(it)
                            }
                        }
                        // Lines are joined with ", ", e.g. "12 Main St" and "Pune" become
                        // "12 Main St, Pune".
                        addressFragments.joinToString(separator = ", ")
                    } ?: "Address"
                }

            } catch (e: Exception) {
                AnalyticsHolder.wrapper.logException(e)
            }
            return@Callable address
        })
    }

    override fun createAddress(latitude: Double, longitude: Double, label: String, googleAddress: String): Single<FullAddressRemote> {
        // A blank token fails at once with AuthTokenException and no request is made.
        return if (authToken.isBlank()) {
            Single.error(AuthTokenException())
        } else {
            val latLng = LatLng(latitude, longitude)
            // The id comes from getEmptyString and the status is fixed to ACTIVE; the address is
            // sent wrapped in FullAddressRemote with both flags true.
            val shortAddress = ShortAddress(getEmptyString(), googleAddress, label,
                    "ACTIVE", latLng)
            addressWebService.addCustomerLocation(authToken, memberUid, FullAddressRemote(shortAddress, true, true))
                    .onErrorResumeNext(AddressErrorMapper<FullAddressRemote, Any>(gson))
        }
    }

    override fun logLeadIdForDummy(leadId: String, dummyId: String): Single<Unit> {
        // The lead is patched with the fixed type DUMMY_SIGN_UP and with dummyId inside its meta.
        return authWebService.patchMarketingLead(leadId, LeadIdPatchRequest("DUMMY_SIGN_UP", LeadIdPatchMeta(dummyId)))
                .onErrorResumeNext(SignUpErrorMapper<Unit, Any>(gson))
    }

    override fun generateDummyUser(): Single<MemberResponse> {
        // There is no error mapper here, so failures reach the subscriber as the raw exception,
        // not a CompositeException.
        return memberWebService.signUpDummy(SetPinRequest(deviceId = getDeviceId()))
    }

    /**
     * Always fails with a CompositeException, even for a single error. When e is HttpException and e.code() is
     * in 400..499, the parsed errors replace e; if parsing adds none, e itself is wrapped.
     */
    class AddressErrorMapper<T, R>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            // Example: a 422 for which parseErrors adds two errors gives a CompositeException of
            // those two, and a 500 gives one wrapping e alone.
            val errors: MutableList<Throwable?> = ArrayList()
            if (e is HttpException) {
                if (e.code() in 400..499) {
                    parseErrors(e, gson, errors)
                    errors.addAll(emptyList<Throwable>())
                }
            }
            // CompositeException rejects an empty list, so e is the fallback whenever nothing was
            // parsed or the status was outside 400..499.
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }

    }

    /**
     * Same mapping as AddressErrorMapper: parsed errors when e is HttpException with e.code() in 400..499,
     * otherwise e, always inside a CompositeException.
     */
    class SignUpErrorMapper<T, R>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors: MutableList<Throwable?> = ArrayList()
            if (e is HttpException) {
                if (e.code() in 400..499) {
                    parseErrors(e, gson, errors)
                    errors.addAll(emptyList<Throwable>())
                }
            }
            if (errors.isEmpty()) {
                // As above, this keeps the list non-empty; a timeout that is not an HttpException,
                // for example, ends up as the only error in the CompositeException.
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }

    }
}

/*
 * Implements the member remote source by wrapping auth, location, member and home-delivery web
 * calls in RxJava Singles. Calls that need them read the auth token and member uid lazily from
 * shared preferences. Most calls attach a nested mapper through onErrorResumeNext; the mapper
 * turns an HTTP error into a CompositeException of parsed API errors, or wraps the original
 * throwable when nothing was parsed. Sign-up chains a customer sync whose failure is swallowed,
 * and reverse geocoding never fails but returns a placeholder. Requests tied to the device carry
 * the ANDROID_ID from getDeviceId.
 */
package app.login.otp

import app.extensions.NetworkErrorParser
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Build
import android.provider.Settings
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.tryAgain as retryAfterDelay
import app.language.LocaleHelper
import app.api.errors.AuthTokenException
import app.api.errors.MaxAuthRequestException
import app.network.model.ResultEnvelope
import app.util.Marker
import com.google.gson.Gson
import com.symelor.core.utils.LatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.location.api.LocationApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.auth.model.LeadIdPatchMeta
import com.symelor.data.auth.model.LeadIdPatchRequest
import com.symelor.data.auth.model.LogUserDeviceRequest
import com.symelor.data.auth.model.OtpRequestBody
import com.symelor.data.auth.model.SetPinRequest
import com.symelor.data.auth.model.SubmitOtpRequestBody
import com.symelor.data.auth.model.UserDeviceInfo
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.getCartID
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.remote.model2.UpdateLanguageRequest
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class RemoteAuthRepository constructor(
        private val context: Context,
        private val geocoder: Geocoder,
        private val pref: SharedPreferences,
        private val homeDeliveryWebService: HomeDeliveryApi,
        private val authWebService: AuthService,
        private val addressWebService: LocationApi,
        otpWebservice: Marker,
        private val memberWebService: RemoteApi,
        private val localeHelper: LocaleHelper,
        private val gson: Gson) : MemberRemoteSource {

    // Read once from preferences on first access
    private val authToken: String by lazy { pref.getStringOrEmpty("authentication_token") }
    /**
     * Like authToken, this is cached by lazy after its first read, so later changes to the stored
     * preference are not seen by this instance.
     */
    private val memberUid: String by lazy { pref.getStringOrEmpty("member_uid") }

    /**
     * The lookup runs inside fromCallable, so it happens on subscription and on whatever scheduler
     * the caller subscribes on, not when this method is called.
     */
    override fun reverseGeocode(latitude: Double, longitude: Double): Single<String> =
            Single.fromCallable {
                // Any exception from the lookup is caught below, so the Single always succeeds
                // with either the joined address lines or the "Address" placeholder.
                try {
                    var addressText = "Address"
                    // With no geocoder backend on the device, the lookup is skipped and the
                    // placeholder is kept.
                    if (Geocoder.isPresent()) {
                        // Asks for at most one result; an empty list leaves address null and the
                        // placeholder in place.
                        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                        val address = addresses.firstOrNull()
                        if (address != null) {
                            val addressBuilder = StringBuilder()
                            // Lines are joined with ", ": "12 Main St" and "Springfield"
                            // become "12 Main St, Springfield". An address with no lines has
                            // maxAddressLineIndex -1, so the range is empty and the result is ""
                            // rather than "Address".
                            for (i in 0..address.maxAddressLineIndex) {
                                if (i > 0) addressBuilder.append(", ")
                                addressBuilder.append(address.getAddressLine(i))
                            }
                            addressText = addressBuilder.toString()
                        }
                    }
                    addressText
                } catch (default: Exception) {
                    // The exception is reported to analytics and then replaced by the placeholder,
                    // so subscribers never see the failure.
                    AnalyticsHolder.instance.logException(default)
                    "Address"
                }
            }

    override fun addAddress(latitude: Double, longitude: Double, label: String, googleAddress: String): Single<FullAddressRemote> {
        // A blank token, including one made only of spaces, fails fast with AuthTokenException and
        // no request is sent.
        if (authToken.isBlank()) {
            return Single.error(AuthTokenException())
        }
        // The caller's label becomes address1, the geocoded text goes into the city slot, and
        // address2 is left empty; they are passed positionally to ShortAddress, so the argument
        // order matters.
        val address1 = label
        val address2 = getEmptyString()
        val city = googleAddress
        val status = "ACTIVE"
        val latLong = LatLng(latitude, longitude)
        val shortAddress = ShortAddress(address2, city, address1, status, latLong)
        val fullAddressRemote = FullAddressRemote(shortAddress, true, true)
        // Uses the cached token and member uid rather than values from the caller.
        return addressWebService.addCustomerLocation(authToken, memberUid, fullAddressRemote)
                .onErrorResumeNext(AddAddressErrorMapper(gson))
    }

    /**
     * The event name is fixed for this call, and the dummy id travels as the lead's meta.
     */
    override fun logLeadIdForDummy(leadId: String, dummyId: String) : Single<Unit> =
            authWebService.patchMarketingLead(leadId, LeadIdPatchRequest(event = "DUMMY_SIGN_UP", meta = LeadIdPatchMeta(dummyId)))
                    .onErrorResumeNext(DummyLeadErrorMapper(gson))

    /**
     * Has no error mapper, so any failure from signUpDummy reaches the subscriber unchanged rather
     * than wrapped in a CompositeException.
     */
    override fun generateDummyUser(): Single<MemberResponse> {
        val verificationRequest = SetPinRequest(getDeviceId())
        return memberWebService.signUpDummy(verificationRequest)
    }

    /**
     * Unlike addAddress, the token and user id come from the caller and are not checked here. The
     * mapper sits after retryAfterDelay, so it only sees an error that the retry wrapper lets
     * through.
     */
    override fun getAllAddress(token: String, userId: String): Single<ResultEnvelope<FullAddressRemote>> =
            addressWebService.getCustomerLocations(token, userId).retryAfterDelay(2)
                    .onErrorResumeNext(AddressErrorMapper(gson))

    /**
     * The hash value is sent with every OTP request unchanged.
     */
    override fun resendOtP(mobileNumber: String) : Single<Unit> =
            authWebService.sendOtp(OtpRequestBody(mobileNumber, hash = "CwpDSq9nwwi"))
                    .onErrorResumeNext(OtpRequestErrorMapper(gson))

    /**
     * Sends the device id and cached member uid along with the Build product, model, manufacturer
     * and brand strings, in that order.
     */
    override fun registerDevice() : Single<Unit> =
            authWebService.logUserDevice(authToken, LogUserDeviceRequest(getDeviceId(), memberUid, UserDeviceInfo(Build.PRODUCT, Build.MODEL, Build.MANUFACTURER, Build.BRAND)))
                    .onErrorResumeNext(DeviceRegisterErrorMapper(gson))

    /**
     * The cart id returned by getCartID is discarded by map {}, so subscribers only learn whether
     * the lookup succeeded.
     */
    override fun fetchMemberDetails() =
            pref.getCartID(homeDeliveryWebService).map {}
                    .onErrorResumeNext(CartErrorMapper(gson))

    /**
     * The error mapper sits after flatMap, but syncServiceCall never fails, so SignUpErrorMapper
     * only ever sees errors from signUp itself.
     */
    override fun register(requestId: String, mobileNumber: String, otp: String, dummyCustomerId: String?): Single<MemberResponse> =
            authWebService.signUp(requestId, otp, SetPinRequest(mobileNumber, password = "1234", deviceId = getDeviceId(), dummyCustomerId = dummyCustomerId))
                    .flatMap(::syncServiceCall)
                    .onErrorResumeNext(SignUpErrorMapper(gson))

    // A failed sync still yields the signed-up member
    private fun syncServiceCall(memberEntity: MemberResponse): Single<MemberResponse> {
        // The sync response is dropped and the member from signUp is emitted in its place.
        return authWebService.syncCustomer(memberEntity.uid)
                .map { memberEntity }
                .onErrorReturnItem(memberEntity)
    }

    /**
     * Takes no request id, unlike register and loginViaOtp, and sends the number, OTP and optional
     * dummy id in one body.
     */
    override fun loginViaOtpNew(mobileNumber: String, otp: String, dummyCustomerId: String?) =
            authWebService.login(SubmitOtpRequestBody(mobileNumber, otp = otp, dummyCustomerId = dummyCustomerId))
                    .onErrorResumeNext(OtpErrorMapper(gson))

    /**
     * Goes through the resetPassword endpoint with the same SetPinRequest shape that register
     * uses, and maps errors with LoginErrorMapper.
     */
    override fun loginViaOtp(requestId: String, mobileNumber: String, otp: String, dummyCustomerId: String?) =
            authWebService.resetPassword(requestId, otp, SetPinRequest(mobileNumber, password = "1234", deviceId = getDeviceId(), dummyCustomerId  = dummyCustomerId))
                    .onErrorResumeNext(LoginErrorMapper(gson))

    override fun syncSettings() : Single<Unit> {
        // Checks isEmpty rather than isBlank as addAddress does, so a token of only spaces passes
        // here and is sent.
        if (authToken.isEmpty()) {
            return Single.error(AuthTokenException())
        }
        // The language code is read when this method is called, not when the Single is subscribed.
        val languageRequest = UpdateLanguageRequest(localeHelper.getLanguageCode(context))
        return memberWebService.putSyncedAddress(authToken, memberUid, languageRequest)
                .onErrorResumeNext(LocaleErrorMapper(gson))
    }

    /**
     * Same patch as logLeadIdForDummy, except the caller chooses the event and the user id is the
     * meta.
     */
    override fun logLeadIdForUser(leadId: String, userId: String, event: String) : Single<Unit> {
        return authWebService.patchMarketingLead(leadId, LeadIdPatchRequest(event, meta = LeadIdPatchMeta(userId)))
                .onErrorResumeNext(LeadEventErrorMapper(gson))
    }

    /**
     * The ANDROID_ID read here is shared by generateDummyUser, register, loginViaOtp and
     * registerDevice, so those requests identify the same device.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceId() =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    // Client errors (4xx) are parsed into API errors; anything else is passed on as is
    class CartErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        // Always returns an error. For example, a 404 whose body parses into two API errors yields
        // a CompositeException of those two, while a 500 or an IOException yields a
        // CompositeException holding only e.
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            // Parsing happens only when e is HttpException and e.code() is in 400..499. Every other throwable
            // skips straight to the fallback below.
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            // RxJava 2's CompositeException rejects an empty list, so this fallback also keeps
            // construction from throwing when parsing added nothing.
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same 4xx parse-and-fallback as CartErrorMapper, used for the address list fetch.
     */
    class AddressErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same 4xx parse-and-fallback as CartErrorMapper, used when adding an address.
     */
    class AddAddressErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Only parsed errors whose code is 2020 are kept, each turned into a MaxAuthRequestException.
     * For example, a 429 whose parsed error has code 2020 and a null clientMessage becomes
     * MaxAuthRequestException("").
     */
    class SignUpErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                errors.addAll(
                        NetworkErrorParser.parseErrors(e, gson, errors)
                                .filter {
                                    it.code == 2020
                                }
                                .map {
                                    MaxAuthRequestException(it.clientMessage.orEmpty())
                                }
                )
            }
            // If no parsed error had code 2020, or e was not a 4xx HttpException, e itself is
            // wrapped instead.
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Identical to SignUpErrorMapper; it is attached to the OTP login that goes through
     * resetPassword.
     */
    class LoginErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                errors.addAll(
                        NetworkErrorParser.parseErrors(e, gson, errors)
                                .filter {
                                    it.code == 2020
                                }
                                .map {
                                    MaxAuthRequestException(it.clientMessage.orEmpty())
                                }
                )
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * The type parameter only fixes the Single's element type, since the mapper emits nothing but
     * errors.
     */
    class OtpRequestErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            // Unlike the 4xx-only mappers, any HttpException is parsed here whatever e.code() returns, using
            // parseValidationErrors instead of parseErrors.
            if (e is HttpException) {
                when (e.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    }
                    else -> {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    }
                }
                errors.addAll(emptyList())
            }
            // A non-HTTP failure such as a network IOException skips parsing and ends up here,
            // wrapped alone.
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same 4xx parse-and-fallback as CartErrorMapper, used when syncing the language setting.
     */
    class LocaleErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    class OtpErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            // Same handling as OtpRequestErrorMapper: every HttpException goes through
            // parseValidationErrors.
            if (e is HttpException) {
                when (e.code()) {
                    in 400..401 -> {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    }
                    else -> {
                        NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    }
                }
                errors.addAll(emptyList())
            }
            // As in the other mappers, e is wrapped alone when validation parsing produced
            // nothing.
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same 4xx parse-and-fallback as CartErrorMapper, used for device registration.
     */
    class DeviceRegisterErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same 4xx parse-and-fallback as CartErrorMapper, used for lead events chosen by the caller.
     */
    class LeadEventErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Same 4xx parse-and-fallback as CartErrorMapper, used for the dummy sign-up lead event.
     */
    class DummyLeadErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }
}

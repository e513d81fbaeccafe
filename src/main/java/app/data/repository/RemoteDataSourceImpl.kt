/*
 * Implements the remote operations with Retrofit services and the platform Geocoder. Adding an
 * address needs the member uid and auth token read from SharedPreferences. Creating a dummy user
 * sends the device's ANDROID_ID. Address, lead, OTP and registration failures are rewritten by
 * their matching error mapper into a CompositeException. Reverse geocoding never errors and falls
 * back to fixed text instead.
 */
package app.data.repository

import analytics.AnalyticsHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.api.errors.AuthTokenException
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.util.OTPWebservice
import com.google.gson.Gson
import com.symelor.core.utils.LatLng
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.auth.api.AuthService
import com.symelor.data.auth.model.EnrolledStatus
import com.symelor.data.auth.model.LeadIdPatchMeta
import com.symelor.data.auth.model.LeadIdPatchRequest
import com.symelor.data.auth.model.OtpRequestBody
import com.symelor.data.auth.model.SetPinRequest
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

class RemoteDataSourceImpl(
    private val context: Context,
    private val geocoder: Geocoder,
    private val preferences: SharedPreferences,
    private val addressWebService: LocationApi,
    private val authWebService: AuthService,
    otpWebservice: OTPWebservice,
    private val memberWebService: RemoteApi,
    private val gson: Gson,
) : RemoteDataSource {
    /**
     * Lazy, so the preference is read on first use and then fixed for this instance; a uid stored
     * later is not picked up.
     */
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    /**
     * Also read only once: if it was blank on first access, fetchFullAddress keeps failing with
     * AuthTokenException for this instance even after a token is saved.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    /**
     * Supplies the ANDROID_ID sent as the device id when generateDummyUser creates a dummy member.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceId() = android.provider.Settings.Secure.getString(
        context.contentResolver, android.provider.Settings.Secure.ANDROID_ID
    )

    override fun reverseGeocode(lat: Double, lng: Double): Single<String> {
        return Single.fromCallable {
            // Fallback returned when no geocoder is present, no match is found or the lookup
            // throws.
            var addressText = "Address"
            try {
                if (Geocoder.isPresent()) {
                    // Asks for at most one result, and only the first is used.
                    val matches = geocoder.getFromLocation(lat, lng, 1)
                    matches.firstOrNull()?.let {
                        val sb = StringBuilder()
                        // maxAddressLineIndex is inclusive, hence the closed range. Lines are
                        // joined with ", ", e.g. "A" and "B" give "A, B". An index of -1
                        // gives an empty range and an empty result.
                        for (i in 0..it.maxAddressLineIndex) {
                            if (i > 0) sb.append(", ")
                            sb.append(it.getAddressLine(i))
                        }
                        addressText = sb.toString()
                    }
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so the Single still succeeds with the
                // fallback text.
                AnalyticsHolder.wrapper.logException(e)
            }
            addressText
        }
    }

    override fun fetchFullAddress(
        lat: Double,
        lng: Double,
        label: String,
        googleAddress: String
    ): Single<FullAddressRemote> {
        return when {
            // A blank token fails at once, before any network call is made.
            authToken.isBlank() -> Single.error(AuthTokenException())
            else -> {
                // Sends the location with an empty id, status ACTIVE and both flags true; failures
                // pass through AddressErrorMapper.
                addressWebService.addCustomerLocation(
                    token = authToken,
                    customerId = memberUid,
                    address = FullAddressRemote(
                        ShortAddress(
                            getEmptyString(),
                            googleAddress,
                            label,
                            "ACTIVE",
                            LatLng(lat, lng)
                        ),
                        true,
                        true
                    )
                ).onErrorResumeNext(AddressErrorMapper<FullAddressRemote, Any>(gson))
            }
        }
    }

    override fun logLeadIdForDummy(leadId: String, dummyId: String): Single<Unit> {
        // Patches the lead with event DUMMY_SIGN_UP and the dummy id in meta; failures pass
        // through DummySignUpErrorMapper.
        return authWebService.patchMarketingLead(
            id = leadId, patchRequest = LeadIdPatchRequest(event = "DUMMY_SIGN_UP", meta = LeadIdPatchMeta(id = dummyId))
        ).onErrorResumeNext(
            DummySignUpErrorMapper<Unit, Any>(
                gson
            )
        )
    }



    override fun generateDummyUser(): Single<MemberResponse> {
        // Unlike the other calls, errors here reach the subscriber without any mapping.
        return memberWebService.signUpDummy(request = SetPinRequest(deviceId = getDeviceId()))
    }

    override fun requestOtp(mobileNumber: String): Single<Unit> {
        val body = OtpRequestBody(
            phoneNumber = mobileNumber,
            hash = "CwpDSq9nwwi"
        )
        // OtpErrorMapper parses validation errors for every HTTP failure code, not only 4xx.
        return authWebService.sendOtp(body).onErrorResumeNext(OtpErrorMapper<Unit, Any>(gson))
    }

    override fun isRegistered(phoneNumber: String): Single<EnrolledStatus> {
        return authWebService.getMember(phoneNumber).onErrorResumeNext(PhoneNumberErrorMapper<EnrolledStatus, Any>(gson))
    }
}

/*
 * Implements the remote address source with the platform Geocoder for reverse lookup and the
 * location web API for saving. Reverse geocoding runs inside a Single, takes the first result and
 * joins its address lines; any exception is logged and the default text is emitted instead of an
 * error. Saving reads the auth token and member id from preferences, fails early with
 * AuthTokenException when the token is blank, and maps 4xx responses through ApiErrorMapper.
 */
package app.address.signup

import android.content.SharedPreferences
import android.location.Geocoder
import analytics.AnalyticsHolder
import app.api.errors.AuthTokenException
import app.extensions.getEmptyString as emptyString
import app.extensions.getStringOrEmpty
import com.google.gson.Gson
import com.symelor.core.utils.LatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

class GeocoderRemoteSource(private val geocoder: Geocoder, private val preferences: SharedPreferences,
    private val addressWebService: LocationApi, private val gson: Gson) : AddressRemoteSource {
  /**
   * Read on first access and cached for this instance's lifetime, so a token stored later is not
   * picked up.
   */
  private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }
  private val customerUid by lazy { preferences.getStringOrEmpty("member_uid") }

  override fun reverseGeocode(latitude: Double, longitude: Double) = Single.fromCallable {
    var addressText = "Address"
    try {
      if (Geocoder.isPresent()) {
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        addressText = addresses.firstOrNull()?.run {
          // Lines are joined with a comma separator; maxAddressLineIndex of -1 gives empty text,
          // not the fallback.
          (0..maxAddressLineIndex).joinToString(", ") { getAddressLine(it) }
        } ?: addressText
      }
    } catch (e: Exception) {
      AnalyticsHolder.instance.logException(e)
    }

    return@fromCallable addressText
  }

  override fun addAddress(
    latitude: Double,
    longitude: Double,
    label: String,
    googleAddress: String
  ): Single<FullAddressRemote> {

    if (authToken.isBlank()) {
      return Single.error(AuthTokenException())
    }

    return addressWebService.addCustomerLocation(authToken, customerUid,
            FullAddressRemote(ShortAddress(
                emptyString(), googleAddress, label, "ACTIVE",
                LatLng(latitude, longitude)), isDefault = true))
        .onErrorResumeNext(ApiErrorMapper<FullAddressRemote>(gson))
  }
}

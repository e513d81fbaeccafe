/*
 * Fetches store geofences from GeofenceApi using credentials read from SharedPreferences, and
 * routes request errors through GeofenceErrorHandler.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import app.extensions.getStringOrEmpty
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.geofence.api.GeofenceApi
import com.symelor.data.geofence.response.GeofenceRequestMap
import com.symelor.data.geofence.response.StoreGeofence
import io.reactivex.Single

class GeofenceRemoteSourceImpl(
        private val prefs: SharedPreferences,
        private val gson: Gson,
        private val webService: GeofenceApi
) : GeofenceRemoteSource {

    /**
     * The token and member uid are read once per instance by these lazy properties. Preference
     * changes made after the first read are therefore not seen by the same instance.
     */
    private val authTokenLazy by lazy {
        prefs.getStringOrEmpty("authentication_token")
    }
    private val memberUidLazy by lazy {
        prefs.getStringOrEmpty("member_uid")
    }

    override fun fetchGeofences(latitude: Double, longitude: Double): Single<ResultEnvelope<StoreGeofence>> =
            if (readAuthToken().isEmpty()) {
                // An empty token gives an error Single instead of throwing. No network call is
                // made, and the failure appears only when the Single is subscribed or blocked on.
                Single.error(AuthTokenException())
            } else {
                webService.getGeofenceStores(
                        readAuthToken(),
                        readMemberUid(),
                        GeofenceRequestMap(latitude, longitude, 100, 0L)
                )
                        .onErrorResumeNext(GeofenceErrorHandler(gson))
            }

    // String preferences

    private fun readAuthToken() = authTokenLazy

    private fun readMemberUid() = memberUidLazy
}

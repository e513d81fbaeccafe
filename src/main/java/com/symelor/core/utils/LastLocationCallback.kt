package com.symelor.core.utils

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter

/**
 * Turns a fix into a LatLng for a single emission. A null fix is not passed on.
 */
internal class LastLocationCallback(private val emitter: SingleEmitter<LatLng>) : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        location?.let {
            emitter.onSuccess(LatLng(it.latitude, it.longitude))
        }
    }
}

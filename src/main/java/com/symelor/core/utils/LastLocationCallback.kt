package com.symelor.core.utils

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter

/**
 * Turns a fix into a LatLng for a single emission. A null fix ends it with an error.
 */
internal class LastLocationCallback(private val emitter: SingleEmitter<LatLng>) : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        location?.let {
            emitter.onSuccess(LatLng(it.latitude, it.longitude))
        } ?: emitter.onError(IllegalStateException("No last known location"))
    }
}

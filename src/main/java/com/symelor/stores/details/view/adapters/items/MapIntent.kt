package com.symelor.stores.details.view.adapters.items

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store's location in whatever map app handles geo: links.
 */
fun Context.openMap(latitude: Double, longitude: Double) {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

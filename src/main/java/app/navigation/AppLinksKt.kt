/*
 * Opens map directions to a coordinate and an app's store listing as view links; the store link
 * goes through tryLaunch, so it is skipped when no app can open it.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.navigation.deeplink.Deeplink
import app.navigation.launch.toUri
import app.navigation.launch.tryLaunch

fun openMap(context: Context, latitude: Double, longitude: Double) {
    val uri = "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude"
    Intent(Intent.ACTION_VIEW, uri.toUri()).apply {
        context.startActivity(this)
    }
}

fun openStoreListing(context: Context, packageName: String = context.packageName) {
    val uri = "https://play.google.com/store/apps/details?id=$packageName"
    Deeplink(uri).tryLaunch(context)
}

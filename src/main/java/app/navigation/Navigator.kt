/*
 * Gives each destination a default view intent: a Destination supplies only its uri, and both
 * intent and toIntent() wrap it in ACTION_VIEW through createViewIntent.
 */
package app.navigation

import android.content.Intent
import android.net.Uri

object Navigator {
    fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).setData(uri)
    }

    interface Destination {
        val uri: Uri
        /**
         * This getter builds a new Intent on each read.
         */
        val intent: Intent
            get() = DestinationHelper.toIntent(this)

        fun toIntent(): Intent = DestinationHelper.toIntent(this)

        object DestinationHelper {
            fun toIntent(destination: Destination): Intent = createViewIntent(destination.uri)
        }
    }
}

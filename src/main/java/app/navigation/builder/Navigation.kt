/*
 * Fills path placeholders in a URI template and appends query parameters, computing the Uri once
 * at construction.
 */
package app.navigation.builder

import android.net.Uri
import app.navigation.launch.appendQueryParameters
import app.navigation.launch.toUri

internal data class Navigation(
    private var uriString: String,
    private val paths: Map<String, Any>,
    private val queryParameters: Map<String, Any>,
) {

    val uri: Uri

    init {
        // For example, "x/{id}" with paths id=7 becomes "x/7"; a key with no matching placeholder
        // changes nothing.
        paths.forEach { (key, value) ->
            uriString = uriString.replace("{$key}", value.toString())
        }

        uri = uriString.toUri().buildUpon()
            .appendQueryParameters(queryParameters)
            .build()
    }
}

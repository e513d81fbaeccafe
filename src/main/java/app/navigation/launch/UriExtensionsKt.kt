/*
 * Small Uri helpers: parse a string, and append each map entry as a query parameter using its
 * toString, in the map's iteration order.
 */
package app.navigation.launch

import android.net.Uri

fun Uri.Builder.appendQueryParameters(parameters: Map<String, Any>): Uri.Builder {
    parameters.forEach { (key, value) ->
        appendQueryParameter(key, value.toString())
    }
    return this
}

fun String.toUri(): Uri {
    return Uri.parse(this)
}

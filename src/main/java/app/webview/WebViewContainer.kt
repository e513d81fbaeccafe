/*
 * Destination for a generic web view that passes the url, title and login flag as URI query
 * parameters.
 */
package app.webview

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

data class WebViewContainer(
    val url: String,
    val title: String,
    val userLoginRequired: Boolean = false
) : Destination {
    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/generic-web-view")
            setQueryParameters(mapOf(
                "url" to url,
                "title" to title,
                "member_uid" to userLoginRequired
            ))
        }

    /**
     * Only url and title are restored here, each defaulting to an empty string; userLoginRequired
     * keeps its false default.
     */
    constructor(bundle: Bundle?) : this(
        url = bundle?.getString("url").orEmpty(),
        title = bundle?.getString("title").orEmpty()
    )
}

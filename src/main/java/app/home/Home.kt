/*
 * Represents the home screen as a navigation destination: the uri getter writes its options as
 * query parameters, and the Bundle constructor reads them back as strings under the same keys, so
 * any key change must be made in both places.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

data class Home(
    val pageNo: Int = 0,
    val chatHelp: Boolean = false,
    val showCustomProductInfo: Boolean = false,
    val tabIndex: Int? = null,
    val referredBy : String? = null,
    val channelId: String = getEmptyString()
) : Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/home")
            setQueryParameters(buildMap {
                put("key_page_no", pageNo)
                // A null referrer or tab is left out of the URI, and a missing key comes back as
                // null.
                referredBy?.let {
                    put("referred-by",  it)
                }
                tabIndex?.let {
                    put("tab",  it)
                }
                put("chatHelp",  chatHelp)
                put("custom-product-info",  showCustomProductInfo)
                put("send_bird_channel_id",  channelId)
            })
        }

    /**
     * A non-numeric page string makes toInt throw, while a bad tab value just becomes null.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_page_no", "0")?.toInt() ?: 0,
        bundle?.getString("chatHelp", "false")?.toBoolean() ?: false,
        bundle?.getString("custom-product-info", "false")?.toBoolean() ?: false,
        bundle?.getString("tab", null)?.toIntOrNull(),
        bundle?.getString("referred-by"),
        bundle?.getString("send_bird_channel_id", getEmptyString()).orEmpty()
    )
}

/*
 * Destination for the store cover screen: a fixed app-scheme uri, with the cover list and position
 * sent as intent extras that the Bundle constructor reads back.
 */
package app.navigation.stores

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri
import java.io.Serializable

data class VideoImageScreen(
    val position: Int,
    val coverList: List<Serializable>,
) : Navigator.Destination {

    /**
     * A null bundle or missing keys give position 0 and an empty list, and list items that are not
     * Serializable are dropped.
     */
    constructor(bundle: Bundle?) : this(
        position = bundle?.getInt("key-position") ?: 0,
        coverList = (bundle?.get("key-data-list") as? List<*>)?.filterIsInstance<Serializable>() ?: emptyList(),
    )

    override val uri: Uri
        get() = buildUri {
            uriString = "symelor://santa/stores/store-cover"
        }

    override val intent: Intent
        get() = super.intent
            .putExtra("key-data-list", coverList as Serializable)
            .putExtra("key-position", position)
}

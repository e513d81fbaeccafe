/*
 * Navigation target for the account chat-support sheet. It carries four strings, writes them into
 * its deep-link uri as query parameters, and can rebuild itself from a Bundle that uses the same
 * keys.
 */
package app.navigation.destinations

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ChatSupportBottomSheet(
    val consumerId: String,
    val consumerDisplayName: String,
    val groupURL: String,
    val storeDisplayName: String
) : Navigator.Destination {

    /**
     * Fields are read in declaration order, and each missing string throws RuntimeException. A
     * null bundle therefore fails on the first read and reports "consumer id not found".
     */
    constructor(bundle: Bundle?) : this(
        consumerId = bundle?.getString("consumerId") ?: throw RuntimeException("consumer id not found"),
        consumerDisplayName = bundle?.getString("consumerDisplayName") ?: throw RuntimeException("name not found"),
        groupURL = bundle?.getString("groupURL") ?: throw RuntimeException("url not found"),
        storeDisplayName = bundle?.getString("storeDisplayName") ?: throw RuntimeException("display name not found")
    )
    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/account/chat-support")
            setQueryParameters(
                mapOf("consumerId" to consumerId,
                    "consumerDisplayName" to consumerDisplayName,
                    "groupURL" to groupURL,
                    "storeDisplayName" to storeDisplayName)
            )
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)
}

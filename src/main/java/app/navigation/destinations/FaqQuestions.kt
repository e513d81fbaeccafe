/*
 * Navigation target for the FAQ questions of one category. It passes the category id and name as
 * uri query parameters or reads them back from a Bundle.
 */
package app.navigation.destinations

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class FaqQuestions(
    val categoryId: String,
    val categoryName: String
) : Navigator.Destination {

    // The name is read before the id, so a missing name is reported first.
    constructor(bundle: Bundle?) : this(
        categoryName = bundle?.getString("key_category_name") ?: throw RuntimeException("store name not found"),
        categoryId = bundle?.getString("key_category_id") ?: throw RuntimeException("store id not found")
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/account/faqs-questions")
            // These are the keys the Bundle constructor reads, so both places must change
            // together.
            setQueryParameters(mapOf("key_category_id" to categoryId, "key_category_name" to categoryName))
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)
}

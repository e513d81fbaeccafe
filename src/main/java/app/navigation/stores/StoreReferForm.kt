/*
 * Names the store refer form screen as a navigation target; its uri is the fixed path only, and
 * the category id is not written into it.
 */
package app.navigation.stores

import android.net.Uri
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class StoreReferForm(val categoryId: String = getEmptyString()) : Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString(STORE_REFER_FORM)
        }

    companion object {
        private const val STORE_REFER_FORM = "symelor://santa/stores/store_refer_form"
    }
}

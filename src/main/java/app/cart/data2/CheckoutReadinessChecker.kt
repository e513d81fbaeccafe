/*
 * Reports checkout as ready only when both member_uid and selected_address_id read as non-empty
 * strings through getStringOrEmpty.
 */
package app.cart.data2

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty

class CheckoutReadinessChecker(private val sharedPreferences: SharedPreferences) : CheckoutReadiness {
    override fun isReady(): Boolean {

        val userUid = sharedPreferences.getStringOrEmpty("member_uid")
        return userUid.isNotEmpty() && sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
    }
}

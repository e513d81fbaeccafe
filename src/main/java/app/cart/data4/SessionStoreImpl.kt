/*
 * Backs the readiness check with two string values read from SharedPreferences.
 */
package app.cart.data4

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty

class SessionStoreImpl(
    private val sharedPreferences: SharedPreferences
) : SessionStore {

    override fun isSessionReady(): Boolean {
        // Ready only when both values are non-empty; the && skips reading the address id once the
        // uid is empty.
        return sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty() &&
                sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
    }
}

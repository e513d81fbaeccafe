/*
 * Answers session validity from values kept in shared preferences.
 */
package app.cart.presenter2

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty

class SharedPreferencesLocalDataSource(private val sharedPreferences: SharedPreferences) : LocalDataSource {
    /**
     * True only when both the member uid and the selected address id are non-empty.
     */
    override fun isSessionValid(): Boolean =
        sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty() && sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
}

/*
 * Answers the local check from shared preferences, returning true only when both the member uid
 * and the selected address id are stored as non-empty strings.
 */
package app.flashsale.cart.sheet

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty

class SharedPrefsLocalDataSource(
    private val sharedPreferences: SharedPreferences
) : LocalDataSource {

    override fun hasMemberAndAddress(): Boolean {
        return sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty() &&
            sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
    }
}

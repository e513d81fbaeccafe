/*
 * Declares the callbacks the host of the number screen gets for success, OTP sending, back and
 * skip.
 */
package auth.numbervalidation.view

import android.view.View
import app.auth.view.AuthMode

interface AuthInteraction {

    fun onAuthSuccess()

    fun sendOtp(mobileNumber: String, mode: AuthMode, timeoutSeconds: Long, vararg views: View)

    fun onBackPressed()

    fun onSkipRequested()

}

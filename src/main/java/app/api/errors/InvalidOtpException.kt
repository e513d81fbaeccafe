/*
 * Error for a rejected OTP; its default reason becomes the Throwable message.
 */
package app.api.errors

data class InvalidOtpException(
    val reason: String = "Entered OTP is invalid"
) : Throwable(reason)

package app.util

/**
 * The OTP service the DI graph builds with Retrofit; none of its calls is made from the tree.
 */
interface OTPWebservice

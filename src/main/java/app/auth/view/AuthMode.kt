/*
 * Lists the two auth flows, login and register, that the OTP calls take.
 */
package app.auth.view

enum class AuthMode {
    LOGIN, REGISTER
}

/*
 * Error for a rejected token header; its default reason becomes the Throwable message.
 */
package app.api.errors

data class AuthTokenException(val reason: String = "Invalid token header. No credentials provided.") : Throwable(reason)

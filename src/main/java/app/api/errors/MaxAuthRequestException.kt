/*
 * Error carrying a required reason string, used as the Throwable message.
 */
package app.api.errors

data class MaxAuthRequestException(val reason: String) : Throwable(reason)

/*
 * Error carrying a required reason, which is also its Throwable message.
 */
package app.api.errors

data class BackendException(val reason: String) : Throwable(reason)

/*
 * Error whose reason defaults to "Amount Not Met" and becomes the Throwable message.
 */
package app.api.errors

data class MinimumAmountNotMetException(val reason: String = "Amount Not Met") : Throwable(reason)

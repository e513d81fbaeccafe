/*
 * Error with a field name and a reason; the reason alone is the message.
 */
package app.api.errors

data class MaxProductException(val fieldName: String, val reason: String) : Throwable(reason)

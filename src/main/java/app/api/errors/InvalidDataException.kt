/*
 * Error pairing a field name with a reason; only the reason becomes the message.
 */
package app.api.errors

data class InvalidDataException(val fieldName: String, val reason: String) : Throwable(reason)

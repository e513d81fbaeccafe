/*
 * Error whose reason, "Not Found" unless one is given, becomes the Throwable message.
 */
package app.api.errors

data class NotFoundException(
    val reason: String = "Not Found"
) : Throwable(reason)

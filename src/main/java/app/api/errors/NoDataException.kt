/*
 * Error whose default reason reports that no data is available; the reason becomes the message.
 */
package app.api.errors

data class NoDataException(
    val reason: String = "No Data available"
) : Throwable(reason)

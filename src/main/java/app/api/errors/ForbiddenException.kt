/*
 * Error for a refused action, defaulting to a permission-denied message.
 */
package app.api.errors

data class ForbiddenException(
    val reason: String = "You don't have permission to perform this action"
) : Throwable(reason)

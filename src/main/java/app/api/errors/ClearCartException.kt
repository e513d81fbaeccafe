/*
 * Error with a reason plus the product and store ids it concerns.
 */
package app.api.errors

data class ClearCartException(
    val reason: String,
    val productId: String,
    val storeId: String
) : Throwable(reason)

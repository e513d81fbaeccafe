/*
 * Error naming an empty field; the message appends fieldName, which is blank by default.
 */
package app.api.errors

data class EmptyFieldException(
    val fieldName: String = ""
) : Throwable("Field cannot be empty: $fieldName")

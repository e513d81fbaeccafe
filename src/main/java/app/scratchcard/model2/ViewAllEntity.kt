/*
 * Pairs a view-all interaction id with an untyped payload, a bare Any by default.
 */
package app.scratchcard.model2

data class ViewAllEntity(
    val interaction: Int,
    val data:Any = Any()
)

/*
 * Pairs a caption and a type with an untyped, nullable data payload.
 */
package app.scratchcard.model2

data class LoadMoreEntity(
    val caption: Int,
    val data: Any?,
    val type: Int
)

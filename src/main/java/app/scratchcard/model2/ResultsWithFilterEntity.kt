/*
 * Holds an optional title string and a filter flag that defaults to false.
 */
package app.scratchcard.model2

data class ResultsWithFilterEntity(
    val titleTextString: String? = null,
    val isShowFilter: Boolean = false
)

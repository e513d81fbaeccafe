/*
 * Carries the title text used for a no-results state.
 */
package app.store.uimodel

data class NoResultsFoundUiModel(
    val titleText: String
)

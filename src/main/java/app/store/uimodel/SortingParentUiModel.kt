/*
 * Holds sorting options plus a mutable expanded flag, false by default, and is Serializable.
 */
package app.store.uimodel

import java.io.Serializable

data class SortingParentUiModel(
        val sortingItem: List<StoreSortingUiModel>,
        var expanded: Boolean = false
) : Serializable

/*
 * One filter section: title, type, options, and an expanded flag that starts true.
 */
package app.filter.selection

import com.symelor.data.search.filter.FilterSelectionItemUiModel

data class FilterSelectionDelegateUiModel(

    var expanded: Boolean = true,
    val type: String,
    var titleText: String,
    val filterList: List<FilterSelectionItemUiModel>,
)

/*
 * Row marker that FilterSelectionApplyDelegate matches by type alone.
 */
package app.filter.selection

data class FilterSelectionApplyDelegateUiModel(
    private var dummy: Boolean = true
)

/*
 * Supplies a new FilterSelectionAdapter each time it is invoked.
 */
package ui.elasticsearch.filter

import app.filter.selection.FilterSelectionAdapter

internal object AdapterProvider : () -> FilterSelectionAdapter {
    override fun invoke(): FilterSelectionAdapter = FilterSelectionAdapter()
}

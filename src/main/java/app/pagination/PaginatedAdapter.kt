/*
 * Base adapter for endless lists. It holds one mutable list, handed once to the delegation
 * adapter; it asks loadMore for another page when binding nears the end, and takes results through
 * submitItems. A loading flag links the two: binding sets it after calling loadMore, and the next
 * submitItems or finishLoading clears it.
 */
package app.pagination

import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

abstract class PaginatedAdapter<DataItem> : ListDelegationAdapter<List<DataItem>>() {

    private var loading = false
    val items = mutableListOf<DataItem>()

    init {
        setItems(items)
    }

    /**
     * While a page is pending, data is taken as the full list so far and only its tail is
     * appended; otherwise the whole list is replaced.
     */
    fun submitItems(data: List<DataItem>) {
        if (loading) appendItems(data) else replaceItems(data)
    }

    private fun appendItems(list: List<DataItem>) {
        loading = false
        if (list.isEmpty()) return
        val position = this.items.size
        try {
            // Example: with 20 items shown and 30 submitted, subList(20, 30) adds 10 and notifies
            // 10 insertions at position 20. A submitted list shorter than the current one makes
            // subList throw, and the code falls back to a full replace.
            this.items.addAll(list.subList(position, list.size))
        } catch (e: Exception) {
            AnalyticsHolder.instance.logException(e)
            this.items.clear()
            this.items.addAll(list)
            notifyDataSetChanged()
            return
        }
        notifyItemRangeInserted(position, this.items.size - position)
    }

    private fun replaceItems(list: List<DataItem>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun finishLoading() {
        loading = false
    }

    abstract fun loadMore()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(viewHolder, position, payloads)
        if (loading) return

        // Ask for the next page once the bound item is close to the end of the list.
        val nextVisibleItem = position + 3

        // With 20 items, binding position 16 gives 19 >= 19, which triggers loadMore.
        if (nextVisibleItem >= itemCount - 1) {
            loadMore()
            loading = true
        }
    }
}

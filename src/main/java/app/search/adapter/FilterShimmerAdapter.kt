/*
 * Draws the loading placeholder row for filter results. The delegate claims
 * ElasticSearchFilterShimmerModel items and inflates a layout that needs no data, so binding does
 * nothing.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ElasticFilterShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.search.filter.ElasticSearchFilterShimmerModel

/**
 * Shows the shimmering placeholder row while the filter results load.
 */
class FilterShimmerAdapter : AbsListItemAdapterDelegate<ElasticSearchFilterShimmerModel, Any, FilterShimmerAdapter.ViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is ElasticSearchFilterShimmerModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ElasticFilterShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The placeholder has no fields to fill, so nothing is read from the item and payloads are
     * ignored.
     */
    override fun onBindViewHolder(item: ElasticSearchFilterShimmerModel, viewHolder: ViewHolder, payloads: MutableList<Any>) = Unit

    /**
     * Keeps no binding reference, since nothing touches the views after inflation.
     */
    class ViewHolder(binding: ElasticFilterShimmerBinding) : RecyclerView.ViewHolder(binding.root)
}

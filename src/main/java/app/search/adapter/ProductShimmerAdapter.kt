/*
 * Draws the loading placeholder row for product results. The delegate claims
 * ElasticSearchProductShimmerModel items, inflates a fixed layout and binds nothing, since the
 * placeholder shows no item data.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SearchProductShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.search.filter.ElasticSearchProductShimmerModel

/**
 * Shows the shimmering placeholder row while the product results load.
 */
class ProductShimmerAdapter : AbsListItemAdapterDelegate<ElasticSearchProductShimmerModel, Any, ProductShimmerAdapter.ViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is ElasticSearchProductShimmerModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(SearchProductShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * There is no data to show, so bind is a no-op and payloads are ignored.
     */
    override fun onBindViewHolder(item: ElasticSearchProductShimmerModel, viewHolder: ViewHolder, payloads: MutableList<Any>) = Unit

    /**
     * No binding is kept, because the views are never touched after inflation.
     */
    class ViewHolder(binding: SearchProductShimmerBinding) : RecyclerView.ViewHolder(binding.root)
}

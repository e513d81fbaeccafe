package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.resource.StringResources
import app.ui.binding2.ElasticSearchFilterBinding2
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import io.reactivex.subjects.Subject

/**
 * The header row of a search's results: how many results the searched term found, and a filter
 * button that hands the term's filters to the screen (3002).
 */
internal class SearchTermAdapter(
    private val clickInteractions: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ElasticSearchFilterUiModel, Any, SearchTermAdapter.SearchTermViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is ElasticSearchFilterUiModel

    override fun onBindViewHolder(item: ElasticSearchFilterUiModel, holder: SearchTermViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SearchTermViewHolder =
        SearchTermViewHolder(ElasticSearchFilterBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class SearchTermViewHolder(private val binding: ElasticSearchFilterBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ElasticSearchFilterUiModel) {
            binding.showText.text = binding.root.context.getString(
                StringResources.showing_result_for_search_term, item.resultCount, item.searchText
            )
            // Set on every bind, so a recycled row hands on the filters it now shows.
            binding.filterButton.setOnClickListener {
                clickInteractions.onNext(Interaction(3002, item))
            }
        }
    }
}

/*
 * Shows search suggestions in a list built from adapter delegates, accepting only
 * ElasticSearchSuggestionUiModel items. Each row displays the suggestion text and its category.
 * Taps are turned into Interaction events with the bound model and pushed into clickInteractions
 * for an outside observer to handle.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ItemElasticSearchSuggestionBinding
import com.symelor.data.search.filter.ElasticSearchSuggestionUiModel
import io.reactivex.subjects.Subject

internal class SearchSuggestAdapter(
    private val clickInteractions: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ElasticSearchSuggestionUiModel, Any, SearchSuggestAdapter.SearchSuggestViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is ElasticSearchSuggestionUiModel

    override fun onBindViewHolder(
        item: ElasticSearchSuggestionUiModel,
        holder: SearchSuggestViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SearchSuggestViewHolder {
        return SearchSuggestViewHolder(
            ItemElasticSearchSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SearchSuggestViewHolder(private val binding: ItemElasticSearchSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ElasticSearchSuggestionUiModel) {
            binding.apply {
                tvSearchText.text = item.searchText
                tvCategory.text = item.category
                // Tapping the suggestion text emits code 3001 with the item. The listeners are
                // reset on each bind, so a recycled row never reports a previous suggestion.
                tvSearchText.setOnClickListener {
                    Interaction(3001, item).also {
                        clickInteractions.onNext(it)
                    }
                }
                // Forwarding to the text view makes a category tap emit the same 3001 event as a
                // text tap, instead of a separate code.
                tvCategory.setOnClickListener {
                    tvSearchText.performClick()
                }
                // The copy icon emits code 3008 with the same item, which keeps it distinct from
                // selecting the suggestion.
                ivCopySearchText.setOnClickListener {
                    Interaction(3008, item).also {
                        clickInteractions.onNext(it)
                    }
                }

            }
        }

    }
}

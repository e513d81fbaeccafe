/*
 * Shows one search suggestion row for any GlobalSearchUiModel in a delegate-based list and reports
 * a tap on the row as an Interaction on the given subject, with the tapped model as payload.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands each item to the holder, which
 * fills both texts and sets the click listener.
 */
package app.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ItemElasticSearchSuggestionBinding
import com.symelor.data.search.filter.GlobalSearchUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ElasticSearchSuggestAdapter(
    private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<GlobalSearchUiModel, Any, ElasticSearchSuggestAdapter.SuggestViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is GlobalSearchUiModel

    override fun onBindViewHolder(
        item: GlobalSearchUiModel,
        holder: SuggestViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SuggestViewHolder =
        SuggestViewHolder(
            ItemElasticSearchSuggestionBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class SuggestViewHolder(
        private val binding: ItemElasticSearchSuggestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GlobalSearchUiModel) {
            binding.tvSearchText.text = item.searchText
            // Lowercases the type and then uppercases its first character, so "BRAND" becomes
            // "Brand"; an empty type stays empty.
            binding.tvCategory.text = item.searchType.lowercase().replaceFirstChar { it.titlecase() }
            // Set again on every bind so a reused row reports the model it now shows.
            binding.root.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(3012, item)
                )
            }
        }
    }
}

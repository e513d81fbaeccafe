/*
 * Renders a SearchQuery as a row saying the searched text was not found, with that text set in a
 * bold font, and turns a tap on the row into an interaction on the shared click subject. The
 * delegate claims any SearchQuery in the list and inflates the row from its generated binding.
 * Payloads are ignored, so every bind redraws the whole row.
 */
package com.symelor.stores.shopElasticSearch.view.adapter.notfound

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import ui.span.TypefaceSpan
import app.drawable2.FontIds
import app.resource.StringResources
import app.store.binding.ShopSearchCreateCustomProductBinding
import shop.search.model.SearchQuery
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CannotFindItemAdapter(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<SearchQuery, Any, CannotFindItemAdapter.ViewHolder>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is SearchQuery
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ShopSearchCreateCustomProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(item: SearchQuery, holder: ViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }


    inner class ViewHolder(private val binding: ShopSearchCreateCustomProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchQuery) {
            // Style 0 is Typeface.NORMAL, so the bold weight comes from the lato_bold font
            // resource itself.
            val typeface =
                Typeface.create(
                    ResourcesCompat.getFont(
                        binding.root.context,
                        FontIds.lato_bold
                    ),
                    0
                )

            val title = binding.root.context.getString(
                StringResources.cannot_find_item,
                item.searchText
            )
            // For a query "milk" the span runs from 11 to 16, five characters. An empty query
            // still builds a span from 11 to 12, but that spannable is then dropped in favour of
            // the plain can_t_find_an_item text.
            SpannableString(title).apply {
                // bold the searched text that starts at offset 11 of the title
                setSpan(
                    TypefaceSpan(
                        typeface
                    ), 11, 11 + item.searchText.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvTitle.text = if (item.searchText.isNotEmpty()) this else binding.root.context.getString(
                    StringResources.can_t_find_an_item
                )
            }
            // The whole row is the tap target; the event carries type 402 and the bound query so
            // the subscriber can tell it apart from other clicks.
            binding.clParent.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        402,
                        item
                    )
                )
            }

        }
    }
}

/*
 * Claims SearchNavigateStoreToProductEntity items in a mixed search list and inflates a
 * GlobalSearchProductBinding row for each. Binding only attaches a click listener to the row's
 * parent layout. A tap pushes an Interaction with code 12001 and the tapped item onto the injected
 * subject. Items of other types are left to the list's other delegates, since isForViewType
 * accepts only this entity.
 */
package app.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.GlobalSearchProductBinding
import search.model.SearchNavigateStoreToProductEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

internal class GlobalSearchStoreAdapter(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<SearchNavigateStoreToProductEntity, Any, GlobalSearchStoreAdapter.StoreViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is SearchNavigateStoreToProductEntity

    override fun onBindViewHolder(
        item: SearchNavigateStoreToProductEntity,
        holder: StoreViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreViewHolder =
        StoreViewHolder(
            GlobalSearchProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class StoreViewHolder(
        private val binding: GlobalSearchProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchNavigateStoreToProductEntity) {
            with(binding) {
                // No view content is set here, so the row keeps what the inflated layout shows;
                // the listener is reset on each bind so it refers to the item currently in the
                // row.
                parentLayout.setOnClickListener {
                    interaction.onNext(
                        Interaction(
                            12001,
                            item
                        )
                    )
                }
            }
        }
    }
}

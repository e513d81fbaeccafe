/*
 * Shows each CombineOfferCarouselUiModel in an outer list as a horizontal product carousel, and
 * keeps each carousel's scroll position across recycling. The delegate inflates a holder whose
 * inner RecyclerView is driven by a ProductCarouselAdapter that shares the same interactions
 * subject. When a holder is recycled, its layout manager state is saved under its adapter
 * position. The next bind at that position restores that state and drops the entry, so each saved
 * state is applied once.
 */
package app.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.CombineOfferCarouselBinding
import com.symelor.data.offer.ui.CombineOfferCarouselUiModel
import io.reactivex.subjects.Subject as d

@Suppress("MagicNumber")
class OfferCarouselSection(
    private val interactions: d<Interaction>,
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<CombineOfferCarouselUiModel, Any, OfferCarouselSection.OfferCarouselHolder>() {

    /**
     * Saved scroll states of this section, keyed by adapter position.
     */
    private val savedStates = mutableMapOf<Int, Parcelable>()

    inner class OfferCarouselHolder(
        private val binding: CombineOfferCarouselBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Created lazily on first access, which happens in init; showShopName starts false and is
        // replaced on every bind.
        private val innerAdapter by lazy {
            ProductCarouselAdapter(interactions, false)
        }

        init {
            // Every holder has its own innerAdapter, so each bind replaces only its own rows.
            binding.rvOffer.adapter = innerAdapter
        }

        // The cast runs on every read, so rvOffer must already carry a LinearLayoutManager or this
        // getter throws.
        val linearLayoutManager
            get() = binding.rvOffer.layoutManager as LinearLayoutManager

        fun bind(item: CombineOfferCarouselUiModel) {
            // The state is restored before the rows are replaced, and removing it keeps a later
            // bind from applying it again.
            savedStates.remove(adapterPosition)?.run {
                linearLayoutManager.onRestoreInstanceState(this)
            }
            innerAdapter.updateItems(
                item.offerList,
                item.showShopName
            )
        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A holder at NO_POSITION has no key to save under, so its scroll state is dropped.
        if (holder is OfferCarouselHolder && holder.adapterPosition != RecyclerView.NO_POSITION)
            holder.linearLayoutManager.onSaveInstanceState()?.let {
                savedStates[holder.adapterPosition] = it
            }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CombineOfferCarouselUiModel
    }

    override fun onBindViewHolder(
        item: CombineOfferCarouselUiModel,
        holder: OfferCarouselHolder,
        payloads: MutableList<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OfferCarouselHolder {
        return OfferCarouselHolder(
            CombineOfferCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }
}

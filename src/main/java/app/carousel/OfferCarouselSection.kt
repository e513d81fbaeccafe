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
     * At most one saved scroll state, shared by every holder of this section.
     */
    private var savedState: Parcelable? = null

    inner class OfferCarouselHolder(
        private val binding: CombineOfferCarouselBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Every holder shares one innerAdapter, so each bind replaces the rows shown by all of
            // them.
            binding.rvOffer.adapter = innerAdapter
        }

        val linearLayoutManager
            get() = binding.rvOffer.layoutManager as LinearLayoutManager

        fun bind(item: CombineOfferCarouselUiModel) {
            // Restored once and then cleared, so a later bind does not jump back to an old
            // position.
            savedState?.run {
                linearLayoutManager.onRestoreInstanceState(this)
                savedState = null
            }
            innerAdapter.updateItems(
                item.offerList,
                item.showShopName
            )
        }
    }


    private val innerAdapter by lazy {
        // false is only the starting value; bind passes item.showShopName on every update.
        ProductCarouselAdapter(interactions, false)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is OfferCarouselHolder)
            // Only OfferCarouselHolder has the inner layout manager whose state is kept.
            savedState = holder.linearLayoutManager.onSaveInstanceState()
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

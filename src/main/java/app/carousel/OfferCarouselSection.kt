package app.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.CombineOfferCarouselBinding
import com.symelor.data.offer.ui.CombineOfferCarouselUiModel
import h.a.g0.d

@Suppress("MagicNumber")
class OfferCarouselSection(
    private val interactions: d<Interaction>,
) : e.e.a.b<CombineOfferCarouselUiModel, Any, OfferCarouselSection.OfferCarouselHolder>() {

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

    override fun g(holder: RecyclerView.ViewHolder) {
        super.g(holder)
        if (holder is OfferCarouselHolder)
            // Only OfferCarouselHolder has the inner layout manager whose state is kept.
            savedState = holder.linearLayoutManager.onSaveInstanceState()
    }

    override fun h(item: Any, items: List<Any>, position: Int): Boolean {
        return item is CombineOfferCarouselUiModel
    }

    override fun j(
        item: CombineOfferCarouselUiModel,
        holder: OfferCarouselHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun c(parent: ViewGroup): OfferCarouselHolder {
        return OfferCarouselHolder(
            CombineOfferCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }
}

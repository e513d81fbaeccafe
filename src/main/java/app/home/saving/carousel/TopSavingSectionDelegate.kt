/*
 * Renders each MonthlySaamanProductCarouselEntity in a list of mixed items as a titled section
 * that holds a nested product carousel. Header clicks and every card event from the nested
 * ProductCarouselAdapter go onto the one PublishSubject passed in here. When a section holder is
 * recycled, the state of its inner layout manager is kept in a field of the delegate. The next
 * bind applies that state and then clears it.
 */
package app.home.saving.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.MonthlySaamanProductCarouselBinding
import app.ui.util.gone
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import monthly.product.model.MonthlySaamanProductCarouselEntity

class TopSavingSectionDelegate(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>,
) : AbsListItemAdapterDelegate<
        MonthlySaamanProductCarouselEntity,
        Any,
        TopSavingSectionDelegate.SectionViewHolder
        >() {

    // One slot shared by every holder of this delegate: each recycle overwrites it, and the next
    // bind of any section uses it up.
    private var savedRecyclerViewState: Parcelable? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Keep the carousel's scroll position so it can be restored on the next bind
        if (holder is TopSavingSectionDelegate.SectionViewHolder) {
            savedRecyclerViewState = holder.layoutManager?.onSaveInstanceState()
        }
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean = item is MonthlySaamanProductCarouselEntity

    override fun onBindViewHolder(
        item: MonthlySaamanProductCarouselEntity,
        holder: SectionViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionViewHolder {
        val binding = MonthlySaamanProductCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SectionViewHolder(binding)
    }

    inner class SectionViewHolder(private val binding: MonthlySaamanProductCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused across binds; bind only swaps its contents.
         */
        private val carouselAdapter = ProductCarouselAdapter(clickInteractions)

        init {
            binding.rvTopSavingProductCarousel.adapter = carouselAdapter
        }

        fun bind(item: MonthlySaamanProductCarouselEntity) {

            (binding.layoutTop.ivTitleStart.gone())
            (binding.layoutTop.tvSubtitle.gone())

            binding.layoutTop.tvTitle.text = item.titleString
            // Add-all shows only when isAddAllVisible and isTemporaryAddAllMark are both true.
            binding.layoutTop.btnAddAll.visibility =
                if (item.isAddAllVisible && item.isTemporaryAddAllMark) View.VISIBLE else View.GONE
            binding.layoutTop.llViewAll.visibility =
                if (item.isSeeAllVisible) View.VISIBLE else View.GONE

            // Both header listeners are set again on each bind, so 13004 for view-all and 13003
            // for add-all carry the entity that was last bound.
            binding.layoutTop.llViewAll.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickInteractions.onNext(
                        Interaction(13004, item),
                    )
                }
            })

            binding.layoutTop.btnAddAll.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickInteractions.onNext(
                        Interaction(13003, item),
                    )
                }
            })

            // The saved state is restored before the products are replaced, then cleared so that
            // it is applied only once.
            savedRecyclerViewState?.let { state ->
                layoutManager?.onRestoreInstanceState(state)
                savedRecyclerViewState = null
            }
            carouselAdapter.updateProducts(item.productList)
        }

        /**
         * Read fresh from the inner RecyclerView each time; when that has no layout manager, both
         * saving and restoring are skipped.
         */
        val layoutManager: RecyclerView.LayoutManager?
            get() {
                return binding.rvTopSavingProductCarousel.layoutManager
            }
    }
}

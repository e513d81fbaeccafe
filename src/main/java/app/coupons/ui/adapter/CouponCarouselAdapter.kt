/*
 * Renders a horizontal carousel of coupons as one row of a delegate-based list, claiming any
 * OfferListEntity item. Every carousel holder made by this delegate points its inner RecyclerView
 * at the same CouponListAdapter. When a holder is recycled, its scroll state is stored in
 * layoutState, and the next bind restores it before pushing the item's offers into that shared
 * adapter.
 */
package app.coupons.ui.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.CouponsCarouselBinding as ItemLlCouponsCarouselBinding
import app.scratchcard.model2.OfferListEntity
import io.reactivex.subjects.PublishSubject

class CouponCarouselAdapter(
    private val clickInteractions: PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OfferListEntity, Any, CouponCarouselAdapter.CarouselViewHolder>() {
    /**
     * Layout manager state of the carousel, saved on detach and restored on bind.
     */
    private var layoutState: Parcelable? = null

    /**
     * Created on first use by the first holder's init block, so all carousel rows share this
     * instance, and binding one row replaces the coupons behind every other row.
     */
    private val adapter: CouponListAdapter by lazy { CouponListAdapter(clickInteractions) }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselViewHolder) {
            // Only one state is kept for the whole delegate, so the most recently recycled
            // carousel overwrites any earlier one.
            layoutState = holder.layoutManager?.onSaveInstanceState()
        }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OfferListEntity
    }

    override fun onBindViewHolder(
        item: OfferListEntity,
        holder: CarouselViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        val binding = ItemLlCouponsCarouselBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    inner class CarouselViewHolder(
        private val binding: ItemLlCouponsCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.carousel.adapter = adapter
        }
        val layoutManager: RecyclerView.LayoutManager?
            get() = binding.carousel.layoutManager

        fun bind(item: OfferListEntity) {
            // Skipped until some holder has been recycled, since layoutState starts out null.
            layoutState?.let {
                layoutManager?.onRestoreInstanceState(it)
            }
            // Passing isExclusive as the flag means the see-all tile on the last coupon appears
            // only for exclusive offer lists.
            adapter.updateCoupons(item.offerList, item.isExclusive)
        }
    }
}

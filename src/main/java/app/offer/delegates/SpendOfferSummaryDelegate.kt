/*
 * Renders each StoreDetailCouponOfferEntity as a tappable text row showing its couponTitle, and
 * forwards taps as Interaction events on the shared interactions subject. The adapter routes
 * entities here by type, and onCreateViewHolder inflates a SpendOfferSummaryBinding. Every
 * onBindViewHolder calls bind, which resets both the text and the click listener.
 */
package app.offer.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.SpendOfferSummaryBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.StoreDetailCouponOfferEntity
import io.reactivex.subjects.Subject

class SpendOfferSummaryDelegate constructor(
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<StoreDetailCouponOfferEntity, Any, SpendOfferSummaryDelegate.SpendOfferSummaryViewHolder>() {

    inner class SpendOfferSummaryViewHolder(
        private val binding: SpendOfferSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoreDetailCouponOfferEntity) {
            binding.tvSpendOfferSummary.text = item.couponTitle
            // Interaction code 3121: spend offer summary clicked
            binding.tvSpendOfferSummary.setOnClickListener {
                // The listener is replaced on each bind and captures that bind's entity, so a
                // recycled row always reports the coupon it currently shows.
                interactions.onNext(Interaction(3121, item))
            }
        }
    }

    /**
     * Matches by type only, so every StoreDetailCouponOfferEntity in the list gets this summary
     * row.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is StoreDetailCouponOfferEntity
    }

    /**
     * Payloads are ignored, so any rebind resets the title and listener.
     */
    override fun onBindViewHolder(
        item: StoreDetailCouponOfferEntity,
        holder: SpendOfferSummaryViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpendOfferSummaryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // layout params.
        return SpendOfferSummaryViewHolder(
            SpendOfferSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}

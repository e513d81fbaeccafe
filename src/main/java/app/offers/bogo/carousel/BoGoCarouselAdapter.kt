/*
 * Shows a BoGoCarouselEntity as one row holding a nested list of offers, acting as an adapter
 * delegate inside a list of mixed items. Every carousel holder this delegate creates binds its
 * nested list to one shared ComboOfferAdapter, and each bind hands that adapter the entity's
 * offers. When a carousel holder is recycled, its layout manager state is saved. The next bind
 * restores that state once and then clears it, so the nested list's position carries over to the
 * newly bound holder.
 */
package app.offers.bogo.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.BoGoCarouselBinding
import io.reactivex.subjects.Subject

class BoGoCarouselAdapter(private val interactions: Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<BoGoCarouselEntity, Any, BoGoCarouselAdapter.CarouselViewHolder>() {

    /**
     * Created once per delegate and shared by every carousel holder, so binding any carousel
     * replaces the offers that all the others display.
     */
    private val offerAdapter by lazy {
        ComboOfferAdapter(interactions)
    }

    /**
     * Holds at most one saved state. A second recycle before the next bind overwrites it.
     */
    private var savedState: Parcelable? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselViewHolder) {
            savedState = holder.layoutManager.onSaveInstanceState()
        }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is BoGoCarouselEntity

    override fun onBindViewHolder(
        item: BoGoCarouselEntity,
        holder: CarouselViewHolder,
        payloads: List<Any>
    ) = holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(
            BoGoCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class CarouselViewHolder(private val binding: BoGoCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.offerList.adapter = offerAdapter
        }

        fun bind(item: BoGoCarouselEntity) {
            // Restoring before updateData and clearing afterwards applies the saved state to only
            // the first bind that follows a recycle.
            savedState?.let {
                layoutManager.onRestoreInstanceState(it)
                savedState = null
            }
            offerAdapter.updateData(item.boGoOfferList, item.isShowSeeAll)
        }

        /**
         * The cast fails if the list's layout manager is unset or is not a LinearLayoutManager.
         */
        val layoutManager: LinearLayoutManager
            get() = binding.offerList.layoutManager as LinearLayoutManager
    }
}

/*
 * Renders a list of StoreItem entries as either a store card or a refer card, picking the layout
 * from each item's runtime type. getItemViewType maps an item to a private int code,
 * onCreateViewHolder inflates the binding for that code, and onBindViewHolder casts the item to
 * the type its holder expects. Card clicks are pushed into the shared clickInteractions subject as
 * Interaction objects with an int code and, for store cards, the item itself. The list is only
 * read by index and never changed here, so new contents need a new adapter.
 */
package app.home.initialtab.storecards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.drawable2.StringIds
import app.home.tabs.InitialTabReferStoreCardEntity
import app.home.tabs.InitialTabAllStoreCardEntity
import app.home.tabs.StoreItem
import app.interaction.Interaction
import app.menu.DrawableRes
import app.ui.binding2.StoreCarouselCardBinding
import app.ui.bindings.ReferCardBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject

class StoreCardAdapter(private val clickInteractions: Subject<Interaction>, private val storeList: List<StoreItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any other StoreItem subtype throws here, so a new subtype also needs a
        // view type here, a holder in onCreateViewHolder and a bind branch.
        return when (storeList[position]) {
            is InitialTabAllStoreCardEntity -> StoreViewHolder
            is InitialTabReferStoreCardEntity -> ReferForEarn
            else -> throw IllegalArgumentException("unknown type of StoreItem: ${storeList[position].javaClass.canonicalName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the item, selects the branch, so the casts below hold only while
        // getItemViewType and onCreateViewHolder pair the same types; a mismatch ends in a
        // ClassCastException.
        when (holder) {
            is StoreViewHolder -> holder.bind(storeList[position] as InitialTabAllStoreCardEntity, position == storeList.size - 1)
            is ReferViewHolder -> holder.bind(storeList[position] as InitialTabReferStoreCardEntity)
            else -> throw RuntimeException("unknown holdere")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Every code other than ReferForEarn gets a store card, including StoreViewHolder (20).
        if (viewType == ReferForEarn) {
            val binding = ReferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ReferViewHolder(binding)
        } else {
            val binding = StoreCarouselCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = StoreViewHolder(binding)
        }

        return viewHolder
    }

    inner class ReferViewHolder(private val binding: ReferCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(referItem: InitialTabReferStoreCardEntity) {
            // A new listener is set on each bind and replaces the one from the holder's previous
            // item.
            binding.ivRefer.setOnClickListener {
                clickInteractions.onNext(Interaction(314))
            }
        }
    }

    inner class StoreViewHolder(private val binding: StoreCarouselCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every text, icon and visibility is set on each call; any field
         * skipped here would keep the previous store's value.
         */
        fun bind(storeItem: InitialTabAllStoreCardEntity, isLast: Boolean) {

            binding.layoutStoreCard.imgProduct.setRemoteImage(
                imageUrl = storeItem.shopImage,
                placeholderResId = DrawableRes.transparent_box,
                resId = DrawableRes.transparent_box
            )

            binding.layoutStoreCard.txtStoreName.text = storeItem.storeName
            binding.layoutStoreCard.txtShopCategory.text = storeItem.storeType
            binding.layoutStoreCard.txtKm.text = storeItem.distance

            binding.layoutStoreCard.txtRating.text = NumberFormatter.format(storeItem.rating)
            // The rating is shown as formatted text but compared as a double: 0.0 gives grey, 3.5
            // gives orange and 3.6 gives green.
            val rating = storeItem.rating.toDouble()
            // grey star for no rating, green above 3.5, orange otherwise
            binding.layoutStoreCard.imgRating.setImageResource(
                when {
                    rating <= 0.0 -> DrawableIds.ic_rating_star_grey
                    rating > 3.5 -> DrawableIds.ic_rating_star_green
                    else -> DrawableIds.ic_rating_star_orange
                }
            )

            // Pickup-only stores hide the bike icon and show a fixed string instead of
            // expectedDeliveryTime.
            if (storeItem.pickupOnlyAllowed) {
                binding.layoutStoreCard.imgBike.gone()
                binding.layoutStoreCard.txtDeliveryTime.text = binding.root.context.getString(StringIds.shop_pickup_only)
            } else {
                binding.layoutStoreCard.imgBike.visible()
                binding.layoutStoreCard.txtDeliveryTime.text = storeItem.expectedDeliveryTime
            }

            binding.layoutStoreCard.conOffer.visible()

            // The dot separator appears only when both distance and locality are non-empty, e.g.
            // an empty locality hides it.
            binding.layoutStoreCard.imgDot2.visibility = if (storeItem.distance.isNotEmpty() && storeItem.locality.isNotEmpty()) View.VISIBLE else View.GONE
            binding.layoutStoreCard.txtOfferText.text = storeItem.offerText
            binding.layoutStoreCard.txtAddress.text = storeItem.locality
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so cards with and
            // without these badges keep the same layout.
            binding.layoutStoreCard.conOffer.visibility = if (storeItem.isOfferAvailable) View.VISIBLE else View.INVISIBLE


            binding.layoutStoreCard.imgPremium.visibility = if (storeItem.isPremium) View.VISIBLE else View.INVISIBLE
            binding.layoutStoreCard.imgVerified.visibility = if (storeItem.isVerified) View.VISIBLE else View.INVISIBLE

            binding.flSpace.visibility = if (isLast) View.VISIBLE else View.GONE
            // The lambda captures this bind's storeItem, so a later bind to another store replaces
            // both the listener and the item.
            binding.layoutStoreCard.conTopClick.setOnClickListener {
                // only stores that are delivering now can be opened
                if (storeItem.isDeliveringNow) {
                    clickInteractions.onNext(Interaction(305, storeItem))
                }
            }

            binding.layoutStoreCard.conOffer.setOnClickListener {
                clickInteractions.onNext(Interaction(323, storeItem))
            }


        }
    }

    companion object {
        /**
         * Inside getItemViewType the name StoreViewHolder refers to this Int, not to the inner
         * holder class.
         */
        private const val StoreViewHolder = 20
        private const val ReferForEarn = 10
    }
}

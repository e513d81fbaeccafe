/*
 * Renders the offers-tab carousel row. The outer delegate claims OfferListEntity2 items, and each
 * carousel holder owns a nested CardAdapter that receives the entity's card list and its expanded
 * flag on every bind. The card holders set each card's views from its scratched and valid flags
 * and push taps, carrying the tapped card, into the shared clickInteractions subject. Only the
 * last card of a carousel can show the see-all link.
 */
package app.scratchcard.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.interaction.Interaction
import app.scratchcard.model2.OfferListEntity2
import app.scratchcard.model2.ScratchCardListUiModel
import app.ui.binding2.ScratchCardCarouselBinding
import app.ui.binding2.ScratchCardItemBinding
import io.reactivex.subjects.PublishSubject

/**
 * The scratch-card carousel of the shop offers tab (OfferListEntity2): a card taps through with
 * 3010 (open the card), see-all on the last card with 3011 (the scratch-card list).
 */
class ScratchCardCarouselDelegate(
    private val clickInteractions: PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OfferListEntity2, Any, ScratchCardCarouselDelegate.CarouselViewHolder>() {

    /**
     * Only OfferListEntity2 items reach this delegate's create and bind calls; any other item type
     * is left to other delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OfferListEntity2
    }

    /**
     * Payloads are ignored, so every bind redraws the whole nested card list.
     */
    override fun onBindViewHolder(item: OfferListEntity2, holder: CarouselViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(ScratchCardCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Declared inner so the nested card holders can reach clickInteractions. Each carousel holder
     * gets one CardAdapter, attached once in init, so a recycled carousel row swaps its data
     * rather than its adapter.
     */
    inner class CarouselViewHolder(private val binding: ScratchCardCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        private val cards = CardAdapter()

        init {
            binding.recyclerView.adapter = cards
        }

        fun bind(item: OfferListEntity2) {
            cards.update(item.offerList, item.expanded)
        }
    }

    inner class CardAdapter : RecyclerView.Adapter<CardViewHolder>() {
        private val cards = mutableListOf<ScratchCardListUiModel>()
        private var seeAllVisible = false

        /**
         * Replaces the list wholesale and redraws every row; an empty list empties the carousel.
         * The flag is stored before the redraw so each rebound card reads the new value.
         */
        fun update(newCards: List<ScratchCardListUiModel>, showSeeAll: Boolean) {
            seeAllVisible = showSeeAll
            cards.clear()
            cards.addAll(newCards)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(ScratchCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            // See-all goes only on the last position, and only when the flag is set. With three
            // cards and the flag true, position 2 gets it and positions 0 and 1 do not; with the
            // flag false, no card does.
            holder.bind(cards[position], seeAllVisible && position == cards.lastIndex)
        }

        override fun getItemCount(): Int = cards.size
    }

    inner class CardViewHolder(private val binding: ScratchCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: ScratchCardListUiModel, showSeeAll: Boolean) {
            binding.ivScratchCardCover.setImageResource(card.heroImg)
            binding.tvScratchCardTitle.text = card.scratchCardTitle
            // Both texts come from string resources; the second is formatted with the valid-from
            // and valid-till values in that order.
            binding.tvScratchCardTillDate.text = if (card.isLastDatToRedeem) {
                itemView.context.getString(StringIds.expires_today)
            } else {
                itemView.context.getString(StringIds.scratch_card_valid_upto, card.offerValidFrom, card.offerValidTill)
            }
            binding.tvAvailableFrom.text = card.availableFrom
            // Scratched cards show their reward panel; unscratched ones the cover and, while
            // valid, the scratch-now button, otherwise the date they become available.
            binding.ivScratchCardCover.visibility = if (card.isScratched) View.INVISIBLE else View.VISIBLE
            binding.clScratchCard.isVisible = card.isScratched
            // Traced through the flags: valid and unscratched shows both scratch-now views;
            // invalid and unscratched shows the available-on pair instead; scratched hides all
            // four views whatever isValid is.
            binding.tvTitleScratchNow.isVisible = card.isValid && !card.isScratched
            binding.btnScratchNow.isVisible = card.isValid && !card.isScratched
            binding.tvTitleAvailableOn.isVisible = !card.isValid && !card.isScratched
            binding.tvAvailableFrom.isVisible = !card.isValid && !card.isScratched
            // The apply button stays hidden on every card in this carousel.
            binding.btnApply.isVisible = false
            binding.tvSeeAll.isVisible = showSeeAll
            binding.ivSeeAll.isVisible = showSeeAll
            // Listeners are re-set on every bind, so a recycled card emits the card it shows now.
            // The whole card and the scratch button send the same code, and both see-all views
            // send the other.
            binding.root.setOnClickListener { clickInteractions.onNext(Interaction(3010, card)) }
            binding.btnScratchNow.setOnClickListener { clickInteractions.onNext(Interaction(3010, card)) }
            binding.tvSeeAll.setOnClickListener { clickInteractions.onNext(Interaction(3011, card)) }
            binding.ivSeeAll.setOnClickListener { clickInteractions.onNext(Interaction(3011, card)) }
        }
    }
}

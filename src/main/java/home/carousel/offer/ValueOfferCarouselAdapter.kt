/*
 * Shows a list of offer cards from dataSet and reports taps by pushing Interaction values into the
 * shared interactions subject. Each row is filled by bind, which picks the card filler from the
 * model's runtime type. setData swaps the whole list and both visibility flags and then redraws
 * every row, so new flags only show on rebinding. Only the last position gets the trailing spacer
 * and, when see-all is on, the see-all image.
 */
package home.carousel.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ValueOfferCardBinding
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.subjects.Subject

class ValueOfferCarouselAdapter(
    private val interactions: Subject<Interaction>,
    private var isSeeAllVisible: Boolean = false,
    isShopNameVisible: Boolean = true,
    private val dataSet: MutableList<OfferModel> = ArrayList()
) : RecyclerView.Adapter<ValueOfferCarouselAdapter.ValueOfferViewHolder>() {

    /**
     * Kept as a var so setData can change it later; the constructor argument is only the starting
     * value.
     */
    private var shopNameVisible: Boolean = isShopNameVisible

    override fun onBindViewHolder(holder: ValueOfferViewHolder, position: Int) {
        // isLast holds only for the final row: with 4 offers, only position 3 gets true.
        holder.bind(dataSet[position], position == dataSet.size - 1)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueOfferViewHolder {
        val binding = ValueOfferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValueOfferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The flags are assigned before notifyDataSetChanged so that every row rebound by it reads the
     * new values.
     */
    fun setData(newDataSet: List<OfferModel>, seeAllVisible: Boolean, isShopNameVisible: Boolean) {
        isSeeAllVisible = seeAllVisible
        shopNameVisible = isShopNameVisible
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that binding can read the adapter's current flags and its interactions
     * subject.
     */
    inner class ValueOfferViewHolder(private val binding: ValueOfferCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only ValueOfferUiModel and SpendOfferUiModel are handled; any other OfferModel throws,
         * so dataSet must hold only these two types.
         */
        fun bind(model: OfferModel, isLast: Boolean) {
            when (model) {
                is ValueOfferUiModel -> bindValueOffer(model, isLast)
                is SpendOfferUiModel -> bindOffer(model, isLast)
                else -> throw Exception()
            }
        }


        private fun bindOffer(offer: SpendOfferUiModel, isLast: Boolean) {
            // Every view property and listener is set again on each bind, because a recycled card
            // still holds the state and click listener of its previous offer.
            binding.flSpace.isVisible = isLast
            binding.ivSeeAll.isVisible = isSeeAllVisible && isLast
            // The store name shows only when both the adapter flag and the offer's own
            // isShopNavAvailable are true.
            binding.tvStoreName.isVisible = shopNameVisible && offer.isShopNavAvailable
            binding.tvOfferName.text = offer.offerName
            binding.tvStoreName.text = offer.storeName

            // spend offer card click
            binding.cvValueOffer.setOnClickListener {
                // The listener captures this offer, so a tap reports the offer that is bound now,
                // with code 3018.
                interactions.onNext(Interaction(3018, offer))
            }


            // see all offers click
            binding.ivSeeAll.setOnClickListener {
                // Sends no payload; value-offer cards send the same code.
                interactions.onNext(Interaction(33321))
            }

            binding.ivOfferImage.setRemoteImage(offer.primaryProductImage,centerType = CenterType.INSIDE)
        }

        /**
         * Mirrors bindOffer, but the store name depends on isShopButtonVisible and a card tap
         * sends code 3014.
         */
        private fun bindValueOffer(
            offer: ValueOfferUiModel,
            isLast: Boolean
        ) {
            binding.flSpace.isVisible = isLast
            binding.ivSeeAll.isVisible = isSeeAllVisible && isLast
            binding.tvStoreName.isVisible = shopNameVisible && offer.isShopButtonVisible
            binding.tvOfferName.text = offer.offerName
            binding.tvStoreName.text = offer.storeName

            // free coupon card click
            binding.cvValueOffer.setOnClickListener {
                interactions.onNext(Interaction(3014, offer))
            }

            // see all offers click
            binding.ivSeeAll.setOnClickListener {
                interactions.onNext(Interaction(33321))
            }

            binding.ivOfferImage.setRemoteImage(offer.primaryProductImage,centerType = CenterType.INSIDE)
        }


    }
}

/*
 * Renders the compact Bogo offer cards inside one horizontal carousel row and turns their button
 * taps into Interaction events pushed onto a shared Subject. The owning carousel holder calls
 * setItems with a full list, which replaces the backing list and redraws every row.
 * onBindViewHolder then passes each model to bind, along with whether it is the final item. bind
 * sets each view's visibility explicitly on every call, so a recycled card does not keep a
 * previous offer's state.
 */
package app.bogo.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.ui.binding2.BogoCompactCardBinding
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.interaction.Interaction
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import io.reactivex.subjects.Subject

/**
 * offerItems defaults to a new empty list. A list passed in here is the same instance that
 * setItems clears and refills.
 */
internal class BogoCompactCardAdapter(
    private val interactions: Subject<Interaction>,
    private val offerItems: MutableList<BogoOfferCompactUiModel> = mutableListOf()
) : RecyclerView.Adapter<BogoCompactCardAdapter.BogoCompactCardViewHolder>() {

    inner class BogoCompactCardViewHolder(
        private val binding: BogoCompactCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun getContext(): Context = binding.root.context

        /**
         * isLast shows the frame only on the final card. All other cards hide it with GONE, so it
         * takes no space.
         */
        fun bind(model: BogoOfferCompactUiModel, isLast: Boolean) {
            binding.frame.visibility = if (isLast) View.VISIBLE else View.GONE
            // Progress and quantity pick one of three states. While inProgress, the stepper and
            // the add button are both invisible and the spinner shows. Otherwise a quantity of 0
            // shows only add, and any other quantity, such as 2, shows only the stepper.
            binding.controls.visibility =
                if (model.quantity == 0 || model.inProgress) View.INVISIBLE else View.VISIBLE
            binding.add.visibility =
                if (model.quantity != 0 || model.inProgress) View.INVISIBLE else View.VISIBLE
            binding.progress.visibility =
                if (model.inProgress) View.VISIBLE else View.GONE
            binding.imgOne.setRemoteImage(model.primaryImage)

            // A null or blank secondary image makes imgTwo INVISIBLE, which keeps its slot, and
            // makes the plus sign GONE, which removes it from the layout.
            val isSecondaryImageEmpty = model.secondaryImage.isNullOrBlank()
            binding.imgTwo.visibility = when (isSecondaryImageEmpty) {
                true -> View.INVISIBLE
                else -> View.VISIBLE
            }
            binding.ivProductPlus.visibility = when (isSecondaryImageEmpty) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            if (!model.secondaryImage.isNullOrBlank()) {
                // hide the second image and the plus sign if loading fails
                binding.imgTwo.setRemoteImage(model.secondaryImage, onErrorBlock = {
                    binding.imgTwo.invisible()
                    binding.ivProductPlus.gone()
                })
            }
            binding.tvShopCategory.text = model.storeName
            binding.tvShopCategory.visibility =
                if (model.isShopNameVisible) View.VISIBLE else View.GONE
            binding.tvOfferName.text = model.productName
            binding.tvMrp.setStrikeThrough()
            // The price text is the rupee string resource followed directly by NumberFormatter
            // output, with no separator.
            binding.tvOfferPrice.text = "${getContext().getString(StringIds.rupees)}${NumberFormatter.format(model.sellingPrice)}"
            // An mrp of exactly -1.0 hides the struck-through price. The text below is still
            // formatted and set either way.
            binding.tvMrp.visibility = if (model.mrp == -1.0) View.GONE else View.VISIBLE
            binding.tvMrp.text = "${getContext().getString(StringIds.rupees)}${NumberFormatter.format(model.mrp)}"
            binding.tvQuantity.text = model.quantity.toString()
            binding.tvOfferSaveAmount.text = model.displayTag
            // An empty displayTag hides both the saving text and the tag icon, so they appear and
            // disappear together.
            binding.tvOfferSaveAmount.visibility = if (model.displayTag.isEmpty()) View.GONE else View.VISIBLE

            binding.ivTag.visibility =  if (model.displayTag.isNotEmpty()) View.VISIBLE else View.GONE
            // action codes: 10001 adds the offer, 10002 removes one
            binding.add.setOnClickListener {
                interactions.onNext(Interaction(10001, model))
            }
            // Listeners are set again on each bind, so they capture the current model rather than
            // the one from an earlier bind. The plus button sends the same event as add.
            binding.tvMinusProduct.setOnClickListener {
                interactions.onNext(Interaction(10002, model))
            }
            binding.tvPlusProduct.setOnClickListener {
                interactions.onNext(Interaction(10001, model))
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible card rather than animating individual changes.
     */
    fun setItems(newDataSet: List<BogoOfferCompactUiModel>) {
        offerItems.clear()
        offerItems.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BogoCompactCardViewHolder {
        val binding = BogoCompactCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BogoCompactCardViewHolder(binding)
    }

    override fun getItemCount() = offerItems.size

    override fun onBindViewHolder(holder: BogoCompactCardViewHolder, position: Int) {
        // The last-item flag comes from the current list size. With a single item, position 0
        // counts as last.
        holder.bind(offerItems[position], position == offerItems.size - 1)
    }

}

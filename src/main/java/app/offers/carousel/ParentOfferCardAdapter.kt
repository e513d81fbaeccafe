/*
 * Binds exclusive offer cards for a horizontal carousel from a mutable offerList that
 * replaceOffers swaps wholesale. Each bind sets the countdown, the tag, the image, the name, and
 * the rupee-prefixed prices. It also sets the add or remove button state from the item's fields.
 * Tapping the button emits an Interaction with code 3023 and the bound item into
 * clickInteractions, so quantity changes happen outside this adapter and come back as a new list.
 */
package app.offers.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.ColorIds
import app.drawable2.StringIds
import app.interaction.Interaction
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import app.ui.binding2.CarouselCardBinding as ParentCardForCarouselBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.PublishSubject

public class ParentOfferCardAdapter(
    /**
     * Used to propagate clicks on [ExclusiveOfferSingleUiModel].
     */
    private val clickInteractions: PublishSubject<Interaction>,
    private val offerList: MutableList<ExclusiveOfferSingleUiModel> = mutableListOf()
) : RecyclerView.Adapter<ParentOfferCardAdapter.ParentOfferCardViewHolder>() {

    /**
     * The list is cleared and refilled in place and the whole adapter is invalidated. An empty
     * newDataSet leaves zero cards.
     */
    fun replaceOffers(newDataSet: List<ExclusiveOfferSingleUiModel>) {
        offerList.clear()
        offerList.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ParentOfferCardViewHolder, position: Int) {
        // Only the final position gets isLast. With three offers, position 2 passes true, and
        // positions 0 and 1 pass false.
        holder.bind(offerList[position], position == offerList.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentOfferCardViewHolder {
        val binding = ParentCardForCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentOfferCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return offerList.size
    }

    inner class ParentOfferCardViewHolder(private val binding: ParentCardForCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExclusiveOfferSingleUiModel, isLast: Boolean) {
            val timeLeft = item.timeLeft
            // For an empty timeLeft, the text is not rewritten, so a recycled card keeps its old
            // text. That text is hidden by the INVISIBLE lines below, which still reserve the
            // counter's space.
            timeLeft.takeIf { it.isNotEmpty() }?.let { binding.storeCard.tvCounter.text = it }
            binding.storeCard.tvCounter.visibility = if (timeLeft.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.storeCard.ivCounter.visibility = if (timeLeft.isEmpty()) View.INVISIBLE else View.VISIBLE
            // The trailing spacer shows only after the last card in the carousel.
            binding.flSpace.visibility = if (isLast) View.VISIBLE else View.GONE
            binding.storeCard.txtOfferSaveAmount.text = item.displayTag
            binding.storeCard.imgProduct.setRemoteImage(item.primaryProductImage)
            binding.storeCard.txtProductName.text = item.primaryProductName
            val context = binding.root.context
            // The displayed price is the rupees string concatenated with NumberFormatter's output
            // for offerPrice. The MRP on the next line is built the same way.
            binding.storeCard.txtSellingAmt.text = context.getString(StringIds.rupees) + NumberFormatter.format(item.offerPrice)
            binding.storeCard.txtActualAmt.text = context.getString(StringIds.rupees) + NumberFormatter.format(item.primaryProductMRP)
            binding.storeCard.txtKg.text = item.unitString
            binding.storeCard.txtActualAmt.setStrikeThrough()
            // A primaryProductMRP of exactly -1.0 hides the struck-through original price. Any
            // other value, including 0.0, shows it.
            binding.storeCard.txtActualAmt.visibility = if (item.primaryProductMRP == -1.0) View.GONE else View.VISIBLE
            binding.storeCard.txtOfferSaveAmount.visibility = if (item.displayTag.isEmpty()) View.GONE else View.VISIBLE
            // While progress is true, the spinner replaces the button. INVISIBLE keeps the
            // button's space, so the card layout does not jump.
            binding.storeCard.pbInProgress.visibility = if (item.progress) View.VISIBLE else View.GONE
            binding.storeCard.tvAdd.visibility = if (item.progress) View.INVISIBLE else View.VISIBLE
            binding.storeCard.llcontrols.gone()
            // A positive quantity turns the button into a grey remove label. Zero or a negative
            // quantity shows add in the primary color.
            if (item.quantity > 0) {
                binding.storeCard.tvAdd.run {
                    setText(StringIds.remove)
                    setTextColor(ContextCompat.getColor(context, ColorIds.checkout_sub_title_grey))
                }
            } else {
                binding.storeCard.tvAdd.run {
                    setText(StringIds.add)
                    setTextColor(ContextCompat.getColor(context, ColorIds.colorPrimary))
                }
            }
            // The listener is replaced on every bind, so the emitted item is always the one
            // currently bound to this holder.
            binding.storeCard.tvAdd.setOnClickListener {
                clickInteractions.onNext(Interaction(3023, item))
            }
        }

    }
}

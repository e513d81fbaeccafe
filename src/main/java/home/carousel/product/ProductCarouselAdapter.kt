/*
 * Shows product cards from productList, with prices, quantity, and an add or progress control.
 * Taps on plus, minus and the image go into clickInteractions as Interaction values carrying the
 * item. submitList replaces the whole list and redraws every row. A card's control area takes one
 * of three states, chosen from the item's progress flag and quantity.
 */
package home.carousel.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.drawable2.DrawableIds
import app.interaction.Interaction
import app.ui.binding2.ProductCardCarouselBinding as ParentProductCardCarouselBinding
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.PublishSubject
import e.h.m.m.e.topsaving.TopSavingProductUiModel

class ProductCarouselAdapter(
    private val clickInteractions: PublishSubject<Interaction>,
    private val productList: MutableList<TopSavingProductUiModel> = ArrayList(),
    shouldShowSeeAll: Boolean = false
) : RecyclerView.Adapter<ProductCarouselAdapter.ProductViewHolder>() {

    /**
     * Clears productList, copies newList into it, then redraws every row.
     */
    fun submitList(newList: List<TopSavingProductUiModel>, shouldShowSeeAll: Boolean) {
        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Only the final row shows the trailing space: with 3 products, only position 2.
        holder.bind(productList[position], position == productList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            ParentProductCardCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    inner class ProductViewHolder(private val binding: ParentProductCardCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TopSavingProductUiModel, isLast: Boolean) {
            binding.space.isVisible = isLast
            binding.productCard.productImage.setRemoteImage(
                item.primaryProductImage,
                placeholderResId = DrawableIds.placeholder_basket,
                resId = DrawableIds.placeholder_basket
            )
            binding.productCard.productNameText.text = item.primaryProductName
            binding.productCard.offerSaveText.text = item.displayTag
            // The text is the currency string resource followed by the formatted selling price.
            binding.productCard.sellingAmtText.text =
                binding.root.context.getString(StringIds.rupees) + NumberFormatter.format(item.primaryProductSP)
            binding.productCard.actualAmtText.text =
                binding.root.context.getString(StringIds.rs_amount) + NumberFormatter.format(item.primaryProductMRP)
            binding.productCard.productCountText.text = item.quantity.toString()

            binding.productCard.actualAmtText.setStrikeThrough()
            // An MRP of -1.0 hides the struck-through amount; any other value, such as 120.0,
            // shows it.
            binding.productCard.actualAmtText.isVisible = item.primaryProductMRP != -1.0
            // isInvisible keeps the tag's space when displayTag is empty, so card layouts stay
            // aligned.
            binding.productCard.offerSaveText.isInvisible = item.displayTag.isEmpty()
            binding.productCard.offerSaveText.isInvisible = !item.displayTag.isNotEmpty()

            binding.productCard.kgText.text = item.unitString

            binding.productCard.shareTag.isVisible = item.showShareIcon
            binding.productCard.shareIcon.isVisible = item.showShareIcon

            // Progress wins: the spinner shows and the controls turn invisible, keeping their
            // space. Otherwise quantity picks the state: quantity 2 shows plus and minus, quantity
            // 0 shows the add text.
            if (item.progress) {
                binding.productCard.progressBar.visible()
                binding.productCard.addText.gone()
                binding.productCard.controlsLayout.invisible()
            } else {
                binding.productCard.progressBar.gone()
                if (item.quantity > 0) {
                    binding.productCard.addText.gone()
                    binding.productCard.controlsLayout.visible()
                } else {
                    binding.productCard.addText.visible()
                    binding.productCard.controlsLayout.invisible()
                }
            }

            // Forwarding to the plus button makes the add text send the same 3026 interaction as
            // plus.
            binding.productCard.addText.setOnClickListener {
                binding.productCard.plusButton.performClick()
            }

            // plus click
            binding.productCard.plusButton.setOnClickListener {
                // Listeners are replaced on each bind, so a tap always reports the item that is
                // bound now.
                clickInteractions.onNext(Interaction(3026, item))
            }

            // minus click
            binding.productCard.minusButton.setOnClickListener {
                clickInteractions.onNext(Interaction(3027, item))
            }

            // product card click
            binding.productCard.productImage.setOnClickListener {
                // Only the image reports a card tap; the rest of the card does not.
                clickInteractions.onNext(Interaction(3034, item))
            }


        }
    }


}

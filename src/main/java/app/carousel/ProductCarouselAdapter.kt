/*
 * Renders a list of offers as product cards and reports add and remove taps through a shared
 * Interaction subject. updateItems swaps the whole list and the shop-name flag, then rebinds
 * everything, and each holder fills one card from its model. Taps never change the list: they emit
 * a modified copy of the model with a numeric code. New counts appear only after updateItems
 * supplies fresh data.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.ProductCardCarouselBinding as ParentProductCardCarouselBinding
import app.ui.util.CenterType
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offer.ui.CombineOfferUiModel
import io.reactivex.subjects.Subject as d

@Suppress("MagicNumber")
class ProductCarouselAdapter(
    private val interactions: d<Interaction>,
    private var showShopName: Boolean = true,
    private val dataSet: MutableList<CombineOfferUiModel> = mutableListOf(),
) : RecyclerView.Adapter<ProductCarouselAdapter.ProductCardHolder>() {

    /**
     * dataSet is changed in place, so a list passed into the constructor is cleared and refilled
     * as well.
     */
    fun updateItems(newDataSet: List<CombineOfferUiModel>, showShopName: Boolean) {
        this.showShopName = showShopName
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductCardHolder, position: Int) {
        val item = dataSet[position]
        // showSpace is true only for the final card; with three items, only position 2 gets the
        // trailing space.
        holder.bind(item, position == dataSet.size.minus(1))
    }

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardHolder {
        return ProductCardHolder(ParentProductCardCarouselBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ProductCardHolder(
        private val binding: ParentProductCardCarouselBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CombineOfferUiModel, showSpace: Boolean) {
            binding.productCard.apply {
                // The share and spinner controls are hidden on every bind, because this card never
                // uses them.
                shareTag.gone()
                shareIcon.gone()
                spinnerLayout.gone()
                this@ProductCardHolder.binding.space.isVisible = showSpace
                // qty and progress choose the controls: qty 2 without progress shows
                // controlsLayout, and qty 0 shows addText. While progress is true, both stay
                // invisible but keep their space, and the progress bar shows.
                controlsLayout.isInvisible = !(model.qty != 0 && !model.progress)
                addText.isInvisible = !(model.qty == 0 && !model.progress)
                progressBar.isVisible = model.progress

                productImage.setRemoteImage(imageUrl = model.primaryProductImage, centerType = CenterType.INSIDE)
                productImage.setRemoteImage(imageUrl = model.primaryProductImage, centerType = CenterType.INSIDE)
                productImage2.setRemoteImage(imageUrl = model.secondaryProductImage, centerType = CenterType.INSIDE)
                // Exactly one image view shows: productImage2 when a secondary image exists,
                // otherwise productImage.
                productImage2.isVisible = model.secondaryProductImage.isNotEmpty()
                productImage.isVisible = model.secondaryProductImage.isEmpty()

                shopNameText.text = model.storeName
                shopNameText.isVisible = showShopName
                productNameText.text = model.name

                // The rupees string is prefixed to the formatted number, so both prices share one
                // format.
                sellingAmtText.text = context.getString(StringIds.rupees) + NumberFormatter.format(model.sellingPrice)
                actualAmtText.text = context.getString(StringIds.rupees) + NumberFormatter.format(model.mrp)
                actualAmtText.setStrikeThrough()
                // An MRP of -1 hides the struck-through price
                actualAmtText.isVisible = model.mrp != -1.0

                // An empty tag hides offerSaveText, though its text is still set.
                offerSaveText.text = model.tag
                offerSaveText.isVisible = model.tag.isNotEmpty()

                productCountText.text = model.qty.toString()

                // The click passes a copy with qty one higher and leaves the bound model
                // unchanged, so productCountText changes only when new data is bound.
                addText.setOnClickListener {
                    interactions.onNext(
                        Interaction(
                            3028,
                            model.copy(qty = model.qty + 1)
                        )
                    )
                }

                // Emits code 3029 with qty one lower. Since controlsLayout shows only when qty is
                // not 0, a tap at qty 1 sends a copy with qty 0.
                minusButton.setOnClickListener {
                    interactions.onNext(
                        Interaction(
                            3029,
                            model.copy(qty = model.qty - 1)
                        )
                    )
                }

                // Behaves the same as addText, with the same code and increment.
                plusButton.setOnClickListener {
                    interactions.onNext(
                        Interaction(
                            3028,
                            model.copy(qty = model.qty + 1)
                        )
                    )
                }
            }
        }

        /**
         * Read from the card root each time it is used, here for the currency string.
         */
        private val context
            get() = binding.root.context
    }
}

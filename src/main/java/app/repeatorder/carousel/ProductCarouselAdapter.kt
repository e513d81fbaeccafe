/*
 * Drives the product cards of the previous-order carousel from a list it owns, which replaceItems
 * swaps wholesale. Each bind fills one card's image, name, prices, unit, store and quantity. It
 * then picks between the add button, the quantity controls and a progress bar, and shows trailing
 * space only on the last card. Taps are sent as Interaction values through the clickInteractions
 * subject passed in by the carousel binder. Add, plus and minus taps first log a
 * repeat_order_alter analytics event.
 */
package app.repeatorder.carousel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.CarouselCardBinding
import app.ui.util.CenterType
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import home.section.previousorder.PreviousOrderProductUiModel

class ProductCarouselAdapter constructor(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>,
    private val productList: MutableList<PreviousOrderProductUiModel> = mutableListOf()
) : RecyclerView.Adapter<ProductCarouselAdapter.ProductViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newList: List<PreviousOrderProductUiModel>) {
        // The contents of newList are copied into the adapter's own list rather than the list
        // object being kept. notifyDataSetChanged then rebinds every visible card.
        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {
        val item = productList[position]
        // With four products, only position 3 gets isLast true; with one product, position 0 does.
        // An empty list reports a count of 0, so no bind happens.
        holder.bindProduct(item, position == productList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            CarouselCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return productList.count()
    }

    inner class ProductViewHolder(private val binding: CarouselCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * saved_amount is mrp minus appPrice. For example, mrp 120.0 and appPrice 95.0 log 25.0.
         */
        private fun logRepeatOrderAlter(item: PreviousOrderProductUiModel) {
            AnalyticsHolder.instance.logEvent(
                eventName = "repeat_order_alter",
                details = mapOf(
                    "Store_Name" to item.storeName,
                    "Store_id" to item.storeId,
                    "amount" to item.appPrice,
                    "saved_amount" to (item.mrp - item.appPrice)
                )
            )
        }

        fun bindProduct(itemProduct: PreviousOrderProductUiModel, isLast: Boolean) = with(binding) {

            storeCard.imgProduct.setRemoteImage(
                imageUrl = itemProduct.productImage,
                centerType = CenterType.INSIDE
            )
            storeCard.txtOfferSaveAmount.text = itemProduct.displayTag
            storeCard.txtProductName.text = itemProduct.productName
            // The price text is the rupees string followed by the formatted number, so the symbol
            // comes from resources and not from NumberFormatter.
            storeCard.txtSellingAmt.text =
                root.context.getString(StringIds.rupees) + NumberFormatter.format(
                    itemProduct.productSP
                )

            storeCard.txtActualAmt.text =
                root.context.getString(StringIds.rupees) + NumberFormatter.format(itemProduct.mrp)
            storeCard.txtActualAmt.setStrikeThrough()
            storeCard.txtKg.text = itemProduct.unitString
            storeCard.txtShopName.text = itemProduct.storeName
            storeCard.txtShopName.isVisible = itemProduct.shopNameGone.not()
            storeCard.tvProductCount.text = itemProduct.quantity.toString()
            // An mrp of exactly -1.0 hides the struck-through price (GONE).
            storeCard.txtActualAmt.isVisible = itemProduct.mrp != -1.0
            storeCard.txtOfferSaveAmount.isVisible = itemProduct.displayTag.isNotEmpty()
            // isInvisible keeps the variant area's space when unitString is empty, so the rest of
            // the card does not move up.
            storeCard.conVariant.isInvisible = itemProduct.unitString.isEmpty()

            // While inProgress, the progress bar stands in for both controls: tvAdd is removed,
            // and llcontrols is hidden but keeps its space.
            if (itemProduct.inProgress) {
                storeCard.llcontrols.invisible()
                storeCard.tvAdd.gone()
                storeCard.pbInProgress.visible()
            } else {
                storeCard.pbInProgress.gone()
                // A quantity of 0 shows tvAdd and hides the controls. Any other quantity, for
                // example 2, removes tvAdd and shows the controls, with "2" in tvProductCount.
                storeCard.tvAdd.isVisible = itemProduct.quantity == 0
                storeCard.llcontrols.isInvisible = itemProduct.quantity == 0
            }
            flSpace.isVisible = isLast

            // Add and plus both log and send 5003, minus logs and sends 5004, and an image tap
            // sends 5007 without logging. The listeners are replaced on each bind so they refer to
            // the current item.
            storeCard.tvAdd.setOnClickListener {
                logRepeatOrderAlter(itemProduct)
                clickInteractions.onNext(Interaction(5003, itemProduct))
            }

            storeCard.tvPlusProduct.setOnClickListener {
                logRepeatOrderAlter(itemProduct)
                clickInteractions.onNext(Interaction(5003, itemProduct))
            }

            storeCard.tvMinusProduct.setOnClickListener {
                logRepeatOrderAlter(itemProduct)
                clickInteractions.onNext(Interaction(5004, itemProduct))
            }

            storeCard.imgProduct.setOnClickListener {
                clickInteractions.onNext(Interaction(5007, itemProduct))
            }
        }
    }
}

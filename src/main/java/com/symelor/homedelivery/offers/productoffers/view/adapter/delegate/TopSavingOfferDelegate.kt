/*
 * Adapter delegate that draws TopSavingProductUiModel items as a row with tag, image, name,
 * prices, variant and quantity, and turns plus and minus taps into Interaction events on the
 * subject passed in by the adapter. isForViewType claims the item, onCreateViewHolder inflates the
 * row binding, and onBindViewHolder hands each item to ViewHolder.bind. bind also picks between
 * the progress, add and quantity-control states.
 */
package com.symelor.homedelivery.offers.productoffers.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.modules.ui.R
import app.ui.binding2.TopSavingOfferListBinding as ItemTopSavingOfferListBinding
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class TopSavingOfferDelegate(private val clickInteractions: PublishSubject<Interaction>):
    AbsListItemAdapterDelegate<TopSavingProductUiModel, Any, TopSavingOfferDelegate.ViewHolder>() {

    /**
     * Only TopSavingProductUiModel items are claimed here; items of other types are left to other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is TopSavingProductUiModel
    }

    /**
     * Payloads are ignored, so a partial change still rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: TopSavingProductUiModel,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTopSavingOfferListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Declared inner so bind can reach the delegate's clickInteractions subject.
     */
    inner class ViewHolder(private val binding: ItemTopSavingOfferListBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: TopSavingProductUiModel){
            binding.vFirst.visibility = if (item.isFirst) VISIBLE else GONE
            binding.tvTag.text = item.displayTag
            binding.ivProductImage.setRemoteImage(item.primaryProductImage,
                placeholderResId = R.drawable.transparent_box,
                resId = R.drawable.transparent_box)
            binding.tvProductName.text = item.primaryProductName
            // Each price is the rupees string resource followed directly by NumberFormatter's
            // output for the value.
            binding.tvProductSp.text = "${binding.root.context.getString(R.string.rupees)}${NumberFormatter.format(item.primaryProductSP)}"
            binding.tvProductMrp.text = "${binding.root.context.getString(R.string.rupees)}${NumberFormatter.format(item.primaryProductMRP)}"
            binding.tvProductVariant.text = item.unitString
            binding.tvQuantity.text = item.quantity.toString()
            binding.tvProductMrp.setStrikeThrough()
            // An MRP of exactly -1.0 means no MRP, and the struck-through price is hidden; the
            // strike-through is still applied on every bind.
            binding.tvProductMrp.visibility =
                if (item.primaryProductMRP == -1.0) GONE else VISIBLE

            binding.tvTag.visibility =
                if (item.displayTag.isNotEmpty()) VISIBLE else GONE

            // There are three states. In progress, the spinner shows and both add and controls are
            // hidden. Otherwise quantity decides: quantity 2 shows the controls, and quantity 0
            // shows the add button.
            if (item.progress) {
                binding.progressBar.visible()
                binding.tvAdd.gone()
                binding.clControls.invisible()
            }
            else{
                binding.progressBar.gone()
                if (item.quantity > 0) {
                    binding.tvAdd.gone()
                    binding.clControls.visible()
                }
                else {
                    binding.tvAdd.visible()
                    binding.clControls.invisible()
                }
            }



            // The add button taps the plus button, so a first add and a later increment send the
            // same event.
            binding.tvAdd.setOnClickListener {
                binding.tvPlusProduct.performClick()
            }

            // Listeners are set again on every bind and capture the current item, so a recycled
            // holder always reports the item it was last bound to.
            binding.tvPlusProduct.setOnClickListener{
                clickInteractions.onNext(
                    Interaction(3026, item)
                )
            }

            // The minus tap sends the same item with a different code than plus.
            binding.tvMinusProduct.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(3027, item)
                )
            }
        }
    }
}

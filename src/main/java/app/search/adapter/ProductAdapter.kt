/*
 * Draws one search-result product row from the item's selected variant: name, image, unit, prices
 * with a rupee prefix, tag, quantity, and which of the add button, quantity controls or progress
 * bar shows. Each bind re-registers the row's click listeners, so every tap pushes an Interaction
 * carrying the whole item into the shared subject.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.ItemElasticSearchProductBinding
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.search.filter.ElasticSearchProductUiModel
import io.reactivex.subjects.Subject

/**
 * One search result product, drawn from its selected variant. Taps go to the shared stream:
 * 3015 the row, 3004 add or plus, 3005 minus.
 */
internal class ProductAdapter(
    private val clickInteractions: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ElasticSearchProductUiModel, Any, ProductAdapter.ProductViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is ElasticSearchProductUiModel

    override fun onBindViewHolder(item: ElasticSearchProductUiModel, holder: ProductViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductViewHolder(ItemElasticSearchProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ProductViewHolder(private val binding: ItemElasticSearchProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Every price, unit, tag and quantity is read from item.selectedVariant, so selecting
        // another variant changes all of them. The rupee symbol comes from string resources.
        fun bind(item: ElasticSearchProductUiModel) = binding.apply {
            val variant = item.selectedVariant
            val rupees = root.context.getString(StringIds.rupees)
            tvProductName.text = item.productName
            ivProductImage.setRemoteImage(item.productImage)
            txtKg.text = variant.unitString
            tvProductSp.text = "$rupees${NumberFormatter.format(variant.sellingPrice)}"
            tvProductMrp.setStrikeThrough()
            tvProductMrp.text = "$rupees${NumberFormatter.format(variant.mrp)}"
            // The struck-through MRP shows only when it is above the selling price: mrp 120 with
            // sellingPrice 100 shows it, while equal prices hide it.
            tvProductMrp.visibility = if (variant.mrp > variant.sellingPrice) View.VISIBLE else View.GONE
            tvTag.text = variant.displayTag
            // An empty tag hides the view instead of leaving a blank label.
            tvTag.visibility = if (variant.displayTag.isEmpty()) View.GONE else View.VISIBLE
            tvQuantity.text = variant.quantity.toString()
            // One of add button, quantity controls and progress shows at a time.
            pbInProgress.visibility = if (variant.progress) View.VISIBLE else View.GONE
            // INVISIBLE keeps the space, so the row does not reflow. With quantity 0 and no
            // progress, add shows and the controls are invisible. With quantity 2 and no progress,
            // the controls show. With progress true, both are invisible whatever the quantity.
            btnAdd.visibility = if (variant.quantity == 0 && !variant.progress) View.VISIBLE else View.INVISIBLE
            clControls.visibility = if (variant.quantity > 0 && !variant.progress) View.VISIBLE else View.INVISIBLE
            root.setOnClickListener { clickInteractions.onNext(Interaction(3015, item)) }
            // Add and plus emit the same code, so the receiver gets one code for a first add and
            // for a later increment.
            btnAdd.setOnClickListener { clickInteractions.onNext(Interaction(3004, item)) }
            tvPlusProduct.setOnClickListener { clickInteractions.onNext(Interaction(3004, item)) }
            tvMinusProduct.setOnClickListener { clickInteractions.onNext(Interaction(3005, item)) }
        }
    }
}

/*
 * Shows each popular product as a card with an image, a name, a store, prices, a saving and
 * quantity controls. DiffUtil matches rows by product id plus store id, and a change to any
 * displayed field rebinds the row. Each bind sets view visibility from the quantity, the
 * in-progress flag and the variant flag, and hides the MRP and saving labels when their value
 * equals -1.0. Each bind also installs click listeners that log an analytics event and push an
 * Interaction carrying the model onto the shared subject. For products with variants, every
 * listener sends 465; other products send 462 to add or 463 to remove.
 */
package app.home.popularproducts

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.symelor.core.utils.NumberFormatter
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.drawable2.LayoutIds
import app.drawable2.StringIds
import app.initialtab.popular.InitialTabPopularProductUiModel as PopularProductUiModel
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import android.widget.ImageView
import android.widget.TextView
import app.drawable2.ViewIds

class ProductListAdapter(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>
) : ListAdapter<PopularProductUiModel, ProductListAdapter.ProductViewHolder>(object :
    DiffUtil.ItemCallback<PopularProductUiModel>() {
    /**
     * Identity is the pair of product id and store id, so the same product sold by two stores
     * counts as two separate rows.
     */
    override fun areItemsTheSame(oldItem: PopularProductUiModel, newItem: PopularProductUiModel): Boolean {
        return oldItem.primaryProductId == newItem.primaryProductId &&
                oldItem.storeId == newItem.storeId
    }

    // Every field shown by bind is compared, so a change to any of them rebinds the row.
    override fun areContentsTheSame(oldItem: PopularProductUiModel, newItem: PopularProductUiModel): Boolean {
        return oldItem.inProgress == newItem.inProgress && oldItem.quantity == newItem.quantity &&
                oldItem.primaryProductSP == newItem.primaryProductSP &&
                oldItem.primaryProductMRP == newItem.primaryProductMRP &&
                oldItem.primaryProductName == newItem.primaryProductName &&
                oldItem.primaryProductImage == newItem.primaryProductImage &&
                oldItem.storeName == newItem.storeName &&
                oldItem.tag == newItem.tag &&
                oldItem.unitString == newItem.unitString &&
                oldItem.hasVariants == newItem.hasVariants
    }
}) {

    // ListAdapter diffs the new list against the current one off the main thread and then
    // dispatches the row updates; passing the same list instance that is already shown is ignored.
    fun submitProducts(newList: List<PopularProductUiModel>) {
        submitList(newList)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val singleProduct = getItem(position)
        holder.bind(singleProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = parent.inflateFromGroup(LayoutIds.item_popular_product_single)
        return ProductViewHolder(view)
    }

    // Each child view is looked up once when the holder is created and reused on every later bind.
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iv_product_image_first: ImageView = itemView.findViewById(ViewIds.iv_product_image_first)
        private val tv_product_count_first: TextView = itemView.findViewById(ViewIds.tv_product_count_first)
        private val btn_add: View = itemView.findViewById(ViewIds.btn_add)
        private val card_controls: View = itemView.findViewById(ViewIds.card_controls)
        private val progress_popular: View = itemView.findViewById(ViewIds.progress_popular)
        private val tv_customizable_product: TextView = itemView.findViewById(ViewIds.tv_customizable_product)
        private val tv_product_name: TextView = itemView.findViewById(ViewIds.tv_product_name)
        private val tv_store_name: TextView = itemView.findViewById(ViewIds.tv_store_name)
        private val tv_product_save_value: TextView = itemView.findViewById(ViewIds.tv_product_save_value)
        private val tvProductSp: TextView = itemView.findViewById(ViewIds.tvProductSp)
        private val tvProductMrp: TextView = itemView.findViewById(ViewIds.tvProductMrp)
        private val tvVariantType: TextView = itemView.findViewById(ViewIds.tvVariantType)
        private val iv_product_drop_down: View = itemView.findViewById(ViewIds.iv_product_drop_down)
        private val tv_add_product: View = itemView.findViewById(ViewIds.tv_add_product)
        private val tv_remove_product: View = itemView.findViewById(ViewIds.tv_remove_product)

        /**
         * with(itemView) makes context resolve to the item view's context for the string lookups
         * below.
         */
        fun bind(uiModel: PopularProductUiModel) = with(itemView) {

            iv_product_image_first.setRemoteImage(
                uiModel.primaryProductImage,
                placeholderResId = DrawableIds.ic_placeholder,
                resId = DrawableIds.ic_placeholder
            )
            tv_product_count_first.text = uiModel.quantity.toString()

            // While a change is in progress, both the add button and the count controls are hidden
            // and only the spinner shows. Otherwise, quantity 0 shows the add button and any other
            // quantity shows the controls: for example, quantity 2 when not in progress gives
            // btn_add GONE and card_controls VISIBLE.
            if (uiModel.inProgress) {
                btn_add.gone()
                card_controls.gone()
                progress_popular.visible()
            } else {
                progress_popular.gone()
                btn_add.visibility = if (uiModel.quantity == 0) VISIBLE else GONE
                card_controls.visibility = if (uiModel.quantity == 0) GONE else VISIBLE
            }
            // INVISIBLE keeps the label's space reserved even when the product has no variants.
            tv_customizable_product.visibility = if (uiModel.hasVariants) VISIBLE else INVISIBLE
            tv_product_name.text = uiModel.primaryProductName
            tv_store_name.text = uiModel.storeName
            // The saving text is still formatted when tag is -1.0; it just isn't shown.
            tv_product_save_value.visibility = if (uiModel.tag != -1.0) VISIBLE else GONE
            tv_product_save_value.text =
                context.getString(StringIds.save_rupee_sign) + NumberFormatter.format(uiModel.tag)

            // Each price is the rupee string followed by the NumberFormatter output; the MRP is
            // struck through and hidden when it equals -1.0.
            tvProductSp.text = context.getString(StringIds.rupees) + NumberFormatter.format(uiModel.primaryProductSP)
            tvProductMrp.text = context.getString(StringIds.rupees) + NumberFormatter.format(uiModel.primaryProductMRP)
            tvProductMrp.setStrikeThrough()
            tvProductMrp.visibility = if (uiModel.primaryProductMRP != -1.0) VISIBLE else GONE

            tvVariantType.text = uiModel.unitString
            // The unit label needs only a non-empty unitString, while the drop-down arrow also
            // requires the product to have variants.
            tvVariantType.visibility = if (uiModel.unitString.isNotEmpty()) VISIBLE else GONE
            iv_product_drop_down.visibility =
                if (uiModel.unitString.isNotEmpty() && uiModel.hasVariants) VISIBLE else GONE


            // Every bind replaces the listeners, so each lambda captures the model from the latest
            // bind. This one sends 465 only for variant products; for other products the tap does
            // nothing.
            iv_product_drop_down.setOnClickListener {
                if (uiModel.hasVariants) {
                    AnalyticsHolder.instance.logEvent("popular_products_variant_add")
                    clickInteractions.onNext(Interaction(465, uiModel))
                }
            }

            // Variant products log the variant event and send 465; other products log an add and
            // send 462, always with the model attached.
            btn_add.setOnClickListener {
                if (uiModel.hasVariants) {
                    AnalyticsHolder.instance.logEvent("popular_products_variant_add")
                    clickInteractions.onNext(Interaction(465, uiModel))
                } else {
                    AnalyticsHolder.instance.logEvent("popular_products_added")
                    clickInteractions.onNext(Interaction(462, uiModel))
                }
            }


            // The add control behaves exactly like btn_add.
            tv_add_product.setOnClickListener {
                if (uiModel.hasVariants) {
                    AnalyticsHolder.instance.logEvent("popular_products_variant_add")
                    clickInteractions.onNext(Interaction(465, uiModel))
                } else {
                    AnalyticsHolder.instance.logEvent("popular_products_added")
                    clickInteractions.onNext(Interaction(462, uiModel))
                }
            }

            // For a variant product, removing also sends 465 and logs the variant event instead of
            // sending 463.
            tv_remove_product.setOnClickListener {
                if (uiModel.hasVariants) {
                    AnalyticsHolder.instance.logEvent("popular_products_variant_add")
                    clickInteractions.onNext(Interaction(465, uiModel))
                } else {
                    AnalyticsHolder.instance.logEvent("popular_products_remove")
                    clickInteractions.onNext(Interaction(463, uiModel))
                }
            }
        }
    }
}

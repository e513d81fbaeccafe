/*
 * Supplies the delegate row for a search-result shop: a header with name, distance, rating,
 * delivery info and a tap target, above a horizontal list of that shop's products. Each bind
 * builds a fresh CenterLayoutManagerSearchProducts and ProductCardCarouselAdapter from
 * item.productList, then scrolls to the first selected product. Recycled rows save their product
 * list state into savedState, which the next bind consumes once.
 */
package app.home.shopproducts

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.ItemParentSearchProductBinding
import app.ui.util.gone
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.CenterLayoutManagerSearchProducts
import com.symelor.core.utils.NumberFormatter
import search.model.SearchProductUiModel

class ShopProductsDelegate constructor(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>
) : AbsListItemAdapterDelegate<SearchProductUiModel, Any, ShopProductsDelegate.ShopHeaderViewHolder>() {

    /**
     * One slot for the whole delegate rather than per row; a later recycle overwrites a state that
     * has not yet been consumed.
     */
    private var savedState: Parcelable? = null

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // Claims every SearchProductUiModel item in the list.
        return item is SearchProductUiModel
    }

    override fun onBindViewHolder(
        item: SearchProductUiModel,
        holder: ShopHeaderViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ShopHeaderViewHolder {
        val binding =
            ItemParentSearchProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopHeaderViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ShopHeaderViewHolder) {
            // Uses a safe call because the list's layoutManager may be unset; in that case
            // savedState becomes null.
            savedState = holder.getProductsLayoutManager()?.onSaveInstanceState()
        }
    }

    inner class ShopHeaderViewHolder(private val binding: ItemParentSearchProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: SearchProductUiModel) {
            with(binding) {
                layoutTop.tvShopName.text = item.storeName
                layoutTop.txtDeliveryKms.text = item.distanceText
                layoutTop.txtRating.text = NumberFormatter.format(item.rating)
                layoutTop.imgRating.setImageResource(
                    when {
                        // Same thresholds as the store cards: 0 or below is grey, above 3.5 is
                        // green, and anything else is orange, so 4.0 is green and 2.0 is orange.
                        item.rating <= 0f -> DrawableIds.ic_rating_star_grey
                        item.rating > 3.5 -> DrawableIds.ic_rating_star_green
                        else -> DrawableIds.ic_rating_star_orange
                    }
                )

                // Both branches set imgBike and the delivery text, so a recycled holder never
                // keeps the previous shop's state.
                if (item.isStorePickupOnly) {
                    layoutTop.imgBike.gone()
                    layoutTop.txtDeliveryTime.text = root.context.getString(StringIds.shop_pickup_only)
                } else {
                    layoutTop.imgBike.visible()
                    layoutTop.txtDeliveryTime.text = item.deliveryText
                }

                // Tapping the shop header emits code 12003 with the whole search item, including
                // its product list.
                layoutTop.shopCard.setOnClickListener {
                    clickInteractions.onNext(
                        Interaction(12003, item)
                    )
                }

                // Restore the product list scroll position saved when a holder was recycled
                savedState?.let {
                    getProductsLayoutManager()?.onRestoreInstanceState(it)
                    savedState = null
                }

                rvStoreProducts.apply {
                    // A new layout manager and adapter are created on every bind, so the product
                    // list is rebuilt from item.productList each time the row is bound.
                    layoutManager = CenterLayoutManagerSearchProducts(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    adapter =
                        ProductCardCarouselAdapter(clickInteractions, item.productList)
                }

                // indexOfFirst returns -1 when no product is selected, and the scroll is then
                // skipped; with products a, b (selected) and c, it scrolls to index 1.
                val scrollIndex = item.productList.indexOfFirst { it.isSelected }
                if (scrollIndex != -1) {
                    rvStoreProducts.scrollToPosition(scrollIndex)
                }
            }
        }

        fun getProductsLayoutManager(): RecyclerView.LayoutManager? {
            // Nullable because RecyclerView.layoutManager is nullable; callers use safe calls.
            return binding.rvStoreProducts.layoutManager
        }
    }
}

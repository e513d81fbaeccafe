/*
 * Delegate for a TopStoreCategoryUiModel row. It binds the category title, subtitle, remote image
 * and a diagonal gradient background, then fills the inner RecyclerView with a
 * TopStoreCategoryAdapter built from the item's storeList. Scroll state is carried across
 * recycling in two delegate fields: onViewRecycled writes them, and bind reads them when the bound
 * item equals the saved one. Clicks on "see all" go into clickInteractions, which is also handed
 * to each inner adapter.
 */
package app.feature.topshop.carousel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.interaction.Interaction
import app.store.uimodel.TopStoreCategoryUiModel
import app.ui.binding2.TopStoreCategoryCarouselBinding as ItemTopStoreCategoryCarouselBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class StoreCategoryCarouselAdapter constructor(
    private val clickInteractions: Subject<Interaction>,
) : AbsListItemAdapterDelegate<TopStoreCategoryUiModel, Any, StoreCategoryCarouselAdapter.StoreCategoryCarouselViewHolder>() {

    // Save current recycler view state to use it on binding
    private var savedState: Parcelable? = null
    /**
     * Paired with savedState. There is one pair per delegate, and it is replaced each time a
     * holder of this type is recycled.
     */
    private var savedStateItem: TopStoreCategoryUiModel? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is StoreCategoryCarouselViewHolder) {
            // A holder without a layout manager stores null, and bind then restores nothing.
            savedState = holder.getCarouselLayoutManager()?.onSaveInstanceState()
            savedStateItem = holder.boundItem
        }
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean =
        item is TopStoreCategoryUiModel

    override fun onBindViewHolder(
        item: TopStoreCategoryUiModel,
        holder: StoreCategoryCarouselViewHolder,
        payloads: MutableList<Any>
    ) =
        holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): StoreCategoryCarouselViewHolder {
        val binding = ItemTopStoreCategoryCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return StoreCategoryCarouselViewHolder(binding)
    }

    inner class StoreCategoryCarouselViewHolder(private val binding: ItemTopStoreCategoryCarouselBinding) : RecyclerView.ViewHolder(binding.root) {

        var boundItem: TopStoreCategoryUiModel? = null
            /**
             * Only bind writes this field, which keeps it in step with what the holder shows.
             */
            private set

        fun bind(item: TopStoreCategoryUiModel) {
            boundItem = item
            binding.tvCategoryTitle.text = item.categoryTitle
            binding.tvCategorySubTitle.text = item.categorySubTitle

            binding.ivCatImage.setRemoteImage(imageUrl = item.categoryImage, placeholderResId = DrawableIds.transparent_box, resId = DrawableIds.transparent_box)

            // Color.parseColor throws IllegalArgumentException for a code it cannot parse, so both
            // colour fields must hold valid colour strings such as "#1A2B3C".
            binding.vGradient.background = GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                intArrayOf(
                    Color.parseColor(item.gradientTopColorCode),
                    Color.parseColor(item.gradientBottomColorCode),
                )
            )

            binding.tvSeeAll.setOnClickListener {
                // The listener is reset on each bind, so it sends the item currently shown.
                clickInteractions.onNext(Interaction(6009, item))
            }
            // The state saved from the last recycled holder is applied, only when that holder
            // showed this same category, before the adapter is swapped, and it is not cleared afterwards.
            if (item == savedStateItem) {
                savedState?.let { itemState -> getCarouselLayoutManager()?.onRestoreInstanceState(itemState) }
            }
            // Builds a new adapter on every bind from a copy of storeList, so the inner list never
            // shares the model's own list.
            binding.rvStoreCarousel.adapter = TopStoreCategoryAdapter(clickInteractions, item.storeList.toMutableList())
        }

        fun getCarouselLayoutManager(): RecyclerView.LayoutManager? {
            return binding.rvStoreCarousel.layoutManager
        }
    }
}

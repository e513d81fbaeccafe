/*
 * Models the selectable feedback stickers a reviewer can attach, along with a RecyclerView diff
 * callback and factories for the negative and positive sets. Each sticker pairs a selected and an
 * unselected drawable, and currentImage picks between them from isSelected. Both factories return
 * six unselected stickers in the same slot order: service, quality, processing or delivery,
 * offers, variety, prices.
 */
package store.review.sticker

import androidx.recyclerview.widget.DiffUtil
import app.resource.DrawableIds
import app.resource.StringResources

/**
 * Equality as a data class covers all constructor fields, including the mutable isSelected.
 */
data class ReviewSticker(
        val id: String,
        var isSelected: Boolean = false,
        private val selectedImage: Int,
        private val unSelectedImage: Int,
        val text: Int
) {

    /**
     * Example: a negative service sticker shows ic_negative_service_shop when selected and
     * ic_neutral_service_shop otherwise.
     */
    val currentImage: Int
        get() = if (isSelected) selectedImage else unSelectedImage

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReviewSticker>() {

            // Identity is the id alone. Positive and negative ids never coincide, so swapping one
            // set for the other makes every item new to DiffUtil.
            override fun areItemsTheSame(oldItem: ReviewSticker, newItem: ReviewSticker): Boolean = oldItem.id == newItem.id

            // Only the selection state counts as a content change, so a toggled sticker rebinds,
            // while image and text differences under the same id are ignored.
            override fun areContentsTheSame(oldItem: ReviewSticker, newItem: ReviewSticker): Boolean = oldItem.isSelected == newItem.isSelected

        }

        val diffCallback: DiffUtil.ItemCallback<ReviewSticker>
            get() = DIFF_CALLBACK

        /**
         * hasOrderProcessing picks the third sticker: true gives the slow-processing one, false
         * the slow-delivery one.
         */
        fun createNegativeStickers(hasOrderProcessing:Boolean): Array<ReviewSticker> = arrayOf(
                ReviewSticker("negative_bad_service_of_shop", false, DrawableIds.ic_negative_service_shop, DrawableIds.ic_neutral_service_shop, StringResources.negative_service_shop),
                ReviewSticker("negative_poor_quality_of_products", false, DrawableIds.ic_negative_quality_product, DrawableIds.ic_neutral_quality_product, StringResources.negative_great_quality_product),
                if (hasOrderProcessing)
                    ReviewSticker("negative_slow_order_processing_speed", false, DrawableIds.ic_negative_processing, DrawableIds.ic_neutral_processing, StringResources.negative_fast_processing)
                else
                    ReviewSticker("negative_slow_order_delivery_speed", false, DrawableIds.ic_negative_delivery, DrawableIds.ic_neutral_delivery, StringResources.negative_super_fast_delivery),
                ReviewSticker("negative_no_availability_of_offers", false, DrawableIds.ic_negative_offers, DrawableIds.ic_neutral_offer, StringResources.negative_exiting_offer),
                ReviewSticker("negative_low_variety_of_products", false, DrawableIds.ic_negative_variety_product, DrawableIds.ic_neutral_variety_product, StringResources.negative_variety_product),
                ReviewSticker("negative_high_prices_of_products", false, DrawableIds.ic_negative_price_product, DrawableIds.ic_neutral_price_product, StringResources.negative_price_product)
        )

        /**
         * Unselected images are the same neutral drawables as in the negative set, so unselected
         * stickers look alike in both sets.
         */
        fun createPositiveStickers(hasOrderProcessing:Boolean): Array<ReviewSticker> = arrayOf(
                ReviewSticker("positive_great_service_of_shop", false, DrawableIds.ic_positive_service_shop, DrawableIds.ic_neutral_service_shop, StringResources.positive_service_shop),
                ReviewSticker("positive_great_quality_of_products", false, DrawableIds.ic_positive_quality_product, DrawableIds.ic_neutral_quality_product, StringResources.positive_great_quality_product),
                if (hasOrderProcessing)
                    ReviewSticker("positive_super_fast_order_processing", false, DrawableIds.ic_positive_processing, DrawableIds.ic_neutral_processing, StringResources.positive_fast_processing)
                else
                    ReviewSticker("positive_super_fast_delivery", false, DrawableIds.ic_positive_delivery, DrawableIds.ic_neutral_delivery, StringResources.positive_super_fast_delivery),


                ReviewSticker("positive_exciting_offers", false, DrawableIds.ic_positive_offers, DrawableIds.ic_neutral_offer, StringResources.positive_exiting_offer),
                ReviewSticker("positive_wide_variety_of_products", false, DrawableIds.ic_positive_variety_product, DrawableIds.ic_neutral_variety_product, StringResources.positive_variety_product),
                ReviewSticker("positive_great_prices_of_products", false, DrawableIds.ic_positive_price_product, DrawableIds.ic_neutral_price_product, StringResources.positive_price_product)
        )
    }
}

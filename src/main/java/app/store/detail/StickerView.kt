/*
 * Turns the sticker counts from a store model into display rows. Each row pairs a drawable, a
 * string resource and the count as text. The companion's toStickerViews does the conversion in one
 * pass over the input, with no state kept between calls.
 */
package app.store.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resource.DrawableIds
import app.resource.StringResources
import com.symelor.data.store.model.StickerCount

/**
 * stickerAverage holds no average. toStickerViews fills it with the raw count converted to a
 * string.
 */
data class StickerView(
        @DrawableRes val stickerDrawable: Int,
        @StringRes val stickerTitle: Int,
        val stickerAverage: String) {
  companion object {
    /**
     * Output follows input order. Each entry with a known key and a count above zero adds one row,
     * so duplicate keys add duplicate rows. For example, [("positive_super_fast_delivery", 3),
     * ("positive_exciting_offers", 0)] gives one row with the delivery icon and "3".
     */
    fun toStickerViews(model: List<StickerCount>): List<StickerView> {
      val list = mutableListOf<StickerView>()
      model.forEach {
        // Keys must match exactly. Any other key falls through the when and adds nothing.
        when (it.key) {
          "positive_super_fast_order_processing" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_processing, StringResources.positive_fast_processing, it.count.toString()))
            }
          }
          "positive_great_quality_of_products" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_quality_product, StringResources.positive_great_quality_product, it.count.toString()))
            }
          }
          "positive_exciting_offers" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_offers, StringResources.positive_exiting_offer, it.count.toString()))
            }
          }
          "positive_great_service_of_shop" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_service_shop, StringResources.positive_service_shop, it.count.toString()))
            }
          }
          "positive_super_fast_delivery" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_delivery, StringResources.positive_super_fast_delivery, it.count.toString()))
            }
          }
          "positive_great_prices_of_products" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_price_product, StringResources.positive_price_product, it.count.toString()))
            }
          }
          "positive_wide_variety_of_products" -> {
            if (it.count > 0) {
              list.add(StickerView(DrawableIds.ic_positive_variety_product, StringResources.positive_variety_product, it.count.toString()))
            }
          }

        }
      }

      // Empty input, or input with no positive counts, returns an empty list.
      return list
    }
  }
}

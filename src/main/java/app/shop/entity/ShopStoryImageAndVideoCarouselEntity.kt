/*
 * Carries the cover models shown in the store's image and video carousel row.
 */
package app.shop.entity

import com.symelor.data.media.StoreCoverUiModel

data class ShopStoryImageAndVideoCarouselEntity(
    val coverList: List<StoreCoverUiModel>
)

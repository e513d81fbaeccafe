/*
 * Holds the sticker views shown together as one compliments grid row.
 */
package app.shop.entity

import app.store.detail.StickerView

data class ShopComplimentsGridEntity(
    val stickerList: List<StickerView>
)

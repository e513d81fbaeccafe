/*
 * Holds the image string shown as the top image of the store story.
 */
package app.shop.entity

data class ShopStoryTopImageEntity(
    val image: String
)

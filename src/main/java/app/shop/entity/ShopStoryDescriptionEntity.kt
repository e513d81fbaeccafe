/*
 * Wraps a store's story text for the description row, using an empty string when the story is
 * null.
 */
package app.shop.entity

import com.symelor.data.store.model.StoreDetails

data class ShopStoryDescriptionEntity(
    val descriptionText: String
) {

    constructor(storeDetails: StoreDetails) : this(
        descriptionText = storeDetails.story.orEmpty()
    )
}

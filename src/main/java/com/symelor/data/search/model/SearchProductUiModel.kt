/*
 * Flattens a product search hit into display fields, a possibly shortened description and one
 * delivery-store model per selling store. The shortened text and the flag for whether it was cut
 * both come from buildShortDescription.
 */
package com.symelor.data.search.model

import android.content.Context
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.symelor.data.search.SearchProductNetworkModel

data class SearchProductUiModel(
    val searchType: String,
    val id: String,
    val displayName: String,
    val imageUrl: String,
    var shortDescriptionEnabled: Boolean,
    var shortDescription: String,
    val description: String,
    val storesSellingProduct: List<DeliveryStoreUiModel>
) : SearchUiModel {
    /**
     * A null store list gives an empty one, and each store model also gets the product's ids,
     * image, name and category tail.
     */
    constructor(remoteModel: SearchProductNetworkModel, context: Context) : this(
        remoteModel.searchType,
        remoteModel.product.id.orEmpty(),
        remoteModel.product.displayName.orEmpty(),
        remoteModel.product.imageUrl.orEmpty(),
        shortDescriptionEnabled = buildShortDescription(remoteModel).contains("See More"),
        shortDescription = buildShortDescription(remoteModel),
        description = remoteModel.product.description.orEmpty(),
        storesSellingProduct = remoteModel.product.storesSellingProduct.orEmpty().map { storeProduct ->
            DeliveryStoreUiModel(
                context,
                remoteModel = storeProduct,
                productId = remoteModel.product.id.orEmpty(),
                retailerProductId = remoteModel.product.retailerProductId.orEmpty(),
                productImage = remoteModel.product.imageUrl.orEmpty(),
                productName = remoteModel.product.displayName.orEmpty(),
                categoryTail = remoteModel.product.categoryTail.orEmpty()
            )
        }
    )

    companion object {
        // Long descriptions are cut to their first nine words followed by "See More"
        fun buildShortDescription(remoteModel: SearchProductNetworkModel): String {
            // Blank or null descriptions come back as they are, with null turned into an empty
            // string.
            if (remoteModel.product.description.orEmpty().isBlank()){
                return remoteModel.product.description.orEmpty()
            }
            // Splitting on single spaces with limit 10 gives at most ten tokens, and the tenth
            // holds the rest of the text. Repeated spaces add empty tokens that count as words.
            val shortDescriptionTokens =
                remoteModel.product.description.orEmpty().split(" ", ignoreCase = true, limit = 10)
            // Fewer than nine tokens, such as an eight-word text, returns the whole description.
            if (shortDescriptionTokens.size < 9) {
                return remoteModel.product.description.orEmpty()
            }
            // For "a b c d e f g h i j k" the tokens are a to i plus "j k", giving "a b c d e f g
            // h i See More".
            return if (shortDescriptionTokens.joinToString(" ").length < remoteModel.product.description.orEmpty().length)
                remoteModel.product.description.orEmpty()
            else
                shortDescriptionTokens.subList(0, 9).joinToString(" ") + " See More"
        }
    }
}

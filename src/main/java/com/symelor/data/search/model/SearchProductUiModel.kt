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
    constructor(remoteModel: SearchProductNetworkModel, context: Context) : this(
        remoteModel.type,
        remoteModel.details.id,
        remoteModel.details.displayName,
        remoteModel.details.imageUrl,
        shortDescriptionEnabled = buildShortDescription(remoteModel).contains("See More"),
        shortDescription = buildShortDescription(remoteModel),
        description = remoteModel.details.description,
        storesSellingProduct = remoteModel.details.stores.map { storeProduct ->
            DeliveryStoreUiModel(
                context,
                storesSellingProduct = storeProduct,
                productId = remoteModel.details.id,
                productImage = remoteModel.details.imageUrl,
                productName = remoteModel.details.displayName,
                productSlug = remoteModel.details.slugs
            )
        }
    )

    companion object {
        // Long descriptions are cut to their first nine words followed by "See More"
        fun buildShortDescription(remoteModel: SearchProductNetworkModel): String {
            // A blank description, including one of only whitespace, is returned as is.
            if (remoteModel.details.description.isBlank()){
                return remoteModel.details.description
            }
            val shortDescriptionTokens =
                remoteModel.details.description.split(" ", true, 10)
            // Fewer than nine space-separated pieces are returned unchanged. Repeated spaces yield
            // empty pieces that still count.
            if (shortDescriptionTokens.size < 9) {
                return remoteModel.details.description
            }
            return if (shortDescriptionTokens.joinToString(" ").length < remoteModel.details.description.length)
                remoteModel.details.description
            else
                shortDescriptionTokens.subList(0, 9).joinToString(" ") + " See More"
        }
    }
}

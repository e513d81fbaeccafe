/*
 * Builds a product UI model from its network form, blanking missing text fields. Each store
 * selling the product becomes a DeliveryStoreUiModel that carries the product's id, retailer id,
 * image, name and categoryTail. shortDescriptionEnabled is set when the text from
 * truncateDescription contains the See More marker.
 */
package com.symelor.data.productlist

import android.content.Context
import com.symelor.data.product.ProductNetworkModel

data class DeliveryProductUiModel(val id: String,
                                  val retailerProductId: String,
                                  val displayName: String,
                                  val imageUrl: String,
                                  val description: String,
                                  val categoryTail: List<List<String>>,
                                  var shortDescriptionEnabled: Boolean = false,
                                  var shortDescription: String = "",
                                  val storesSellingProduct: List<DeliveryStoreUiModel>){

    /**
     * Throws NullPointerException if storesSellingProduct is null. truncateDescription runs twice,
     * once for the flag and once for the text.
     */
    constructor(remoteModel: ProductNetworkModel,
                context: Context): this(id = remoteModel.id.orEmpty(),
            retailerProductId = remoteModel.retailerProductId.orEmpty(),
            displayName = remoteModel.displayName.orEmpty(),
            imageUrl = remoteModel.imageUrl.orEmpty(),
            description = remoteModel.description.orEmpty(),
            categoryTail = remoteModel.categoryTail.orEmpty(),
            shortDescriptionEnabled = truncateDescription(remoteModel).contains("See More"),
            shortDescription = truncateDescription(remoteModel),
            storesSellingProduct = remoteModel.storesSellingProduct!!.map {
                DeliveryStoreUiModel(context, it, remoteModel.id.orEmpty(),
                        remoteModel.retailerProductId.orEmpty(),
                        remoteModel.imageUrl.orEmpty(), remoteModel.displayName.orEmpty(),
                        remoteModel.categoryTail.orEmpty())
            })


    companion object {

        // Splits on single spaces with a limit of ten, so the tenth part holds the rest of the
        // text. A twelve-word description gives nine words plus the remainder, and the result is
        // the first nine words followed by " See More". A blank description, or one with fewer
        // than nine parts, is returned unchanged, and a null description throws.
        fun truncateDescription(remoteModel: ProductNetworkModel): String {

            if(remoteModel.description!!.isBlank())
                return remoteModel.description
            val words = remoteModel.description!!.split(" ", ignoreCase = true,
                    limit = 10)
            if(words.size < 9)
                return remoteModel.description
            if(words.joinToString(" ").length < remoteModel.description!!.length)
                return remoteModel.description
            return words.subList(0, 9).joinToString(" ") + " " + "See More"

        }

    }
}

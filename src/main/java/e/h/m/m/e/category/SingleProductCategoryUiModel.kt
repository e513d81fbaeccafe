/*
 * Turns a delivery-store category network model into display fields through the secondary
 * constructor, which replaces each null field with an empty string so no display field is null.
 */
package e.h.m.m.e.category

import com.symelor.data.delivery.model.DeliveryStoreCategoryNetworkModel

data class SingleProductCategoryUiModel(
    val categoryId: String,
    val categoryName: String,
    val categoryImage: String,
    val categoryCode: String,
    val categoryDescription: String
) {
    constructor(remoteModel: DeliveryStoreCategoryNetworkModel) : this(
        remoteModel.id.orEmpty(),
        remoteModel.displayName.orEmpty(),
        remoteModel.image.orEmpty(),
        remoteModel.code.orEmpty(),
        remoteModel.description.orEmpty()
    )
}

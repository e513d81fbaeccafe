/*
 * Flattens a ProductNetworkModel into a landing-page product card, taking the price, quantity,
 * unit, tag and store only from the first entry of storesSellingProduct. equals and hashCode are
 * written out by hand over the same fields, so equal instances always get the same hash. The
 * inProgress field is a var and is part of equality, so two instances that differ only in
 * inProgress are unequal.
 */
package com.symelor.data.productlist

import com.symelor.data.product.ProductNetworkModel

data class LandingProductUiModel(
    val primaryProductId:String,
    val retailerProductId: String,
    val primaryProductName: String,
    val primaryProductImage: String,
    val primaryProductSp : Double,
    val primaryProductMrp : Double,
    var primaryProductQuantity : Int,
    val primaryProductUnitString: String,
    val offAmount: Double,
    val storeId: String,
    val displayTag: String,
    val storeName: String,
    var inProgress: Boolean,
    val hasVariants: Boolean

) {
    /**
     * This constructor throws if storesSellingProduct is null or empty, because of !! and first(),
     * and also if the first entry's store is null. When mrp is not above the selling price, both
     * primaryProductMrp and offAmount become -1.0. Otherwise mrp 50 and selling price 40 give
     * primaryProductMrp 50 and offAmount 10. hasVariants is always false here.
     */
    constructor(
        remoteModel: ProductNetworkModel,
        inProgress: Boolean = false,
    ) : this(
        primaryProductId = remoteModel.id.orEmpty(),
        retailerProductId = remoteModel.retailerProductId.orEmpty(),
        primaryProductName = remoteModel.displayName.orEmpty(),
        primaryProductImage = remoteModel.imageUrl.orEmpty(),
        primaryProductSp = remoteModel.storesSellingProduct!!.first().sellingPrice,
        primaryProductMrp = if (remoteModel.storesSellingProduct!!.first().mrp <= remoteModel.storesSellingProduct!!.first().sellingPrice) -1.0 else remoteModel.storesSellingProduct!!.first().mrp,
        primaryProductQuantity = remoteModel.storesSellingProduct!!.first().quantity,
        primaryProductUnitString = remoteModel.storesSellingProduct!!.first().unitString.orEmpty(),
        offAmount = if (remoteModel.storesSellingProduct!!.first().mrp <= remoteModel.storesSellingProduct!!.first().sellingPrice) -1.0 else remoteModel.storesSellingProduct!!.first().mrp - remoteModel.storesSellingProduct!!.first().sellingPrice,
        storeId = remoteModel.storesSellingProduct!!.first().store!!.id.orEmpty(),
        displayTag = remoteModel.storesSellingProduct!!.first().displayTag.orEmpty(),
        storeName = remoteModel.storesSellingProduct!!.first().store!!.displayName.orEmpty(),
        inProgress = inProgress,
        hasVariants = false
    )
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingProductUiModel) return false

        // Doubles are compared with compareTo, not ==, so NaN equals NaN while 0.0 and -0.0
        // differ. This matches Double.hashCode, which keeps equals consistent with hashCode.
        return primaryProductId == other.primaryProductId &&
                retailerProductId == other.retailerProductId &&
                primaryProductName == other.primaryProductName &&
                primaryProductImage == other.primaryProductImage &&
                primaryProductSp.compareTo(other.primaryProductSp) == 0 &&
                primaryProductMrp.compareTo(other.primaryProductMrp) == 0 &&
                primaryProductQuantity == other.primaryProductQuantity &&
                primaryProductUnitString == other.primaryProductUnitString &&
                offAmount.compareTo(other.offAmount) == 0 &&
                storeId == other.storeId &&
                displayTag == other.displayTag &&
                storeName == other.storeName &&
                inProgress == other.inProgress &&
                hasVariants == other.hasVariants
    }

    /**
     * Uses the usual 31-multiplier fold in the same field order as equals. The Int quantity is
     * added directly and each Boolean counts as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = primaryProductId.hashCode()
        result = 31 * result + retailerProductId.hashCode()
        result = 31 * result + primaryProductName.hashCode()
        result = 31 * result + primaryProductImage.hashCode()
        result = 31 * result + primaryProductSp.hashCode()
        result = 31 * result + primaryProductMrp.hashCode()
        result = 31 * result + primaryProductQuantity
        result = 31 * result + primaryProductUnitString.hashCode()
        result = 31 * result + offAmount.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + displayTag.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + (if (inProgress) 1 else 0)
        result = 31 * result + (if (hasVariants) 1 else 0)
        return result
    }
}

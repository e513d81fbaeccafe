/*
 * Flattens a product or an offer discount into the display fields that one top-saving carousel
 * card needs. Each secondary constructor maps one source type: null strings become empty, the MRP
 * becomes -1.0 unless it exceeds the selling price, and isFirst defaults to false. quantity and
 * progress are var, so they can change after creation, and because they sit in the primary
 * constructor they also affect equals and hashCode.
 */
package e.h.m.m.e.topsaving

import app.extensions.getEmptyString
import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.product.TopSavingProduct

data class TopSavingProductUiModel(
    val primaryProductName: String,
    val primaryProductImage: String,
    val primaryProductId: String,
    val retailerProductId: String,
    val primaryProductSP: Double,
    val primaryProductMRP: Double,
    val unitString: String,
    val displayTag: String,
    var quantity: Int,
    val tag: Double,
    val shopName: String,
    val shopId: String,
    var progress: Boolean = false,
    val isFirst: Boolean,
    val showShareIcon: Boolean = false
) {
    /**
     * Product source: shopName is always empty, shopId falls back to empty when storeId is null,
     * and tag comes from getDiscountAmount.
     */
    constructor(remoteModel: TopSavingProduct, isFirst: Boolean = false) : this(
        primaryProductName = remoteModel.displayName.orEmpty(),
        primaryProductImage = remoteModel.image.orEmpty(),
        primaryProductId = remoteModel.productId.orEmpty(),
        retailerProductId = remoteModel.retailerProductId.orEmpty(),
        primaryProductSP = remoteModel.sellingPrice,
        // MRP is hidden (-1.0) when it does not exceed the selling price
        primaryProductMRP =  if(remoteModel.mrp <= remoteModel.sellingPrice) -1.0
       else remoteModel.mrp,
        unitString = remoteModel.unitString.orEmpty(),
        displayTag = remoteModel.displayTag.orEmpty(),
        quantity = remoteModel.cartQuantity,
        tag = remoteModel.getDiscountAmount(),
        shopName = getEmptyString(),
        shopId = remoteModel.storeId ?: getEmptyString(),
        isFirst = isFirst
    )

    /**
     * Offer source: throws NullPointerException if primaryProduct or store is null, and quantity
     * is taken from the offer, not from the product.
     */
    constructor(offerNetworkModel: OfferDiscount, isFirst: Boolean = false) : this(
        primaryProductName = offerNetworkModel.primaryProduct!!.displayName.orEmpty(),
        primaryProductImage = offerNetworkModel.primaryProduct!!.image.orEmpty(),
        primaryProductId = offerNetworkModel.primaryProduct.id.orEmpty(),
        retailerProductId = offerNetworkModel.primaryProduct!!.retailerProductId.orEmpty(),
        primaryProductSP = offerNetworkModel.primaryProduct!!.sellingPrice,
        primaryProductMRP = if(offerNetworkModel.primaryProduct!!.mrp <= offerNetworkModel.primaryProduct!!.sellingPrice) -1.0
        else offerNetworkModel.primaryProduct!!.mrp,
        unitString = offerNetworkModel.primaryProduct!!.unitString.orEmpty(),
        displayTag = offerNetworkModel.primaryProduct!!.displayTag.orEmpty(),
        quantity = offerNetworkModel.quantity,
        tag = offerNetworkModel.primaryProduct.discount,
        shopName = offerNetworkModel.store!!.displayName.orEmpty(),
        shopId = offerNetworkModel.store.id,
        isFirst = isFirst
    )

}

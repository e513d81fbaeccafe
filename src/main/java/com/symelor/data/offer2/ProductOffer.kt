/*
 * Gson model for an offer tied to one retailer product, which is read from the "retailerProduct"
 * key into primaryProduct and exposed through the Offer interface.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.offer.Store

/**
 * Only the two product images are declared nullable, so a missing image is an expected case for
 * callers.
 */
class ProductOffer(
    @field:SerializedName(value = "id")
    private val offerId: Int,
    @field:SerializedName(value = "offerType")
    override val offerType: String,
    @field:SerializedName(value = "validUntil")
    override val validity: String,
    @field:SerializedName(value = "retailerProduct")
    val primaryProduct: ProductNetworkModel,
    @field:SerializedName(value = "store")
    override val store: Store,
    @field:SerializedName(value = "name")
    override val offerName: String,
    @field:SerializedName(value = "description")
    override val offerDescription: String,
    @field:SerializedName(value = "productImage1")
    val productImage1: String?,
    @field:SerializedName(value = "productImage2")
    val productImage2: String?
) : Offer {
    override val id: Int
        get() = offerId
}

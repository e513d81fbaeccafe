/*
 * Gson-mapped product detail model with the stores selling it, categories as a list of string
 * lists and ribbon tags; every property is nullable, so callers must handle absent JSON keys.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName

data class ProductNetworkModel(
    @SerializedName("retailerProductId")
    val retailerProductId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("sellingStores")
    val storesSellingProduct: List<StoreSellingProduct>?,
    @SerializedName("categories")
    val categoryTail: List<List<String>>?,
    @SerializedName("ribbonTags")
    val ribbonTags: List<String>?
)

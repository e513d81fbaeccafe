/*
 * Gson-mapped product entry in an offer listing, carrying identity, pricing and display fields. It
 * also computes a discount, which is derived only from mrp and sellingPrice, so appPrice plays no
 * part in it.
 */
package com.symelor.data.offer

import com.google.gson.annotations.SerializedName

/**
 * Price fields are non-nullable Doubles while descriptive fields are nullable Strings, so the
 * discount getter can compare prices without null checks.
 */
data class OfferProduct(
    @SerializedName("barcode")
    var barcode: String?,
    @SerializedName("brandId")
    var brandId: String?,
    @SerializedName("createdOn")
    var createdOn: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("displayName")
    var displayName: String?,
    @SerializedName("displayTag")
    var displayTag: String?,
    @SerializedName("hsnCode")
    var hsnCode: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("retailerProductId")
    var retailerProductId: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("kind")
    var kind: String?,
    @SerializedName("manufacturerId")
    var manufacturerId: String?,
    @SerializedName("modifiedOn")
    var modifiedOn: String?,
    @SerializedName("mrp")
    var mrp: Double,
    @SerializedName("appPrice")
    var appPrice: Double,
    @SerializedName("isFresh")
    var isFresh: Boolean,
    @SerializedName("taxClass")
    var taxClass: String?,
    @SerializedName("unit")
    var unit: String?,
    @SerializedName("uom")
    var uom: String?,
    @SerializedName("unitString")
    var unitString: String?,
    @SerializedName("sellingPrice") var sellingPrice: Double,
    @SerializedName("ribbonTags")
    var ribbonTags: List<String>?
) {
    // MRP minus selling price, or -1.0 when there is no saving or it is below 9
    val discount : Double
        get() = run {
            // The -1.0 chosen here is also below 9, so the next line keeps it as -1.0.
            val diff = if (mrp <= sellingPrice) -1.0 else mrp - sellingPrice
            // Example: mrp 100 and sellingPrice 95 give a diff of 5, which becomes -1.0, while mrp
            // 120 and sellingPrice 100 give 20.0.
            if (diff < 9) -1.0 else diff
        }
}

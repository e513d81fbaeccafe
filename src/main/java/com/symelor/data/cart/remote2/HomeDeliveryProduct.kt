/*
 * Holds one cart product as Gson parses it from JSON: Gson writes the backing fields by
 * reflection, while Kotlin callers get only getters because every setter is private. Gson builds
 * the object through its no-argument constructor, so a key missing from the payload leaves the
 * default shown here (null, 0.0, 0L or false). The raw tag string becomes a ProductAlteration
 * through the alteration getter or through fromTag, and both use the same tag table. Equality and
 * hashing read every field, including the private ones. Any field added later must itself be
 * Serializable for Java serialization of this class to succeed.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeDeliveryProduct : Serializable {
    /**
     * Each SerializedName must match the JSON key exactly. Renaming the Kotlin property is safe
     * only while the annotation keeps the wire name.
     */
    @SerializedName("retailerProductId")
    var retailerProductId: String? = null
        private set

    @SerializedName("displayName")
    var displayName: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    @SerializedName("mrp")
    var mrp: Double = 0.0
        private set

    @SerializedName("unitString")
    var unitString: String? = null
        private set

    /**
     * The quantity is a Long, and it stays 0L when the key is absent.
     */
    @SerializedName("quantity")
    var quantity: Long = 0L
        private set

    @SerializedName("serviceable")
    var serviceable: Boolean = false
        private set

    @SerializedName("sellingPrice")
    var sellingPrice: Double = 0.0
        private set

    /**
     * The tag is matched by the alteration getter with case-sensitive, exact string comparison. A
     * null tag falls to the else branch and reads as UNALTERED.
     */
    @SerializedName("tag")
    var tag: String? = null
        private set

    @SerializedName("isPrescriptionRequired")
    var isPrescriptionRequired: Boolean = false
        private set

    /**
     * ribbonTags and appPrice have no public getter, but equals, hashCode and toString still
     * include them. Two products that differ only here therefore compare unequal.
     */
    @SerializedName("ribbonTags")
    private var ribbonTags: List<String>? = null

    @SerializedName("appPrice")
    private var appPrice: Double = 0.0

    // alteration of the product
    val alteration : ProductAlteration
        get() = when(tag) {
            "PRICE_CHANGED" -> ProductAlteration.PRICE_ALTERED
            "QUANTITY_CHANGED" -> ProductAlteration.QUANTITY_ALTERED
            "UNSERVICEABLE" -> ProductAlteration.MARKED_UNSERVICEABLE
            "UNALTERED" -> ProductAlteration.UNALTERED
            "NEWLY ADDED" -> ProductAlteration.NEWLY_ADDED
            else -> ProductAlteration.UNALTERED
        }

    /**
     * Each constant's code is the same text that the tag mappings match. Keep the two in step when
     * adding a constant.
     */
    enum class ProductAlteration(private val code: String){
        UNALTERED("UNALTERED"),
        QUANTITY_ALTERED("QUANTITY_CHANGED"),
        PRICE_ALTERED("PRICE_CHANGED"),
        MARKED_UNSERVICEABLE("UNSERVICEABLE"),
        NEWLY_ADDED("NEWLY ADDED");

        /**
         * This returns true for NEWLY_ADDED, QUANTITY_ALTERED and PRICE_ALTERED. It returns false
         * for MARKED_UNSERVICEABLE and UNALTERED, so an item that only became unserviceable does
         * not count as changed here.
         */
        fun isChanged(): Boolean {
           return if (this == NEWLY_ADDED || this == QUANTITY_ALTERED || this == PRICE_ALTERED) {
               true
           } else {
               false
           }
        }
    }

    /**
     * The Double fields are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ.
     * This agrees with Double.hashCode, which hashes the bit pattern, so equal objects keep equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeDeliveryProduct) return false

        return retailerProductId == other.retailerProductId
                && displayName == other.displayName
                && image == other.image
                && mrp.compareTo(other.mrp) == 0
                && unitString == other.unitString
                && quantity == other.quantity
                && serviceable == other.serviceable
                && sellingPrice.compareTo(other.sellingPrice) == 0
                && tag == other.tag
                && isPrescriptionRequired == other.isPrescriptionRequired
                && ribbonTags == other.ribbonTags
                && appPrice.compareTo(other.appPrice) == 0
    }

    /**
     * The hash folds the fields in the same order as equals, each time multiplying by 31 and
     * wrapping on Int overflow. Nulls add 0 and booleans add 1 or 0. Any field added to equals
     * must also be added here.
     */
    override fun hashCode(): Int {
        var result = retailerProductId?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + mrp.hashCode()
        result = 31 * result + (unitString?.hashCode() ?: 0)
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (if (serviceable) 1 else 0)
        result = 31 * result + sellingPrice.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (if (isPrescriptionRequired) 1 else 0)
        result = 31 * result + (ribbonTags?.hashCode() ?: 0)
        result = 31 * result + appPrice.hashCode()
        return result
    }

    /**
     * The match is exact and case-sensitive. "NEWLY ADDED" needs the space, so "NEWLY_ADDED",
     * "price_changed" or any unknown text gives UNALTERED. The parameter is non-null, so a caller
     * holding a nullable tag must resolve the null first.
     */
    companion object AlterationParser{
        fun fromTag(tag:String): ProductAlteration =
                when(tag) {
                    "PRICE_CHANGED" -> ProductAlteration.PRICE_ALTERED
                    "QUANTITY_CHANGED" -> ProductAlteration.QUANTITY_ALTERED
                    "UNSERVICEABLE" -> ProductAlteration.MARKED_UNSERVICEABLE
                    "UNALTERED" -> ProductAlteration.UNALTERED
                    "NEWLY ADDED" -> ProductAlteration.NEWLY_ADDED
                    else -> ProductAlteration.UNALTERED
                }
    }

    /**
     * Some labels differ from the property names: id for retailerProductId, imageUrl for image,
     * and app_price for appPrice.
     */
    override fun toString(): String {
        return "HomeDeliveryProduct(" +
                "id=${retailerProductId}, " +
                "displayName=$displayName, " +
                "imageUrl=$image, " +
                "mrp=$mrp, " +
                "unitString=$unitString, " +
                "quantity=$quantity, " +
                "serviceable=$serviceable, " +
                "sellingPrice=$sellingPrice, " +
                "tag=$tag, " +
                "isPrescriptionRequired=$isPrescriptionRequired, " +
                "ribbonTags=$ribbonTags, " +
                "app_price=$appPrice)"
    }

}

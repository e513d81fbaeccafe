/*
 * Gson target for one entry of the store category list, compared by value across all seven fields.
 * The private setters and private fields mean only deserialisation fills the values. heroImage and
 * displayName have no public getters, and inFocus is exposed only through isInFocus.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Model for store category list response.
 */
class StoreCategoryNetworkModel {

    /**
     * Private with no getter, so it appears only in equals, hashCode and toString.
     */
    @SerializedName("heroImage")
    private var heroImage: String? = null

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    /**
     * Like heroImage, this is not readable outside the class.
     */
    @SerializedName("displayName")
    private var displayName: String? = null

    /**
     * Defaults to false when the JSON has no inFocus key.
     */
    @SerializedName("inFocus")
    private var inFocus: Boolean = false

    fun isInFocus() = inFocus

    @SerializedName("viewType")
    var viewType: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * Every field takes part, including the private ones, so two categories that differ only in
     * heroImage are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StoreCategoryNetworkModel) {

            return heroImage == other.heroImage
                    && description == other.description
                    && image == other.image
                    && displayName == other.displayName
                    && inFocus == other.inFocus
                    && viewType == other.viewType
                    && id == other.id
        }

        return false
    }

    /**
     * Uses the same seven fields in the same order as equals, with null strings counted as 0 and
     * inFocus as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = heroImage?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (if (inFocus) 1 else 0)
        result = 31 * result + (viewType?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreCategoryNetworkModel(heroImage=$heroImage, description=$description, image=$image, displayName=$displayName, inFocus=$inFocus, viewType=$viewType, id=$id)"
    }

}

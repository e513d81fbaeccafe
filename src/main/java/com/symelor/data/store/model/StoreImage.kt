/*
 * Describes one store image, with a type, a primary flag and three URL variants. All six fields
 * take part in equality and hashing, so StoreDetails treats image lists as equal only when every
 * entry matches in order.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StoreImage(
    @SerializedName("uid") var uid: String?,
    @SerializedName("image_type") var imageType: String?,
    @SerializedName("is_primary") var primary: Boolean,
    @SerializedName("image") var image: String?,
    @SerializedName("large") var large: String?,
    @SerializedName("thumbnail") var thumbnail: String?
) {

    /**
     * Gives an is-prefixed accessor for primary, whose own JVM getter is getPrimary.
     */
    fun isPrimary(): Boolean {
        return primary
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is StoreImage) return false

        if (uid != other.uid) return false
        if (imageType != other.imageType) return false
        if (primary != other.primary) return false
        if (image != other.image) return false
        if (large != other.large) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (imageType?.hashCode() ?: 0)
        // The primary flag adds 1 or 0, so two images that differ only in that flag usually hash
        // differently.
        result = 31 * result + (if (primary) 1 else 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (large?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels differ from property names: imageType prints as type, and image, large and
        // thumbnail print with a Url suffix.
        return "StoreImage(uid=$uid, type=$imageType, isPrimary=$primary, imageUrl=$image, largeUrl=$large, thumbnailUrl=$thumbnail)"
    }

}

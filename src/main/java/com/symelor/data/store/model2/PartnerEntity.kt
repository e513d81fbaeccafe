/*
 * Partner image holder whose equality, hash and text form cover both imageUrl and the private
 * brandId.
 */
package com.symelor.data.store.model2

class PartnerEntity {
    var imageUrl: String? = null
        private set
    private var brandId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerEntity) return false
        return imageUrl == other.imageUrl && brandId == other.brandId
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an entity with neither field set hashes to 0.
        val result = imageUrl?.hashCode() ?: 0
        return result * 31 + (brandId?.hashCode() ?: 0)
    }

    override fun toString(): String = "PartnerEntity(imageUrl=$imageUrl, brandId=$brandId)"
}

/*
 * Holds a nullable partner list that callers can read but not assign.
 */
package com.symelor.data.store.model2

class PartnerEntities {
    var partners: List<PartnerEntity>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerEntities) return false
        return partners == other.partners
    }

    /**
     * Equality and hash follow the list, so a null list hashes to 0.
     */
    override fun hashCode(): Int = partners?.hashCode() ?: 0

    override fun toString(): String = "PartnerEntities(partners=$partners)"
}

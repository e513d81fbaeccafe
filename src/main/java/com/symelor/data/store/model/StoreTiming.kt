/*
 * Describes one weekday's hours: a sort order, the day name, a closed flag and raw opening and
 * closing strings. The two time fields are read-only while the rest can be reassigned. Equality
 * and hashing cover all five fields, so StoreDetails compares timing lists entry by entry in
 * order.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StoreTiming(
    @SerializedName("order") var order: Int,
    @SerializedName("weekday") var weekDay: String?,
    @SerializedName("is_closed") var closed: Boolean,
    @SerializedName("opening_time") val openingTime: String?,
    @SerializedName("closing_time") val closingTime: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreTiming) return false

        // order takes part in equality, so two entries for the same day with different order
        // values are unequal.
        if (order != other.order) return false
        if (weekDay != other.weekDay) return false
        if (closed != other.closed) return false
        if (openingTime != other.openingTime) return false
        if (closingTime != other.closingTime) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with order directly. For example, order 1 with every other field null
        // or false hashes to 1 × 31⁴ = 923521.
        var result = order
        result = 31 * result + (weekDay?.hashCode() ?: 0)
        result = 31 * result + (if (closed) 1 else 0)
        result = 31 * result + (openingTime?.hashCode() ?: 0)
        result = 31 * result + (closingTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreTiming(order=$order, weekDay=$weekDay, closedDay=$closed, openingTime=$openingTime, closingTime=$closingTime)"
    }

}

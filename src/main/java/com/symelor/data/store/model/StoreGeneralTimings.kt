/*
 * Holds a store's general opening and closing times as raw strings with no parsing. Gson reads
 * each time from either a camelCase key or a snake_case alternate key, and writes the camelCase
 * name when serializing.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StoreGeneralTimings(
    @SerializedName(value = "startTime", alternate = ["opening_time"]) var startTime: String?,
    @SerializedName(value= "endTime", alternate = ["closing_time"]) var endTime: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreGeneralTimings) return false

        // Times are compared as plain strings, so differently formatted values for the same time
        // are unequal.
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels openingTime and closingTime differ from the property names startTime and
        // endTime.
        return "StoreGeneralTimings(openingTime=$startTime, closingTime=$endTime)"
    }
}

/*
 * Holds one payment option as read from JSON by Gson, with the enabled flag accepted under either
 * of two keys. Two instances are equal when all five fields match, and hashCode mixes those same
 * five fields.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class PaymentMode(
    @SerializedName("id") var id: String?,
    @SerializedName("code") var code: String?,
    @SerializedName("name") var displayName: String?,
    @SerializedName("color") var colorHex: String?,
    @SerializedName(value= "isEnabled", alternate = ["is_enabled"]) var enabled: Boolean
) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PaymentMode) return false

        // Compares all five fields, so a list of modes compares equal only when each entry matches
        // in position.
        return id == other.id && code == other.code && displayName == other.displayName && colorHex == other.colorHex && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (colorHex?.hashCode() ?: 0)
        // A Boolean adds 1 or 0. For example, with every string null and enabled true, the hash
        // stays 0 through the first four steps and ends as 1.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMode(id=$id, code=$code, displayName=$displayName, colorHex=$colorHex, enabled=$enabled)"
    }

}

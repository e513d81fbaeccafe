/*
 * Gson-filled name and code pair, readable but not writable from Kotlin, with null-safe value
 * equality over both fields.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Exclusive store properties
 */
class StoreAppExclusive {

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StoreAppExclusive) {

            return name == other.name
                    && code == other.code
        }

        return false
    }

    /**
     * A null field contributes 0, so two instances with both fields null are equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreAppExclusive(name=$name, code=$code)"
    }

}

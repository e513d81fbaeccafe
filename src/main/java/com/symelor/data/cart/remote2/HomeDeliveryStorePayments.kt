/*
 * Describes one payment mode offered by a store, parsed by Gson from the store's "paymentMode"
 * list. Only enabled and code can be read from outside. Equality and hashing include all four
 * fields.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeDeliveryStorePayments : Serializable {

    /**
     * The JSON key is "isEnabled". The flag stays false when the key is absent.
     */
    @SerializedName("isEnabled")
    var enabled: Boolean = false
        private set

    @SerializedName("name")
    private var displayName: String? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("code")
    var code: String? = null
        private set

    /**
     * All four fields must match for two payment modes to be equal, so the same code with a
     * different name or id compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeDeliveryStorePayments) return false

        return enabled == other.enabled
                && displayName == other.displayName
                && id == other.id
                && code == other.code
    }

    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels differ from the property names: isAvailable, paymentModeDisplayName,
     * paymentModeId and paymentCode.
     */
    override fun toString(): String {
        return "HomeDeliveryStorePayments(" +
                "isAvailable=$enabled, " +
                "paymentModeDisplayName=$displayName, " +
                "paymentModeId=$id, " +
                "paymentCode=$code" +
                ")"
    }

}

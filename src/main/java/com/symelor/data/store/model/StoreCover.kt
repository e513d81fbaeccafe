/*
 * Describes one cover or story media item by url, type and id. StoreDetails uses it for both the
 * cover list and the shop story image list, so equality here decides whether those lists match.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StoreCover(
    @SerializedName("url") var url: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("id") var id: String?
) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is StoreCover) return false

        // Checks fields in declaration order and returns false at the first mismatch. If all three
        // are null, two covers are equal.
        if (url != other.url) return false
        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreCover(url=$url, type=$type, id=$id)"
    }

}

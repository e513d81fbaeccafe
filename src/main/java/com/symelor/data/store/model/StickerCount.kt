/*
 * Pairs a sticker key with how many times it was counted. Equality and hashing cover both fields.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StickerCount(
    @SerializedName("count") var count: Long,
    @SerializedName("key") var key: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerCount) return false

        return count == other.count && key == other.key
    }

    override fun hashCode(): Int {
        // The Long hash folds the upper and lower 32 bits together.
        var result = count.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels stickerCount and stickerKey differ from the property names count and key.
        return "StickerCount(stickerCount=$count, stickerKey=$key)"
    }

}

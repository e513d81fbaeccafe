/*
 * Gson model for a liked or unliked item, sent as the postLike body and returned by it, with value
 * equality over all three fields.
 */
package com.symelor.data.favorite.model

import com.google.gson.annotations.SerializedName

class Favorite(
        @SerializedName("uid") val uid: String,
        @SerializedName("type") val type: String,
        @SerializedName("is_liked") private val isLiked: Boolean) {
    /**
     * The flag is private and read through this function, so callers can't reach the field
     * directly.
     */
    fun isLiked() = isLiked
    override fun equals(other: Any?) =
            this === other || (other is Favorite && uid == other.uid && type == other.type && isLiked == other.isLiked)

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + type.hashCode()
        // Booleans are folded in as 1 or 0, keeping the hash consistent with equals.
        result = 31 * result + (if (isLiked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Favorite(uid=$uid, type=$type, isLiked=$isLiked)"
    }
}

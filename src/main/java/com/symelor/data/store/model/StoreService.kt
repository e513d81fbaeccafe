/*
 * Wraps a single service title. Two services are equal when their titles match, including when
 * both are null.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StoreService(
    @SerializedName("title") var title: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreService) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the title's hash, or 0 when the title is null.
        val result = title?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "StoreService(title=$title)"
    }

}

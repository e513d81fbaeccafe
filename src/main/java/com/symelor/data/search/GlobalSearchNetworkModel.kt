/*
 * Holds one search result's image, type and name as Gson fills them from the matching JSON keys,
 * and a key missing from the payload leaves its field null. Equality and hashing use all three
 * fields, so instances with equal values match in sets and maps.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class GlobalSearchNetworkModel {

    @SerializedName("image")
    var image: String? = null;

    @SerializedName("type")
    var type: String? = null;

    @SerializedName("name")
    var name: String? = null;


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GlobalSearchNetworkModel) return false

        if (image != other.image) return false
        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GlobalSearchNetworkModel(image=$image, type=$type, name=$name)"
    }

}

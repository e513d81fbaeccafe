/*
 * Holds one free sample item mapped by Gson from the network response. Being Parcelable, it can be
 * passed between Android components. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.symelor.data.stores.remote.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.extensions.getEmptyString

data class FreeSampleNetworkModel(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("mrp") val mrp: Float,
    @SerializedName("name") val name: String,
    @SerializedName("sellingPrice") val sellingPrice: Float,
    @SerializedName("unit") val unit: String?,
    @SerializedName("uom") val uom: String?,
) : Parcelable {
    /**
     * Reads fields back in the same order writeToParcel writes them. A unit or uom that was null
     * before parceling comes back as an empty string, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readString() ?: getEmptyString(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeFloat(mrp)
        parcel.writeString(name)
        parcel.writeFloat(sellingPrice)
        // Writes nulls as empty strings, which the constructor reads back as non-null.
        parcel.writeString(unit ?: getEmptyString())
        parcel.writeString(uom ?: getEmptyString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeSampleNetworkModel> {
        override fun createFromParcel(parcel: Parcel): FreeSampleNetworkModel {
            return FreeSampleNetworkModel(parcel)
        }

        override fun newArray(size: Int): Array<FreeSampleNetworkModel?> {
            return arrayOfNulls(size)
        }
    }
}

package com.symelor.data.stores.remote.api

import android.os.Parcel
import android.os.Parcelable
import unnamed.ConfigKey
import unnamed.StoreDefaults

data class FreeSampleNetworkModel(
    @ConfigKey("imageUrl") val imageUrl: String,
    @ConfigKey("mrp") val mrp: Float,
    @ConfigKey("name") val name: String,
    @ConfigKey("sellingPrice") val sellingPrice: Float,
    @ConfigKey("unit") val unit: String?,
    @ConfigKey("uom") val uom: String?,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side alone
     * misaligns every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readString() ?: StoreDefaults.getDefaultValue(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeFloat(mrp)
        parcel.writeString(name)
        parcel.writeFloat(sellingPrice)
        // A null unit or uom is written as the store default, so a parceled copy carries that
        // default instead of null.
        parcel.writeString(unit ?: StoreDefaults.getDefaultValue())
        parcel.writeString(uom ?: StoreDefaults.getDefaultValue())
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

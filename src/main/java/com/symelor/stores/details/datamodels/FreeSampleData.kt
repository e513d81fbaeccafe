/*
 * Carries a store's free-sample state (image, expiry text, timer flag and sample products) as a
 * Parcelable so it can travel in a Bundle. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR is what Android uses to rebuild instances.
 */
package com.symelor.stores.details.datamodels

import android.os.Parcel
import android.os.Parcelable
import com.symelor.data.stores.remote.api.FreeSampleNetworkModel
import unnamed.ListDefaults
import unnamed.StoreDefaults

data class FreeSampleData(
    val freeSampleImage: String = StoreDefaults.defaultDeliveryType,
    val isFreeSampleStore: Boolean = false,
    val freeSampleStoreExpiryDate: String = StoreDefaults.defaultDeliveryType,
    val showFreeSampleTimer: Boolean = false,
    val freeSampleProducts: List<FreeSampleNetworkModel> = ListDefaults.defaultList()
) : Parcelable {
    /**
     * A null string reads back as "" and a null list as ListDefaults' list, so a read never yields
     * null fields.
     */
    constructor(parcel: Parcel) : this(
        freeSampleImage = parcel.readString() ?: "",
        isFreeSampleStore = parcel.readByte() != 0.toByte(),
        freeSampleStoreExpiryDate = parcel.readString() ?: "",
        showFreeSampleTimer = parcel.readByte() != 0.toByte(),
        freeSampleProducts = parcel.createTypedArrayList(FreeSampleNetworkModel.CREATOR)
            ?: ListDefaults.defaultList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(freeSampleImage)
        // Booleans are written as 1 or 0, matching the != 0 check on read.
        parcel.writeByte(if (isFreeSampleStore) 1 else 0)
        parcel.writeString(freeSampleStoreExpiryDate)
        parcel.writeByte(if (showFreeSampleTimer) 1 else 0)
        parcel.writeTypedList(freeSampleProducts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeSampleData> {
        override fun createFromParcel(parcel: Parcel): FreeSampleData {
            return FreeSampleData(parcel)
        }

        override fun newArray(size: Int): Array<FreeSampleData?> {
            return arrayOfNulls(size)
        }
    }
}

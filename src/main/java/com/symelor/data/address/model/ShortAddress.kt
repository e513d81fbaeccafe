/*
 * Room entity for the shortaddress table keyed by the String id, where @Embedded flattens LatLng's
 * fields into columns of the same row.
 */
package com.symelor.data.address.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.symelor.core.utils.LatLng

@Entity
data class ShortAddress(
    @PrimaryKey var id: String,
    val googleAddress: String,
    val label: String,
    val status: String,
    @Embedded val latLng: LatLng
)

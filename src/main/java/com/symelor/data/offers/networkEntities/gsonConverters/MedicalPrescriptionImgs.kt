/*
 * Gson-mapped prescription image. isSelected has no serialized name, so Gson binds it by field
 * name, and it stays mutable.
 */
package com.symelor.data.offers.networkEntities.gsonConverters

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicalPrescriptionImgs(
    @SerializedName("prescriptionId") val prescriptionId: Int,
    @SerializedName("prescriptionImage") val prescriptionImage: String,
    var isSelected: Boolean
) : Serializable

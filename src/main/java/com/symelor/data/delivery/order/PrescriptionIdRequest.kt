/*
 * Wraps a prescription id as a JSON body under the key "prescriptionId".
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class PrescriptionIdRequest(
    @SerializedName("prescriptionId") val prescriptionId: Int
)

/*
 * Wraps member data under the JSON key "data", and it stays null when that key is absent.
 */
package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

data class MData(

    @SerializedName("data")
    var memberDataResponse: MemberDataResponse? = null
)

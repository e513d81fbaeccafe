/*
 * Holds one option inside a filter group. Gson reads displayText into name, identifier into id and
 * isApplied into applied, which stays false if absent.
 */
package com.symelor.data.network.search

import com.google.gson.annotations.SerializedName

data class OptionsNetworkModel(

        @SerializedName("displayText")
        var name: String? = null,

        @SerializedName("identifier")
        var id: String? = null,

        @SerializedName("isApplied")
        var applied: Boolean = false

)

/*
 * Carries the server's verdict on whether an address is allowed, with an optional message.
 */
package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

data class AddressCheckerRemote(

    @SerializedName("allowed")
    var allowed: Boolean = false,

    @SerializedName("serverMessage")
    var serverMessage: String? = null
)

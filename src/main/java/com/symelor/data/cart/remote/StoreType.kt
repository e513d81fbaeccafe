/*
 * Describes a store type read from JSON, with the name key landing in displayName.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

data class StoreType(

    @SerializedName("id") var id: String?,
    @SerializedName("name") var displayName: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("code") var code: String?)

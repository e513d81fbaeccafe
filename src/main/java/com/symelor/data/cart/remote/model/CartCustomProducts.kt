/*
 * Describes one custom cart line read from JSON: an id, a quantity, and optional unit text, image
 * URL and name.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class CartCustomProducts(

    @SerializedName("id") var id: Int,
    @SerializedName("quantity") var quantity :Int,
    @SerializedName("unitString") var unitString: String?,
    @SerializedName("imageUrl") var imageUrl :String?,
    @SerializedName("name") var name :String?
)

/*
 * Gson-mapped response holding one image URL from the JSON field url.
 */
package com.symelor.data.image

import com.google.gson.annotations.SerializedName

data class ImageUrlResponse(
    @SerializedName("url")
    var image: String?
)

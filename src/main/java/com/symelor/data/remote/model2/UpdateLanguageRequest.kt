/*
 * Request body that carries only the chosen language under the key language.
 */
package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

data class UpdateLanguageRequest(
    @SerializedName("language") val language: String
)

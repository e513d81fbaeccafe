/*
 * Nested meta object of LeadIdPatchRequest, which holds only the id.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class LeadIdPatchMeta constructor(
    @SerializedName("id") val id: String
)

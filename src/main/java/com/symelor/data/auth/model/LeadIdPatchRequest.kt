/*
 * Body of patchMarketingLead, made of an event name plus a meta object carrying an id.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class LeadIdPatchRequest constructor(
    @SerializedName("event") val event: String,
    @SerializedName("meta") val meta: LeadIdPatchMeta
)

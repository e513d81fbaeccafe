/*
 * PUT body for helpfulness feedback; wasHelpful is serialized as a string, not a Boolean.
 */
package com.symelor.data.faq.model

import com.google.gson.annotations.SerializedName

data class FaqQuestionAddressRequest(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("wasHelpful")
    val wasHelpful: String
)

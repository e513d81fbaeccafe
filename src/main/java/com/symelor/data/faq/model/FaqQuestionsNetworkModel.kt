/*
 * Gson model of one FAQ question whose raw status string stays private and is read only through
 * getStatus. toApiValue maps an enum value back to the API spelling, which writes NOTHELPFUL
 * without the underscore.
 */
package com.symelor.data.faq.model

import com.google.gson.annotations.SerializedName

data class FaqQuestionsNetworkModel(
    @SerializedName("id")
    var questionId: String? = null,

    @SerializedName("question")
    var question: String? = null,

    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("status")
    private var status: String = ""
) {

    fun getStatus(): FaqQuestionStatus {
        // Matching is exact and case-sensitive, so an empty or lowercase status such as "helpful"
        // yields UNADDRESSED.
        return when (status) {
            "HELPFUL" -> FaqQuestionStatus.HELPFUL
            "UNADDRESSED" -> FaqQuestionStatus.UNADDRESSED
            "NOTHELPFUL" -> FaqQuestionStatus.NOT_HELPFUL
            else -> FaqQuestionStatus.UNADDRESSED
        }
    }

    companion object {

        fun toApiValue(faqQuestionStatus: FaqQuestionStatus): String {
            return when (faqQuestionStatus) {
                FaqQuestionStatus.HELPFUL -> "HELPFUL"
                FaqQuestionStatus.UNADDRESSED -> "UNADDRESSED"
                FaqQuestionStatus.NOT_HELPFUL -> "NOTHELPFUL"
            }
        }
    }
}

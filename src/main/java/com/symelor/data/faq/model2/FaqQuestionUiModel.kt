/*
 * Holds an FAQ question for display, with mutable progress and status. The network constructor
 * replaces null id, question or answer with an empty string, starts progress as false and takes
 * status from getStatus().
 */
package com.symelor.data.faq.model2

import com.symelor.data.faq.model.FaqQuestionStatus
import com.symelor.data.faq.model.FaqQuestionsNetworkModel

data class FaqQuestionUiModel(
    val id: String,
    val questionText: String,
    val answerText: String,
    var progress: Boolean = false,
    var status: FaqQuestionStatus
) {

    constructor(remoteModel: FaqQuestionsNetworkModel) : this(
        remoteModel.questionId.orEmpty(),
        remoteModel.question.orEmpty(),
        remoteModel.answer.orEmpty(),
        false,
        remoteModel.getStatus()
    )
}

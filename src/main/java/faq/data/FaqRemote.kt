/*
 * Declares the remote FAQ calls: fetching a category's questions wrapped in a ResultEnvelope, and
 * sending a question's new status.
 */
package faq.data

import app.network.model.ResultEnvelope
import com.symelor.data.faq.model.FaqQuestionStatus
import com.symelor.data.faq.model.FaqQuestionsNetworkModel
import io.reactivex.Single

interface FaqRemote {
    fun getFaqQuestions(categoryId: String): Single<ResultEnvelope<FaqQuestionsNetworkModel>>
    fun addressQuestion(questionId: String, status: FaqQuestionStatus): Single<Unit>
}

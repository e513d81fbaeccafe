/*
 * Exposes FAQ question loading and status updates, with results delivered through one shared
 * stream of Result-wrapped item lists.
 */
package faq.data

import app.network.Result
import com.symelor.data.faq.model.FaqQuestionStatus
import io.reactivex.subjects.PublishSubject

interface FaqRepository {
    fun loadFaqQuestions(categoryId: String)
    fun addressQuestion(questionId: String, status: FaqQuestionStatus)
    fun getQuestionsStream(): PublishSubject<Result<List<Any>>>
}

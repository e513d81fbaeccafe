/*
 * Submission progress and outcome arrive through resultsSubject rather than as return values.
 */
package feedback.home.data

import app.network.Result
import io.reactivex.subjects.PublishSubject

interface FeedbackRepository {
    val resultsSubject: PublishSubject<Result<Unit>>
    fun submitFeedback(rating: Float, feedback: String)
    fun recordPlayStore()
    fun recordDismissed()
    val minRating: Int
}

/*
 * Uploads a rating with text, emitting Unit once the upload succeeds.
 */
package feedback.home.data

import io.reactivex.Single

interface FeedbackRemoteDataSource {
    fun uploadFeedback(rating: Float, feedback: String): Single<Unit>
}

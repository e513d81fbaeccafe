/*
 * Records a feedback outcome locally: Play Store, dismissal or submission.
 */
package feedback.home.data

interface FeedbackLocalDataSource {
    fun recordPlayStore()

    fun recordDismissed()

    fun logFeedbackGivenDate()
}

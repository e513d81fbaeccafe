/*
 * Each method logs the same analytics event and writes its outcome under the single
 * "feedback-action" key, so only the most recent action is kept.
 */
package feedback.home.data

import android.content.SharedPreferences
import androidx.core.content.edit
import analytics.AnalyticsHolder

class FeedbackLocalDataSourceImpl(private val preferences: SharedPreferences) : FeedbackLocalDataSource {
    override fun recordPlayStore() {
        AnalyticsHolder.instance.logEvent("feedback-interaction")
        // The core-ktx edit block applies rather than commits by default, writing asynchronously
        // and overwriting any earlier action.
        preferences.edit {
            putString("feedback-action", "feedback-play-store")
        }
    }

    override fun recordDismissed() {
        AnalyticsHolder.instance.logEvent("feedback-interaction")
        preferences.edit {
            putString("feedback-action", "feedback-dismissed")
        }
    }

    override fun logFeedbackGivenDate() {
        AnalyticsHolder.instance.logEvent("feedback-interaction")
        preferences.edit {
            putString("feedback-action", "feedback-submitted")
        }
    }
}

package feedback.home.data

import android.content.SharedPreferences
import androidx.core.content.edit
import app.network.analytics.events.logEvent

class FeedbackLocalDataSourceImpl(private val preferences: SharedPreferences) : FeedbackLocalDataSource {
    /**
     * All three actions write the same key, so each call replaces the previous choice; each also
     * logs one shared event.
     */
    override fun recordPlayStore() {
        logEvent("feedback-interaction")
        preferences.edit {
            putString("feedback-action", "feedback-play-store")
        }
    }

    override fun recordDismissed() {
        logEvent("feedback-interaction")
        preferences.edit {
            putString("feedback-action", "feedback-dismissed")
        }
    }

    override fun logFeedbackGivenDate() {
        logEvent("feedback-interaction")
        preferences.edit {
            putString("feedback-action", "feedback-submitted")
        }
    }
}

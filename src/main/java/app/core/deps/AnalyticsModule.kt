/*
 * Builds the analytics, context and scheduler objects that depend on the Application instance. The
 * analytics tracker is an AnalyticsHub assembled from Firebase, CleverTap and Facebook event
 * loggers together with shared preferences.
 */
package app.core.deps

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsHub
import analytics.AnalyticsWrapper
import app.network.AppSchedulers
import app.network.SchedulerProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsModule (val app: Application) {

    /**
     * Each call creates a new AnalyticsHub around the SDK loggers. The cast to CleverTapAPI throws
     * if getDefaultInstance returns null.
     */
    fun createAnalyticsTracker(sharedPreferences: SharedPreferences): AnalyticsWrapper {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val facebookEventLogger = AppEventsLogger.newLogger(app)
        return AnalyticsHub(mFirebaseAnalytics, CleverTapAPI.getDefaultInstance(app) as CleverTapAPI, facebookEventLogger, sharedPreferences)

    }

    fun createContext(): Context {
        return app
    }

    fun createApiService(): SchedulerProvider {
        return AppSchedulers()
    }
}

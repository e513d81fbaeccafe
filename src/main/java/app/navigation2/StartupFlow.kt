/*
 * Maps each startup step to the screen it opens from an activity. Only the onboarding slides
 * launch without expecting a result. The other steps use launchForResult with request code 764, or
 * 746 for fetching the location.
 */
package app.navigation2

import android.app.Activity
import app.nav.auth.Auth
import app.navigation.destinations.ChangeLanguage
import app.home.Home
import app.navigation.launch.launch
import app.navigation.launch.launchForResult
import app.navigation.onboarding.Slides

enum class StartupFlow {
    ONBOARDING_SLIDES {
        override fun start(activity: Activity) = activity.launch(Slides())
    },
    LANGUAGE_SELECTION {
        override fun start(activity: Activity) = ChangeLanguage().launchForResult(activity, 764)
    },
    HOME {
        override fun start(activity: Activity) = Home().launchForResult(activity, 764)
    },
    FETCH_LOCATION {
        override fun start(activity: Activity) = Auth(true).launchForResult(activity, 746)
    };

    abstract fun start(activity: Activity)
}

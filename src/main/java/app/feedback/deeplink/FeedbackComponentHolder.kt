/*
 * Lazily builds one feedback component from the app's core component via
 * FeedBackComponent.builder() and caches it; after clearComponent, the next getComponent call
 * builds a fresh one.
 */
package app.feedback.deeplink

import app.core.inject.MainApplication
import app.feedback.di.FeedBackComponent
import app.feedback.di.FeedbackComponent

/**
Holder to hold the feedback component
 */
object FeedbackComponentHolder {

    private var component: FeedbackComponent? = null

    fun clearComponent() {
        component = null
    }

    fun getComponent(): FeedbackComponent {
        return component ?: FeedBackComponent.builder()
            .setAppComponent(MainApplication.coreComponent)
            .build().also {
                component = it
            }
    }
}

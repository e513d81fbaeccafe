/*
 * Calls registerPushToken(true) on the shared ChatConnector instance each time it is invoked.
 */
package app.analytics.order

import chat.connection.ChatConnector

object EnableFeatureAction : () -> Unit {
    override fun invoke() = enableFeature()

    fun enableFeature() {
        ChatConnector.instance.registerPushToken(true)
    }
}

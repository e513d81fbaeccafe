/*
 * Keeps one live web view component, so that injections share its scoped bindings until the view
 * model is cleared.
 */
package app.webview.routes

import app.core.inject.MainApplication
import app.webview.di.DaggerWebViewComponent
import app.webview.di.WebViewContainerComponent

object WebViewComponentHolder {
    private var component: WebViewContainerComponent? = null

    // Builds the component on first use and keeps it until clearComponent() is called.
    fun obtainComponent(): WebViewContainerComponent {
        val current = component
        return if (current != null) current else {
            val newComponent = DaggerWebViewComponent.builder()
                .setAppComponent(MainApplication.coreComponent)
                .build()
            component = newComponent
            newComponent
        }
    }

    /**
     * Called from WebViewViewModel.onCleared. The next obtainComponent call then builds a fresh
     * component with new scoped instances.
     */
    fun clearComponent() {
        component = null
    }

}

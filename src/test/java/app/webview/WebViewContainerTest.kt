/*
 * Builds a web view destination's intent, follows it, and checks that the screen reached loads the
 * given page in its WebView and takes the given title.
 */
package app.webview

import android.webkit.WebView
import app.start.Screens
import app.start.FreshProcess
import com.symelor.genericwebview.webviewcontainer.view.WebViewContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewContainerTest {
    @get:Rule val fresh = FreshProcess()

    @Test
    fun destinationOpensItsPageInTheAppWebView() {
        val page = "https://shop-one.example/terms-and-conditions"
        // A short wait is enough here, since the check needs only the screen reached, not any
        // later navigation.
        val reached = Screens.follow(WebViewContainer(page, "Terms").intent, waitMillis = 500)

        val screen = reached.last() as WebViewContainerActivity
        val webView = screen.findViewById<WebView>(app.resource.ids.ViewIds.webView)
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertEquals("Terms", screen.title)
    }
}

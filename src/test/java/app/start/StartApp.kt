package app.start

import android.content.Intent
import android.net.Uri
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File

/**
 * The start command (README): starts the backend stand-in, points the app at it, opens the launcher
 * (or -Dstart.target, a deep-link URI or an activity class, with -Dstart.extras=key=value,...),
 * follows the app's navigation until it settles, prints each screen's class and visible text and
 * saves a screenshot of the last one under target/screenshots/. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val fresh = FreshProcess()

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty(Backend.URL_PROPERTY, backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(Backend.URL_PROPERTY)
        }
    }

    private fun firstIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val target = System.getProperty("start.target").orEmpty()
        val intent = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target))
            else -> Intent().setClassName(app, target)
        }
        System.getProperty("start.extras").orEmpty().split(',').filter { it.contains('=') }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }

    @Test
    fun start() {
        // The provider the manifest declares (Picasso's context); Robolectric starts no providers itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val reached = Screens.follow(firstIntent(), waitMillis = 5000) { println("[start] $it") }
        reached.forEachIndexed { i, activity ->
            println("== screen ${i + 1}: ${activity.javaClass.name}" + if (activity.isFinishing) " (finished)" else "")
            Screens.visibleText(activity).forEach { println("   | $it") }
        }
        val last = reached.lastOrNull { !it.isFinishing } ?: reached.lastOrNull() ?: return
        val file = File("target/screenshots/${last.javaClass.simpleName}.png")
        Screens.screenshot(last, file)
        println("== screenshot: ${file.path}")
    }
}

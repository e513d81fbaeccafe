package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.Result
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.TestObserver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * Follows the app's own navigation under Robolectric: builds the activity an intent resolves to,
 * lets its work finish (main looper and the app's background threads), and goes on with the
 * activity it started, until none is started.
 */
object Screens {

    /** The activity class an intent opens: its component, else what the manifest resolves it to. */
    fun resolve(intent: Intent): Class<out Activity>? {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return null
        @Suppress("UNCHECKED_CAST")
        return try {
            Class.forName(name) as Class<out Activity>
        } catch (notBuilt: ClassNotFoundException) {
            null
        }
    }

    /** Saves the member's address "a1" (Andheri East, at the app's default location) in the app's database, off the main thread as Room asks. */
    fun saveHomeAddress() {
        Single.fromCallable {
            ShortAddressLocalSource(RuntimeEnvironment.getApplication())
                .insertShortAddress(ShortAddress("a1", "Andheri East", "Home", "active", LatLng(19.112686, 72.859133)))
        }.subscribeOn(Schedulers.io()).blockingGet()
    }

    /** Idles the main looper until a next activity is started or [millis] pass. */
    fun settle(millis: Long) = idleUntil(millis) {
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
    }

    /** The data of the latest success of [states] once [done] holds for it (answers arrive on a background thread). */
    fun <T> awaitSuccess(states: TestObserver<Result<T>>, done: (T) -> Boolean): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            val last = states.values().lastOrNull()
            if (last is Result.Success && done(last.data)) return last.data
            Thread.sleep(20)
        }
        throw AssertionError(states.values().toString())
    }

    /** Idles the main looper (letting the app's background threads run) until [done] or [millis] pass. */
    fun idleUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Starts [first] and follows each started activity; returns the activities reached, in order. Their controllers
     * go into [opened], if given, so that a test can destroy them (which drops the graphs their view models keep).
     */
    fun follow(first: Intent, maxScreens: Int = 10, waitMillis: Long = 4000,
               opened: MutableList<ActivityController<*>>? = null, log: (String) -> Unit = {}): List<Activity> {
        val reached = mutableListOf<Activity>()
        var intent: Intent? = first
        while (intent != null && reached.size < maxScreens) {
            val cls = resolve(intent)
            if (cls == null) {
                log("no activity in the build opens $intent")
                break
            }
            val controller = Robolectric.buildActivity(cls, intent).setup()
            opened?.add(controller)
            val activity = controller.get()
            reached += activity
            settle(waitMillis)
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        return reached
    }

    /** The text of every TextView that is shown, in view-tree order. */
    fun visibleText(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window at 480x800 into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

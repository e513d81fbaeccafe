package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. A subclass names its screen (screenName) and may give the layout
 * that becomes its content view (layoutResId); without one it sets its content itself.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract val screenName: String

    open val logTag: String
        get() = screenName

    @get:LayoutRes
    open val layoutResId: Int = NO_LAYOUT

    /** The activity as a Context, for the launch and resource helpers. */
    val context: Context
        get() = this

    /** The layout set as the content view in onCreate. */
    @LayoutRes
    open fun getContainerId(): Int = layoutResId

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = getContainerId()
        if (layout != NO_LAYOUT) {
            setContentView(layout)
        }
    }

    fun setScreenTitle(title: String?) {
        supportActionBar?.title = title
        this.title = title
    }

    fun setScreenTitle(@StringRes title: Int) = setScreenTitle(getString(title))

    /** Shows a short message from a string resource; -1 stands for no text and shows nothing. */
    fun showMessage(@StringRes message: Int) {
        if (message != -1) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        setResult(resultCode, data)
        finish()
    }

    /**
     * Singleton no-op callbacks for parameters that need a function but no action.
     */
    object NoOpStringAction : (String) -> Unit {
        override fun invoke(ignored: String) {
            // no-op
        }
    }

    object NoOpStringTripleAction : (String, String, String) -> Unit {
        override fun invoke(ignoredTitle: String,
                            ignoredMessage: String,
                            ignoredButtonText: String,) {
            // no-op
        }
    }

    companion object {
        const val NO_LAYOUT = -1
    }
}

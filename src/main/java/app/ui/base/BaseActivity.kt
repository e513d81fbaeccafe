package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.extensions.toastResource
import app.network.ErrorHandler

/**
 * Base of the app's activities. A subclass names its screen (screenName or logTag) and may give the layout
 * that becomes its content view (layoutResId); without one it sets its content itself.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The screen's name for analytics; a subclass that names only its logTag is known by that. */
    open val screenName: String
        get() = logTag

    open val logTag: String
        get() = javaClass.simpleName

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

    /** The title shown in the action bar; the name the screens call. */
    fun setToolbarTitle(title: String?) = setScreenTitle(title)

    fun setToolbarTitle(@StringRes title: Int) = setScreenTitle(title)

    fun setToolbarTitleRes(@StringRes title: Int) = setScreenTitle(title)

    /**
     * Shows a backend error the way ErrorHandler does: errorBlock runs when there is no
     * connection, unloggableErrorBlock gets the clear-cart prompt (store id, product id, text).
     */
    fun handleError(
        throwable: Throwable,
        errorBlock: () -> Unit = {},
        unloggableErrorBlock: (String, String, String) -> Unit = NoOpStringTripleAction
    ) {
        ErrorHandler.handleApiError(applicationContext, throwable, errorBlock, unloggableErrorBlock)
    }

    /** Shows a short message from a string resource; -1 stands for no text and shows nothing. */
    fun showMessage(@StringRes message: Int) {
        if (message != -1) message.toastResource(this, android.widget.Toast.LENGTH_SHORT)
    }

    /** Goes back as the system back button would. */
    fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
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

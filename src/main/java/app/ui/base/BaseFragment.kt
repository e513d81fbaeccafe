package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.network.ErrorHandler

/**
 * Base of the app's fragments. It is a DialogFragment: placed in a container (as
 * SingleFragmentActivity does) it is a plain screen, and shown with show() it is a dialog.
 * A subclass names its screen (screenName) and may give its layout (layoutResId), options menu
 * (menuId) and whether a dialog may be cancelled (cancellable) or dismissed by a touch outside
 * (dismissible).
 */
abstract class BaseFragment : DialogFragment() {

    /** The screen's name for analytics; a subclass that names only its logTag is known by that. */
    open val screenName: String
        get() = logTag

    open val logTag: String
        get() = javaClass.simpleName

    @get:LayoutRes
    open val layoutResId: Int = NO_LAYOUT

    @get:MenuRes
    open val menuId: Int = NO_MENU

    open val isDialog: Boolean = false

    open val cancellable: Boolean = true

    open val dismissible: Boolean = true

    /** The context the fragment is attached to; throws when detached. */
    val fragmentContext: Context
        get() = requireContext()

    fun fragmentContext(): Context = requireContext()

    val requiredContext: Context
        get() = requireContext()

    /** The hosting activity; throws when detached. */
    val hostContext: Context
        get() = requireActivity()

    /** The tag the fragment is shown under. */
    fun getFragmentTag(): String = screenName

    /** Set by show()/showNow(): only then is the fragment a dialog, not when a pager adds it with no container. */
    private var shownAsDialog = false

    override fun show(manager: FragmentManager, tag: String?) {
        shownAsDialog = true
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        shownAsDialog = true
        super.showNow(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && !shownAsDialog) showsDialog = false
        isCancelable = cancellable
        if (menuId != NO_MENU) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutResId != NO_LAYOUT) {
            inflater.inflate(layoutResId, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(dismissible)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (menuId != NO_MENU) {
            inflater.inflate(menuId, menu)
        }
    }

    /** Sets the title of the hosting activity. */
    fun setScreenTitle(title: String?) {
        (activity as? BaseActivity)?.setScreenTitle(title) ?: activity?.setTitle(title)
    }

    fun setScreenTitle(@StringRes title: Int) = setScreenTitle(getString(title))

    fun setToolbarTitle(title: String?) = setScreenTitle(title)

    fun setToolbarTitle(@StringRes title: Int) = setScreenTitle(title)

    /**
     * Shows a backend error the way ErrorHandler does: errorBlock runs when there is no
     * connection, unloggableErrorBlock gets the clear-cart prompt (store id, product id, text).
     */
    fun handleError(
        throwable: Throwable,
        errorBlock: () -> Unit = {},
        unloggableErrorBlock: (String, String, String) -> Unit = NoOpClearCartBlock
    ) {
        ErrorHandler.handleApiError(context?.applicationContext, throwable, errorBlock, unloggableErrorBlock)
    }

    /** Shows a backend error the way ErrorHandler does; context is null once detached. */
    fun showError(error: Throwable) {
        ErrorHandler.handleApiError(context = context?.applicationContext, error = error)
    }

    /** Goes back as the system back button would; does nothing once detached. */
    fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        activity?.let {
            it.setResult(resultCode, data)
            it.finish()
        }
    }

    /**
     * Shared no-op callbacks for places that require a callback but should do nothing.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    object NoOpClearCartBlock : (String, String, String) -> Unit {
        override fun invoke(ignoredTitle: String, ignoredMessage: String, ignoredButtonText: String) {
            // no-op
        }
    }

    companion object {
        const val NO_LAYOUT = -1
        const val NO_MENU = -1
    }
}

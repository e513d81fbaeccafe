/*
 * Base of the app's bottom sheets. It inflates the layout a subclass gives and logs a screen view
 * under screenName each time the sheet starts. It passes backend errors to ErrorHandler and can
 * finish the hosting activity with a result.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import analytics.AnalyticsHolder
import app.network.ErrorHandler
import app.ui.util.inflate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    abstract val screenName: String

    /**
     * -1 means no layout: onCreateView then falls back to the dialog fragment's default view.
     * Subclasses override layoutResId to supply one.
     */
    @get:LayoutRes
    open val layoutResId: Int = -1

    val requiredContext: Context
        get() = requireContext()

    val fragmentContext: Context
        get() = requireContext()

    /** The hosting activity; throws when detached. */
    val hostContext: Context
        get() = requireActivity()

    /**
     * By default clearCartBlock does nothing; once the fragment is detached, ErrorHandler is given
     * a null context.
     */
    open fun handleApiError(
        error: Throwable,
        clearCartBlock: (title: String, message: String, buttonText: String) -> Unit = { _, _, _ -> }
    ) {
        ErrorHandler.handleApiError(
            context = context?.applicationContext,
            error = error,
            clearCartBlock = clearCartBlock
        )
    }

    /**
     * Finishes the whole hosting activity, not just the sheet, and does nothing once detached.
     */
    fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        activity?.let {
            it.setResult(resultCode, data)
            it.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutResId != -1) {
            // Inflated through the context's inflate helper; inflater and container are not used.
            requiredContext.inflate(layoutResId)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the sheet becomes visible again, so one sheet can log several
        // screen views.
        trackScreenView()
    }
    private fun trackScreenView() {
        // setScreen needs the activity and is skipped once detached, while logScreenView is still
        // called.
        activity?.let {
            AnalyticsHolder.instance.setScreen(it, screenName)
        }
        AnalyticsHolder.instance.logScreenView(screenName)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}

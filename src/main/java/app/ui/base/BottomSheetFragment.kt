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
import app.ui.util.inflate as inflateFromContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * -1 means no layout: onCreateView then falls back to the dialog fragment's default view.
     * Subclasses override resolveLayoutResId to supply one.
     */
    private val layoutResId = -1
    protected val requiredContext: Context
        get() = requireContext()

    @LayoutRes
    protected open fun resolveLayoutResId(): Int = layoutResId

    open fun handleAPIError(
        error: Throwable,
        clearCartBlock: (title: String, message: String, buttonText: String) -> Unit = { _, _, _ -> }
    ) {
        // context is null once detached, so null is passed on then. The default clearCartBlock
        // ignores the clear-cart prompt.
        ErrorHandler.handleApiError(
            context = context?.applicationContext,
            error = error,
            clearCartBlock = clearCartBlock
        )
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    protected fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        activity?.let {
            it.setResult(resultCode, data)
            it.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (resolveLayoutResId() != -1) {
            requiredContext.inflateFromContext(resolveLayoutResId())
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreenView()
    }
    /**
     * Runs on every onStart, so each return to the sheet logs another view. setScreen needs an
     * activity, but logScreenView always runs.
     */
    private fun trackScreenView() {
        activity?.let {
            AnalyticsHolder.instance.setScreen(it, getScreenName())
        }
        AnalyticsHolder.instance.logScreenView(getScreenName())
    }


    abstract fun getScreenName(): String

    override fun onDestroyView() {

        super.onDestroyView()
    }
}

/*
 * Base bottom-sheet dialog that subclasses extend to get screen tracking, shared API error
 * handling and a way to close the host activity with a result. Screen tracking runs in onStart, so
 * the screen is reported each time the dialog starts while attached to an activity. A subclass
 * either names a layout through layoutResId or keeps the default view creation.
 */
package com.symelor.sharedui.activities.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import analytics.AnalyticsHolder
import app.network.ErrorHandler
import app.ui.util.inflate

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so read this
     * only between attach and detach.
     */
    val requiredContext: Context get() = requireContext()

    // -1 means no layout of its own, so the default view creation is used
    open val layoutResId: Int = -1

    open fun handleApiError(
            error: Throwable,
            clearCartBlock: (String, String, String) -> Unit = { _, _, _ -> }
    ) {
        // When the fragment is detached, context is null and null is passed on as the context.
        ErrorHandler.handleApiError(context = context?.applicationContext, error = error, clearCartBlock = clearCartBlock)
    }

    abstract val screenName: String

    private fun trackScreen() {
        // No activity means no screen is recorded, so tracking silently skips while detached.
        activity?.let {
            AnalyticsHolder.instance.setScreen(it, screenName)
        }
    }

    fun setResultAndFinish(
            resultCode: Int = Activity.RESULT_OK,
            intent: Intent? = null
    ) {
        // This finishes the whole host activity, not only the dialog, and does nothing when there
        // is no activity.
        activity?.run {
            setResult(resultCode, intent)
            finish()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Any id other than -1 is inflated without the container.
        return if (layoutResId != -1) {
            requiredContext.inflate(layoutResId)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen()
    }
}

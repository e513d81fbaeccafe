/*
 * Turns a failed backend call into user feedback. Most known error types toast their own reason or
 * message. A missing host or a timeout runs the caller's no-internet block, then toasts a fixed
 * string. A cart-clearing error goes to the caller's block with its store id, product id and
 * reason. Unknown errors are logged, reported and toasted as poor connectivity.
 */
package app.network

import android.content.Context
import android.util.Log
import app.common.res.StringResources
import analytics.AnalyticsHolder
import app.extensions.toast
import app.extensions.toastResource
import app.api.errors.AuthTokenException
import app.api.errors.BackendException
import app.api.errors.ClearCartException
import app.api.errors.EmptyFieldException
import app.api.errors.ForbiddenException
import app.api.errors.InvalidDataException
import app.api.errors.InvalidOtpException
import app.api.errors.MaxProductException
import app.network.model.NetworkError
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Shows the user what went wrong with a call to the backend.
 */
object ErrorHandler {

    /**
     * Both blocks default to no-ops, so callers pass only the cases they care about; the nullable
     * context goes straight to the toast helpers.
     */
    fun handleApiError(
            context: Context?,
            error: Throwable,
            noInternetBlock: () -> Any = {},
            clearCartBlock: (String, String, String) -> Any = { _, _, _ -> }
    ) {
        when (error) {
            is InvalidDataException -> error.reason.toast(context)

            is EmptyFieldException -> error.message?.toast(context)

            is InvalidOtpException -> error.reason.toast(context)

            is NetworkError -> error.clientMessage?.toast(context)

            is BackendException -> error.reason.toast(context)

            is UnknownHostException, is TimeoutException -> {
                // The caller's block runs before the toast is shown.
                noInternetBlock.invoke()
                StringResources.internet_not_found.toastResource(context)
            }
            is AuthTokenException -> error.reason.toast(context)

            is MaxProductException -> error.reason.toast(context)

            is ClearCartException -> clearCartBlock.invoke(error.storeId, error.productId, error.reason)

            is ForbiddenException -> error.reason.toast(context)

            // Only the first wrapped error is handled
            is CompositeException -> {
                val first = error.exceptions
                if (first.isNotEmpty()) {
                    // Recurses with the same blocks, so a composite of a timeout and a backend
                    // error is handled as the timeout alone.
                    handleApiError(context, first[0], noInternetBlock, clearCartBlock)
                }
            }
            else -> {
                // Every type not matched above ends here, so it is logged, sent to analytics and
                // shown as a generic message.
                Log.e("handleAPIError", "error", error)
                AnalyticsHolder.instance.logException(error)
                StringResources.poor_connectivity.toastResource(context)
            }
        }
    }

    fun handleIfUnhandled(
            context: Context?,
            error: Throwable,
            handled: (CompositeException) -> Boolean
    ) {
        // Non-composite errors always reach handleApiError; composite ones reach it only when the
        // caller's check returns false.
        if (error !is CompositeException || !handled(error))
            // Passes the application context, or null when no context was given.
            handleApiError(context?.applicationContext, error)
    }
}

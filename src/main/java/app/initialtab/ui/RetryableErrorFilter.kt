package app.initialtab.ui

import app.api.errors.NoDataException
import app.api.errors.NotFoundException

internal object RetryableErrorFilter : (h.a.z.a) -> Boolean {

    /**
     * True when any throwable from b() is NoDataException or NotFoundException. Empty input gives
     * false.
     */
    private fun isRetryable(ex: h.a.z.a) = ex.b().any { throwable ->
        when (throwable) {
            is NoDataException -> true
            is NotFoundException -> true
            else -> false
        }
    }

    override fun invoke(ex: h.a.z.a) = isRetryable(ex)
}

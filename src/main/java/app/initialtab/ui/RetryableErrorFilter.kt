package app.initialtab.ui

import app.api.errors.NoDataException
import app.api.errors.NotFoundException

internal object RetryableErrorFilter : (io.reactivex.exceptions.CompositeException) -> Boolean {

    /**
     * True when any throwable from exceptions is NoDataException or NotFoundException. Empty input gives
     * false.
     */
    private fun isRetryable(ex: io.reactivex.exceptions.CompositeException) = ex.exceptions.any { throwable ->
        when (throwable) {
            is NoDataException -> true
            is NotFoundException -> true
            else -> false
        }
    }

    override fun invoke(ex: io.reactivex.exceptions.CompositeException) = isRetryable(ex)
}

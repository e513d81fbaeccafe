/*
 * Passes each received throwable to AnalyticsHolder's logException. It suits doOnError, which
 * observes an error without changing the stream.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import analytics.AnalyticsHolder
import io.reactivex.functions.Consumer

internal class ErrorLogger : Consumer<Throwable> {

    /* Singleton implementation */
    companion object {
        val instance: Consumer<Throwable> = ErrorLogger()
    }

    override fun accept(throwable: Throwable) {
        AnalyticsHolder.instance.logException(throwable)
    }

}

/*
 * Rx Function that turns any Throwable into a DowntimeData with verificationTime 0 and an empty
 * payments list, ignoring the error itself.
 */
package app.analytics.order

import com.symelor.data.downtime.model.DowntimeData
import io.reactivex.functions.Function

object ErrorToEmptyPaymentMapper : Function<Throwable, DowntimeData> {
    override fun apply(it: Throwable): DowntimeData =
        DowntimeData(verificationTime = 0, payments = emptyList())
}

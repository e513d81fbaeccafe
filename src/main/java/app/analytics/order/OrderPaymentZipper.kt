/*
 * Rx BiFunction that combines an OrderDetailsRemote and a DowntimeData into a Pair, order first,
 * without changing either.
 */
package app.analytics.order

import com.symelor.data.downtime.model.DowntimeData
import com.symelor.data.order.remote.OrderDetailsRemote
import io.reactivex.functions.BiFunction

object OrderPaymentZipper : BiFunction<OrderDetailsRemote, DowntimeData, Pair<OrderDetailsRemote, DowntimeData>> {
    override fun apply(orderData: OrderDetailsRemote, rezorPay: DowntimeData): Pair<OrderDetailsRemote, DowntimeData> =
        Pair(orderData, rezorPay)
}

/*
 * Rx Function that unwraps a DataResponseEnvelope and returns its OrderDetailsRemote data as is,
 * with no check on its contents.
 */
package app.analytics.order

import app.network.model.DataResponseEnvelope
import com.symelor.data.order.remote.OrderDetailsRemote
import io.reactivex.functions.Function

object ResultDataExtractor : Function<DataResponseEnvelope<OrderDetailsRemote>,OrderDetailsRemote>{
    override fun apply(it: DataResponseEnvelope<OrderDetailsRemote>): OrderDetailsRemote =
        it.data
}

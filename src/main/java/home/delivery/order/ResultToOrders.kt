/*
 * Unwraps a ResultEnvelope to its results list; OrderRepositoryImpl applies it before mapping each
 * order to a UI model.
 */
package home.delivery.order

import app.network.model.ResultEnvelope
import com.symelor.data.delivery.order.DeliveryOrderMinimal
import io.reactivex.functions.Function

object ResultToOrders : Function<ResultEnvelope<DeliveryOrderMinimal>, List<DeliveryOrderMinimal>> {
    override fun apply(it: ResultEnvelope<DeliveryOrderMinimal>): List<DeliveryOrderMinimal> {
        return it.results
    }
}

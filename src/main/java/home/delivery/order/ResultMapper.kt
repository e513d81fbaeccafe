/*
 * Reshapes a PaginationEnvelope into a ResultEnvelope by copying only results; no other envelope
 * data is carried over. OrderRemoteSourceImpl applies it to each getAllOrder response.
 */
package home.delivery.order

import app.api.envelope.PaginationEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.delivery.order.DeliveryOrderMinimal
import io.reactivex.functions.Function

object ResultMapper : Function<PaginationEnvelope<DeliveryOrderMinimal>, ResultEnvelope<DeliveryOrderMinimal>> {
    override fun apply(it: PaginationEnvelope<DeliveryOrderMinimal>): ResultEnvelope<DeliveryOrderMinimal> {
        return ResultEnvelope<DeliveryOrderMinimal>(results = it.results)
    }
}

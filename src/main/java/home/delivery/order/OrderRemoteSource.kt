/*
 * Defines one call, getOrder, which emits a ResultEnvelope of DeliveryOrderMinimal;
 * OrderRepositoryImpl consumes it.
 */
package home.delivery.order

import com.symelor.data.delivery.order.DeliveryOrderMinimal
import app.network.model.ResultEnvelope
import io.reactivex.Single

interface OrderRemoteSource {
    fun getOrder(): Single<ResultEnvelope<DeliveryOrderMinimal>>
}

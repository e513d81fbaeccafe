/*
 * Maps any error to an empty pagination envelope of exclusive products, so a stream can continue.
 */
package app.store.details.presenter

import app.api.envelope.PaginationEnvelope
import com.symelor.data.product.ExclusiveProductNetworkModel
import io.reactivex.functions.Function

object EmptyResultOnError : Function<Throwable, PaginationEnvelope<ExclusiveProductNetworkModel>> {
    override fun apply(t: Throwable): PaginationEnvelope<ExclusiveProductNetworkModel> {
        // Built from 0, two false flags and an empty result list.
        return PaginationEnvelope(0, false, false, emptyList())
    }

}

/*
 * Unwraps a response envelope by returning its data list, the first mapping step of the offer load
 * before rows are built.
 */
package app.offers.repository

import app.network.model.DataEnvelope
import com.symelor.data.offer.remote.OffersRemoteResponse
import io.reactivex.functions.Function

object ValuesMapper : Function<DataEnvelope<OffersRemoteResponse>, List<OffersRemoteResponse>> {
    override fun apply(t: DataEnvelope<OffersRemoteResponse>): List<OffersRemoteResponse> {
        return t.data
    }
}

/*
 * Unwraps a list response into its results for use in an Rx map step, discarding the rest of the
 * envelope.
 */
package app.address.data

import app.network.model.ResultEnvelope
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.functions.Function

internal object AddressListMapper : Function<ResultEnvelope<FullAddressRemote>, List<FullAddressRemote>> {

    override fun apply(it: ResultEnvelope<FullAddressRemote>) = it.results
}

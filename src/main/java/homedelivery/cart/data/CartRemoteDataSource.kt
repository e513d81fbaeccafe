/*
 * Declares the remote source that returns highlighted value offers as a single result envelope.
 */
package homedelivery.cart.data

import app.network.model.ResultEnvelope
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import io.reactivex.Single

interface CartRemoteDataSource {

    fun getValueOfferHighlights(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

}

/*
 * Turns a result envelope of highlighted offer network models into UI models, one per result, in
 * the same order.
 */
package app.store.details.presenter

import app.network.model.ResultEnvelope
import com.symelor.data.offer.ui.HighlightedOfferUiModel
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import io.reactivex.functions.Function

object CartItemMapper :Function<ResultEnvelope<HighLightedOfferNetworkModel>, List<HighlightedOfferUiModel>>{
    override fun apply(t: ResultEnvelope<HighLightedOfferNetworkModel>):
            List<HighlightedOfferUiModel> {
       // An empty results list yields an empty list.
       return t.results.map {
            HighlightedOfferUiModel(it)
        }
    }

}

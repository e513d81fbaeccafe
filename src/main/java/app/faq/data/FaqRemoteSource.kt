/*
 * Contract for one request that returns an envelope of FAQ categories.
 */
package app.faq.data

import com.symelor.data.faq.model.FaqCategoryNetworkModel
import app.network.model.ResultEnvelope
import io.reactivex.Single
interface FaqRemoteSource {
    fun getFaqCategory(): Single<ResultEnvelope<FaqCategoryNetworkModel>>
}

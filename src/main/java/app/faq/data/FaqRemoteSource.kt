package app.faq.data

import com.symelor.data.faq.model.FaqCategoryNetworkModel
import app.network.model.ResultEnvelope
import h.a.s

interface FaqRemoteSource {
    /**
     * One call that fetches the FAQ categories wrapped in a ResultEnvelope.
     */
    fun getFaqCategory(): s<ResultEnvelope<FaqCategoryNetworkModel>>
}

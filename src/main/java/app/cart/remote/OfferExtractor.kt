package app.cart.remote

import com.symelor.data.offer2.OfferDiscount
import app.api.envelope.PaginationEnvelope
import io.reactivex.functions.Function

/**
 * Only the results are kept. The pagination fields were already copied upstream.
 */
internal object OfferExtractor : Function<PaginationEnvelope<OfferDiscount>, List<OfferDiscount>> {
    override fun apply(it: PaginationEnvelope<OfferDiscount>) = it.results
}

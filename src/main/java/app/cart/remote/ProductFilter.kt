package app.cart.remote

import com.symelor.data.offer2.OfferDiscount
import io.reactivex.functions.Function

internal object ProductFilter : Function<List<OfferDiscount>, List<OfferDiscount>> {
    /**
     * Builds a new list holding the elements that are OfferDiscount.
     */
    override fun apply(it: List<OfferDiscount>) = it.filter { item -> item is OfferDiscount }
}
